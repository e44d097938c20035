/*
 * Callback that receives a BigDecimal value through onChange.
 */
package com.dalnofen.vehiclesales.util;

import java.math.BigDecimal;

public interface OnNumberChangeListener {
    void onChange(BigDecimal price);
}
