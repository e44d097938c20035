/*
 * Pairs a lending bank's name with its list of per-period rates as BankRateEntity items; both are
 * read through getters only.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 贷款银行及其各期利率
 */
public class BankEntity {
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 期数利率集合
     */
    private List<BankRateEntity> bankRateList;

    public String getBankName() {
        return bankName;
    }

    public List<BankRateEntity> getBankRateList() {
        return bankRateList;
    }
}
