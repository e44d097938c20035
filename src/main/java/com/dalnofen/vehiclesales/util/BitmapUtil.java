/*
 * Static image helpers that chain from file to scaled bitmap to JPEG Base64 text, each passing
 * null along: an empty path gives null, scaling returns null unchanged, and null encodes to an
 * empty string.
 */
package com.dalnofen.vehiclesales.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具：读取、缩放、转 Base64（证件识别上传用）
 */
public class BitmapUtil {

    /**
     * 按路径读取图片，读不到时为 null
     */
    public static Bitmap getBitmapByPath(String path) {
        if (ObjectUtil.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 按宽度等比缩小；不比目标宽的图片原样返回
     */
    public static Bitmap getThumbBitmapByWidth(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() <= width) {
            return bitmap;
        }
        // Height keeps the aspect ratio, rounded; for example, a 4000x3000 image scaled to width
        // 1000 gets 3000 * 1000 / 4000 = 750.
        int height = Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth());
        // Math.max keeps a very flat image from scaling to height 0.
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(height, 1), true);
    }

    /**
     * 图片转 Base64（JPEG，无换行），图片为 null 时为 ""
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
