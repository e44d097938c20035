/*
 * Callback that receives a CustomCarControl together with a code string and a name string.
 */
package com.dalnofen.vehiclesales.util;

import com.dalnofen.vehiclesales.control.CustomCarControl;

public interface getCarInfoInter {
    void getInfo(CustomCarControl control, String code, String name);
}
