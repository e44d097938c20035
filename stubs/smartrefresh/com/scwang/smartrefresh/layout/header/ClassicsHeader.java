/*
 * Stand-in for SmartRefreshLayout's ClassicsHeader (SmartRefreshLayout 1.x, which no registry
 * serves): a plain text view shown above the content while pulling down and refreshing.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 下拉刷新的头部：一行文字
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setRefreshing(false);
    }

    /**
     * 切换“下拉刷新”/“正在刷新...”文字
     */
    public void setRefreshing(boolean refreshing) {
        setText(refreshing ? "正在刷新..." : "下拉刷新");
    }
}
