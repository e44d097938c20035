/*
 * Describes one supplementary protocol an order may need to sign, identified by order uid and
 * protocol code.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 订单需要签署的附属协议
 */
public class OrderProtocolDemandEntity {

    /** 订单uid */
    private String orderUid;

    /** 协议编码 */
    private String protocolCode;

    /** 协议名称 */
    private String protocolName;

    /** 是否需要签署 */
    private String needSign;

    public String getOrderUid() {
        return orderUid;
    }

    public String getProtocolCode() {
        return protocolCode;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getNeedSign() {
        return needSign;
    }

    /**
     * needSign is the only writable field. A fetched item's sign flag can be changed while its
     * uid, code and name stay as received.
     */
    public void setNeedSign(String needSign) {
        this.needSign = needSign;
    }
}
