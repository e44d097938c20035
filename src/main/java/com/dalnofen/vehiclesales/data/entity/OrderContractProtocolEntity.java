/*
 * Holds one order's summary for contract and protocol handling as a mutable bean. It has twelve
 * text fields covering the order, customer, vehicle configuration, date, price and two flags, plus
 * a list of OrderContractInfoRes records and three separate lists of OrderContractSignUserEntity.
 * No method derives or checks anything: each getter returns exactly what its setter last stored,
 * and every field is null until set.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

public class OrderContractProtocolEntity {

    private String orderUid;
    private String orderCode;
    private String customerName;
    private String modelName;
    private String specificationName;
    private String outerColorName;
    private String insideColorName;
    private String carInfo;
    /**
     * orderDate and sellingPrice are plain Strings, so no date parsing or numeric rounding happens
     * in this class, and whatever text was stored comes back unchanged.
     */
    private String orderDate;
    private String sellingPrice;
    /**
     * dialogFlag and mortgageFlag are free-form Strings. No set of allowed values is enforced
     * here, and either one reads back as null when it was never set.
     */
    private String dialogFlag;
    private String mortgageFlag;

    public String getMortgageFlag() {
        return mortgageFlag;
    }

    public void setMortgageFlag(String mortgageFlag) {
        this.mortgageFlag = mortgageFlag;
    }

    /**
     * The setter keeps the caller's list reference itself rather than a copy. Later changes to
     * that list show through getContractList, and a null list stays null instead of becoming
     * empty.
     */
    private List<OrderContractInfoRes> contractList;
    /**
     * The financial, sale-manager and operator lists share one element type but are independent
     * fields. Adding a user to one list does not affect the other two.
     */
    private List<OrderContractSignUserEntity> financialUserList;

    public List<OrderContractSignUserEntity> getFinancialUserList() {
        return financialUserList;
    }

    public void setFinancialUserList(List<OrderContractSignUserEntity> financialUserList) {
        this.financialUserList = financialUserList;
    }

    public String getDialogFlag() {
        return dialogFlag;
    }

    public void setDialogFlag(String dialogFlag) {
        this.dialogFlag = dialogFlag;
    }

    private List<OrderContractSignUserEntity> saleManagerList;

    public List<OrderContractSignUserEntity> getSaleManagerList() {
        return saleManagerList;
    }

    public void setSaleManagerList(List<OrderContractSignUserEntity> saleManagerList) {
        this.saleManagerList = saleManagerList;
    }

    private List<OrderContractSignUserEntity> operatorUserList;

    public List<OrderContractSignUserEntity> getOperatorUserList() {
        return operatorUserList;
    }

    public void setOperatorUserList(List<OrderContractSignUserEntity> operatorUserList) {
        this.operatorUserList = operatorUserList;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getOuterColorName() {
        return outerColorName;
    }

    public void setOuterColorName(String outerColorName) {
        this.outerColorName = outerColorName;
    }

    public String getInsideColorName() {
        return insideColorName;
    }

    public void setInsideColorName(String insideColorName) {
        this.insideColorName = insideColorName;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public List<OrderContractInfoRes> getContractList() {
        return contractList;
    }

    public void setContractList(List<OrderContractInfoRes> contractList) {
        this.contractList = contractList;
    }

}
