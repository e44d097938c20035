/*
 * Read-only record of one contract document tied to an order. It holds the name, the type code,
 * the signing-flow id and the signing status, all as strings behind getters. The class does no
 * checking or conversion, so a type code such as "0" has to be compared as text.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 订单的一份合同协议及其签署流程
 */
public class OrderContractInfoRes {
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 合同类型，"0" 为合同本身
     */
    private String contractType;
    /**
     * 签署流程id
     */
    private String flowId;
    /**
     * 签署状态
     */
    private String flowDesc;

    public String getContractName() {
        return contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getFlowDesc() {
        return flowDesc;
    }
}
