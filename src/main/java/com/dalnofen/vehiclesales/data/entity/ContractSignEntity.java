/*
 * Gathers what contract signing needs for one order: the contract list, the order UID and code,
 * submit and mortgage flags, a price string, the shop code, a dialog flag and three staff lists,
 * plus customer, model, specification, order date and selling price values. Accessors store and
 * return references unchanged. Implementing Serializable works at run time only if the list
 * elements held are serializable too.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ContractSignEntity implements Serializable {
    /**
     * 合同信息
     */
    private List<ContractListEntity> contractListEntityList;
    /**
     * 订单UID
     */
    private String orderUid;
    /**
     * 订单编号
     */
    private String orderCode;
    private String submitFlag;
    /** 抵押标识 */
    private String mortgageFlag;
    /**
     * price is a String while sellingPrice is a BigDecimal. They are separate fields, and nothing
     * here converts or relates one to the other.
     */
    private String price;

    /**
     * submitFlag is read through isSubmitFlag, which returns the stored String rather than a
     * boolean.
     */
    public String isSubmitFlag() {
        return submitFlag;
    }

    public void setSubmitFlag(String submitFlag) {
        this.submitFlag = submitFlag;
    }

    /**
     * mortgageFlag is a String, so its accepted values are set by callers and are not checked
     * here.
     */
    public String getMortgageFlag() {
        return mortgageFlag;
    }

    public void setMortgageFlag(String mortgageFlag) {
        this.mortgageFlag = mortgageFlag;
    }

    /**
     * 金融人员信息列表
     */
    private List<OrderContractSignUserEntity> financialUserList;

    // 门店编码
    private String shopCode;

    /**
     * 判断展厅弹框是否需要弹出
     * 1为需要弹出 0不需要弹出
     */
    private String dialogFlag;

    public List<OrderContractSignUserEntity> getFinancialUserList() {
        return financialUserList;
    }

    public void setFinancialUserList(List<OrderContractSignUserEntity> financialUserList) {
        this.financialUserList = financialUserList;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    /**
     * dialogFlag is a String, so the 1 or 0 test is a text comparison, and null matches neither
     * value.
     */
    public String getDialogFlag() {
        return dialogFlag;
    }

    public void setDialogFlag(String dialogFlag) {
        this.dialogFlag = dialogFlag;
    }

    /**
     * 展厅销售主管
     */
    private List<OrderContractSignUserEntity> saleManagerList;

    public List<OrderContractSignUserEntity> getSaleManagerList() {
        return saleManagerList;
    }

    public void setSaleManagerList(List<OrderContractSignUserEntity> saleManagerList) {
        this.saleManagerList = saleManagerList;
    }

    /**
     * 展厅销售主管和展厅销售人员
     */
    private List<OrderContractSignUserEntity> operatorUserList;

    /**
     * orderDate is kept as text, so its format depends on whoever fills it. These display fields
     * are stored without checks.
     */
    private String customerName;
    private String modelName;
    private String specificationName;
    private String orderDate;
    private BigDecimal sellingPrice;

    /**
     * operatorUserList covers managers and salespeople, while saleManagerList holds managers only,
     * so one manager can appear in both lists.
     */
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(BigDecimal sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * The contract list is stored and returned by reference. Null means no list was set, which is
     * distinct from an empty list.
     */
    public List<ContractListEntity> getContractListEntityList() {
        return contractListEntityList;
    }

    public void setContractListEntityList(List<ContractListEntity> contractListEntityList) {
        this.contractListEntityList = contractListEntityList;
    }
}
