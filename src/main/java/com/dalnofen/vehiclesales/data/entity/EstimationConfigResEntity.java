/*
 * Bundles the data used for an estimate: appreciation, boutique gross-info, financial-type and
 * deal-package lists, all typed by nested classes of OrderConfigResEntity. Alongside them sit
 * BigDecimal cost and price figures, a price-set key and an Integer display flag. No method adds,
 * compares or validates the amounts, so any estimate calculation happens in callers.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.List;

public class EstimationConfigResEntity {
    /**
     * 保金比例集合
     */
    private List<OrderConfigResEntity.AppreciationRateResEntity> appreciationList;
    /**
     * 精品毛利信息列表
     */
    private List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> boutiqueInfoList;
    /**
     * 车辆金融类型集合
     */
    private List<OrderConfigResEntity.FinancialTypeResEntity> financialInfoList;
    /**
     * 是否显示配置
     */
    private Integer approveConfigFlag;
    /**
     * 上牌费用
     */
    private BigDecimal licenseCost;
    /**
     * 新车总成本
     */
    private BigDecimal newCarCost;
    /**
     * 物料成本
     */
    private BigDecimal materialPrice;
    /**
     * 厂商返利
     */
    private BigDecimal rebatePrice;
    /**
     * 销售价格表套装主键UID
     */
    private String priceUid;

    /**
     * The deal package list and the insurance amount have no field comments. Like the other
     * fields, they stay null until their setters are called.
     */
    private List<OrderConfigResEntity.DealPackageConfigRespEntity> dealPackageConfigList;

    private BigDecimal insuranceAmount;

    /**
     * Lists are held by reference, so changing a returned list also changes the contents this
     * object reports.
     */
    public List<OrderConfigResEntity.FinancialTypeResEntity> getFinancialInfoList() {
        return financialInfoList;
    }

    public void setFinancialInfoList(List<OrderConfigResEntity.FinancialTypeResEntity> financialInfoList) {
        this.financialInfoList = financialInfoList;
    }

    public List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> getBoutiqueInfoList() {
        return boutiqueInfoList;
    }

    public void setBoutiqueInfoList(List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> boutiqueInfoList) {
        this.boutiqueInfoList = boutiqueInfoList;
    }

    public List<OrderConfigResEntity.AppreciationRateResEntity> getAppreciationList() {
        return appreciationList;
    }

    public void setAppreciationList(List<OrderConfigResEntity.AppreciationRateResEntity> appreciationList) {
        this.appreciationList = appreciationList;
    }

    /**
     * All money fields are BigDecimal and start as null, so a sum such as
     * licenseCost.add(newCarCost) throws NullPointerException unless both were set. With both set,
     * for example 800 plus 150000 gives exactly 150800 with no rounding.
     */
    public BigDecimal getLicenseCost() {
        return licenseCost;
    }

    public void setLicenseCost(BigDecimal licenseCost) {
        this.licenseCost = licenseCost;
    }

    public BigDecimal getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(BigDecimal materialPrice) {
        this.materialPrice = materialPrice;
    }

    public BigDecimal getNewCarCost() {
        return newCarCost;
    }

    public void setNewCarCost(BigDecimal newCarCost) {
        this.newCarCost = newCarCost;
    }

    public BigDecimal getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(BigDecimal rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public String getPriceUid() {
        return priceUid;
    }

    public void setPriceUid(String priceUid) {
        this.priceUid = priceUid;
    }

    /**
     * approveConfigFlag is a boxed Integer, so it can be null when unset, and unboxing it into an
     * int without a check throws NullPointerException.
     */
    public Integer getApproveConfigFlag() {
        return approveConfigFlag;
    }

    public void setApproveConfigFlag(Integer approveConfigFlag) {
        this.approveConfigFlag = approveConfigFlag;
    }

    public List<OrderConfigResEntity.DealPackageConfigRespEntity> getDealPackageConfigList() {
        return dealPackageConfigList;
    }

    public void setDealPackageConfigList(List<OrderConfigResEntity.DealPackageConfigRespEntity> dealPackageConfigList) {
        this.dealPackageConfigList = dealPackageConfigList;
    }

    public BigDecimal getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(BigDecimal insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }
}
