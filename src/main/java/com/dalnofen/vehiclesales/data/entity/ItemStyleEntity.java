/*
 * Setter-only shadow style for chart items; the int fields default to 0 and the colour to null,
 * and they keep those values until their setters are called.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图形样式（阴影）
 */
public class ItemStyleEntity {
    /**
     * 阴影模糊大小
     */
    private int shadowBlur;
    /**
     * 阴影水平偏移
     */
    private int shadowOffsetX;
    /**
     * 阴影颜色
     */
    private String shadowColor;

    public void setShadowBlur(int shadowBlur) {
        this.shadowBlur = shadowBlur;
    }

    public void setShadowOffsetX(int shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }
}
