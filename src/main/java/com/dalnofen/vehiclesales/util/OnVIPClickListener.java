/*
 * Callback that receives one string id through onClick.
 */
package com.dalnofen.vehiclesales.util;

public interface OnVIPClickListener {
    void onClick(String vipId);
}
