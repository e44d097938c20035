/*
 * Holds one text value, verbalText, which stays null until its setter is called.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * 描述：销售数据话术
 */
public class SaleVerbalEntity {

    private String verbalText;

    public String getVerbalText() {
        return verbalText;
    }

    public void setVerbalText(String verbalText) {
        this.verbalText = verbalText;
    }
}
