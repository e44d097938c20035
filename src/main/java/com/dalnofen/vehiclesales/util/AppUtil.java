/*
 * Static helpers that read the app's name and package from the context and package manager, and
 * its version name and code from PackageUtil.
 */
package com.dalnofen.vehiclesales.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息（崩溃日志用）
 */
public class AppUtil {

    /**
     * 版本名
     */
    public static String getVersionName(Context context) {
        return PackageUtil.getAppVersion(context);
    }

    /**
     * 版本号
     */
    public static int getVersionCode(Context context) {
        return PackageUtil.getLocalVersion(context);
    }

    /**
     * 包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns the CharSequence label into a String.
        return String.valueOf(pm.getApplicationLabel(info));
    }
}
