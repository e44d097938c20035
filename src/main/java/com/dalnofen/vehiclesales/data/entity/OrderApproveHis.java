/*
 * Stores one approval-history record for an order: the order it belongs to, the role and staff
 * member acting at a given step, their opinion, status and time, plus audit fields for creation,
 * modification and a deletion flag. It is a plain mutable bean built through the implicit
 * no-argument constructor and filled through getter and setter pairs. No field is validated,
 * derived from another or kept consistent with another, so callers decide which fields to fill and
 * in what order.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.Date;

/**
 * Every field starts as null, including approveOrder, because all fields are object types; nothing
 * here enforces that orderUid and orderCode refer to the same order.
 */
public class OrderApproveHis {
    private String orderApproveHisUid;
//    预约单
    private String orderUid;
//    预约单编号
    private String orderCode;
//    审批角色编码
    private String approveRoleCode;
//    审批角色名称
    private String approveRoleName;
//    审批顺序
    private Integer approveOrder;
//    审批人工号
    private String approveStaffCode;
//    审批人姓名
    private String approveStaffName;
//    审批意见
    private String approveOpinions;
//    审批状态
    private String approveStatus;
//    审批时间
    private Date approveDatetime;
//    修改时间
    private Date modifyTime;
//    创建人ID
    private String createUserId;
//    修改人ID
    private String modifyUserId;
//    创建时间
    private Date createTime;
//    是否删除
    private String isDel;
//    修改人姓名
    private String modifyUserName;
//    创建人姓名
    private String createUserName;

    /**
     * Identifier of this history record itself, distinct from orderUid; the class neither
     * generates nor checks it, so it stays null unless a caller sets it.
     */
    public String getOrderApproveHisUid() {
        return orderApproveHisUid;
    }

    public void setOrderApproveHisUid(String orderApproveHisUid) {
        this.orderApproveHisUid = orderApproveHisUid;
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

    /**
     * Returns an Integer that is null when never set; unboxing it into an int, for example to
     * compare steps, throws NullPointerException, unlike the primitive step number in
     * OrderBeforeApproveUserEntity, which reads 0.
     */
    public Integer getApproveOrder() {
        return approveOrder;
    }

    public void setApproveOrder(Integer approveOrder) {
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

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the result changes
     * this record; modifyTime and createTime behave the same way.
     */
    public Date getApproveDatetime() {
        return approveDatetime;
    }

    public void setApproveDatetime(Date approveDatetime) {
        this.approveDatetime = approveDatetime;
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

    /**
     * The deletion flag is a String, not a boolean; this class defines no allowed values and
     * accepts any string or null.
     */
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
}
