/*
 * Encodes a boolean as the string "1" or "0" and back; isTrue accepts only "1", so "0", null, an
 * empty string or "01" all read as false.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

public enum BooleanEnum {

    /**
     * Boolean-true
     */
    TRUE("1"),
    /**
     * Boolean-false
     */
    FALSE("0");


    private String code;

    BooleanEnum(String code){
        this.code = code;
    }

    public String getCode(){
        return this.code;
    }

    public static final boolean isTrue(String value) {
        return !(ObjectUtil.isEmpty(value)) && TRUE.getCode().equals(value);
    }

    public static final String getValue(boolean value) {
        return value ? TRUE.getCode() : FALSE.getCode();
    }
}
