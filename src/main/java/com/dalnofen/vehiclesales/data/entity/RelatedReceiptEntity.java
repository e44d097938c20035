/*
 * A receipt that can be linked to an order. It carries exactly the inherited ReceiptBasicRes
 * fields and adds none.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 订单可关联的收款单。字段沿用 ReceiptDetailEntity.ReceiptBasicRes；那是非静态内部类，
 * 所以构造时给它一个 ReceiptDetailEntity 作外部实例。
 */
public class RelatedReceiptEntity extends ReceiptDetailEntity.ReceiptBasicRes {

    public RelatedReceiptEntity() {
        new ReceiptDetailEntity().super();
    }
}
