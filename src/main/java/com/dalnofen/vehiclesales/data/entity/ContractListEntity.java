/*
 * One row of the contract list: name, type, sign status, signing flow id and order key, all
 * Strings. Every field has a setter, but orderUid has no getter, so it can be stored yet nothing
 * in this class hands it back.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 合同列表中的一份合同协议
 */
public class ContractListEntity {
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 合同类型
     */
    private String contractType;
    /**
     * 签署状态
     */
    private String signStatus;
    /**
     * 签署流程id
     */
    private String flowId;
    /**
     * 订单主键
     */
    private String orderUid;

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    /**
     * Write-only field: there is no matching getOrderUid.
     */
    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }
}
