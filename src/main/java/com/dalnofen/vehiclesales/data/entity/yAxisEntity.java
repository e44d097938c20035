/*
 * Chart y-axis settings: type, name, bounds and label style, filled through setters only.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表的y轴
 */
public class yAxisEntity {

    /** 坐标轴类型 */
    private String type;

    /** 坐标轴名称 */
    private String name;

    /** 最小值 */
    private Number min;

    /** 最大值 */
    private Double max;

    /** 刻度标签 */
    private AxisLabelEntity axisLabel;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * min takes any Number while max takes only a Double; both are boxed, so either can stay null.
     */
    public void setMin(Number min) {
        this.min = min;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public void setAxisLabel(AxisLabelEntity axisLabel) {
        this.axisLabel = axisLabel;
    }
}
