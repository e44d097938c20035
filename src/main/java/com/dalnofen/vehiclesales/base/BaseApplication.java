/*
 * Application subclass that sets up libraries at process start and keeps app-wide login and shop
 * state in static fields for other screens to read. onCreate stores the instance and application
 * context that the static helpers use, so those helpers depend on onCreate having run. The token
 * getters go through isLogin, which, when no login is held, shows a toast and restarts the task at
 * LoginActivity as a side effect. clear() and startLogin() serve logout.
 */
package com.dalnofen.vehiclesales.base;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.LoginEntity;
import com.dalnofen.vehiclesales.data.entity.UserInfoEntity;
import com.dalnofen.vehiclesales.ui.Login.LoginActivity;
import com.dalnofen.vehiclesales.util.SPUtil;
import com.dalnofen.vehiclesales.util.ThreadPoolManager;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Map;

/**
 * 父类：Application
 */

public class BaseApplication extends Application {

    /**
     * h5页面缓存
     */
    public static Map<String, String> h5Map = null;

    /**
     * Null means logged out; isLogin and the token getters test only this field.
     */
    public static LoginEntity loginEntity;

    public static UserInfoEntity userInfo;
    public static BaseApplication application;

    public static String brandAnotherCode;

    public static String manageBrandAnotherCode;
    public static String manageBrandAnotherName;
    public static String manageBrandLogoUrl;
    public static String manageShopCode;
    public static String manageShopName;
    public static String manageMeterielCoordinate;  //物料管理人员定位

    private static final String TAG = "BaseApplicationTag";

    /**
     * Application context set in onCreate; getContext returns null and startLogin cannot start
     * anything before then.
     */
    private static Context context;

    public static final String AUTH_TYPE = "1";


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any later step that calls getApplication() or getContext() sees them.
        application = this;
        context = getApplicationContext();

        // 侧滑返回
        QMUISwipeBackActivityManager.init(this);

        // 初始化X5
        initX5();

        // RxJava全局异常处理，预防UndeliverableException
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // getMessage can be null, and Log.e does not accept a null message, so it goes through
                // String.valueOf.
                Log.e("haha:", String.valueOf(throwable.getMessage()));
            }
        });

        // The h5 cache starts empty in each process, and clear() resets it.
        h5Map = new HashMap<>();

        QMUISwipeBackActivityManager.init(this);

        // 初始化极光推送
        JPushInterface.init(context);

        // 每次启动，延迟设置alias
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This runs on a pool thread, so the 8 second wait blocks neither startup nor
                    // the main thread. An interruption ends the wait early, and the alias is still
                    // set.
                    Thread.sleep(8000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The alias is the stored account read through SPUtil, and 0 is passed as the
                // sequence argument.
                JPushInterface.setAlias(BaseApplication.context, 0, SPUtil.getAccount(BaseApplication.context));

            }
        });




        // 初始化二维码扫描库
        ZXingLibrary.initDisplayOpinion(this);

        // Installed last, so an exception thrown by an earlier step of onCreate goes to the
        // previous default handler.
        CrashHandler.getInstance().init(this);
    }

    /**
     * x5内核初始化接口
     */
    private void initX5() {
        final QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("TBS", "X5内核初始化：" + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * 获取application对象
     */
    public static BaseApplication getApplication() {
        return application;
    }

    /**
     * 获取token
     */
    public static String getauthToken() {

        // Without a login this returns "" and, through isLogin(true), also opens the login screen
        // with a toast.
        if (isLogin(true)) {
            return loginEntity.getAuthToken();
        }

        return "";
    }

    /**
     * Same flow as getauthToken, for the x-auth token.
     */
    public static String getxAuthToken() {
        if (isLogin(true)) {
            return loginEntity.getxAuthToken();
        }

        return "";
    }

    /**
     * 判断是否登录，未登录时跳转到登录页
     */
    public static boolean isLogin(boolean needToast) {
        // Each call made without a login launches LoginActivity again, so two quick calls start it
        // twice.
        if (loginEntity == null) {
            if (needToast) {
                Toast.makeText(getApplication(), R.string.login_toast_no, Toast.LENGTH_SHORT).show();
            }

            Intent intent = new Intent(getApplication(), LoginActivity.class);

            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK removes the existing activities so back cannot return behind the login
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // This path sends "new"="1", while startLogin sends a "loginOut" extra instead.
            intent.putExtra("new", "1");

            Log.e("嘿嘿", "111111");
            getApplication().startActivity(intent);


            return false;
        }

        return true;
    }

    public static void clear() {
        // The cache is replaced with a new empty map instead of being cleared, and userInfo and
        // the manage* fields keep their values.
        h5Map = new HashMap<>();
        loginEntity = null;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 修改极光推送的通知栏的logo
     */
    private void initChangeJPushLogo() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.white_tongzhi;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;    //设置为自动消失，显示灯光
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声，震动，灯光
        // Registers the builder under builder id 1, so notifications that use that id get this
        // icon, flags and defaults.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    // 跳转到登录页，并标记为退出登录
    public static void startLogin(){

        // Uses the stored application context, so onCreate must have run. The flags clear the task
        // as in isLogin.
        Intent topIntent=new Intent(context,LoginActivity.class);
        topIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        topIntent.putExtra("loginOut","loginOut");
        context.startActivity(topIntent);
    }

}
