/*
 * Wraps an order's approved-loan data. The amount is a BigDecimal in data.ratifyPrice, and getData
 * returns null whenever data was never set.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 订单批贷信息
 */
public class OrderLoanEntity {

    /** 批贷数据 */
    private ResultBean data;

    public ResultBean getData() {
        return data;
    }

    /**
     * 批贷数据
     */
    public static class ResultBean {

        /** 批贷金额 */
        private BigDecimal ratifyPrice;

        public BigDecimal getRatifyPrice() {
            return ratifyPrice;
        }
    }
}
