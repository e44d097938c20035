/*
 * Tracks whether the grid item at one position is selected. Both fields are primitives, so a new
 * instance is position 0 and unselected.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 网格中一项的选中状态
 */
public class SelEntity {

    /** 位置 */
    private int position;

    /** 是否选中 */
    private boolean sel;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
