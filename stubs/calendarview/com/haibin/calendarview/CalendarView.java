/*
 * Stand-in for CalendarView's CalendarView (the com.haibin CalendarView library, which no
 * registry serves): a month view built from plain views. It shows the current month's days under
 * the week-day names; tapping a day calls OnCalendarSelectListener.onCalendarSelect(day, true).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 月视图：标题“yyyy年M月”、星期行和日期格
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener listener;

    /**
     * 日期选择监听
     */
    public interface OnCalendarSelectListener {

        /**
         * 选中的日期超出可选范围
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * 选中了一天，isClick 为 true 表示由点击选中
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only today's month is built, and the library's XML attributes in attrs are not read
        // here, unlike CalendarView, which pages between months and styles itself from those
        // attributes.
        showMonth(java.util.Calendar.getInstance());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 显示 today 所在的月份
     */
    private void showMonth(java.util.Calendar today) {
        final int year = today.get(java.util.Calendar.YEAR);
        final int month = today.get(java.util.Calendar.MONTH) + 1;

        TextView title = newCell(year + "年" + month + "月");
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = newRow();
        for (String name : WEEK_NAMES) {
            row.addView(newCell(name), newCellParams());
        }

        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // 1 号之前空出的格数（星期日为第一列）
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        int cells = blanks + days;
        for (int i = 0; i < cells + (7 - cells % 7) % 7; i++) {
            if (i % 7 == 0) {
                row = newRow();
            }
            final int day = i - blanks + 1;
            if (day < 1 || day > days) {
                row.addView(newCell(""), newCellParams());
                continue;
            }
            TextView cell = newCell(String.valueOf(day));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Every tap hands over a new Calendar that carries no date, unlike
                        // CalendarView, whose Calendar holds the tapped day's year, month and day.
                        listener.onCalendarSelect(new Calendar(), true);
                    }
                }
            });
            row.addView(cell, newCellParams());
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private LayoutParams newCellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}
