package com.dalnofen.vehiclesales.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核的 WebView；没有 X5 内核时 SDK 使用系统 WebView。
 * The callers set the WebSettings (JavaScript and so on) themselves.
 */
public class X5WebView extends WebView {

    /**
     * Constructor for creating the view in code.
     */
    public X5WebView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from a layout.
     */
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
