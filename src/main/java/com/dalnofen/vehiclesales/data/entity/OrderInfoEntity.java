/*
 * Models an order detail response in two levels: an outer envelope with a code, two separate
 * message strings and a data payload, and a nested static ResultBean that holds the order.
 * ResultBean gathers status and approval fields, dates, customer contact details, the vehicle's
 * brand, model, specification, colours and drivetrain as code and name pairs, materiel data and
 * monetary amounts, audit fields, paging numbers and two nested lists. Nothing is computed. Every
 * accessor reads or writes one field, so a caller fills a ResultBean, attaches it with setData and
 * reads both back in any order.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The envelope fields do not depend on each other. getData returns null until setData is called,
 * so callers have to null-check it before reading any order field.
 */
public class OrderInfoEntity {

    private String code;
    /**
     * msg and message are two distinct fields with their own accessors. Setting one leaves the
     * other untouched, so code looking for text has to check both.
     */
    private String msg;
    private String message;
    /**
     * data is the only link from the envelope to the order. Calling setData again replaces the
     * reference, and the envelope no longer points to the earlier ResultBean.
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
     * ResultBean is static, so it can be created without an OrderInfoEntity instance and is
     * referred to as OrderInfoEntity.ResultBean.
     */
    public static class ResultBean {

        private String orderUid;
        private String orderCode;
        private String orderStatus;
        private String orderType;
        private String approveStatus;
        /**
         * orderDate, bookingDate and contractDate are mutable java.util.Date objects. Getters
         * return the stored instance itself, so calling setTime on a returned Date also changes
         * the value held by this bean.
         */
        private Date orderDate;
        private Date bookingDate;
        private Date contractDate;
        /**
         * isAfterSubmit, isMortgage and, further down, isDel are Strings rather than booleans.
         * They can be null, and no set of values is enforced here.
         */
        private String isAfterSubmit;
        private String isMortgage;
        private String electronicsContractCode;
        private String electronicsContractFile;
        /**
         * approveOrder is a boxed Integer, so unlike the int paging fields it is null when absent.
         * Unboxing a null returned by getApproveOrder into an int throws NullPointerException.
         */
        private Integer approveOrder;
        private String customerName;
        private String customerPhone;
        private String approveRoleName;
        /**
         * Most vehicle attributes, such as brand, model, specification, colours, speed,
         * displacement, drive and power, come as a code and a name. The two halves of a pair are
         * set separately, and nothing here keeps them consistent.
         */
        private String brandCode;
        private String brandName;
        private String modelCode;
        private String modelName;
        private String specificationCode;
        private String specificationName;
        private String outerColorCode;
        private String outerColorName;
        private String insideColorCode;
        private String insideColorName;
        private String materielCode;
        private String materielUid;
        private String materielName;
        /**
         * Monetary amounts use BigDecimal, which keeps decimal digits exactly. Compare amounts
         * with compareTo rather than equals, because equals also compares scale: 10.0 and 10.00
         * are not equal under equals, while compareTo returns 0 for them.
         */
        private BigDecimal materielPrice;
        private String materielDistributionShopCode;
        private String materielDistributionShopName;
        private String brandAnotherCode;
        private String brandAnotherName;
        private String speedName;
        private String speedCode;
        private String displacementCode;
        private String displacementName;
        private String driveCode;
        private String driveName;
        private String powerCode;
        private String powerName;
        private String dealType;
        private String purchaseChannel;
        private BigDecimal basePrice;
        private String meterielVin;
        private BigDecimal sellingPrice;


        /**
         * Like the other dates, easOutboundDate and easReturnDate are mutable Date objects that
         * getters share directly with callers. Each stays null until it is set.
         */
        private Date easOutboundDate;
        private Date easReturnDate;

        private BigDecimal discountPrice;


        /**
         * depositPrice, like every BigDecimal field here, defaults to null rather than zero.
         * Calling add or subtract with it before it is set throws NullPointerException.
         */
        private BigDecimal depositPrice;

        public BigDecimal getDepositPrice() {
            return depositPrice;
        }

        public void setDepositPrice(BigDecimal depositPrice) {
            this.depositPrice = depositPrice;
        }

        public Date getEasReturnDate() {
            return easReturnDate;
        }

        public void setEasReturnDate(Date easReturnDate) {
            this.easReturnDate = easReturnDate;
        }

        public BigDecimal getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(BigDecimal sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        /**
         * createTime and modifyTime are Strings, unlike the Date fields above. Their format is
         * whatever was stored, and sorting by them compares text, not points in time.
         */
        private String priceUid;
        private String createUserId;
        private String createTime;
        private String modifyUserId;
        private String modifyTime;
        private String isDel;
        private String createUserName;
        private String modifyUserName;
        private String orderRemark;

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        /**
         * replaceAmount is a BigDecimal, while the related isReplace flag is a String. The two are
         * set independently, and neither one changes the other.
         */
        private BigDecimal replaceAmount;

        /**
         * This getter reads isReplace, which is declared further down. Java resolves instance
         * fields across the whole class body, so where the field is declared does not affect this
         * accessor.
         */
        public String getIsReplace() {
            return isReplace;
        }

        public void setIsReplace(String isReplace) {
            this.isReplace = isReplace;
        }


        /**
         * Both nested lists are stored by reference. A setter given null leaves the list null, and
         * the getters never return an empty list in its place.
         */
        private List<LevelAboutEntity> orderAttributeExtendList;

        private List<OrderApproveHis> orderApproveHisList;
        public String getPriceUid() {
            return priceUid;
        }

        public void setPriceUid(String priceUid) {
            this.priceUid = priceUid;
        }

        public String getModifyUserId() {
            return modifyUserId;
        }

        public void setModifyUserId(String modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getModifyUserName() {
            return modifyUserName;
        }

        public void setModifyUserName(String modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getMaterielUid() {
            return materielUid;
        }

        public void setMaterielUid(String materielUid) {
            this.materielUid = materielUid;
        }

        public String getSpeedCode() {
            return speedCode;
        }

        public void setSpeedCode(String speedCode) {
            this.speedCode = speedCode;
        }

        public String getSpeedName() {
            return speedName;
        }

        public void setSpeedName(String speedName) {
            this.speedName = speedName;
        }

        public String getDisplacementCode() {
            return displacementCode;
        }

        public void setDisplacementCode(String displacementCode) {
            this.displacementCode = displacementCode;
        }

        public String getDisplacementName() {
            return displacementName;
        }

        public void setDisplacementName(String displacementName) {
            this.displacementName = displacementName;
        }

        public String getDriveCode() {
            return driveCode;
        }

        public void setDriveCode(String driveCode) {
            this.driveCode = driveCode;
        }

        public String getDriveName() {
            return driveName;
        }

        public void setDriveName(String driveName) {
            this.driveName = driveName;
        }

        public String getPowerCode() {
            return powerCode;
        }

        public void setPowerCode(String powerCode) {
            this.powerCode = powerCode;
        }

        public String getPowerName() {
            return powerName;
        }

        public void setPowerName(String powerName) {
            this.powerName = powerName;
        }

        public BigDecimal getMaterielPrice() {
            return materielPrice;
        }

        public void setMaterielPrice(BigDecimal materielPrice) {
            this.materielPrice = materielPrice;
        }

        public BigDecimal getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(BigDecimal basePrice) {
            this.basePrice = basePrice;
        }

        public Date getEasOutboundDate() {
            return easOutboundDate;
        }

        public void setEasOutboundDate(Date easOutboundDate) {
            this.easOutboundDate = easOutboundDate;
        }

        public List<LevelAboutEntity> getOrderAttributeExtendList() {
            return orderAttributeExtendList;
        }

        public void setOrderAttributeExtendList(List<LevelAboutEntity> orderAttributeExtendList) {
            this.orderAttributeExtendList = orderAttributeExtendList;
        }

        public String getIsMortgage() {
            return isMortgage;
        }

        public void setIsMortgage(String isMortgage) {
            this.isMortgage = isMortgage;
        }

        /**
         * getPage is separated from setPage, which sits further down, but both use the same int
         * field, which is 0 when never set.
         */
        public int getPage() {
            return page;
        }

        public String getApproveRoleName() {
            return approveRoleName;
        }

        public void setApproveRoleName(String approveRoleName) {
            this.approveRoleName = approveRoleName;
        }

        public BigDecimal getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(BigDecimal discountPrice) {
            this.discountPrice = discountPrice;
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


        /**
         * approveStaffName and approveRoleName are separate Strings. Setting one does not fill in
         * the other.
         */
        private String approveStaffName;


        private String isReplace;


        /**
         * The four paging ints start at 0, and no method derives one from another. For example,
         * after setPage(2) and setRows(10), getStart and getEnd still return whatever was last
         * set, or 0 if they were never set.
         */
        private int page;
        private int rows;
        private int start;
        private int end;

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        /**
         * getOrderDate and setOrderDate are separated by other accessors, but both act on the
         * single orderDate field.
         */
        public Date getOrderDate() {
            return orderDate;
        }

        public String getApproveStaffName() {
            return approveStaffName;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getPurchaseChannel() {
            return purchaseChannel;
        }

        public void setPurchaseChannel(String purchaseChannel) {
            this.purchaseChannel = purchaseChannel;
        }

        public void setApproveStaffName(String approveStaffName) {
            this.approveStaffName = approveStaffName;
        }

        public void setOrderDate(Date orderDate) {
            this.orderDate = orderDate;
        }

        public String getMaterielCode() {
            return materielCode;
        }

        public void setMaterielCode(String materielCode) {
            this.materielCode = materielCode;
        }

        public String getBrandAnotherCode() {
            return brandAnotherCode;
        }

        public void setBrandAnotherCode(String brandAnotherCode) {
            this.brandAnotherCode = brandAnotherCode;
        }

        public String getBrandAnotherName() {
            return brandAnotherName;
        }

        public void setBrandAnotherName(String brandAnotherName) {
            this.brandAnotherName = brandAnotherName;
        }

        public String getMaterielName() {
            return materielName;
        }

        public void setMaterielName(String materielName) {
            this.materielName = materielName;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSpecificationCode() {
            return specificationCode;
        }

        public void setSpecificationCode(String specificationCode) {
            this.specificationCode = specificationCode;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public String getOuterColorCode() {
            return outerColorCode;
        }

        public void setOuterColorCode(String outerColorCode) {
            this.outerColorCode = outerColorCode;
        }

        public String getOuterColorName() {
            return outerColorName;
        }

        public void setOuterColorName(String outerColorName) {
            this.outerColorName = outerColorName;
        }

        public String getInsideColorCode() {
            return insideColorCode;
        }

        public void setInsideColorCode(String insideColorCode) {
            this.insideColorCode = insideColorCode;
        }

        public String getInsideColorName() {
            return insideColorName;
        }

        public void setInsideColorName(String insideColorName) {
            this.insideColorName = insideColorName;
        }

        public Date getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(Date bookingDate) {
            this.bookingDate = bookingDate;
        }

        public Date getContractDate() {
            return contractDate;
        }

        public void setContractDate(Date contractDate) {
            this.contractDate = contractDate;
        }

        public String getMaterielDistributionShopCode() {
            return materielDistributionShopCode;
        }

        public void setMaterielDistributionShopCode(String materielDistributionShopCode) {
            this.materielDistributionShopCode = materielDistributionShopCode;
        }

        public String getMaterielDistributionShopName() {
            return materielDistributionShopName;
        }

        public void setMaterielDistributionShopName(String materielDistributionShopName) {
            this.materielDistributionShopName = materielDistributionShopName;
        }

        public String getMeterielVin() {
            return meterielVin;
        }

        public void setMeterielVin(String meterielVin) {
            this.meterielVin = meterielVin;
        }

        public Integer getApproveOrder() {
            return approveOrder;
        }

        public void setApproveOrder(Integer approveOrder) {
            this.approveOrder = approveOrder;
        }

        /**
         * The approval history comes back in the order the list was given. Nothing here sorts it,
         * by approveOrder or by anything else.
         */
        public List<OrderApproveHis> getOrderApproveHisList() {
            return orderApproveHisList;
        }

        public void setOrderApproveHisList(List<OrderApproveHis> orderApproveHisList) {
            this.orderApproveHisList = orderApproveHisList;
        }

        public String getIsAfterSubmit() {
            return isAfterSubmit;
        }

        public void setIsAfterSubmit(String isAfterSubmit) {
            this.isAfterSubmit = isAfterSubmit;
        }

        /**
         * The electronic contract code and file are two independent Strings. The file is held as
         * text, not as bytes or a stream.
         */
        public String getElectronicsContractFile() {
            return electronicsContractFile;
        }

        public void setElectronicsContractFile(String electronicsContractFile) {
            this.electronicsContractFile = electronicsContractFile;
        }

        public String getElectronicsContractCode() {
            return electronicsContractCode;
        }

        public void setElectronicsContractCode(String electronicsContractCode) {
            this.electronicsContractCode = electronicsContractCode;
        }


        /**
         * getReplaceAmount returns null, not BigDecimal.ZERO, when no amount was set.
         */
        public BigDecimal getReplaceAmount() {
            return replaceAmount;
        }

        public void setReplaceAmount(BigDecimal replaceAmount) {
            this.replaceAmount = replaceAmount;
        }




    }
}
