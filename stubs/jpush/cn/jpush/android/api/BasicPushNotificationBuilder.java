/*
 * Stand-in for JPush's BasicPushNotificationBuilder (the push client, which can't be had here):
 * holds the notification style fields the project sets; nothing reads them.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * 推送通知栏样式
 */
public class BasicPushNotificationBuilder {

    /**
     * 状态栏图标资源 id
     */
    public int statusBarDrawable;

    /**
     * Notification.FLAG_* 组合
     */
    public int notificationFlags;

    /**
     * Notification.DEFAULT_* 组合
     */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
