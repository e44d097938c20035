/*
 * Callback pair: onCheck returns a verdict on a string, and onError returns a string.
 */
package com.dalnofen.vehiclesales.util;

public interface OnCheckListener {

    boolean onCheck(String str);

    String onError();
}
