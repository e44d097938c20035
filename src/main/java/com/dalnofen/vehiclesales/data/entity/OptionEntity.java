/*
 * Holds a chart configuration: a title, tooltip, legend, toolbox, arrays of series and axes, and
 * an untyped dataZoom array. It only stores references to the objects and arrays passed to its
 * setters and builds none of them. Arrays are kept by reference, so a caller that changes an array
 * after setting it also changes what the getters return.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 图表展示的配置数据
 */

public class OptionEntity {

    private TitleEntity title;
    private ToolTipEntity tooltip;
    private LegendEntity legend;
    /**
     * series, xAxis and yAxis are arrays, so several series or axes can be configured in one chart
     * option.
     */
    private SeriesItemEntity[] series;
    private ToolBoxEntity toolbox;
    private xAxisItemEntity[] xAxis;
    private yAxisEntity[] yAxis;
    /**
     * Declared as Object[], so any element type is accepted and no structure is checked.
     */
    private Object[] dataZoom;


    public TitleEntity getTitle() {
        return title;
    }

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public ToolTipEntity getTooltip() {
        return tooltip;
    }

    public void setTooltip(ToolTipEntity tooltip) {
        this.tooltip = tooltip;
    }

    public LegendEntity getLegend() {
        return legend;
    }

    public void setLegend(LegendEntity legend) {
        this.legend = legend;
    }

    public SeriesItemEntity[] getSeries() {
        return series;
    }

    public void setSeries(SeriesItemEntity[] series) {
        this.series = series;
    }

    public ToolBoxEntity getToolbox() {
        return toolbox;
    }

    public void setToolbox(ToolBoxEntity toolbox) {
        this.toolbox = toolbox;
    }

    /**
     * The lowercase x in getxAxis and setxAxis makes the JavaBeans property name xAxis. A name
     * such as getXAxis would give XAxis instead, because bean rules keep a name unchanged when its
     * first two letters are uppercase.
     */
    public xAxisItemEntity[] getxAxis() {
        return xAxis;
    }

    public void setxAxis(xAxisItemEntity[] xAxis) {
        this.xAxis = xAxis;
    }

    /**
     * getyAxis and setyAxis follow the same naming as xAxis, so the bean property is yAxis.
     */
    public yAxisEntity[] getyAxis() {
        return yAxis;
    }

    public void setyAxis(yAxisEntity[] yAxis) {
        this.yAxis = yAxis;
    }

    public Object[] getDataZoom() {
        return dataZoom;
    }

    public void setDataZoom(Object[] dataZoom) {
        this.dataZoom = dataZoom;
    }


}
