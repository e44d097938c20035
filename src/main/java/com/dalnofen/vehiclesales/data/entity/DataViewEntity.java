/*
 * Setter-only toolbar data-view flags; both booleans default to false, so show stays false unless
 * setShow(true) is called.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 工具栏数据视图
 */
public class DataViewEntity {
    /**
     * 是否显示
     */
    private boolean show;
    /**
     * 是否只读
     */
    private boolean readOnly;

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
