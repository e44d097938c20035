/*
 * One vehicle model's row in a stock analysis: brand, model name, in-stock and in-transit totals,
 * and a per-specification breakdown held as StockAnalysisCountEntity items. All data fields are
 * read-only and only the expand flag can be set, so a page can open or close the row without
 * touching the counts.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 库存分析中一个车型的汇总，expand 为页面展开状态
 */
public class StockAnalysisContentEntity {

    /** 品牌 */
    private String brandAnotherName;

    /** 车型 */
    private String modelName;

    /** 在库数量 */
    private int inLibraryAmount;

    /** 在途数量 */
    private int onWayAmount;

    /** 各配置的数量 */
    private List<StockAnalysisCountEntity> stockAnalyzeCountResList;

    /** 是否展开 */
    private boolean expand;

    public String getBrandAnotherName() {
        return brandAnotherName;
    }

    public String getModelName() {
        return modelName;
    }

    public int getInLibraryAmount() {
        return inLibraryAmount;
    }

    public int getOnWayAmount() {
        return onWayAmount;
    }

    public List<StockAnalysisCountEntity> getStockAnalyzeCountResList() {
        return stockAnalyzeCountResList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
