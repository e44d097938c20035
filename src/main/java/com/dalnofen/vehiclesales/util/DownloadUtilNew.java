package com.dalnofen.vehiclesales.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载工具
 * The file is fetched with OkHttp and written to destFileDir/destFileName, replacing any file of
 * that name. The listener is called on OkHttp's download thread, not on the main thread: callers
 * that touch views must switch threads themselves.
 */
public class DownloadUtilNew {

    private static DownloadUtilNew downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtilNew() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Synchronized so two threads can't each create an instance. All downloads share one
     * OkHttpClient, with its connection pool and threads.
     */
    public static synchronized DownloadUtilNew get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtilNew();
        }
        return downloadUtil;
    }

    /**
     * 下载文件
     *
     * @param url          下载地址
     * @param destFileDir  保存的文件夹
     * @param destFileName 保存的文件名
     * @param listener     下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            // A null or malformed url fails at once, on the calling thread.
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file;
                // The body is closed on every path, failure included, which releases the
                // connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body goes to onDownloadFailed, never to
                    // onDownloadSuccess.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("下载失败: HTTP " + response.code());
                    }
                    File dir = new File(destFileDir);
                    // An existing folder is used as is; otherwise it and any missing parents are
                    // created.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("无法创建文件夹: " + destFileDir);
                    }
                    file = new File(dir, destFileName);
                    // -1 when the server sends no length, which turns the progress reports off.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    // FileOutputStream replaces the content of an existing file of the same name.
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // The percentage is reported each time it changes, and only when the
                            // server gives the length.
                            if (total > 0) {
                                // Multiplied before dividing, in long, to get whole percents: 512
                                // KB of 2048 KB gives 25.
                                int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                        fos.flush();
                    }
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                    return;
                }
                // Reached only after both streams are closed, so the whole file is written when
                // the listener gets it.
                listener.onDownloadSuccess(file);
            }
        });
    }

    /**
     * 下载监听
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度（0-100）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
