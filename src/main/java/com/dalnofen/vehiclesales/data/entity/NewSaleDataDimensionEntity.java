/*
 * Holds new-car sales figures for one dimension: counts of units sold with insurance, finance,
 * licence plates, trade-in, second insurance and accessories, their rates, and sales, turnover and
 * order-conversion values. Every getter returns its field exactly as stored. An unset field
 * therefore reads as null, and callers must handle null before doing arithmetic or unboxing. The
 * class keeps no link between a count and its rate, so for example a financeVolume of 3 and a
 * financeRate of 0.9 are accepted together without complaint.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 新车销售维度相关信息
 */
public class NewSaleDataDimensionEntity {

    /**
     * statusCount is the only BigDecimal field. The other counts are Long and the rates are
     * Double.
     */
    private BigDecimal statusCount;
    /**
     * 精品销售量
     */
    private Long boutiqueVolume;
    /**
     * 精品收入
     */
    private Double boutiqueIncome;
    /**
     * 销量（销售量）
     */
    private String salesVolume;
    /**
     * 营业额
     */
    private String turnoverVolume;
    /**
     * 单车
     */
    private Double singleVolume;
    /**
     * 保险售出台数
     */
    private Long insuranceVolume;
    /**
     * 保险占比
     */
    private Double insuranceRate;

    /**
     * 金融贷款售出台数
     */
    private Long financeVolume;

    /**
     * 金融占比
     */
    private Double financeRate;

    /**
     * 贷款比例
     */
    private Double financeLoanRate;

    /**
     * 牌照售出台数
     */
    private Long vehicleLicenseVolume;

    /**
     * 牌照占比
     */
    private Double vehicleLicenseRate;

    /**
     * 置换台数
     */
    private Long replaceVolume;

    /**
     * 置换比例
     */
    private Double replaceRate;

    /**
     * 二次保险售出台数
     */
    private Long doubleInsuranceVolume;

    /**
     * 二次保险占比
     */
    private Double doubleInsuranceRate;

    /**
     * 订单转化率
     */
    private Double orderConvertRate;

    public BigDecimal getStatusCount() {
        return statusCount;
    }

    public void setStatusCount(BigDecimal statusCount) {
        this.statusCount = statusCount;
    }

    /**
     * Returns the boxed Long as stored, which is null when unset. Assigning it to a primitive long
     * then throws.
     */
    public Long getFinanceVolume() {
        return financeVolume;
    }

    public void setFinanceVolume(Long financeVolume) {
        this.financeVolume = financeVolume;
    }

    /**
     * Rates are boxed Doubles with no range check, so a value above 1 or below 0 is kept as given.
     */
    public Double getFinanceRate() {
        return financeRate;
    }

    public void setFinanceRate(Double financeRate) {
        this.financeRate = financeRate;
    }

    public Long getBoutiqueVolume() {
        return boutiqueVolume;
    }

    public void setBoutiqueVolume(Long boutiqueVolume) {
        this.boutiqueVolume = boutiqueVolume;
    }

    public Double getBoutiqueIncome() {
        return boutiqueIncome;
    }

    public void setBoutiqueIncome(Double boutiqueIncome) {
        this.boutiqueIncome = boutiqueIncome;
    }

    /**
     * salesVolume and turnoverVolume are Strings, unlike the Long unit counts, so summing them
     * needs parsing, and a non-numeric value would fail there, not here.
     */
    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getTurnoverVolume() {
        return turnoverVolume;
    }

    public void setTurnoverVolume(String turnoverVolume) {
        this.turnoverVolume = turnoverVolume;
    }

    public Double getSingleVolume() {
        return singleVolume;
    }

    public void setSingleVolume(Double singleVolume) {
        this.singleVolume = singleVolume;
    }

    /**
     * The insurance, licence, trade-in and second-insurance pairs repeat the same pattern: a Long
     * count and a Double rate, each stored independently.
     */
    public Long getInsuranceVolume() {
        return insuranceVolume;
    }

    public void setInsuranceVolume(Long insuranceVolume) {
        this.insuranceVolume = insuranceVolume;
    }

    public Double getInsuranceRate() {
        return insuranceRate;
    }

    public void setInsuranceRate(Double insuranceRate) {
        this.insuranceRate = insuranceRate;
    }

    public Long getVehicleLicenseVolume() {
        return vehicleLicenseVolume;
    }

    public void setVehicleLicenseVolume(Long vehicleLicenseVolume) {
        this.vehicleLicenseVolume = vehicleLicenseVolume;
    }

    public Double getVehicleLicenseRate() {
        return vehicleLicenseRate;
    }

    public void setVehicleLicenseRate(Double vehicleLicenseRate) {
        this.vehicleLicenseRate = vehicleLicenseRate;
    }

    public Long getReplaceVolume() {
        return replaceVolume;
    }

    public void setReplaceVolume(Long replaceVolume) {
        this.replaceVolume = replaceVolume;
    }

    public Double getReplaceRate() {
        return replaceRate;
    }

    public void setReplaceRate(Double replaceRate) {
        this.replaceRate = replaceRate;
    }

    public Long getDoubleInsuranceVolume() {
        return doubleInsuranceVolume;
    }

    public void setDoubleInsuranceVolume(Long doubleInsuranceVolume) {
        this.doubleInsuranceVolume = doubleInsuranceVolume;
    }

    public Double getDoubleInsuranceRate() {
        return doubleInsuranceRate;
    }

    public void setDoubleInsuranceRate(Double doubleInsuranceRate) {
        this.doubleInsuranceRate = doubleInsuranceRate;
    }

    /**
     * financeLoanRate is kept apart from financeRate, and neither is derived from the other or
     * from financeVolume.
     */
    public Double getFinanceLoanRate() {
        return financeLoanRate;
    }

    public void setFinanceLoanRate(Double financeLoanRate) {
        this.financeLoanRate = financeLoanRate;
    }

    /**
     * Like the other rates, this may be null and is not bounded.
     */
    public Double getOrderConvertRate() {
        return orderConvertRate;
    }

    public void setOrderConvertRate(Double orderConvertRate) {
        this.orderConvertRate = orderConvertRate;
    }
}
