/*
 * Chart toolbar save-as-image option. show is a boxed Boolean, so it can stay null.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表工具栏的“保存为图片”，show 为空时不输出
 */
public class SaveAsImageEntity {

    /** 是否显示 */
    private Boolean show;

    public void setShow(Boolean show) {
        this.show = show;
    }
}
