/*
 * Describes one material item with a long time in stock: its key, code and display name, days in
 * stock, price, exterior and interior colour names with alternate names, and VIN. All values are
 * plain properties with getters and setters, and no method computes days or checks a threshold.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

public class LongStockWarnDetailEntity {
    /**
     * 物料主键
     */
    private String materielUid;
    /**
     * 物料编码
     */
    private String materielCode;
    /**
     * 物料显示名称
     */
    private String materielName;
    /**
     * 在库天数
     */
    private int stockDay;
    /**
     * 物料价格
     */
    private BigDecimal materielPrice;
    /**
     * 车身颜色别名
     */
    private String outerColorAnotherName;
    /**
     * 车身颜色名称
     */
    private String outerColorName;
    /**
     * 内饰颜色别名
     */
    private String insideColorAnotherName;
    /**
     * 内饰颜色名称
     */
    private String insideColorName;
    /**
     * 物料vin码
     */
    private String meterielVin;
    /**
     * The VIN accessors use the spelling "meteriel", unlike the "materiel" prefix of the other
     * fields, so callers must use getMeterielVin and setMeterielVin.
     */
    public String getMeterielVin() {
        return meterielVin;
    }

    public void setMeterielVin(String meterielVin) {
        this.meterielVin = meterielVin;
    }

    /**
     * Each colour has both a name and an alternate name, stored independently. Nothing here
     * chooses which one to display.
     */
    public String getOuterColorAnotherName() {
        return outerColorAnotherName;
    }

    public void setOuterColorAnotherName(String outerColorAnotherName) {
        this.outerColorAnotherName = outerColorAnotherName;
    }

    public String getOuterColorName() {
        return outerColorName;
    }

    public void setOuterColorName(String outerColorName) {
        this.outerColorName = outerColorName;
    }

    public String getInsideColorAnotherName() {
        return insideColorAnotherName;
    }

    public void setInsideColorAnotherName(String insideColorAnotherName) {
        this.insideColorAnotherName = insideColorAnotherName;
    }

    public String getInsideColorName() {
        return insideColorName;
    }

    public void setInsideColorName(String insideColorName) {
        this.insideColorName = insideColorName;
    }

    /**
     * The price is a BigDecimal, unlike the String price in InLibraryEntity. It is null until set,
     * so arithmetic on it needs a null check.
     */
    public BigDecimal getMaterielPrice() {
        return materielPrice;
    }

    public void setMaterielPrice(BigDecimal materielPrice) {
        this.materielPrice = materielPrice;
    }

    public String getMaterielUid() {
        return materielUid;
    }

    public void setMaterielUid(String materielUid) {
        this.materielUid = materielUid;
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

    /**
     * stockDay is a primitive int, so an instance where it was never set reports 0 days rather
     * than null. Callers cannot tell an unset value from a real zero.
     */
    public int getStockDay() {
        return stockDay;
    }

    public void setStockDay(int stockDay) {
        this.stockDay = stockDay;
    }
}
