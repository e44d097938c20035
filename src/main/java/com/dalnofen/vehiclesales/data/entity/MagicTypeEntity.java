/*
 * Setter-only toolbar switch; show defaults to false, and the type array is stored as passed, not
 * copied.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 工具栏图表类型切换
 */
public class MagicTypeEntity {
    /**
     * 是否显示
     */
    private boolean show;
    /**
     * 可切换的图表类型，如 {"bar"}
     */
    private String[] type;

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setType(String[] type) {
        this.type = type;
    }
}
