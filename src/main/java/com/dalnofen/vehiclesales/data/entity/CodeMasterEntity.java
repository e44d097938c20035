/*
 * Generic code/name pair with an untyped extra payload and three gross-profit fields, all with
 * getters and setters. Because other is Object, a reader must cast it to the type the writer
 * stored. A wrong cast fails with ClassCastException at the point of use.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

/**
 * @description: 字典项（编码与名称）。金融机构和贷款期数选择也借用它：other 存放附带数据
 * （机构的期数利率集合或期数的利率），毛利字段随期数一起带出。
 */
public class CodeMasterEntity {
    /**
     * 编码
     */
    private String code;
    /**
     * 名称
     */
    private String name;
    /**
     * 附带数据，类型由使用处决定
     */
    private Object other;
    /**
     * 毛利类型
     */
    private String grossType;
    /**
     * 固定毛利
     */
    private BigDecimal fixGross;
    /**
     * 金融费率
     */
    private BigDecimal financialRate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns whatever was stored, unchecked; null unless setOther was called.
     */
    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public String getGrossType() {
        return grossType;
    }

    public void setGrossType(String grossType) {
        this.grossType = grossType;
    }

    /**
     * Null unless set, so a caller computing with it must handle that rather than assume zero.
     */
    public BigDecimal getFixGross() {
        return fixGross;
    }

    public void setFixGross(BigDecimal fixGross) {
        this.fixGross = fixGross;
    }

    public BigDecimal getFinancialRate() {
        return financialRate;
    }

    public void setFinancialRate(BigDecimal financialRate) {
        this.financialRate = financialRate;
    }
}
