/*
 * Chart toolbox settings, filled through setters only; show is a boxed Boolean, so besides true
 * and false it can stay null.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表工具栏，show 为空时不输出
 */
public class ToolBoxEntity {

    /** 是否显示 */
    private Boolean show;

    /** 工具 */
    private FeatureEntity feature;

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setFeature(FeatureEntity feature) {
        this.feature = feature;
    }
}
