/*
 * Carries one user's sales figures: yearly and monthly counts and amounts, last month's figures,
 * this month's forecast, a ranking and a performance value, plus the current month and the list of
 * shop codes assigned to the user. Every figure is held as a String, so nothing here formats,
 * totals or compares them. Each property has only a plain getter and setter.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

public class HomeOrderInfoEntity {

    /**
     * 用户id
     */
    private String userId;
    /**
     * 年销量
     */
    private String annualSales;
    /**
     * 年销售额
     */
    private String annualSalesAmount;
    /**
     * 分配门店编码列表
     */
    private List<String> distributionShopCodeList;
    /**
     * 当前月份
     */
    private String month;
    /**
     * 月销量
     */
    private String monthlySales;
    /**
     * 月销售额
     */
    private String monthlySalesAmount;

    /**
     * 上月销量
     */
    private String salesVolumeOfLastMonth;

    /**
     * 上月销售额
     */
    private String salesAmountOfLastMonth;

    /**
     * 这个月的预测成交量
     */
    private String salesVolumeThisMonth;

    /**
     * 这个月的预测销售额
     */
    private String salesAmountOfThisMonth;

    /**
     * 销售排行
     */
    private String salesRanking;

    /**
     * 业绩
     */
    private String salesAmount;

    /**
     * Last-month and forecast values are separate from monthlySales and monthlySalesAmount, and
     * nothing derives one from another. Because they are strings, a caller comparing them must
     * parse first: as text, "9" sorts after "12", while the parsed numbers give 9 less than 12.
     */
    public String getSalesVolumeOfLastMonth() {
        return salesVolumeOfLastMonth;
    }

    public void setSalesVolumeOfLastMonth(String salesVolumeOfLastMonth) {
        this.salesVolumeOfLastMonth = salesVolumeOfLastMonth;
    }

    public String getSalesAmountOfLastMonth() {
        return salesAmountOfLastMonth;
    }

    public void setSalesAmountOfLastMonth(String salesAmountOfLastMonth) {
        this.salesAmountOfLastMonth = salesAmountOfLastMonth;
    }

    public String getSalesVolumeThisMonth() {
        return salesVolumeThisMonth;
    }

    public void setSalesVolumeThisMonth(String salesVolumeThisMonth) {
        this.salesVolumeThisMonth = salesVolumeThisMonth;
    }

    public String getSalesAmountOfThisMonth() {
        return salesAmountOfThisMonth;
    }

    public void setSalesAmountOfThisMonth(String salesAmountOfThisMonth) {
        this.salesAmountOfThisMonth = salesAmountOfThisMonth;
    }

    /**
     * salesRanking is a String too, so a rank such as "3" must be parsed before any arithmetic or
     * numeric sorting.
     */
    public String getSalesRanking() {
        return salesRanking;
    }

    public void setSalesRanking(String salesRanking) {
        this.salesRanking = salesRanking;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    /**
     * userId ties these figures to one user. The class does not check that the shop code list
     * belongs to that user.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The shop code list is stored and returned by reference, and it is null if it was never set.
     */
    public List<String> getDistributionShopCodeList() {
        return distributionShopCodeList;
    }

    public void setDistributionShopCodeList(List<String> distributionShopCodeList) {
        this.distributionShopCodeList = distributionShopCodeList;
    }

    /**
     * month is text, so its format depends on whoever fills it.
     */
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getMonthlySalesAmount() {
        return monthlySalesAmount;
    }

    public void setMonthlySalesAmount(String monthlySalesAmount) {
        this.monthlySalesAmount = monthlySalesAmount;
    }

    public String getAnnualSales() {
        return annualSales;
    }

    public void setAnnualSales(String annualSales) {
        this.annualSales = annualSales;
    }

    public String getAnnualSalesAmount() {
        return annualSalesAmount;
    }

    public void setAnnualSalesAmount(String annualSalesAmount) {
        this.annualSalesAmount = annualSalesAmount;
    }
}
