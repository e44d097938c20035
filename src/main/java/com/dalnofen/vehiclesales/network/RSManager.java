package com.dalnofen.vehiclesales.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：Retrofit 单例
 * The server address comes from the system property "vehiclesales.base.url" (it must end with
 * "/"), falling back to UrlConfig.BASE_URL. It is read whenever a client is built, and the
 * client is built again when the property has changed since the last build.
 */
public class RSManager {

    /**
     * 服务器地址的配置项
     */
    public static final String BASE_URL_PROPERTY = "vehiclesales.base.url";

    private static RSManager mInstance;

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private String baseUrl;

    private RSManager() {
        // One client is shared by every Retrofit built, so rebuilding for a new address keeps the
        // same connection pool.
        okHttpClient = new OkHttpClient.Builder().build();
    }

    /**
     * The method is synchronized so two threads cannot each create an instance.
     */
    public static synchronized RSManager getInstance() {
        if (mInstance == null) {
            mInstance = new RSManager();
        }
        return mInstance;
    }

    /**
     * 创建接口实例
     */
    public synchronized <T> T create(Class<T> service) {
        // The property is read on every create, so a change affects services created afterwards;
        // earlier services keep the old address.
        String url = System.getProperty(BASE_URL_PROPERTY, UrlConfig.BASE_URL);
        // Retrofit is rebuilt only when the address changed; Retrofit rejects a base URL whose
        // path does not end in "/", so a bad value fails here.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        // Because create is synchronized, retrofit and baseUrl always change together before a
        // service is made.
        return retrofit.create(service);
    }
}
