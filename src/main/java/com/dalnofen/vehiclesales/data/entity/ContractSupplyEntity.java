/*
 * One supplementary contract item: its definition (name, key, input type, status, main flag) tied
 * to a brand, store and store item. It also holds the order it belongs to and the value entered
 * for it. Every field is a plain String or Date with a getter and setter and no validation. The
 * definition fields describe how the value is entered, while value itself is always held as text.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.Date;

/**
 * @description: 合同补充信息的一项（输入项定义及其值）
 */
public class ContractSupplyEntity {
    /**
     * 主键
     */
    private String id;
    /**
     * 品牌编码
     */
    private String brandCode;
    /**
     * 门店编码
     */
    private String storeCode;
    /**
     * 名称
     */
    private String name;
    /**
     * 键
     */
    private String socketKey;
    /**
     * 输入类型：1文本 2数字 3日期 4证件类型
     */
    private String inputType;
    /**
     * 状态
     */
    private String status;
    /**
     * 主项标志
     */
    private String mainFlag;
    /**
     * 门店补充项id
     */
    private String storeSocketId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 订单主键
     */
    private String orderUid;
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 值
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSocketKey() {
        return socketKey;
    }

    public void setSocketKey(String socketKey) {
        this.socketKey = socketKey;
    }

    /**
     * Returned as the raw String code, so a caller comparing it must use the code text, e.g. "3"
     * for a date, not the int 3.
     */
    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(String mainFlag) {
        this.mainFlag = mainFlag;
    }

    public String getStoreSocketId() {
        return storeSocketId;
    }

    public void setStoreSocketId(String storeSocketId) {
        this.storeSocketId = storeSocketId;
    }

    /**
     * The Date returned is the stored instance itself, so changing it changes this item.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    /**
     * Kept as text whatever inputType says, so a number or date arrives as its string form and
     * must be parsed by the reader.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
