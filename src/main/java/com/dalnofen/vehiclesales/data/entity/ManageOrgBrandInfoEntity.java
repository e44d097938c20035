/*
 * Describes one manufacturer organisation: full and short names, code, a list of brand items, an
 * extended brand code and name, a logo URL and a material coordinate string. All fields are plain
 * properties with getters and setters and no validation.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

public class ManageOrgBrandInfoEntity {
    /**
     * 品牌集合
     */
    private List<ItemEntity> brandList;
    /**
     * 厂商全称
     */
    private String orgName;
    /**
     * 物料坐标
     */
   private String meterielCoordinate;
    /**
     * 厂商编码
     */
    private String orgCode;
    /**
     * 厂商简称
     */
    private String orgShortName;
    /**
     * 品牌延伸编码
     */
    private String brandAnotherCode;
    /**
     * 品牌延伸名称
     */
    private String brandAnotherName;
    /**
     * 品牌logo Url
     */
    private String logoUrl;

    /**
     * The brand list is stored and returned by reference, so edits made through the getter change
     * this object. It is null until set, not empty.
     */
    public List<ItemEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<ItemEntity> brandList) {
        this.brandList = brandList;
    }

    /**
     * meterielCoordinate is a single String that is not parsed here, so its format is decided by
     * whoever fills it.
     */
    public String getMeterielCoordinate() {
        return meterielCoordinate;
    }

    public void setMeterielCoordinate(String meterielCoordinate) {
        this.meterielCoordinate = meterielCoordinate;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public String getBrandAnotherCode() {
        return brandAnotherCode;
    }

    public void setBrandAnotherCode(String brandAnotherCode) {
        this.brandAnotherCode = brandAnotherCode;
    }

    public String getBrandAnotherName() {
        return brandAnotherName;
    }

    public void setBrandAnotherName(String brandAnotherName) {
        this.brandAnotherName = brandAnotherName;
    }

    /**
     * logoUrl is kept as text and is never parsed or checked here, so a malformed URL passes
     * through unchanged.
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
