/*
 * Holds profit calculation settings as a mutable bean, with rates and amounts as BigDecimal and
 * two flags as Integer. Each field is read and written through a plain getter and setter with no
 * defaults, scaling or checks. Every field stays null until set.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

public class ProfitConfigInfoEntity {

    /**
     * boutiqueRate : 精品加装毛利
     * perfectDeliveryFlag : 是否加装精品套装
     * dealPackageFlag : 是否成交赠送
     */

    private BigDecimal boutiqueRate;
    /**
     * financialRate, insureRate, insureServiceRate and the other rates are bare BigDecimals with
     * no scale or range applied. amount.multiply(rate) throws NullPointerException while a rate is
     * unset.
     */
    private BigDecimal financialRate;
    private BigDecimal licenseAmount;
    /**
     * The flags are boxed Integer, so getDealPackageFlag() == 1 unboxes and throws
     * NullPointerException while the flag is unset. By contrast, Integer.valueOf(1).equals(flag)
     * returns false for null.
     */
    private Integer dealPackageFlag;
    private Integer perfectDeliveryFlag;
    private BigDecimal paramFaxRate;
    /**
     * licenseCost sits apart from licenseAmount, and perfectDeliveryCost from
     * perfectDeliveryPrice. The class stores no margin for either pair, so a difference such as
     * 500 minus 300 giving 200 is worked out outside this bean.
     */
    private BigDecimal licenseCost;
    private BigDecimal perfectDeliveryPrice;
    private BigDecimal perfectDeliveryCost;
    private BigDecimal insureRate;
    private BigDecimal insureServiceRate;
    public Integer getDealPackageFlag() {
        return dealPackageFlag;
    }
    public void setDealPackageFlag(Integer dealPackageFlag) {
        this.dealPackageFlag = dealPackageFlag;
    }

    public Integer getPerfectDeliveryFlag() {
        return perfectDeliveryFlag;
    }

    public void setPerfectDeliveryFlag(Integer perfectDeliveryFlag) {
        this.perfectDeliveryFlag = perfectDeliveryFlag;
    }
    public BigDecimal getInsureRate() {
        return insureRate;
    }
    public void setInsureRate(BigDecimal insureRate) {
        this.insureRate = insureRate;
    }

    public BigDecimal getInsureServiceRate() {
        return insureServiceRate;
    }
    public void setInsureServiceRate(BigDecimal insureServiceRate) {
        this.insureServiceRate = insureServiceRate;
    }
    public BigDecimal getPerfectDeliveryPrice() {
        return perfectDeliveryPrice;
    }

    public void setPerfectDeliveryPrice(BigDecimal perfectDeliveryPrice) {
        this.perfectDeliveryPrice = perfectDeliveryPrice;
    }

    public BigDecimal getPerfectDeliveryCost() {
        return perfectDeliveryCost;
    }

    public void setPerfectDeliveryCost(BigDecimal perfectDeliveryCost) {
        this.perfectDeliveryCost = perfectDeliveryCost;
    }

    public BigDecimal getLicenseCost() {
        return licenseCost;
    }

    public void setLicenseCost(BigDecimal licenseCost) {
        this.licenseCost = licenseCost;
    }

    public BigDecimal getParamFaxRate() {
        return paramFaxRate;
    }

    public void setParamFaxRate(BigDecimal paramFaxRate) {
        this.paramFaxRate = paramFaxRate;
    }

    public BigDecimal getBoutiqueRate() {
        return boutiqueRate;
    }

    public void setBoutiqueRate(BigDecimal boutiqueRate) {
        this.boutiqueRate = boutiqueRate;
    }

    public BigDecimal getFinancialRate() {
        return financialRate;
    }

    public void setFinancialRate(BigDecimal financialRate) {
        this.financialRate = financialRate;
    }

    public BigDecimal getLicenseAmount() {
        return licenseAmount;
    }

    public void setLicenseAmount(BigDecimal licenseAmount) {
        this.licenseAmount = licenseAmount;
    }
}
