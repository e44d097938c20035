/*
 * One vehicle at the bottom of the stock analysis tree, identified by VIN, with its days in stock
 * as an int and its material price as a BigDecimal; read-only.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 库存分析中的一辆车
 */
public class StockAnalysisDetailEntity {

    /** 车辆vin码 */
    private String vinCode;

    /** 在库天数 */
    private int stockDay;

    /** 物料价格 */
    private BigDecimal materielPrice;

    public String getVinCode() {
        return vinCode;
    }

    public int getStockDay() {
        return stockDay;
    }

    public BigDecimal getMaterielPrice() {
        return materielPrice;
    }
}
