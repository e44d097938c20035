/*
 * Represents one order past its expected delivery date. It combines read-only display fields with
 * two writable fields, reason and pos, that the page fills in. Every other field has a getter
 * only. So a list item keeps its fetched data while the user attaches an explanation to it and the
 * page records where it sits.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 逾期未交车订单。pos 由页面按列表下标填入，reason 由用户填写
 */
public class OverdueOrderEntity {

    /** 订单uid */
    private String orderUid;

    /** 订单编号 */
    private String orderCode;

    /** 订单类型 */
    private String orderName;

    /** 客户姓名 */
    private String customerName;

    /** 车型 */
    private String modelName;

    /** 配置 */
    private String specificationName;

    /** 预计提车日期 */
    private String bookingDate;

    /** 经销店编码 */
    private String materielDistributionShopCode;

    /** 逾期原因 */
    private String reason;

    /** 列表下标 */
    private Integer pos;

    public String getOrderUid() {
        return orderUid;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderName() {
        return orderName;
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

    public String getBookingDate() {
        return bookingDate;
    }

    public String getMaterielDistributionShopCode() {
        return materielDistributionShopCode;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The one field a user edits. It stores whatever text is given, including null or empty, and
     * nothing here checks it.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getPos() {
        return pos;
    }

    /**
     * pos is a boxed Integer and stays null until set. Reading it into an int before it is set
     * throws a NullPointerException on unboxing.
     */
    public void setPos(Integer pos) {
        this.pos = pos;
    }
}
