/*
 * Wraps a single Boolean flag that stays null until setShow is called.
 */
package com.dalnofen.vehiclesales.data.entity;

public class RestoreEntity {
    private Boolean show;

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
    	this.show = show;
    }
}
