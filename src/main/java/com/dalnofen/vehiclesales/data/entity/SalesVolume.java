/*
 * Pairs a ranking held as a String with a BigDecimal amount; the two are set independently, and
 * nothing ties one to the other.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;

public class SalesVolume {

    private String salesRanking;
    private BigDecimal salesAmount;

    public String getSalesRanking() {
        return salesRanking;
    }

    public void setSalesRanking(String salesRanking) {
        this.salesRanking = salesRanking;
    }

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }
}
