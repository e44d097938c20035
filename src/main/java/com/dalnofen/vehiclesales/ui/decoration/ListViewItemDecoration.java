/*
 * Adds no behaviour to the library divider decoration; the constructor only forwards the context
 * and orientation to it.
 */
package com.dalnofen.vehiclesales.ui.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线：用 setDrawable 设置的图片作为行间的分割线
 */
public class ListViewItemDecoration extends DividerItemDecoration {

    public ListViewItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
