/*
 * Holds the payment link for a receipt. getPayUrl returns null if it was never set.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 收款单支付链接
 */
public class ReceiptPayUrlEntity {

    /** 支付链接 */
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }
}
