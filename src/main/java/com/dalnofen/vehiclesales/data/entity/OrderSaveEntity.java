/*
 * Result of saving or updating an order: a result code, a message, and the new order's uid and
 * number in data.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 订单保存/修改的返回结果，code 为 "0" 表示成功
 */
public class OrderSaveEntity {

    /** 结果编码 */
    private String code;

    /** 提示信息 */
    private String msg;

    /** 保存后的订单 */
    private ResultBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * data stays null whenever it was not filled. Check the code before calling
     * getData().getOrderUid(), or a NullPointerException follows.
     */
    public ResultBean getData() {
        return data;
    }

    /**
     * 保存后的订单
     */
    public static class ResultBean {

        /** 订单uid */
        private String orderUid;

        /** 订单编号 */
        private String orderCode;

        public String getOrderUid() {
            return orderUid;
        }

        public String getOrderCode() {
            return orderCode;
        }
    }
}
