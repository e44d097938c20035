/*
 * One named chart data point. value is an Object, so numbers or other types fit. Setters only.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表系列中的一个数据点
 */
public class SeriesDataEntity {

    /** 名称 */
    private String name;

    /** 数值 */
    private Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
