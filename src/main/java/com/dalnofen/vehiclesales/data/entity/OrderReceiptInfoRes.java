/*
 * Carries one receipt record tied to an order: receipt and order identifiers, payment, approval,
 * sync and refund statuses, customer contact and card details, amount, pay type, shop and times.
 * Every field is a String with a plain getter and setter, so amounts and timestamps keep the text
 * they were given, and nothing is parsed, validated or derived.
 */
package com.dalnofen.vehiclesales.data.entity;

public class OrderReceiptInfoRes {

    /**
     * receiptUid and receiptCode form one pair and orderUid and orderCode another. The bean does
     * not check that a uid matches its code or that the receipt belongs to the order.
     */
    private String receiptUid;
    private String receiptCode;
    private String orderUid;
    private String orderCode;
    /**
     * izMountOrder and izEarn are String flags, so null, empty and any other text are all stored
     * as given. An unset flag reads back as null, not as false.
     */
    private String izMountOrder;
    private String payStatus;
    private String sponsorType;
    private String approveStatus;
    private String customerName;
    private String receiptType;
    /**
     * receiptPrice is text. Turning it into a number with new BigDecimal throws
     * NumberFormatException for non-numeric text and NullPointerException when the field was never
     * set.
     */
    private String receiptPrice;
    private String payType;
    /**
     * createTime and payStrTime are both Strings with no shared format enforced here. Sorting
     * receipts by them compares text, not instants.
     */
    private String createTime;
    private String shopCode;
    private String payStrTime;
    private String izEarn;
    /**
     * customerPhone, idCardType and cardNo are kept as plain text and returned unchanged by their
     * getters. Nothing in this class masks or reformats them.
     */
    private String customerPhone;
    private String idCardType;
    /**
     * syncStatus, payStatus, approveStatus and refundStatus are independent status Strings.
     * Changing one never updates another.
     */
    private String syncStatus;
    private String cardNo;
    private String refundStatus;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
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

    public String getIzEarn() {
        return izEarn;
    }

    public void setIzEarn(String izEarn) {
        this.izEarn = izEarn;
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

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getIzMountOrder() {
        return izMountOrder;
    }

    public void setIzMountOrder(String izMountOrder) {
        this.izMountOrder = izMountOrder;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(String sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptPrice() {
        return receiptPrice;
    }

    public void setReceiptPrice(String receiptPrice) {
        this.receiptPrice = receiptPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

}
