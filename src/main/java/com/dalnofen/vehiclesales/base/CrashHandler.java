/*
 * Process-wide handler for uncaught exceptions: it writes a crash report to a cache file, shows
 * the message briefly as a toast, then passes the exception to the handler that was installed
 * before it. init must be called with a context before any crash, since it sets the report
 * directory, remembers the previous default handler and installs this singleton. uncaughtException
 * builds the report from the time, app and device details and a stack trace, saves it, and waits
 * two seconds before handing over.
 */
package com.dalnofen.vehiclesales.base;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.dalnofen.vehiclesales.util.AppUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局异常捕获类。 如果出现异常，这个类接管应用程序
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    //保存到本地的路径
    public String CACHE_PATH = "";
    /**
     * Recomputed by init, which must run first so reports go under the cache directory.
     */
    public String CRASH_FILE_PATH = CACHE_PATH + "crash" + File.separator;

    /**
     * Eager singleton created when the class loads; getInstance always returns this one object.
     */
    private static CrashHandler instance = new CrashHandler();
    private Context context;
    /**
     * The default handler from before init. Crashes are forwarded to it, so the system's normal
     * crash handling still runs.
     */
    private Thread.UncaughtExceptionHandler defaultCrashHandler;
    /**
     * The format contains colons, which are replaced in the file name because some storage file
     * systems do not allow colons.
     */
    private SimpleDateFormat errorTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // getExternalCacheDir can return null, for example when external storage is not mounted,
        // and the internal cache directory is used then.
        CACHE_PATH = (context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getAbsolutePath() + File.separator + "zhongsheng" + File.separator;
        CRASH_FILE_PATH = CACHE_PATH + "crash" + File.separator;
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The old handler is read before this one is installed; otherwise forwarding would call
        // back into this object.
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        String time = errorTimeFormat.format(new Date());
        final String errorMessage = throwable.getMessage();
        // Uses the frames of the direct cause when there is one, going only one level deep; the
        // message still comes from the outer throwable.
        String stackMessage = getStackMessage(throwable.getCause() == null ? throwable : throwable.getCause());
        // 保存崩溃记录到文件
        crashRecordToFile(time, errorMessage, stackMessage);
        //创建线程显示程序即将退出时的toast提示
        new Thread() {
            @Override
            public void run() {
                // A Toast needs a Looper on its thread, so this new thread prepares and runs its
                // own instead of relying on the crashing thread.
                Looper.prepare();
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();
        // 程序休眠时长
        try {
            // The two seconds give the toast time to appear before the handover; an interruption
            // only shortens the wait.
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
        }
        // 交由默认处理器处理，没有则结束进程
        if (defaultCrashHandler != null) {
            defaultCrashHandler.uncaughtException(thread, throwable);
        } else {
            // With no previous handler, the process is killed directly.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 将崩溃信息保存到文件
     */
    private void crashRecordToFile(String time, String errorMessage, String stackMessage) {
        File file = new File(CRASH_FILE_PATH);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        // The file name comes from the time with colons turned into dashes, so HH:mm:ss becomes
        // HH-mm-ss. Two crashes in the same second append to one file.
        saveTextFile(CRASH_FILE_PATH + "crash_" + time.replace(":", "-") + ".trace", getRecordMessage(time, errorMessage, stackMessage));
    }

    /**
     * 崩溃信息的具体内容
     */
    private String getRecordMessage(String time, String errorMessage, String stackMessage) {
        // Sections in order: time, app info, device info, message, stack, separated by blank
        // lines.
        return String.format("%s\n\n%s\n\n%s\n\n%s\n\n\n%s\n\n\n",
                time,
                String.format("App Info:\nVersion: %s_%d, Package Name: %s, App Name: %s", AppUtil.getVersionName(context), AppUtil.getVersionCode(context), AppUtil.getPackageName(context), AppUtil.getAppName(context)),
                String.format("Device info:\nOS Version: %s_%d, Vendor: %s, Model: %s, CPU ABI: %s", Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? stringArrayToString(Build.SUPPORTED_ABIS) : Build.CPU_ABI),
                errorMessage,
                stackMessage);
    }

    /**
     * 获取异常的具体信息
     */
    private String getStackMessage(Throwable throwable) {
        StringBuffer buffer = new StringBuffer();
        StackTraceElement[] traceElements = throwable.getStackTrace();
        for (int i = 0; i < traceElements.length; i++) {
            // One frame per line, in the order the throwable holds them, innermost call first.
            buffer.append(traceElements[i].toString() + "\n");
        }
        return buffer.toString();
    }

    /**
     * 将文本内容追加保存到文件
     */
    private void saveTextFile(String filePath, String content) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
            // Seeking to the current length makes each write append.
            randomFile.seek(randomFile.length());
            randomFile.write(content.getBytes("UTF-8"));
            randomFile.close();
        } catch (IOException e) {
            // Write failures are printed and ignored, so the crash flow still goes on to the toast
            // and the handover.
            e.printStackTrace();
        }
    }

    /**
     * 将字符串数组转为字符串
     */
    private String stringArrayToString(String[] array) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        if (!ObjectUtil.isEmpty(array)) {
            for (int i = 0; i < array.length; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                // Example: {"arm64-v8a", "armeabi-v7a"} gives "[arm64-v8a, armeabi-v7a]", and an
                // empty array gives "[]".
                builder.append(array[i]);
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
