/*
 * Response envelope whose data is a plain boolean, so an absent value reads as false, not null.
 * The fields msg and message are separate and are read independently.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 返回数据为布尔值的通用返回结果
 */
public class BaseBooleanResponse {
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
    /**
     * 返回数据
     */
    private boolean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
