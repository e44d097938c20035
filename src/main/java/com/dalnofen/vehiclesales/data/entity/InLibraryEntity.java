/*
 * Describes vehicles held in stock: VIN, stock-in and purchase dates, a vehicle count, days in
 * stock with a display name, and a material price and new-car cost. Every value is a String, so
 * counts, days and prices arrive ready-formatted and need parsing before any arithmetic.
 */
package com.dalnofen.vehiclesales.data.entity;

public class InLibraryEntity {
    /** 车辆vin码 */
    private String vinCode;

    /** 入库时间 */
    private String inStockDate;

    /** 购车日期*/
    private String purchaseDate;

    /** 车辆数量*/
    private String vinCount;

    /** 在库时长 */
    private String stockDay;

    /** 在库时长名称*/
    private String stockDayName;

    /** 物料价格 */
    private String materielPrice;

    /** 新车成本*/
    private String newCarCost;

    public String getMaterielPrice() {
        return materielPrice;
    }

    public void setMaterielPrice(String materielPrice) {
        this.materielPrice = materielPrice;
    }

    public String getNewCarCost() {
        return newCarCost;
    }

    public void setNewCarCost(String newCarCost) {
        this.newCarCost = newCarCost;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getInStockDate() {
        return inStockDate;
    }

    public void setInStockDate(String inStockDate) {
        this.inStockDate = inStockDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * vinCount is text, so a count such as "2" must be parsed before it can be summed.
     */
    public String getVinCount() {
        return vinCount;
    }

    public void setVinCount(String vinCount) {
        this.vinCount = vinCount;
    }

    /**
     * stockDay holds the raw duration and stockDayName holds a display label for it. They are set
     * separately, so nothing keeps them consistent.
     */
    public String getStockDay() {
        return stockDay;
    }

    public void setStockDay(String stockDay) {
        this.stockDay = stockDay;
    }

    public String getStockDayName() {
        return stockDayName;
    }

    public void setStockDayName(String stockDayName) {
        this.stockDayName = stockDayName;
    }
}
