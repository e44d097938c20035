/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter (SmartRefreshLayout 1.x, which no registry
 * serves): a plain text view shown below the content while pulling up and loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 上拉加载的底部：一行文字
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setLoading(false);
    }

    /**
     * 切换“上拉加载”/“正在加载...”文字
     */
    public void setLoading(boolean loading) {
        setText(loading ? "正在加载..." : "上拉加载");
    }
}
