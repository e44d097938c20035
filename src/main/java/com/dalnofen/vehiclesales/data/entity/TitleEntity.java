/*
 * Chart title settings with setters but no getters, so its text and left position are write-only
 * from Java.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表标题
 */
public class TitleEntity {

    /** 标题文字 */
    private String text;

    /** 水平位置 */
    private String left;

    public void setText(String text) {
        this.text = text;
    }

    public void setLeft(String left) {
        this.left = left;
    }
}
