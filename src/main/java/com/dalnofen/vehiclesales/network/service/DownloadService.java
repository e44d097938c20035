/*
 * Retrofit endpoint that sends a GET to any full URL given per call and emits the raw response
 * body through an RxJava Observable.
 */
package com.dalnofen.vehiclesales.network.service;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载Service
 */
public interface DownloadService {
    @Streaming //分块下载
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);
}
