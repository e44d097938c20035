/*
 * Holds a receipt detail result as plain mutable data: a top-level envelope with the status fields
 * code, msg and message, plus a data payload of type ResultBean. ResultBean groups three parts:
 * the basic receipt record (ReceiptBasicRes), an OrderReceiptEntity for the related order, and a
 * list of approval history entries (ReceiptApproveHisResList). No method computes or checks
 * anything; each getter returns the field as stored and each setter replaces it, so every
 * reference field stays null until it is set. The three nested classes are inner (non-static)
 * classes, so creating one needs an enclosing ReceiptDetailEntity instance, as in outer.new
 * ResultBean().
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Nothing ties the status fields to data, so a caller should check getData() for null before
 * reading through it.
 */
public class ReceiptDetailEntity {

    /**
     * The status code is kept as a String, so compare it with equals rather than as a number.
     */
    private String code;
    /**
     * msg and message are separate fields with separate accessors, and neither setter copies into
     * the other, so code reading the text may need to check both.
     */
    private String msg;
    private String message;
    /**
     * Null until setData is called; every nested read goes through this reference.
     */
    private ResultBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    /**
     * Each ResultBean keeps a hidden reference to the ReceiptDetailEntity it was created from, so
     * it cannot be built without one.
     */
    public class ResultBean {

        /**
         * The field is named receiptInfoDo but holds a ReceiptBasicRes; its accessor names follow
         * the field name, not the type.
         */
        private ReceiptBasicRes receiptInfoDo;
        private OrderReceiptEntity orderRes;
        /**
         * Each element is one approval history entry; nothing here sorts the list or removes
         * duplicates.
         */
        private List<ReceiptApproveHisResList> receiptApproveHisResList;

        public OrderReceiptEntity getOrderRes() {
            return orderRes;
        }

        public void setOrderRes(OrderReceiptEntity orderRes) {
            this.orderRes = orderRes;
        }

        public ReceiptBasicRes getReceiptInfoDo() {
            return receiptInfoDo;
        }

        public void setReceiptInfoDo(ReceiptBasicRes receiptInfoDo) {
            this.receiptInfoDo = receiptInfoDo;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean; returns null if the setter was never called.
         */
        public List<ReceiptApproveHisResList> getReceiptApproveHisResList() {
            return receiptApproveHisResList;
        }

        /**
         * Stores the caller's list as given, so later changes the caller makes to that list show
         * up here too.
         */
        public void setReceiptApproveHisResList(
                List<ReceiptApproveHisResList> receiptApproveHisResList) {
            this.receiptApproveHisResList = receiptApproveHisResList;
        }

    }

    /**
     * Flat record of one receipt, kept as an inner class like ResultBean, so creating it also
     * needs an enclosing ReceiptDetailEntity.
     */
    public class ReceiptBasicRes {
        private String receiptUid;
        private String receiptCode;
        private String orderUid;
        private String orderCode;
        private String yinlianSerialNumber;
        private String payType;
        private String payStatus;
        private String receiptType;
        private String customerName;
        private String customerPhone;
        private String idCardType;
        private String cardNo;
        /**
         * Exact decimal amount; compare values with compareTo, because equals also checks scale,
         * so 1.0 and 1.00 compare as not equal.
         */
        private BigDecimal receiptPrice;
        private String approveStatus;
        private String izMountOrder;
        /**
         * The pay time is held only as a String; this class has no Date field for it.
         */
        private String payStrTime;
        private String remark;
        private String createUserId;
        private String createUserName;
        /**
         * createStrTime and createTime are set independently, and neither setter updates the
         * other, so the text and the Date can disagree.
         */
        private String createStrTime;
        private Date createTime;
        private String approveStaffName;
        private String approveRoleName;
        private String sponsorType;
        private String easCustomerId;
        private String easReceiptCode;
        private String easOtherCode;
        private String requestReason;
        /**
         * Stored apart from receiptCode; no code here links the two codes or checks that they
         * differ.
         */
        private String oriReceiptCode;
        private String izEarn;
        private String shopCode;
        private String shopName;
        private String salesId;
        private String salesName;

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getOriReceiptCode() {
            return oriReceiptCode;
        }

        public void setOriReceiptCode(String oriReceiptCode) {
            this.oriReceiptCode = oriReceiptCode;
        }

        public String getCreateStrTime() {
            return createStrTime;
        }

        public void setCreateStrTime(String createStrTime) {
            this.createStrTime = createStrTime;
        }

        public String getPayStrTime() {
            return payStrTime;
        }

        public void setPayStrTime(String payStrTime) {
            this.payStrTime = payStrTime;
        }

        public String getRequestReason() {
            return requestReason;
        }

        public void setRequestReason(String requestReason) {
            this.requestReason = requestReason;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getApproveStaffName() {
            return approveStaffName;
        }

        public void setApproveStaffName(String approveStaffName) {
            this.approveStaffName = approveStaffName;
        }

        public String getApproveRoleName() {
            return approveRoleName;
        }

        public void setApproveRoleName(String approveRoleName) {
            this.approveRoleName = approveRoleName;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public String getReceiptUid() {
            return receiptUid;
        }

        public void setReceiptUid(String receiptUid) {
            this.receiptUid = receiptUid;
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

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public BigDecimal getReceiptPrice() {
            return receiptPrice;
        }

        public void setReceiptPrice(BigDecimal receiptPrice) {
            this.receiptPrice = receiptPrice;
        }

        public String getEasCustomerId() {
            return easCustomerId;
        }

        public void setEasCustomerId(String easCustomerId) {
            this.easCustomerId = easCustomerId;
        }

        public String getEasReceiptCode() {
            return easReceiptCode;
        }

        public void setEasReceiptCode(String easReceiptCode) {
            this.easReceiptCode = easReceiptCode;
        }

        public String getEasOtherCode() {
            return easOtherCode;
        }

        public void setEasOtherCode(String easOtherCode) {
            this.easOtherCode = easOtherCode;
        }


        public String getYinlianSerialNumber() {
            return yinlianSerialNumber;
        }

        public void setYinlianSerialNumber(String yinlianSerialNumber) {
            this.yinlianSerialNumber = yinlianSerialNumber;
        }

        public String getIzEarn() {
            return izEarn;
        }

        public void setIzEarn(String izEarn) {
            this.izEarn = izEarn;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

    }

    /**
     * Despite the name, one instance is a single approval history entry; the list itself lives in
     * ResultBean.
     */
    public class ReceiptApproveHisResList {
        private String receiptUid;
        private String receiptCode;
        private String approveRoleCode;
        private String approveRoleName;
        /**
         * Being an int, this reads 0 when setApproveOrder was never called, unlike the String
         * fields, which read null; nothing here orders the list by it.
         */
        private int approveOrder;
        private String approveStaffCode;
        private String approveStaffName;
        private String approveOpinions;
        private String approveStatus;
        /**
         * java.util.Date is mutable and the getter returns the stored object, so changing the
         * returned Date changes this entry.
         */
        private Date approveDatetime;
        /**
         * The delete flag is kept as text, not a boolean, so callers compare it as a String.
         */
        private String isDel;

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

        public String getApproveRoleCode() {
            return approveRoleCode;
        }

        public void setApproveRoleCode(String approveRoleCode) {
            this.approveRoleCode = approveRoleCode;
        }

        public String getApproveRoleName() {
            return approveRoleName;
        }

        public void setApproveRoleName(String approveRoleName) {
            this.approveRoleName = approveRoleName;
        }

        public int getApproveOrder() {
            return approveOrder;
        }

        public void setApproveOrder(int approveOrder) {
            this.approveOrder = approveOrder;
        }

        public String getApproveStaffCode() {
            return approveStaffCode;
        }

        public void setApproveStaffCode(String approveStaffCode) {
            this.approveStaffCode = approveStaffCode;
        }

        public String getApproveStaffName() {
            return approveStaffName;
        }

        public void setApproveStaffName(String approveStaffName) {
            this.approveStaffName = approveStaffName;
        }

        public String getApproveOpinions() {
            return approveOpinions;
        }

        public void setApproveOpinions(String approveOpinions) {
            this.approveOpinions = approveOpinions;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public Date getApproveDatetime() {
            return approveDatetime;
        }

        public void setApproveDatetime(Date approveDatetime) {
            this.approveDatetime = approveDatetime;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }
    }
}
