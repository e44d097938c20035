/*
 * One page of receipts or refunds: page and record counts plus rows. Each row extends
 * ReceiptDetailEntity.ReceiptBasicRes and adds a card type, a refund status and a sync status.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 收款单/退款单分页列表
 */
public class ReceiptEntity {

    /** 总页数 */
    private int total;

    /** 总记录数 */
    private int records;

    /** 当前页的收款单 */
    private List<ResaultBean> rows;

    public int getTotal() {
        return total;
    }

    public int getRecords() {
        return records;
    }

    public List<ResaultBean> getRows() {
        return rows;
    }

    /**
     * 列表中的一条收款单。字段沿用 ReceiptDetailEntity.ReceiptBasicRes；那是非静态内部类，
     * 所以构造时给它一个 ReceiptDetailEntity 作外部实例。
     */
    public static class ResaultBean extends ReceiptDetailEntity.ReceiptBasicRes {

        /** 客户证件类型 */
        private String customerCardType;

        /** 退款状态 */
        private String refundStatus;

        /** 同步状态 */
        private String syncStatus;

        /**
         * The qualified super call needs an outer instance for the inner superclass, so a fresh
         * ReceiptDetailEntity is built here. Each row therefore holds its own separate outer
         * object.
         */
        public ResaultBean() {
            new ReceiptDetailEntity().super();
        }

        public String getCustomerCardType() {
            return customerCardType;
        }

        /**
         * customerCardType is the only writable field of a row. The refund and sync statuses have
         * getters only.
         */
        public void setCustomerCardType(String customerCardType) {
            this.customerCardType = customerCardType;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getSyncStatus() {
            return syncStatus;
        }
    }
}
