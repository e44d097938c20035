/*
 * Login response: code, message and the two tokens are read-only, while usercode and passWord have
 * setters so the caller can store them on the same object.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 登录结果。code 为 "01" 表示登录成功；用户编码与密码由登录页在成功后写入
 */
public class LoginEntity {
    /**
     * 返回码
     */
    private String code;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 认证令牌
     */
    private String authToken;
    /**
     * x-auth-token
     */
    private String xAuthToken;
    /**
     * 用户编码
     */
    private String usercode;
    /**
     * 密码
     */
    private String passWord;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * The getter is getxAuthToken with a lower-case x after get; there is no getXAuthToken.
     */
    public String getxAuthToken() {
        return xAuthToken;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
