/*
 * Holds one page of an order list: page and record counts plus the current page's rows. Each row
 * inherits every field of OrderInfoEntity.ResultBean through an empty subclass. Read only through
 * getters.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 订单分页列表
 */
public class OrderEntity {

    /** 总页数 */
    private int total;

    /** 总记录数 */
    private int records;

    /** 当前页的订单 */
    private List<ResaultBean> rows;

    public int getTotal() {
        return total;
    }

    public int getRecords() {
        return records;
    }

    public List<ResaultBean> getRows() {
        return rows;
    }

    /**
     * 列表中的一条订单，字段沿用 OrderInfoEntity.ResultBean
     */
    public static class ResaultBean extends OrderInfoEntity.ResultBean {
    }
}
