/*
 * Checked exception whose message is a user-facing hint; ProfitCalculateActivity shows it in a
 * toast and stops submitting.
 */
package com.dalnofen.vehiclesales.exception;

/**
 * 订单校验异常：message 是给用户看的提示语
 */
public class OrderCheckException extends Exception {

    public OrderCheckException(String message) {
        super(message);
    }
}
