/*
 * Describes one contract signer. The id, code and name can only be read. The check flag is the
 * only field that can change, and it is updated through setCheck to record whether the signer is
 * selected.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 合同签约人（销售经理、经办人或金融专员）；check 记录是否被勾选
 */
public class OrderContractSignUserEntity {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户编码
     */
    private String userCode;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 是否勾选
     */
    private boolean check;

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * As a primitive boolean, check starts out false on a new instance until this setter is
     * called.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
