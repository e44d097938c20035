/*
 * One row of a report of orders whose vehicle has not yet been picked up: display fields plus the
 * number of days it has waited.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 订单遗留（未提车）报表中的一条订单
 */
public class OrderRemainEntity {

    /** 订单日期 */
    private String orderDate;

    /** 订单类型 */
    private String orderType;

    /** 客户姓名 */
    private String customerName;

    /** 车型 */
    private String modelName;

    /** 配置 */
    private String specificationName;

    /** 未提车天数 */
    private int notBookDay;

    /** 销售顾问 */
    private String salesName;

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    /**
     * notBookDay is a primitive int, so a missing value reads as 0 and cannot be told apart from a
     * real zero.
     */
    public int getNotBookDay() {
        return notBookDay;
    }

    public String getSalesName() {
        return salesName;
    }
}
