/*
 * One specification's figures inside a model row of the stock analysis: in-stock and in-transit
 * counts, a stock ratio and the individual vehicles as StockAnalysisDetailEntity items; getters
 * only.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 库存分析中一个配置的数量
 */
public class StockAnalysisCountEntity {

    /** 配置 */
    private String specificationName;

    /** 在库数量 */
    private int inLibraryCount;

    /** 库存占比 */
    private BigDecimal stockRatio;

    /** 在途数量 */
    private int onWayCount;

    /** 车辆明细 */
    private List<StockAnalysisDetailEntity> stockAnalyzeDeatilResList;

    public String getSpecificationName() {
        return specificationName;
    }

    public int getInLibraryCount() {
        return inLibraryCount;
    }

    /**
     * Returned as stored; its scale and whether it is a fraction or a percentage are not set here.
     */
    public BigDecimal getStockRatio() {
        return stockRatio;
    }

    public int getOnWayCount() {
        return onWayCount;
    }

    public List<StockAnalysisDetailEntity> getStockAnalyzeDeatilResList() {
        return stockAnalyzeDeatilResList;
    }
}
