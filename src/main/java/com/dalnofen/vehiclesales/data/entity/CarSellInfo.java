/*
 * Carries one sales summary card: an int icon reference plus current and previous sales counts and
 * amounts. All of the figures are held as strings, so callers format or parse them.
 */
package com.dalnofen.vehiclesales.data.entity;

public class CarSellInfo {

    /** 图标*/
    private int img;

    /** 销量*/
    private String sellNum;

    /** 上个销量*/
    private String sellNumLast;

    /** 销售额*/
    private String sellAmount;

    /** 上个月成交*/
    private String sellAmountLast;

    /**
     * The icon is a primitive int, so an instance whose icon was never set reports 0 rather than
     * null.
     */
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * The previous-period values sit beside the current ones so a caller can compare them; nothing
     * here computes a difference.
     */
    public String getSellNumLast() {
        return sellNumLast;
    }

    public void setSellNumLast(String sellNumLast) {
        this.sellNumLast = sellNumLast;
    }

    public String getSellAmountLast() {
        return sellAmountLast;
    }

    public void setSellAmountLast(String sellAmountLast) {
        this.sellAmountLast = sellAmountLast;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }
}
