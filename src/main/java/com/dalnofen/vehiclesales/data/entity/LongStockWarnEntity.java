/*
 * One configuration under a brand extension and model, with its list of long-stock detail rows.
 * All four members are read-only getters, and the list is null unless filled.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 长库龄预警：一个配置及其在库明细
 */
public class LongStockWarnEntity {
    /**
     * 品牌延伸名称
     */
    private String brandAnotherName;
    /**
     * 车型名称
     */
    private String modelName;
    /**
     * 配置名称
     */
    private String specificationName;
    /**
     * 在库明细
     */
    private List<LongStockWarnDetailEntity> longStockDetailResList;

    public String getBrandAnotherName() {
        return brandAnotherName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public List<LongStockWarnDetailEntity> getLongStockDetailResList() {
        return longStockDetailResList;
    }
}
