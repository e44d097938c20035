/*
 * Describes how chart axis tick labels look: format string, spacing, rotation and font size. It is
 * write-only, built through setters and the nested TextStyle, with no getters.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 坐标轴刻度标签
 */
public class AxisLabelEntity {
    /**
     * 标签格式，如 "{value}"
     */
    private String formatter;
    /**
     * 标签显示间隔；图表接受数字或字符串，所以按 Object 保存
     */
    private Object interval;
    /**
     * 旋转角度
     */
    private int rotate;
    /**
     * 文字样式
     */
    private TextStyle textStyle;

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }

    /**
     * Because the field is Object, both an Integer and a String are accepted; no check is made on
     * the value.
     */
    public void setInterval(Object interval) {
        this.interval = interval;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    /**
     * 标签文字样式
     */
    public static class TextStyle {
        /**
         * 字号
         */
        private int fontSize;

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }
    }
}
