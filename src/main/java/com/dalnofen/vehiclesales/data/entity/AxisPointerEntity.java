/*
 * Setter-only holder for an axis pointer's type and its optional cross style; crossStyle stays
 * null unless set.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 坐标轴指示器
 */
public class AxisPointerEntity {
    /**
     * 指示器类型，如 "shadow"、"cross"
     */
    private String type;
    /**
     * 十字准星样式
     */
    private CrossStyleEntity crossStyle;

    public void setType(String type) {
        this.type = type;
    }

    public void setCrossStyle(CrossStyleEntity crossStyle) {
        this.crossStyle = crossStyle;
    }
}
