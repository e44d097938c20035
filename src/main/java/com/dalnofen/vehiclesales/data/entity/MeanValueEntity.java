/*
 * Holds one row of market price figures for an area, shop, model and specification. Each money
 * measure comes as a pair: an actual value and a chain value for comparison. The class stores both
 * halves and computes no difference or ratio between them, so any change or percentage must be
 * worked out by the caller. It implements Serializable, and every field is a String or a
 * BigDecimal, both of which are serializable, so a whole row can be written out by Java
 * serialization.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description: 价格市场数据信息
 */
public class MeanValueEntity implements Serializable {
    /**
     * 片区名称
     */
    private String areaName;
    /**
     * 门店名称
     */
    private String shopName;
    /**
     * 车型名称
     */
    private String modelName;
    /**
     * 配置名称
     */
    private String specificationName;
    /**
     * 实际销售价格
     */
    private BigDecimal salePriceActual;
    /**
     * 环比销售价格
     */
    private BigDecimal salePriceChain;
    /**
     * 实际GP3
     */
    private BigDecimal gpThreeActual;
    /**
     * 环比GP3
     */
    private BigDecimal gpThreeChain;
    /**
     * 实际返利价格
     */
    private BigDecimal rebatePriceActual;
    /**
     * 环比返利价格
     */
    private BigDecimal rebatePriceChain;
    /**
     * 实际贡献价格
     */
    private BigDecimal contributePriceActual;
    /**
     * 环比贡献价格
     */
    private BigDecimal contributePriceChain;

    /**
     * Each accessor passes its field through unchanged: unset fields come back as null, and no
     * trimming or rounding is applied.
     */
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    /**
     * salePriceActual and salePriceChain are independent fields. Setting one never updates the
     * other, and no scale is forced, so two values with different scales can compare unequal under
     * BigDecimal.equals.
     */
    public BigDecimal getSalePriceActual() {
        return salePriceActual;
    }

    public void setSalePriceActual(BigDecimal salePriceActual) {
        this.salePriceActual = salePriceActual;
    }

    public BigDecimal getSalePriceChain() {
        return salePriceChain;
    }

    public void setSalePriceChain(BigDecimal salePriceChain) {
        this.salePriceChain = salePriceChain;
    }

    /**
     * gpThreeActual and gpThreeChain form the same actual/chain pair as the sale prices, and
     * nothing here checks that both halves are present.
     */
    public BigDecimal getGpThreeActual() {
        return gpThreeActual;
    }

    public void setGpThreeActual(BigDecimal gpThreeActual) {
        this.gpThreeActual = gpThreeActual;
    }

    public BigDecimal getGpThreeChain() {
        return gpThreeChain;
    }

    public void setGpThreeChain(BigDecimal gpThreeChain) {
        this.gpThreeChain = gpThreeChain;
    }

    /**
     * The rebate pair and the contribute pair below follow the same pattern. They are plain
     * storage, and any subtraction between actual and chain must handle a null half.
     */
    public BigDecimal getRebatePriceActual() {
        return rebatePriceActual;
    }

    public void setRebatePriceActual(BigDecimal rebatePriceActual) {
        this.rebatePriceActual = rebatePriceActual;
    }

    public BigDecimal getRebatePriceChain() {
        return rebatePriceChain;
    }

    public void setRebatePriceChain(BigDecimal rebatePriceChain) {
        this.rebatePriceChain = rebatePriceChain;
    }

    public BigDecimal getContributePriceActual() {
        return contributePriceActual;
    }

    public void setContributePriceActual(BigDecimal contributePriceActual) {
        this.contributePriceActual = contributePriceActual;
    }

    public BigDecimal getContributePriceChain() {
        return contributePriceChain;
    }

    public void setContributePriceChain(BigDecimal contributePriceChain) {
        this.contributePriceChain = contributePriceChain;
    }
}
