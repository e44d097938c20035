/*
 * Holds one in-transit purchase record: an order code, a purchase date and a vehicle count, all as
 * Strings. The date and count are stored exactly as given, with no parsing, format check or
 * numeric conversion.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 在途车辆相关信息显示
 */
public class OnWayEntity {

    /**
     * 单据号
     */
    private String purchaseOrderCode;
    /**
     * 采购日期
     */
    private String purchaseDate;
    /**
     * 车辆数量
     */
    private String vinCount;

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * vinCount is text, not a number, so callers must parse it before adding or comparing, and an
     * empty or non-numeric value fails only at that point.
     */
    public String getVinCount() {
        return vinCount;
    }

    public void setVinCount(String vinCount) {
        this.vinCount = vinCount;
    }
}
