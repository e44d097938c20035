package com.dalnofen.vehiclesales.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    /**
     * Log.e does not accept a null message, so null is logged as "null".
     */
    public static void e(String tag, String msg) {
        // Only the message is guarded; the tag is passed on as given.
        Log.e(tag, String.valueOf(msg));
    }
}
