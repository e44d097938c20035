/*
 * Name and price pair for one line of a deal-package detail, with no setters. The one-argument
 * constructor leaves price null, so callers of getPrice must handle null for items without a
 * price.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 套餐详情中的一项：精品带价格，增值项没有价格
 */
public class OrderDealPackageItemEntity {
    /**
     * 名称
     */
    private String name;
    /**
     * 价格
     */
    private BigDecimal price;

    public OrderDealPackageItemEntity(String name) {
        this.name = name;
    }

    public OrderDealPackageItemEntity(String name, BigDecimal price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
