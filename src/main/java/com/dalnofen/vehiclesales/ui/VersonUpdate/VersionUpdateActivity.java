/*
 * Version-update screen that loads a fixed download page in the X5 WebView with JavaScript
 * enabled. Any download the page starts is handed to the system as an ACTION_VIEW intent for its
 * URL, and load errors are only logged. startDownload builds a DownloadManager request that saves
 * into the app's external Downloads folder and shows a notification. onDestroy detaches and tears
 * down the WebView before calling super.onDestroy and then unregistering from EventBus.
 */
package com.dalnofen.vehiclesales.ui.VersonUpdate;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateActivity extends BaseActivity {

    @BindView(R.id.web_version_update)
    X5WebView webView;

    private DownloadManager downloadManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_version_update, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        // The second bar flag is true here, where the system-info screens pass false.
        initBar(new NavigationBarModel().init("版本更新", true));
        //通过webview加载url
        webView.loadUrl("https://app.vendor.example/static/file/newPay/download.html");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(downloadListener);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Log.e("err", "onReceivedError:" + webResourceError.getDescription() + " url:" + webResourceRequest.getUrl());
            }
        });
    }

    /**
     * The first argument of onDownloadStart is the download URL. The user agent, content
     * disposition, MIME type and length are ignored, and whatever app the system picks opens the
     * link.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
            // If no installed app handles ACTION_VIEW for this URI, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
            startActivity(intent);
        }

    };

    //downloadUrl为真实的url
    private void startDownload(String downloadUrl) {
        // The saved file lands under getExternalFilesDir(DIRECTORY_DOWNLOADS) with the fixed
        // literal name, so each call targets the same file name.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setMimeType("application/cn.trinea.download.file");
        request.setVisibleInDownloadsUi(true);
        //String填写下载到本地的地址
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "fileName");
        //通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy(). Loading is stopped, JavaScript
        // turned off, history cleared and child views removed first, so the page does no more work
        // when the WebView is destroyed.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
