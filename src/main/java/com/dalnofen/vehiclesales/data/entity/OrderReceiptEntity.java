/*
 * Carries the receipt summary of one order: its receipts, the customer, an optional party paying
 * on the customer's behalf, the vehicle, the dealer shop, and money fields. Every amount is held
 * as display text rather than a number, so callers must parse it before doing arithmetic. The
 * class has getters only and no setters, so callers read it as received.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 收款单关联的订单信息，金额均为显示用的文本
 */
public class OrderReceiptEntity {

    /** 订单的收款单 */
    private List<OrderReceiptInfoRes> receiptList;

    /** 订单uid */
    private String orderUid;

    /** 订单编号 */
    private String orderCode;

    /** 客户姓名 */
    private String customerName;

    /** 客户电话 */
    private String customerPhone;

    /** 客户证件类型 */
    private String customerCardType;

    /** 客户证件号码 */
    private String customerIdCardNo;

    /** 代付人姓名 */
    private String payName;

    /** 代付人电话 */
    private String payPhone;

    /** 代付人证件类型 */
    private String payCardType;

    /** 代付人证件号码 */
    private String payCardNo;

    /** 是否代付 */
    private String izPay;

    /** 车型 */
    private String modelName;

    /** 车辆配置 */
    private String vehicleDetail;

    /** 经销店编码 */
    private String shopCode;

    /** 经销店名称 */
    private String shopName;

    /** 合同总额 */
    private String orderTotalAmount;

    /** 贷款金额 */
    private String receiptLoanPrice;

    /** 已收金额 */
    private String receiveAmount;

    /** 未收金额 */
    private String unreceiveAmount;

    /** 抵扣金额 */
    private String couponAmount;

    /** 置换金额 */
    private String replacePrice;

    public String getOrderUid() {
        return orderUid;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * Card types on both the customer and payer side are plain strings, so comparing them means
     * matching the exact codes the data carries.
     */
    public String getCustomerCardType() {
        return customerCardType;
    }

    public String getCustomerIdCardNo() {
        return customerIdCardNo;
    }

    /**
     * The pay* fields describe the party paying for the customer. Read them together with izPay, a
     * string flag rather than a boolean, because nothing here ties the two together.
     */
    public String getPayName() {
        return payName;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public String getPayCardType() {
        return payCardType;
    }

    public String getPayCardNo() {
        return payCardNo;
    }

    /**
     * izPay is a string, so a check such as equals on a fixed value fails silently for null or
     * differently formatted flags.
     */
    public String getIzPay() {
        return izPay;
    }

    public String getModelName() {
        return modelName;
    }

    public String getVehicleDetail() {
        return vehicleDetail;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * The amount getters return text that may be null, since nothing here fills or validates it. A
     * sum such as received plus unreceived is never checked against orderTotalAmount.
     */
    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getReceiptLoanPrice() {
        return receiptLoanPrice;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getUnreceiveAmount() {
        return unreceiveAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getReplacePrice() {
        return replacePrice;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null. Changes a caller makes are
     * visible to every other holder of this object.
     */
    public List<OrderReceiptInfoRes> getReceiptList() {
        return receiptList;
    }
}
