/*
 * Holds one receipt summary row as flat mutable data: identifiers, payment, customer, amount and
 * several status strings, each with a plain getter and setter and no validation. It implements
 * Serializable, which works because every field is a String or a BigDecimal, and both of those are
 * serializable. Its customer identity fields are named customerIdCardType and customerIdCardNo,
 * unlike idCardType and cardNo in ReceiptDetailEntity.ReceiptBasicRes, so copying data between the
 * two needs explicit per-field mapping.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and forms serialized earlier then fail to read.
 */
public class ReceiptListEntity implements Serializable {

    private String receiptUid;
    private String receiptCode;
    private String orderUid;
    private String payType;
    private String payStatus;
    private String receiptType;
    private String customerName;
    private String customerPhone;
    private String customerIdCardType;
    private String customerIdCardNo;
    /**
     * Compare with compareTo rather than equals, since equals treats 5.0 and 5.00 as different.
     */
    private BigDecimal receiptPrice;
    private String approveStatus;
    /**
     * The pay time is kept only as text; no Date field backs it.
     */
    private String payStrTime;
    private String sponsorType;
    /**
     * refundStatus and syncStatus exist only in this summary row, not in the detail record, so
     * copying from a detail leaves them null.
     */
    private String refundStatus;
    private String syncStatus;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerIdCardType() {
        return customerIdCardType;
    }

    public void setCustomerIdCardType(String customerIdCardType) {
        this.customerIdCardType = customerIdCardType;
    }

    public String getCustomerIdCardNo() {
        return customerIdCardNo;
    }

    public void setCustomerIdCardNo(String customerIdCardNo) {
        this.customerIdCardNo = customerIdCardNo;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getPayStrTime() {
        return payStrTime;
    }

    public void setPayStrTime(String payStrTime) {
        this.payStrTime = payStrTime;
    }

    public String getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(String sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getReceiptUid() {
        return receiptUid;
    }

    public void setReceiptUid(String receiptUid) {
        this.receiptUid = receiptUid;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getReceiptPrice() {
        return receiptPrice;
    }

    public void setReceiptPrice(BigDecimal receiptPrice) {
        this.receiptPrice = receiptPrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

}
