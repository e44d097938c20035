/*
 * Holds one price-approval configuration record as a mutable bean with no logic of its own. It has
 * ids, a role code and name, an approveOrder, a floatType, two pairs of BigDecimal bounds and an
 * approveType, plus creator and modifier ids, names and times. Each field has a plain getter and
 * setter that store and return the value as given. Nothing checks ranges, ordering or uniqueness,
 * so any rule tying these fields together lives with the caller.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.Date;

public class PriceApproveConfigEntity {

    private String priceApproveUid;
    private String priceUid;
    private String approveRoleCode;
    private String approveRoleName;
    /**
     * approveOrder is a boxed Integer that stays null until set. Sorting or comparing it as an int
     * unboxes it and throws NullPointerException when it is null.
     */
    private Integer approveOrder;
    private String floatType;
    /**
     * The float bounds are independent fields, and nothing checks that floatLowerPrice is at most
     * floatUpperPrice. BigDecimal.equals also weighs scale: new BigDecimal("1.0").equals(new
     * BigDecimal("1.00")) is false, while compareTo returns 0.
     */
    private BigDecimal floatLowerPrice;
    private BigDecimal floatUpperPrice;
    /**
     * The result bounds are stored separately and are not computed here from the float bounds or
     * floatType. Changing floatLowerPrice leaves floatResultLowerPrice as it was.
     */
    private BigDecimal floatResultLowerPrice;
    private BigDecimal floatResultUpperPrice;
    private String approveType;
    /**
     * modifyTime and createTime are java.util.Date, which is mutable, and the getters return the
     * stored object itself. Calling setTime on a returned Date therefore changes this record too.
     */
    private Date modifyTime;
    private String createUserId;
    private String modifyUserId;
    private Date createTime;
    /**
     * isDel is a String, not a boolean, so any test on it must compare text, for example with
     * equals, and allow for null.
     */
    private String isDel;

    public String getPriceApproveUid() {
        return priceApproveUid;
    }
    public void setPriceApproveUid(String priceApproveUid) {
        this.priceApproveUid = priceApproveUid;
    }
    public String getPriceUid() {
        return priceUid;
    }
    public void setPriceUid(String priceUid) {
        this.priceUid = priceUid;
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
    public Integer getApproveOrder() {
        return approveOrder;
    }
    public void setApproveOrder(Integer approveOrder) {
        this.approveOrder = approveOrder;
    }
    public String getFloatType() {
        return floatType;
    }
    public void setFloatType(String floatType) {
        this.floatType = floatType;
    }
    public BigDecimal getFloatLowerPrice() {
        return floatLowerPrice;
    }
    public void setFloatLowerPrice(BigDecimal floatLowerPrice) {
        this.floatLowerPrice = floatLowerPrice;
    }
    public BigDecimal getFloatUpperPrice() {
        return floatUpperPrice;
    }
    public void setFloatUpperPrice(BigDecimal floatUpperPrice) {
        this.floatUpperPrice = floatUpperPrice;
    }
    public BigDecimal getFloatResultLowerPrice() {
        return floatResultLowerPrice;
    }
    public void setFloatResultLowerPrice(BigDecimal floatResultLowerPrice) {
        this.floatResultLowerPrice = floatResultLowerPrice;
    }
    public BigDecimal getFloatResultUpperPrice() {
        return floatResultUpperPrice;
    }
    public void setFloatResultUpperPrice(BigDecimal floatResultUpperPrice) {
        this.floatResultUpperPrice = floatResultUpperPrice;
    }
    public String getApproveType() {
        return approveType;
    }
    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }
    public Date getModifyTime() {
        return modifyTime;
    }
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
    public String getCreateUserId() {
        return createUserId;
    }
    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
    public String getModifyUserId() {
        return modifyUserId;
    }
    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }
    public Date getCreateTime() {
        return createTime;
    }
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    public String getIsDel() {
        return isDel;
    }
    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    /**
     * The user names are ordinary fields declared after the accessors. They are set on their own
     * and are not looked up from createUserId or modifyUserId.
     */
    private String modifyUserName;
    private String createUserName;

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


}
