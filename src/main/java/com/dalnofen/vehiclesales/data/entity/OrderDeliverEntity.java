/*
 * Wraps the delivery details of one order in a single data field. Its nested ResultBean holds the
 * order summary together with the details of the person who collects the car. Fields can only be
 * read through getters, and nothing here computes or validates a value. getData returns null if
 * data was never set, so callers check it before reading the bean.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 订单交车信息
 */
public class OrderDeliverEntity {
    /**
     * 交车详情
     */
    private ResultBean data;

    /**
     * The stored bean is returned as is and no empty default is built, so check for null before
     * calling any of its getters.
     */
    public ResultBean getData() {
        return data;
    }

    /**
     * 订单概要与提车人信息
     */
    public static class ResultBean {
        /**
         * 订单编号
         */
        private String orderCode;
        /**
         * 客户名称
         */
        private String customerName;
        /**
         * 车型名称
         */
        private String modelName;
        /**
         * 车辆信息
         */
        private String carInfo;
        /**
         * 订单日期
         */
        private String orderDate;
        /**
         * 成交价格
         */
        private BigDecimal sellingPrice;
        /**
         * 提车人姓名
         */
        private String deliverName;
        /**
         * 提车人手机号
         */
        private String deliverMobile;
        /**
         * 提车人证件类型
         */
        private String deliverCardType;
        /**
         * 提车人证件号
         */
        private String deliverCardNumber;
        /**
         * 提车人与客户关系
         */
        private String deliverRelation;
        /**
         * 代提车原因
         */
        private String deliverReason;

        public String getOrderCode() {
            return orderCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getCarInfo() {
            return carInfo;
        }

        /**
         * The order date is carried as a plain String, unlike the Date fields in
         * OrderDetailEntity, so any parsing or formatting is left to the caller.
         */
        public String getOrderDate() {
            return orderDate;
        }

        /**
         * BigDecimal keeps the exact decimal scale of the amount, and it is null when never set.
         */
        public BigDecimal getSellingPrice() {
            return sellingPrice;
        }

        public String getDeliverName() {
            return deliverName;
        }

        public String getDeliverMobile() {
            return deliverMobile;
        }

        /**
         * Card type is a string code that this class does not interpret. The card number beside it
         * is returned exactly as stored, with no masking.
         */
        public String getDeliverCardType() {
            return deliverCardType;
        }

        public String getDeliverCardNumber() {
            return deliverCardNumber;
        }

        public String getDeliverRelation() {
            return deliverRelation;
        }

        /**
         * Relation and reason are plain strings, and the getters return them whatever the other
         * fields hold.
         */
        public String getDeliverReason() {
            return deliverReason;
        }
    }
}
