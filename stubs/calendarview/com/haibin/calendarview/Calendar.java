/*
 * Stand-in for CalendarView's Calendar (the com.haibin CalendarView library, which no registry
 * serves): the day a CalendarView hands to its listener. The app reads none of its members.
 */
package com.haibin.calendarview;

/**
 * 日历中的一天
 */
public class Calendar {
}
