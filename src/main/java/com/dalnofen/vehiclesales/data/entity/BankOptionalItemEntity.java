/*
 * Holds one bank optional item as four string properties: code, name, value and a default amount.
 * Each property is read and written only through its own getter and setter, with no validation or
 * shared state.
 */
package com.dalnofen.vehiclesales.data.entity;

public class BankOptionalItemEntity {
    /**
     * 可选项代码
     */
    private String optionalItemCode;
    /**
     * 可选项名称
     */
    private String optionalItemName;
    /**
     * 可选项值
     */
    private String optionalItemValue;
    /**
     * 默认值
     */
    private String defaultMoney;

    public String getOptionalItemCode() {
        return optionalItemCode;
    }

    public void setOptionalItemCode(String optionalItemCode) {
        this.optionalItemCode = optionalItemCode;
    }

    public String getOptionalItemName() {
        return optionalItemName;
    }

    public void setOptionalItemName(String optionalItemName) {
        this.optionalItemName = optionalItemName;
    }

    public String getOptionalItemValue() {
        return optionalItemValue;
    }

    public void setOptionalItemValue(String optionalItemValue) {
        this.optionalItemValue = optionalItemValue;
    }

    /**
     * The default amount is kept as text, not as a number, so any parsing or arithmetic happens
     * outside this class. It stays null until it is set.
     */
    public String getDefaultMoney() {
        return defaultMoney;
    }

    public void setDefaultMoney(String defaultMoney) {
        this.defaultMoney = defaultMoney;
    }
}
