/*
 * Stand-in for lib_zxing's ZXingLibrary (the lib_zxing scanner library, which no registry serves):
 * initDisplayOpinion only records the display metrics; no scanner is set up.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 二维码库初始化
 */
public class ZXingLibrary {

    /**
     * initDisplayOpinion 记录的屏幕参数
     */
    public static DisplayMetrics displayMetrics;

    public static void initDisplayOpinion(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }
}
