/*
 * Holds last-month and this-month sales figures as Strings, along with a logo URL and four int
 * paging values. Every String starts as null and every int starts at 0. No method derives start or
 * end from page and rows, so each has to be set on its own, and nothing checks that start is below
 * end.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * 描述：销售数据
 */
public class SaleDataEntity {

    private String logoUrl;
    /**
     * Turnover figures are Strings, so an amount such as "12.50" arrives unparsed, and any
     * arithmetic needs a conversion first.
     */
    private String turnoverOfLastMonth;
    private String turnoverAmountOfLastMonth;
    private String turnoverThisMonth;
    private String turnoverAmountOfThisMonth;
    /**
     * page, rows, start and end are primitive ints, so an unset value reads as 0 rather than null,
     * and a caller cannot tell an unset page from page 0.
     */
    private int page;
    private int rows;
    /**
     * start is not computed here: with page 2 and rows 10, a caller that wants an offset of 10
     * must call setStart(10) itself.
     */
    private int start;
    private int end;
    /**
     * The sales fields repeat the last-month and this-month split used by the turnover fields but
     * are stored separately and are never filled from them.
     */
    private String salesVolumeOfLastMonth;
    private String salesAmountOfLastMonth;
    private String salesVolumeThisMonth;
    private String salesAmountOfThisMonth;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTurnoverOfLastMonth() {
        return turnoverOfLastMonth;
    }

    public void setTurnoverOfLastMonth(String turnoverOfLastMonth) {
        this.turnoverOfLastMonth = turnoverOfLastMonth;
    }

    public String getTurnoverAmountOfLastMonth() {
        return turnoverAmountOfLastMonth;
    }

    public void setTurnoverAmountOfLastMonth(String turnoverAmountOfLastMonth) {
        this.turnoverAmountOfLastMonth = turnoverAmountOfLastMonth;
    }

    public String getTurnoverThisMonth() {
        return turnoverThisMonth;
    }

    public void setTurnoverThisMonth(String turnoverThisMonth) {
        this.turnoverThisMonth = turnoverThisMonth;
    }

    public String getTurnoverAmountOfThisMonth() {
        return turnoverAmountOfThisMonth;
    }

    public void setTurnoverAmountOfThisMonth(String turnoverAmountOfThisMonth) {
        this.turnoverAmountOfThisMonth = turnoverAmountOfThisMonth;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getSalesVolumeOfLastMonth() {
        return salesVolumeOfLastMonth;
    }

    public void setSalesVolumeOfLastMonth(String salesVolumeOfLastMonth) {
        this.salesVolumeOfLastMonth = salesVolumeOfLastMonth;
    }

    public String getSalesAmountOfLastMonth() {
        return salesAmountOfLastMonth;
    }

    public void setSalesAmountOfLastMonth(String salesAmountOfLastMonth) {
        this.salesAmountOfLastMonth = salesAmountOfLastMonth;
    }

    public String getSalesVolumeThisMonth() {
        return salesVolumeThisMonth;
    }

    public void setSalesVolumeThisMonth(String salesVolumeThisMonth) {
        this.salesVolumeThisMonth = salesVolumeThisMonth;
    }

    public String getSalesAmountOfThisMonth() {
        return salesAmountOfThisMonth;
    }

    public void setSalesAmountOfThisMonth(String salesAmountOfThisMonth) {
        this.salesAmountOfThisMonth = salesAmountOfThisMonth;
    }
}
