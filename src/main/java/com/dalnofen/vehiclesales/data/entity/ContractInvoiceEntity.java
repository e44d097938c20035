/*
 * Read-only invoice details of an order: amount, date, number, buyer name and ID, and a change
 * reason. The amount is a BigDecimal, so money keeps exact decimals. invoiceDate is a mutable
 * java.util.Date returned as is, so a caller that modifies it alters this object.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @description: 订单发票信息
 */
public class ContractInvoiceEntity {
    /**
     * 开票金额
     */
    private BigDecimal invoiceAmount;
    /**
     * 开票日期
     */
    private Date invoiceDate;
    /**
     * 发票号码
     */
    private String invoiceNumber;
    /**
     * 购买方名称
     */
    private String purchaseName;
    /**
     * 购买方证件号
     */
    private String purchaseCardNumber;
    /**
     * 变更原因
     */
    private String changeReason;

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public String getPurchaseCardNumber() {
        return purchaseCardNumber;
    }

    public String getChangeReason() {
        return changeReason;
    }
}
