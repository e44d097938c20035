/*
 * One user in the proxy user list with id, staff code and name; the same identity fields as
 * UserInfoEntity.ResultBean, without roles or organisations.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 代理用户列表中的一个用户
 */
public class UserListEntity {

    /** 用户id */
    private String userId;

    /** 工号 */
    private String userCode;

    /** 姓名 */
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }
}
