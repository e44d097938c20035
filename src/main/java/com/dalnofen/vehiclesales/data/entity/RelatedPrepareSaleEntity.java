/*
 * A sales advisor that a refund can be linked to. The id and name are both strings and both
 * writable through setters.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 退款单可关联的销售顾问
 */
public class RelatedPrepareSaleEntity {

    /** 销售顾问id */
    private String id;

    /** 销售顾问姓名 */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
