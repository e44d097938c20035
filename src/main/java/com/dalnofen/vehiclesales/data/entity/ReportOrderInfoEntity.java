/*
 * Carries one row of an order report as a plain data holder. It pairs String identifiers and
 * counters (year, month, store, brand, model, specification codes and several *Number fields) with
 * BigDecimal amounts and rates for this month, last month, this year, last year and the same
 * period compared. Every field starts as null and changes only through its own setter; no method
 * computes, validates or converts a value, and no setter touches any other field. The
 * reportOrderInfoList field lets one instance hold instances of the same type, so rows can nest.
 * Implementing Serializable lets the whole object, nested rows included, go through Java
 * serialization, provided the list object itself is serializable.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：订单报表
 */
public class ReportOrderInfoEntity implements Serializable {

    /**
     * 项目变化
     */
    private String projectTeamChangeNumber;
    /**
     * 品牌变化
     */
    private String brandChangeNumber;
    /**
     * 集团变化
     */
    private String groupChangeNumber;
    /**
     * 待索权
     */
    private String total;
    /**
     * 无需索权数量
     */
    private String noApprovalRequiredNumber;
    /**
     * 专营经理
     */
    private String salesManagerNumber;
    /**
     * 经销商
     */
    private String distributionsShopNumber;
    /**
     * Held as a String like the other *Number fields, so a caller that needs arithmetic must parse
     * it first; nothing here checks that it holds digits.
     */
    private String projectTeamNumber;
    /**
     * Independent of brandCode and brandAnotherCode; setting those codes does not fill in this
     * count.
     */
    private String brandNumber;
    /**
     * 年份
     */
    private String year;
    /**
     * 年份
     */
    private String lastYear;
    /**
     * 月份
     */
    private String month;
    /**
     * 物料配送门店code
     */
    private String materielDistributionShopCode;
    /**
     * 品牌code
     */

    private String brandAnotherCode;
    /**
     * 品牌
     */

    private String brandCode;
    /**
     * 车型code
     */

    private String modelCode;
    /**
     * 配置code
     */

    private String specificationCode;
    /**
     * 总发放
     */
    private BigDecimal totalSales;
    /**
     * 同比自营
     */
    private BigDecimal yearOnYearSales;
    /**
     * Stored exactly as given and never derived from totalSales and yearOnYearSales, so changing
     * either of those leaves this rate as it was last set.
     */
    private BigDecimal salesGrowthRate;
    /**
     * 本期返点
     */
    private BigDecimal salesAmount;
    /**
     * 同比金额
     */
    private BigDecimal yearOnYearSalesAmount;
    /**
     * 增长比率
     */
    private BigDecimal growthRateOfSalesAmount;
    /**
     * 奖励金额
     */
    private BigDecimal discountAmount;
    /**
     * 同比奖励
     */
    private BigDecimal yearOnYearDiscount;
    /**
     * 奖励金额增长比例
     */
    private BigDecimal discountGrowthRate;
    /**
     * 平均奖励金额
     */
    private BigDecimal nationalAverageDiscount;
    /**
     * 全国平均奖励
     */
    private BigDecimal nationalAverageDiscountRate;
    /**
     * 销售数量
     */
    private BigDecimal salesVolumeThisMonth;
    /**
     * 销售金额
     */
    private BigDecimal salesAmountOfThisMonth;
    /**
     * 让利金额
     */
    private BigDecimal discountAmountOfThisMonth;
    /**
     * 加价金额
     */
    private BigDecimal dremiumAmountOfThisMonth;
    /**
     * 销售数量
     */
    private BigDecimal turnoverVolumeThisMonth;
    /**
     * 销售金额
     */
    private BigDecimal turnoverAmountThisMonth;

    /**
     * 加价金额
     */
    private BigDecimal dremiumAmount;
    /**
     * 同比加价
     */
    private BigDecimal yearOnYearDdemium;
    /**
     * 加价增长比率
     */
    private BigDecimal dremiumGrowthRate;


    /**
     * 销售数量
     */
    private BigDecimal salesVolumeOfLastMonth;
    /**
     * 销售金额
     */
    private BigDecimal salesAmountOfLastMonth;
    /**
     * 让利金额
     */
    private BigDecimal discountAmountOfLastMonth;
    /**
     * 加价金额
     */
    private BigDecimal dremiumAmountOfLastMonth;
    /**
     * 销售数量
     */
    private BigDecimal turnoverVolumeLastMonth;
    /**
     * 销售金额
     */
    private BigDecimal turnoverAmountLastMonth;

    /**
     * 同比销售数量
     */
    private BigDecimal salesVolumeOverTheSamePeriod;

    /**
     * 同比销售金额
     */
    private BigDecimal salesOverTheSamePeriod;
    /**
     * 同比让利金额
     */
    private BigDecimal discountAmountOverTheSamePeriod;
    /**
     * 同比加价金额
     */
    private BigDecimal yearOnYearRatioOfPremium;

    /**
     * 门店id
     */
    private String orgId;
    /**
     * 门店名称
     */
    private String orgName;
    /**
     * 销售数量
     */
    private BigDecimal salesVolumeThisYear;
    /**
     * 平均折扣率
     */
    private BigDecimal averageDiscountRateOfThisYear;
    /**
     * 优惠金额
     */
    private BigDecimal discountAmountOfThisYear;
    /**
     * 标准价
     */
    private BigDecimal standardPriceOfThisYear;
    /**
     * 销售数量
     */
    private BigDecimal salesVolumeOfLastYear;
    /**
     * 平均折扣率
     */
    private BigDecimal averageDiscountRateOfLastYear;
    /**
     * 优惠金额
     */
    private BigDecimal discountAmountOfLastYear;
    /**
     * 标准价
     */
    private BigDecimal standardPriceOfLastYear;
    /**
     * 同比平均折扣率
     */
    private BigDecimal averageDiscountRateOverTheSamePeriod;

    /**
     * Holds nested rows of this same type, so a report row can carry child rows, each with its own
     * list; this class sets no depth limit. For serialization to succeed, the list object and each
     * element must be serializable: ArrayList is, and the elements are, since this class
     * implements Serializable and its other fields are Strings and BigDecimals.
     */
    private List<ReportOrderInfoEntity> reportOrderInfoList;

    /**
     * Returns the stored String unchanged, or null if the setter was never called; a value such as
     * "3" or "-2" reaches the caller unparsed.
     */
    public String getProjectTeamChangeNumber() {
        return projectTeamChangeNumber;
    }

    /**
     * Stores the argument as given, including null or an empty string; the three change-number
     * fields share no logic, so setting one never alters the other two.
     */
    public void setProjectTeamChangeNumber(String projectTeamChangeNumber) {
        this.projectTeamChangeNumber = projectTeamChangeNumber;
    }

    public String getBrandChangeNumber() {
        return brandChangeNumber;
    }

    /**
     * Overwrites any earlier value; after two calls only the second string is kept.
     */
    public void setBrandChangeNumber(String brandChangeNumber) {
        this.brandChangeNumber = brandChangeNumber;
    }

    public String getGroupChangeNumber() {
        return groupChangeNumber;
    }

    public void setGroupChangeNumber(String groupChangeNumber) {
        this.groupChangeNumber = groupChangeNumber;
    }

    /**
     * Year and month are separate Strings, so a period is only identified by reading both; nothing
     * pads or checks them, so "3" and "03" remain different values.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * lastYear is its own field, not computed from year; if only setYear is called, this still
     * returns null.
     */
    public String getLastYear() {
        return lastYear;
    }

    public void setLastYear(String lastYear) {
        this.lastYear = lastYear;
    }

    public String getMonth() {
        return month;
    }

    /**
     * No range check is made: any string, including "13" or null, is accepted.
     */
    public void setMonth(String month) {
        this.month = month;
    }

    public String getMaterielDistributionShopCode() {
        return materielDistributionShopCode;
    }

    public void setMaterielDistributionShopCode(String materielDistributionShopCode) {
        this.materielDistributionShopCode = materielDistributionShopCode;
    }

    /**
     * brandAnotherCode and brandCode are two separate fields with no link kept between them;
     * setting one leaves the other as it was.
     */
    public String getBrandAnotherCode() {
        return brandAnotherCode;
    }

    public void setBrandAnotherCode(String brandAnotherCode) {
        this.brandAnotherCode = brandAnotherCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * Model and specification codes are stored side by side without any check that the
     * specification belongs to the model.
     */
    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getSpecificationCode() {
        return specificationCode;
    }

    public void setSpecificationCode(String specificationCode) {
        this.specificationCode = specificationCode;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller change this
     * field's value; only the setter can.
     */
    public BigDecimal getTotalSales() {
        return totalSales;
    }

    /**
     * The value keeps the scale it was given: new BigDecimal("1.50") and new BigDecimal("1.5") are
     * stored differently and are not equal under equals, though compareTo returns 0 for them.
     */
    public void setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
    }

    public BigDecimal getYearOnYearSales() {
        return yearOnYearSales;
    }

    public void setYearOnYearSales(BigDecimal yearOnYearSales) {
        this.yearOnYearSales = yearOnYearSales;
    }

    public BigDecimal getSalesGrowthRate() {
        return salesGrowthRate;
    }

    public void setSalesGrowthRate(BigDecimal salesGrowthRate) {
        this.salesGrowthRate = salesGrowthRate;
    }

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public BigDecimal getYearOnYearSalesAmount() {
        return yearOnYearSalesAmount;
    }

    public void setYearOnYearSalesAmount(BigDecimal yearOnYearSalesAmount) {
        this.yearOnYearSalesAmount = yearOnYearSalesAmount;
    }

    public BigDecimal getGrowthRateOfSalesAmount() {
        return growthRateOfSalesAmount;
    }

    public void setGrowthRateOfSalesAmount(BigDecimal growthRateOfSalesAmount) {
        this.growthRateOfSalesAmount = growthRateOfSalesAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getYearOnYearDiscount() {
        return yearOnYearDiscount;
    }

    public void setYearOnYearDiscount(BigDecimal yearOnYearDiscount) {
        this.yearOnYearDiscount = yearOnYearDiscount;
    }

    public BigDecimal getDiscountGrowthRate() {
        return discountGrowthRate;
    }

    /**
     * Negative rates are stored as given, so a fall from 100 to 80 kept as -20 or as -0.20 stays
     * in whatever form the caller chose.
     */
    public void setDiscountGrowthRate(BigDecimal discountGrowthRate) {
        this.discountGrowthRate = discountGrowthRate;
    }

    public BigDecimal getNationalAverageDiscount() {
        return nationalAverageDiscount;
    }

    public void setNationalAverageDiscount(BigDecimal nationalAverageDiscount) {
        this.nationalAverageDiscount = nationalAverageDiscount;
    }

    public BigDecimal getNationalAverageDiscountRate() {
        return nationalAverageDiscountRate;
    }

    public void setNationalAverageDiscountRate(BigDecimal nationalAverageDiscountRate) {
        this.nationalAverageDiscountRate = nationalAverageDiscountRate;
    }

    /**
     * The volume is a BigDecimal here, while SaleDataEntity has a field of the same name typed as
     * String, so copying between the two needs an explicit conversion.
     */
    public BigDecimal getSalesVolumeThisMonth() {
        return salesVolumeThisMonth;
    }

    public void setSalesVolumeThisMonth(BigDecimal salesVolumeThisMonth) {
        this.salesVolumeThisMonth = salesVolumeThisMonth;
    }

    public BigDecimal getSalesAmountOfThisMonth() {
        return salesAmountOfThisMonth;
    }

    public void setSalesAmountOfThisMonth(BigDecimal salesAmountOfThisMonth) {
        this.salesAmountOfThisMonth = salesAmountOfThisMonth;
    }

    public BigDecimal getDiscountAmountOfThisMonth() {
        return discountAmountOfThisMonth;
    }

    public void setDiscountAmountOfThisMonth(BigDecimal discountAmountOfThisMonth) {
        this.discountAmountOfThisMonth = discountAmountOfThisMonth;
    }

    /**
     * Separate from dremiumAmount; setting the monthly value does not change the period value, and
     * the reverse holds too.
     */
    public BigDecimal getDremiumAmountOfThisMonth() {
        return dremiumAmountOfThisMonth;
    }

    public void setDremiumAmountOfThisMonth(BigDecimal dremiumAmountOfThisMonth) {
        this.dremiumAmountOfThisMonth = dremiumAmountOfThisMonth;
    }

    /**
     * The last-month fields mirror the this-month group one for one but are separate storage;
     * nothing moves values from one group to the other.
     */
    public BigDecimal getSalesVolumeOfLastMonth() {
        return salesVolumeOfLastMonth;
    }

    public void setSalesVolumeOfLastMonth(BigDecimal salesVolumeOfLastMonth) {
        this.salesVolumeOfLastMonth = salesVolumeOfLastMonth;
    }

    public BigDecimal getSalesAmountOfLastMonth() {
        return salesAmountOfLastMonth;
    }

    public void setSalesAmountOfLastMonth(BigDecimal salesAmountOfLastMonth) {
        this.salesAmountOfLastMonth = salesAmountOfLastMonth;
    }

    public BigDecimal getDiscountAmountOfLastMonth() {
        return discountAmountOfLastMonth;
    }

    public void setDiscountAmountOfLastMonth(BigDecimal discountAmountOfLastMonth) {
        this.discountAmountOfLastMonth = discountAmountOfLastMonth;
    }

    public BigDecimal getDremiumAmountOfLastMonth() {
        return dremiumAmountOfLastMonth;
    }

    public void setDremiumAmountOfLastMonth(BigDecimal dremiumAmountOfLastMonth) {
        this.dremiumAmountOfLastMonth = dremiumAmountOfLastMonth;
    }

    /**
     * Same-period figures are whatever the caller supplies; none is computed from the this-year or
     * last-year fields.
     */
    public BigDecimal getSalesVolumeOverTheSamePeriod() {
        return salesVolumeOverTheSamePeriod;
    }

    public void setSalesVolumeOverTheSamePeriod(BigDecimal salesVolumeOverTheSamePeriod) {
        this.salesVolumeOverTheSamePeriod = salesVolumeOverTheSamePeriod;
    }

    public BigDecimal getSalesOverTheSamePeriod() {
        return salesOverTheSamePeriod;
    }

    public void setSalesOverTheSamePeriod(BigDecimal salesOverTheSamePeriod) {
        this.salesOverTheSamePeriod = salesOverTheSamePeriod;
    }

    public BigDecimal getDiscountAmountOverTheSamePeriod() {
        return discountAmountOverTheSamePeriod;
    }

    public void setDiscountAmountOverTheSamePeriod(BigDecimal discountAmountOverTheSamePeriod) {
        this.discountAmountOverTheSamePeriod = discountAmountOverTheSamePeriod;
    }

    public BigDecimal getYearOnYearRatioOfPremium() {
        return yearOnYearRatioOfPremium;
    }

    public void setYearOnYearRatioOfPremium(BigDecimal yearOnYearRatioOfPremium) {
        this.yearOnYearRatioOfPremium = yearOnYearRatioOfPremium;
    }

    /**
     * orgId and orgName are set separately and nothing keeps them consistent, so a row can carry
     * an id with a null name.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public BigDecimal getSalesVolumeThisYear() {
        return salesVolumeThisYear;
    }

    public void setSalesVolumeThisYear(BigDecimal salesVolumeThisYear) {
        this.salesVolumeThisYear = salesVolumeThisYear;
    }

    /**
     * Stored as given rather than derived from discountAmountOfThisYear and
     * standardPriceOfThisYear, so changing either of those leaves this rate unchanged.
     */
    public BigDecimal getAverageDiscountRateOfThisYear() {
        return averageDiscountRateOfThisYear;
    }

    public void setAverageDiscountRateOfThisYear(BigDecimal averageDiscountRateOfThisYear) {
        this.averageDiscountRateOfThisYear = averageDiscountRateOfThisYear;
    }

    public BigDecimal getDiscountAmountOfThisYear() {
        return discountAmountOfThisYear;
    }

    public void setDiscountAmountOfThisYear(BigDecimal discountAmountOfThisYear) {
        this.discountAmountOfThisYear = discountAmountOfThisYear;
    }

    public BigDecimal getStandardPriceOfThisYear() {
        return standardPriceOfThisYear;
    }

    public void setStandardPriceOfThisYear(BigDecimal standardPriceOfThisYear) {
        this.standardPriceOfThisYear = standardPriceOfThisYear;
    }

    public BigDecimal getSalesVolumeOfLastYear() {
        return salesVolumeOfLastYear;
    }

    public void setSalesVolumeOfLastYear(BigDecimal salesVolumeOfLastYear) {
        this.salesVolumeOfLastYear = salesVolumeOfLastYear;
    }

    public BigDecimal getAverageDiscountRateOfLastYear() {
        return averageDiscountRateOfLastYear;
    }

    public void setAverageDiscountRateOfLastYear(BigDecimal averageDiscountRateOfLastYear) {
        this.averageDiscountRateOfLastYear = averageDiscountRateOfLastYear;
    }

    public BigDecimal getDiscountAmountOfLastYear() {
        return discountAmountOfLastYear;
    }

    public void setDiscountAmountOfLastYear(BigDecimal discountAmountOfLastYear) {
        this.discountAmountOfLastYear = discountAmountOfLastYear;
    }

    public BigDecimal getStandardPriceOfLastYear() {
        return standardPriceOfLastYear;
    }

    public void setStandardPriceOfLastYear(BigDecimal standardPriceOfLastYear) {
        this.standardPriceOfLastYear = standardPriceOfLastYear;
    }

    /**
     * Not computed from the this-year and last-year average rates; it holds only what
     * setAverageDiscountRateOverTheSamePeriod last stored.
     */
    public BigDecimal getAverageDiscountRateOverTheSamePeriod() {
        return averageDiscountRateOverTheSamePeriod;
    }

    public void setAverageDiscountRateOverTheSamePeriod(BigDecimal averageDiscountRateOverTheSamePeriod) {
        this.averageDiscountRateOverTheSamePeriod = averageDiscountRateOverTheSamePeriod;
    }

    /**
     * The field named total is a String and is unrelated to the BigDecimal totalSales; setting one
     * never affects the other.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNoApprovalRequiredNumber() {
        return noApprovalRequiredNumber;
    }

    public void setNoApprovalRequiredNumber(String noApprovalRequiredNumber) {
        this.noApprovalRequiredNumber = noApprovalRequiredNumber;
    }

    /**
     * Because these counters are Strings, sorting them as text puts "10" before "9"; compare them
     * numerically only after parsing.
     */
    public String getSalesManagerNumber() {
        return salesManagerNumber;
    }

    public void setSalesManagerNumber(String salesManagerNumber) {
        this.salesManagerNumber = salesManagerNumber;
    }

    public String getDistributionsShopNumber() {
        return distributionsShopNumber;
    }

    public void setDistributionsShopNumber(String distributionsShopNumber) {
        this.distributionsShopNumber = distributionsShopNumber;
    }

    public String getProjectTeamNumber() {
        return projectTeamNumber;
    }

    public void setProjectTeamNumber(String projectTeamNumber) {
        this.projectTeamNumber = projectTeamNumber;
    }

    public String getBrandNumber() {
        return brandNumber;
    }

    public void setBrandNumber(String brandNumber) {
        this.brandNumber = brandNumber;
    }

    /**
     * Returns the live list held by the field, so adding or removing elements through the returned
     * list changes this entity's contents; returns null when never set.
     */
    public List<ReportOrderInfoEntity> getReportOrderInfoList() {
        return reportOrderInfoList;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show through getReportOrderInfoList.
     */
    public void setReportOrderInfoList(List<ReportOrderInfoEntity> reportOrderInfoList) {
        this.reportOrderInfoList = reportOrderInfoList;
    }

    public BigDecimal getDremiumAmount() {
        return dremiumAmount;
    }

    public void setDremiumAmount(BigDecimal dremiumAmount) {
        this.dremiumAmount = dremiumAmount;
    }

    /**
     * Holds the year-on-year value beside dremiumAmount and dremiumGrowthRate; none of the three
     * is derived from the others.
     */
    public BigDecimal getYearOnYearDdemium() {
        return yearOnYearDdemium;
    }

    public void setYearOnYearDdemium(BigDecimal yearOnYearDdemium) {
        this.yearOnYearDdemium = yearOnYearDdemium;
    }

    public BigDecimal getDremiumGrowthRate() {
        return dremiumGrowthRate;
    }

    public void setDremiumGrowthRate(BigDecimal dremiumGrowthRate) {
        this.dremiumGrowthRate = dremiumGrowthRate;
    }

    /**
     * The turnover fields are separate from the sales fields for the same month; setting a
     * turnover value does not touch salesVolumeThisMonth or salesAmountOfThisMonth.
     */
    public BigDecimal getTurnoverVolumeThisMonth() {
        return turnoverVolumeThisMonth;
    }

    public void setTurnoverVolumeThisMonth(BigDecimal turnoverVolumeThisMonth) {
        this.turnoverVolumeThisMonth = turnoverVolumeThisMonth;
    }

    public BigDecimal getTurnoverAmountThisMonth() {
        return turnoverAmountThisMonth;
    }

    public void setTurnoverAmountThisMonth(BigDecimal turnoverAmountThisMonth) {
        this.turnoverAmountThisMonth = turnoverAmountThisMonth;
    }

    public BigDecimal getTurnoverVolumeLastMonth() {
        return turnoverVolumeLastMonth;
    }

    public void setTurnoverVolumeLastMonth(BigDecimal turnoverVolumeLastMonth) {
        this.turnoverVolumeLastMonth = turnoverVolumeLastMonth;
    }

    /**
     * Like every getter in this class, it returns the stored reference as is, or null if no value
     * was ever set.
     */
    public BigDecimal getTurnoverAmountLastMonth() {
        return turnoverAmountLastMonth;
    }

    public void setTurnoverAmountLastMonth(BigDecimal turnoverAmountLastMonth) {
        this.turnoverAmountLastMonth = turnoverAmountLastMonth;
    }
}
