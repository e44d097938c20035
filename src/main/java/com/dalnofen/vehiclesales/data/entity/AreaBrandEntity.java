/*
 * Holds the code and name of one area under a brand; both fields are read-only here and stay null
 * unless filled from outside.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 品牌下的区域信息
 */
public class AreaBrandEntity {
    /**
     * 区域编码
     */
    private String areaId;
    /**
     * 区域名称
     */
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
