/*
 * Adds no behaviour of its own: it passes context and orientation straight to
 * DividerItemDecoration, so the lines drawn follow the drawable given through setDrawable.
 */
package com.dalnofen.vehiclesales.ui.report.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 报表单元格分割线：用 setDrawable 设置的图片作为单元格之间的分割线
 */
public class TableCellItemDecoration extends DividerItemDecoration {

    public TableCellItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
