/*
 * Holds new-car sales totals, such as sales and turnover counts and amounts, counts and rates for
 * add-on products, and total and other volumes. Every getter turns a value that ObjectUtil.isEmpty
 * reports as empty into zero: "0" for the String fields, 0L for the Long counts and 0D for the
 * Double rates. Setters store their argument unchanged, so a field can hold null or an empty value
 * internally while its getter shows zero. Code that reads the fields directly, not through the
 * getters, sees the raw stored values, so new accessors should follow the same zero-substitution
 * pattern.
 */
package com.dalnofen.vehiclesales.data.entity;

import com.dalnofen.vehiclesales.util.ObjectUtil;

/**
 * @description: 新车销售的相关信息
 */
public class NewSaleDataEntity {

    /**
     * 销量（销售量）
     */
    private String salesVolume;
    /**
     * 销售额
     */
    private String salesAmount;
    /**
     * 新车销售营业额数量
     */
    private String turnoverVolume;
    /**
     * 营业额度
     */
    private String turnoverAmount;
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
     * 延保售出台数
     */
    private Long warrantyVolume;
    /**
     * 延保占比
     */
    private Double warrantyRate;

    /**
     * 二次保险售出台数
     */
    private Long doubleInsuranceVolume;
    /**
     * 二次保险占比
     */
    private Double doubleInsuranceRate;

    /**
     * 精品售出台数
     */
    private Long boutiqueVolume;
    /**
     * 精品收入
     */
    private Double boutiqueIncome;
    /**
     * 其他销售台数
     */
    private Long otherVolume;

    /**
     * 总销量
     */
    private Long totalVolume;

    /**
     * 订单转换率
     */
    private Double orderConvertRate;

    public String getSalesVolume() {
        // Produces the fallback with String.valueOf(0), which gives "0". For example, after
        // setSalesVolume(null), getSalesVolume() returns "0", while setSalesVolume("12") returns
        // "12" unchanged. A non-numeric string that isEmpty does not flag is passed through as is.
        return ObjectUtil.isEmpty(salesVolume) ? String.valueOf(0) : salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        // No normalisation happens on write, so the substitution in the getter is the only place
        // an empty value becomes "0".
        this.salesVolume = salesVolume;
    }

    public String getSalesAmount() {
        // Follows the same rule as getSalesVolume. The returned "0" carries no decimal places,
        // whatever format non-empty amounts use.
        return ObjectUtil.isEmpty(salesAmount) ? String.valueOf(0) : salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getTurnoverVolume() {
        return ObjectUtil.isEmpty(turnoverVolume) ? String.valueOf(0) : turnoverVolume;
    }

    public void setTurnoverVolume(String turnoverVolume) {
        this.turnoverVolume = turnoverVolume;
    }

    public String getTurnoverAmount() {
        return ObjectUtil.isEmpty(turnoverAmount) ? String.valueOf(0) : turnoverAmount;
    }

    public void setTurnoverAmount(String turnoverAmount) {
        this.turnoverAmount = turnoverAmount;
    }

    public Long getInsuranceVolume() {
        // The Long counts fall back to 0L. Callers can then unbox the result straight to a
        // primitive long without a null check, since the getter returns either 0L or the stored
        // value.
        return ObjectUtil.isEmpty(insuranceVolume) ? 0L : insuranceVolume;
    }

    public void setInsuranceVolume(Long insuranceVolume) {
        this.insuranceVolume = insuranceVolume;
    }

    public Double getInsuranceRate() {
        // The Double rates fall back to 0D. A genuinely missing rate and a real rate of zero
        // therefore look the same through this getter.
        return ObjectUtil.isEmpty(insuranceRate) ? 0D : insuranceRate;
    }

    public void setInsuranceRate(Double insuranceRate) {
        this.insuranceRate = insuranceRate;
    }

    public Long getFinanceVolume() {
        return ObjectUtil.isEmpty(financeVolume) ? 0L : financeVolume;
    }

    public void setFinanceVolume(Long financeVolume) {
        this.financeVolume = financeVolume;
    }

    public Double getFinanceRate() {
        return ObjectUtil.isEmpty(financeRate) ? 0D : financeRate;
    }

    public void setFinanceRate(Double financeRate) {
        this.financeRate = financeRate;
    }

    public Long getVehicleLicenseVolume() {
        return ObjectUtil.isEmpty(vehicleLicenseVolume) ? 0L : vehicleLicenseVolume;
    }

    public void setVehicleLicenseVolume(Long vehicleLicenseVolume) {
        this.vehicleLicenseVolume = vehicleLicenseVolume;
    }

    public Double getVehicleLicenseRate() {
        return ObjectUtil.isEmpty(vehicleLicenseRate) ? 0D : vehicleLicenseRate;
    }

    public void setVehicleLicenseRate(Double vehicleLicenseRate) {
        this.vehicleLicenseRate = vehicleLicenseRate;
    }

    public Long getReplaceVolume() {
        return ObjectUtil.isEmpty(replaceVolume) ? 0L : replaceVolume;
    }

    public void setReplaceVolume(Long replaceVolume) {
        this.replaceVolume = replaceVolume;
    }

    public Double getReplaceRate() {
        return ObjectUtil.isEmpty(replaceRate) ? 0D : replaceRate;
    }

    public void setReplaceRate(Double replaceRate) {
        this.replaceRate = replaceRate;
    }

    public Long getWarrantyVolume() {
        // warrantyVolume and warrantyRate, like the other count/rate pairs, are kept separately,
        // and no rate is computed from a count here.
        return ObjectUtil.isEmpty(warrantyVolume) ? 0L : warrantyVolume;
    }

    public void setWarrantyVolume(Long warrantyVolume) {
        this.warrantyVolume = warrantyVolume;
    }

    public Double getWarrantyRate() {
        return ObjectUtil.isEmpty(warrantyRate) ? 0D : warrantyRate;
    }

    public void setWarrantyRate(Double warrantyRate) {
        this.warrantyRate = warrantyRate;
    }

    public Long getDoubleInsuranceVolume() {
        return ObjectUtil.isEmpty(doubleInsuranceVolume) ? 0L : doubleInsuranceVolume;
    }

    public void setDoubleInsuranceVolume(Long doubleInsuranceVolume) {
        this.doubleInsuranceVolume = doubleInsuranceVolume;
    }

    public Double getDoubleInsuranceRate() {
        return ObjectUtil.isEmpty(doubleInsuranceRate) ? 0D : doubleInsuranceRate;
    }

    public void setDoubleInsuranceRate(Double doubleInsuranceRate) {
        this.doubleInsuranceRate = doubleInsuranceRate;
    }

    public Long getBoutiqueVolume() {
        return ObjectUtil.isEmpty(boutiqueVolume) ? 0L : boutiqueVolume;
    }

    public void setBoutiqueVolume(Long boutiqueVolume) {
        this.boutiqueVolume = boutiqueVolume;
    }

    public Double getBoutiqueIncome() {
        return ObjectUtil.isEmpty(boutiqueIncome) ? 0D : boutiqueIncome;
    }

    public void setBoutiqueIncome(Double boutiqueIncome) {
        this.boutiqueIncome = boutiqueIncome;
    }

    public Long getTotalVolume() {
        // totalVolume is stored, not computed. Nothing checks it against the sum of the other
        // volumes, so for example insuranceVolume 5 with totalVolume 3 is accepted.
        return ObjectUtil.isEmpty(totalVolume) ? 0L : totalVolume;
    }

    public void setTotalVolume(Long totalVolume) {
        this.totalVolume = totalVolume;
    }

    public Long getOtherVolume() {
        // otherVolume is also independent of totalVolume and the other counts, and reads as 0L
        // when empty.
        return ObjectUtil.isEmpty(otherVolume) ? 0L : otherVolume;
    }

    public void setOtherVolume(Long otherVolume) {
        this.otherVolume = otherVolume;
    }

    public Double getOrderConvertRate() {
        // Falls back to 0D like the other rates, and no range check is applied.
        return ObjectUtil.isEmpty(orderConvertRate) ? 0D : orderConvertRate;
    }

    public void setOrderConvertRate(Double orderConvertRate) {
        this.orderConvertRate = orderConvertRate;
    }
}
