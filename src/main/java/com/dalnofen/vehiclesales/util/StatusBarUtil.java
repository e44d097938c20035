/*
 * Adjusts an activity's status bar: transparency with content drawn beneath it, a solid colour,
 * whether the content root keeps room for the bar, and dark icons. Each method edits the window or
 * decor-view flags in place, so several can be applied to one activity. setTranslucentStatus lets
 * content reach under the bar, and setImmersiveStatusBar decides whether the root view pads itself
 * back below it.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 状态栏字体图标类型：Android 6.0 及以上的系统方式
     */
    public static final int TYPE_M = 3;

    /**
     * 透明状态栏：内容布局延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because setStatusBarColor has no effect while it is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The new flags are ORed into the current ones, so flags set elsewhere, such as the
        // light-bar icon flag, are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window paints the status bar colour only when it draws system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 沉浸式：设置内容根布局是否为状态栏留出位置（fitsSystemWindows）
     */
    public static void setImmersiveStatusBar(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View rootView = content.getChildAt(0);
            rootView.setFitsSystemWindows(fitSystemWindows);
            // requestApplyInsets makes the new fitsSystemWindows value take effect now rather than
            // at the next inset change.
            rootView.requestApplyInsets();
        }
    }

    /**
     * 状态栏字体图标设为深色（用于浅色状态栏）
     *
     * @param type 系统类型，只支持 TYPE_M（Android 6.0 及以上）
     */
    public static void setStatusBarFontIconDark(Activity activity, int type) {
        // Any other type, or a system below Android 6.0, leaves the flags unchanged.
        if (type == TYPE_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
