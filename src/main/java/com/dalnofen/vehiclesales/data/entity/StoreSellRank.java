/*
 * One entry of a store sales ranking with name and amount; the amount is a String, so it is stored
 * and shown as given, with no arithmetic here.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 门店销售排行的一项
 */
public class StoreSellRank {

    /** 门店名称 */
    private String comName;

    /** 销售额 */
    private String money;

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
