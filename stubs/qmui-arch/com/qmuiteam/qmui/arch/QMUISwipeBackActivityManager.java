/*
 * Stand-in for QMUI's arch-module QMUISwipeBackActivityManager (the QMUI arch module, which no
 * registry serves): init(Application) only records the application; swipe-back itself is not
 * provided.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * 侧滑返回管理：这里只记录 Application
 */
public class QMUISwipeBackActivityManager {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
