/*
 * Read-only holder for the approval chain looked up before an order is submitted: a message plus a
 * list of approval nodes. Both are reached only through getters, and either one is null when it
 * was never set.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 订单提交前查询的审批流程；流程为空时 msg 说明原因
 */
public class OrderBeforeApproveUserResEntity {
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 审批节点集合
     */
    private List<OrderBeforeApproveUserEntity> priceApproveConfigList;

    public String getMsg() {
        return msg;
    }

    public List<OrderBeforeApproveUserEntity> getPriceApproveConfigList() {
        return priceApproveConfigList;
    }
}
