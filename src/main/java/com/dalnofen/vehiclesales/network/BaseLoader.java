package com.dalnofen.vehiclesales.network;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 父类：Loader
 * Puts the thread switching in one place: requests run on the io scheduler, and results are
 * delivered either on the main thread (observe) or left on the io thread (observeNotOnMain).
 */
public class BaseLoader {

    /**
     * 请求在io线程执行，结果回到主线程
     */
    protected <T> Observable<T> observe(Observable<T> observable) {
        // subscribeOn runs the request on io, and observeOn then moves results to the main thread
        // so callbacks can touch views.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求在io线程执行，结果也留在io线程（如文件下载，读取响应流不能在主线程）
     */
    protected <T> Observable<T> observeNotOnMain(Observable<T> observable) {
        // With no observeOn, callbacks also run on io and must not touch views directly.
        return observable.subscribeOn(Schedulers.io());
    }
}
