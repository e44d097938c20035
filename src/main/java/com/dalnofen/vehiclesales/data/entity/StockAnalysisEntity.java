/*
 * Top of the stock analysis result: overall in-stock and in-transit totals and one
 * StockAnalysisContentEntity per model, which nests specifications and then single vehicles.
 * Getters only.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 库存分析结果
 */
public class StockAnalysisEntity {

    /** 在库总数 */
    private int inLibraryCount;

    /** 在途总数 */
    private int onWayCount;

    /** 各车型汇总 */
    private List<StockAnalysisContentEntity> stockAnalyzeResList;

    public int getInLibraryCount() {
        return inLibraryCount;
    }

    public int getOnWayCount() {
        return onWayCount;
    }

    public List<StockAnalysisContentEntity> getStockAnalyzeResList() {
        return stockAnalyzeResList;
    }
}
