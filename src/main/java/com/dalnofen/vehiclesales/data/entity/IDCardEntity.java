package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 身份证识别结果
 */
public class IDCardEntity {
    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证号
     */
    private String idNo;
    /**
     * 地址
     */
    private String address;

    /**
     * Null until filled; the class has no setters.
     */
    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getAddress() {
        return address;
    }
}
