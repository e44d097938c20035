/*
 * Abstract row model for order item lists: subclasses supply an id, names, string values,
 * BigDecimal totals, a check state and reset.
 */
package com.dalnofen.vehiclesales.util;

import java.math.BigDecimal;

public abstract class OrderItemListViewData {
    public abstract boolean isCheck();

    public abstract String getId();

    public abstract String getName();

    public abstract String getNewName();

    public abstract String getCostValue();

    public abstract String getNum();

    public abstract String getValue();

    public abstract BigDecimal getCostTotal();

    public abstract BigDecimal getItemTotal();

    public abstract String getGross();
    public abstract BigDecimal getGrossTotal();
    public abstract BigDecimal getItemTotalBuy();

    public abstract void reset();

    public abstract String getAppreciationFlag();

    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderItemListViewData) {
            return getId().equals(((OrderItemListViewData) o).getId());
        } else {
            return super.equals(o);
        }
    }
}
