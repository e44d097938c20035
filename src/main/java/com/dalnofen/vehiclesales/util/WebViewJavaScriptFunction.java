/*
 * Callback that hands one string of data to its implementer through onJsFunctionCalled.
 */
package com.dalnofen.vehiclesales.util;

/**
 * H5调用Mobile交互接口
 */
public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String data);
}
