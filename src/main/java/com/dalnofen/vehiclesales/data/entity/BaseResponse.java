/*
 * Response envelope without a data payload; code, msg and message are all read-only Strings and
 * are null when unset.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 通用返回结果，只含返回码与提示信息
 */
public class BaseResponse {
    /**
     * 返回码
     */
    private String code;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 提示信息
     */
    private String message;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
