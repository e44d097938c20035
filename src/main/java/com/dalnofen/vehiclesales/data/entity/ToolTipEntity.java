/*
 * Chart tooltip settings: trigger and formatter strings plus an AxisPointerEntity, the same
 * pointer type xAxisItemEntity takes. Fields are only set, never read, through this class.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表提示框
 */
public class ToolTipEntity {

    /** 触发方式 */
    private String trigger;

    /** 格式 */
    private String formatter;

    /** 坐标轴指示器 */
    private AxisPointerEntity axisPointer;

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }

    public void setAxisPointer(AxisPointerEntity axisPointer) {
        this.axisPointer = axisPointer;
    }
}
