/*
 * Stand-in for JPush's JPushInterface (the push client, which can't be had here): init, setAlias
 * and setPushNotificationBuilder only record their arguments in the static fields below; no push
 * service is started and nothing is sent anywhere.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * 极光推送入口：只记录调用参数
 */
public class JPushInterface {

    /**
     * init 传入的 Context
     */
    public static Context initContext;

    /**
     * 最近一次 setAlias 的序号与别名（可能在后台线程设置）
     */
    public static volatile int aliasSequence;
    public static volatile String alias;

    /**
     * 最近一次 setPushNotificationBuilder 的编号与样式
     */
    public static int notificationBuilderId;
    public static BasicPushNotificationBuilder notificationBuilder;

    public static void init(Context context) {
        initContext = context;
    }

    /**
     * JPush applies the alias asynchronously and reports each sequence's result; here nothing is
     * reported.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void setPushNotificationBuilder(int id, BasicPushNotificationBuilder builder) {
        notificationBuilderId = id;
        notificationBuilder = builder;
    }
}
