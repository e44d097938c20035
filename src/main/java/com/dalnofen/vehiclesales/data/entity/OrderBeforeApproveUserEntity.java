/*
 * Pairs an approval step number with the role name for that step, as a plain bean; approveOrder is
 * a primitive int, so an unset step reads as 0 rather than null.
 */
package com.dalnofen.vehiclesales.data.entity;

public class OrderBeforeApproveUserEntity {
    //    审批顺序
    private int approveOrder;
    //    审批角色名称
    private String approveRoleName;

    public int getApproveOrder() {
        return approveOrder;
    }

    public void setApproveOrder(int approveOrder) {
        this.approveOrder = approveOrder;
    }

    public String getApproveRoleName() {
        return approveRoleName;
    }

    public void setApproveRoleName(String approveRoleName) {
        this.approveRoleName = approveRoleName;
    }
}
