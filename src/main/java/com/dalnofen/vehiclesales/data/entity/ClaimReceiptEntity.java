/*
 * Describes one payment received against an order: when, how and how much was paid, the payment
 * category, the customer's identity and contact details, and the order it belongs to through
 * orderUid. Every property is a private field with a plain getter and setter. No method checks or
 * converts the values.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @description 提车交付收款列表
 **/
public class ClaimReceiptEntity {
    /**
     * 交易日期
     */
    private String payTime;

    /**
     * 交易流水号
     */
    private String easReceiptCode;

    /**
     * 交易方式
     */
    private String payType;

    /**
     * 交易金额
     */
    private BigDecimal receiptPrice;

    /**
     * 款项分类
     */
    private String receiptType;

    /**
     * 客户姓名
     */
    private String customerName;

    /**
     * 客户证件号码
     */
    private String customerId;

    /**
     * 客户证件类型
     */
    private String customerIdType;
    /**
     * 客户电话
     */
    private String customerPhone;
    /**
     * 交易日期
     */
    private Date bizDate;
    /**
     * 订单主键UID
     */
    private String orderUid;

    /**
     * Two trade-date fields exist: payTime is text as supplied, while bizDate is a java.util.Date.
     * Nothing here keeps them in step, so setting one leaves the other as it was.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getEasReceiptCode() {
        return easReceiptCode;
    }

    public void setEasReceiptCode(String easReceiptCode) {
        this.easReceiptCode = easReceiptCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The amount is a BigDecimal, so money stays exact. It is null until set, and BigDecimal
     * arithmetic such as add throws NullPointerException when given that null.
     */
    public BigDecimal getReceiptPrice() {
        return receiptPrice;
    }

    public void setReceiptPrice(BigDecimal receiptPrice) {
        this.receiptPrice = receiptPrice;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerIdType() {
        return customerIdType;
    }

    public void setCustomerIdType(String customerIdType) {
        this.customerIdType = customerIdType;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public Date getBizDate() {
        return bizDate;
    }

    /**
     * The setter stores the caller's Date reference itself, so later changes to that Date object
     * also show through this entity.
     */
    public void setBizDate(Date bizDate) {
        this.bizDate = bizDate;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }
}
