/*
 * Read-only result of recognising a business licence: name, credit code and address, each null if
 * not supplied.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 营业执照识别结果
 */
public class BusinessCardEntity {
    /**
     * 名称
     */
    private String name;
    /**
     * 统一社会信用代码
     */
    private String certNo;
    /**
     * 地址
     */
    private String address;

    public String getName() {
        return name;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getAddress() {
        return address;
    }
}
