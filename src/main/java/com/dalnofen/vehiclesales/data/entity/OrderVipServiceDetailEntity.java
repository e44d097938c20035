/*
 * One service item inside a VIP service package, with its name, count, unit price, total and
 * remark.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: VIP服务包含的服务项目
 */
public class OrderVipServiceDetailEntity {

    /** 项目名称 */
    private String itemName;

    /** 数量 */
    private String itemCount;

    /** 单价 */
    private BigDecimal itemPrice;

    /** 合计 */
    private BigDecimal totalPrice;

    /** 备注 */
    private String itemRemark;

    public String getItemName() {
        return itemName;
    }

    /**
     * itemCount is text while the prices are BigDecimal, so any check of totalPrice against
     * itemPrice times count needs a parse. The class never relates these fields itself.
     */
    public String getItemCount() {
        return itemCount;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getItemRemark() {
        return itemRemark;
    }
}
