/*
 * Mutable code/name pair with an optional logo address, used for pick lists. Every field has a
 * getter and setter and none is checked, so logoUrl is simply null for items without a logo.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 选择项（编码与名称），如品牌、车系、车型；品牌带 logo 地址
 */
public class ItemEntity {
    /**
     * 编码
     */
    private String code;
    /**
     * 名称
     */
    private String name;
    /**
     * logo 地址
     */
    private String logoUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
