/*
 * Serialises any object to JSON through one shared Gson instance.
 */
package com.dalnofen.vehiclesales.util;

import com.google.gson.Gson;

/**
 * Gson 工具
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * 对象转 json 字符串
     */
    public static String objectToString(Object object) {
        return GSON.toJson(object);
    }
}
