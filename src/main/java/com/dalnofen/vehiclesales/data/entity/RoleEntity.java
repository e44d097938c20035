/*
 * Holds one role code of a user, readable through its only getter.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 用户角色
 */
public class RoleEntity {

    /** 角色编码 */
    private String roleCode;

    public String getRoleCode() {
        return roleCode;
    }
}
