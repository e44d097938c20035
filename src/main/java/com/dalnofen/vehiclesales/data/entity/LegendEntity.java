/*
 * Setter-only chart legend: type, names, position and orientation, with no getters. setData keeps
 * the caller's array itself rather than a copy, so changing the array afterwards changes the
 * legend.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图例
 */
public class LegendEntity {
    /**
     * 图例类型，如 "scroll"
     */
    private String type;
    /**
     * 图例名称，须与系列名称一致
     */
    private String[] data;
    /**
     * 左侧位置
     */
    private String left;
    /**
     * 底部位置
     */
    private String bottom;
    /**
     * 布局方向
     */
    private String orient;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public void setOrient(String orient) {
        this.orient = orient;
    }
}
