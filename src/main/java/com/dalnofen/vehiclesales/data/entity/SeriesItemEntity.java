/*
 * One chart series with setters only: name, type, data, the pie center and radius, and the
 * emphasis style.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表的一个系列
 */
public class SeriesItemEntity {

    /** 系列名称 */
    private String name;

    /** 图表类型，如 bar、pie */
    private String type;

    /** 数据 */
    private Object[] data;

    /** 饼图中心位置 */
    private String[] center;

    /** 饼图半径 */
    private String radius;

    /** 高亮样式 */
    private EmphasisEntity emphasis;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * data is an Object array, so it can hold plain numbers or SeriesDataEntity points alike. The
     * array is stored as given, not copied, so later changes by the caller show through.
     */
    public void setData(Object[] data) {
        this.data = data;
    }

    public void setCenter(String[] center) {
        this.center = center;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setEmphasis(EmphasisEntity emphasis) {
        this.emphasis = emphasis;
    }
}
