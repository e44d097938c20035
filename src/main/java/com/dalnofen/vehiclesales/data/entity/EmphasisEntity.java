/*
 * Wraps a single ItemStyleEntity, so a style setting sits one level down under this emphasis
 * object.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description 状态
 **/
public class EmphasisEntity {
    ItemStyleEntity itemStyle;

    public ItemStyleEntity getItemStyle() {
        return itemStyle;
    }

    public void setItemStyle(ItemStyleEntity itemStyle) {
        this.itemStyle = itemStyle;
    }
}
