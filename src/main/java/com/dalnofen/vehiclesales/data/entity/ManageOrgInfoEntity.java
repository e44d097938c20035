/*
 * Holds one business unit's identity and settings: its id, code, full name, short name and shop
 * short name, plus three text-valued settings. Every field is a String that starts as null and is
 * only read or replaced through its getter and setter, with no checks or conversion.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 经营单位信息实体
 */
public class ManageOrgInfoEntity {

    private String orgShortName;

    private String shopShortName;

    /**
     * Kept as text rather than boolean, so callers must compare against whatever string values the
     * rest of the program uses. Nothing here limits which values are accepted.
     */
    private String isModifyOrder;

    /**
     * Stored as one opaque String, with no parsing or format check.
     */
    private String meterielCoordinate;

    private String orgId;

    private String orgCode;

    private String orgName;

    /**
     * Like isModifyOrder, this is a text flag that is stored and returned unchanged.
     */
    private String isUsingPrice;

    public String getOrgShortName() {
        return orgShortName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public String getShopShortName() {
        return shopShortName;
    }

    public void setShopShortName(String shopShortName) {
        this.shopShortName = shopShortName;
    }

    public String getIsModifyOrder() {
        return isModifyOrder;
    }

    public void setIsModifyOrder(String isModifyOrder) {
        this.isModifyOrder = isModifyOrder;
    }

    public String getMeterielCoordinate() {
        return meterielCoordinate;
    }

    public void setMeterielCoordinate(String meterielCoordinate) {
        this.meterielCoordinate = meterielCoordinate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIsUsingPrice() {
        return isUsingPrice;
    }

    public void setIsUsingPrice(String isUsingPrice) {
        this.isUsingPrice = isUsingPrice;
    }
}
