/*
 * Callback that receives the CustomCarControl passed into RadioClicked.
 */
package com.dalnofen.vehiclesales.util;

import com.dalnofen.vehiclesales.control.CustomCarControl;

public interface RadioClick {

    void RadioClicked(CustomCarControl radioGroup);
}
