/*
 * Links an order, by orderUid, to an attribute type code and two extension values, all stored as
 * Strings. It implements Serializable, so instances can be written out with Java serialization.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;

public class LevelAboutEntity implements Serializable {

    private String orderUid;

    private String orderAttTypeCode;

    private String attributeExtend1;

    private String attributeExtend2;

    public String getOrderAttTypeCode() {
        return orderAttTypeCode;
    }

    public void setOrderAttTypeCode(String orderAttTypeCode) {
        this.orderAttTypeCode = orderAttTypeCode;
    }

    /**
     * attributeExtend1 and attributeExtend2 are generic String slots. This class gives them no
     * meaning and does not validate them.
     */
    public String getAttributeExtend1() {
        return attributeExtend1;
    }

    public void setAttributeExtend1(String attributeExtend1) {
        this.attributeExtend1 = attributeExtend1;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getAttributeExtend2() {
        return attributeExtend2;
    }

    public void setAttributeExtend2(String attributeExtend2) {
        this.attributeExtend2 = attributeExtend2;
    }
}
