/*
 * Stand-in for CalendarView's Calendar (the com.haibin CalendarView library, which no registry
 * serves): the day a CalendarView hands to its listener.
 */
package com.haibin.calendarview;

/**
 * 日历中的一天
 */
public class Calendar {

    private int year;

    /**
     * 月份，1 到 12
     */
    private int month;

    private int day;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
