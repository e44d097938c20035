/*
 * One loan term and its rate; e.g. periodValue 36 with interestRate 4.5 means 36 months at 4.5
 * percent.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 银行一个贷款期数的利率
 */
public class BankRateEntity {
    /**
     * 期数（月）
     */
    private int periodValue;
    /**
     * 利率（%）
     */
    private BigDecimal interestRate;

    public int getPeriodValue() {
        return periodValue;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }
}
