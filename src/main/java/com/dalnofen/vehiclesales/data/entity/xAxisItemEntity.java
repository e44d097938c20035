/*
 * Chart x-axis settings: axis type, category labels as a String array, label style and axis
 * pointer, set through setters only.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表的x轴
 */
public class xAxisItemEntity {

    /** 坐标轴类型 */
    private String type;

    /** 类目数据 */
    private String[] data;

    /** 刻度标签 */
    private AxisLabelEntity axisLabel;

    /** 坐标轴指示器 */
    private AxisPointerEntity axisPointer;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it are seen here.
     */
    public void setData(String[] data) {
        this.data = data;
    }

    public void setAxisLabel(AxisLabelEntity axisLabel) {
        this.axisLabel = axisLabel;
    }

    public void setAxisPointer(AxisPointerEntity axisPointer) {
        this.axisPointer = axisPointer;
    }
}
