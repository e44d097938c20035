/*
 * Helpers for picked files: getFileName builds a time-stamped .jpg name, and getRealPath turns a
 * picker Uri into a readable path. For a content Uri, getRealPath first asks the provider for the
 * MediaStore DATA column through queryColumn. If that gives no readable path, it falls back to
 * copyToCache, which uses queryColumn again for the display name and copies the stream into the
 * app's cache folder.
 */
package com.dalnofen.vehiclesales.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 生成图片文件名：前缀_时间.jpg，如 idcard_20240101120000.jpg
     */
    public static String getFileName(String prefix) {
        // The stamp has one-second resolution, so two calls with the same prefix within one second
        // give the same name.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        return prefix + "_" + time + ".jpg";
    }

    /**
     * 由选择文件返回的 Uri 取得可读的文件路径，取不到时为 null
     * A file Uri gives its path. A content Uri gives the MediaStore file path when the provider
     * reports one; otherwise its content is copied into the app's cache folder and that copy's
     * path is returned.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file or content gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // A reported path is used only if the app can read that file; otherwise the content is
        // copied.
        if (!ObjectUtil.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        // Returns null when the cursor is null or empty, when the column is absent (index -1), or
        // when the query throws.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // The provider has no such column.
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (ObjectUtil.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        // getName keeps only the last segment of the display name, so the copy lands directly in
        // the cache folder. A later copy with the same name overwrites the earlier one.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
