/*
 * Setter-only holder for the cross-hair colour string of an axis pointer.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 十字准星样式
 */
public class CrossStyleEntity {
    /**
     * 颜色，如 "#999"
     */
    private String color;

    public void setColor(String color) {
        this.color = color;
    }
}
