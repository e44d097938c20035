/*
 * Holds one stocked vehicle line. It ties a vehicle (vin and vinApp) and its shop to a material
 * (id, code, name), the days it has been in stock, and two money amounts. Each accessor stores or
 * returns its field directly, with no validation and no link enforced between the fields.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 配置库存信息实体
 */
public class MaterialCodeStockEntity {

    private String id;
    private String shopShortName;

    /**
     * vin and vinApp are separate fields, and setting one never updates the other.
     */
    private String vin;
    private String vinApp;

    /**
     * 库存天数
     */
    private int stockDay;


    /**
     * Spelled materialId, while the neighbouring fields use the materiel prefix. The accessor
     * names follow these spellings, so renaming a field also renames its bean property.
     */
    private String materialId;

    private String materielCode;

    private String materielName;

    /**
     * BigDecimal keeps amounts exact. Both amounts stay null until they are set, so arithmetic on
     * them must check for null first.
     */
    private BigDecimal materielPrice;
    private BigDecimal newCarCost;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopShortName() {
        return shopShortName;
    }

    public void setShopShortName(String shopShortName) {
        this.shopShortName = shopShortName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVinApp() {
        return vinApp;
    }

    public void setVinApp(String vinApp) {
        this.vinApp = vinApp;
    }

    public int getStockDay() {
        return stockDay;
    }

    /**
     * stockDay is a primitive int, so an unset value reads as 0, not null, and negative values are
     * accepted without complaint.
     */
    public void setStockDay(int stockDay) {
        this.stockDay = stockDay;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterielCode() {
        return materielCode;
    }

    public void setMaterielCode(String materielCode) {
        this.materielCode = materielCode;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public BigDecimal getMaterielPrice() {
        return materielPrice;
    }

    public void setMaterielPrice(BigDecimal materielPrice) {
        this.materielPrice = materielPrice;
    }

    public BigDecimal getNewCarCost() {
        return newCarCost;
    }

    public void setNewCarCost(BigDecimal newCarCost) {
        this.newCarCost = newCarCost;
    }
}
