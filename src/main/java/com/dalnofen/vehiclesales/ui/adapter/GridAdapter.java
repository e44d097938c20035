/*
 * Feeds a grid of named items and highlights exactly one cell, storing that item's code as
 * brandCode while the cell is drawn. Until a cell is chosen through changeColor, selPos stays −1
 * and the highlight goes to the index held in status, 0 by default. After that the highlight
 * follows selPos.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.CustomTag;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    /**
     * −1 means no cell has been chosen yet, so the highlight falls back to status.
     */
    private int selPos = -1;

    /**
     * Highlighted index used only while selPos is −1.
     */
    private int status = 0;

    /**
     * Set as a side effect of getView when the highlighted cell is drawn, so it only reflects a
     * new choice once that cell has been bound.
     */
    private String brandCode;

    private Context context;
    private List<ItemEntity> strList;

    public GridAdapter(Context context, List<ItemEntity> strList) {
        super();
        this.context = context;
        this.strList = strList;
    }

    /**
     * 获取数据的总数
     */
    @Override
    public int getCount() {
        return strList.size();
    }

    /**
     * 获取集合中的每一个对象
     */
    @Override
    public Object getItem(int position) {
        return this.strList.get(position);
    }

    /**
     * 返回每一个item的id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    // 这个方法的convertView参数缓存了上次调用该方法的contentView
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when there is no view to reuse. The Holder is kept in the view's
        // tag, so a reused view skips the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_model_grid, parent, false);
            convertView.setTag(new Holder(convertView));
        }
        Holder holder = (Holder) convertView.getTag();

        if (selPos == -1) {
            holder.text.setText(strList.get(position).getName());
            // Every cell is first given the plain style, then the matching one is overridden. This
            // keeps a recycled view from keeping an old highlight.
            holder.text.setBackground(context.getDrawable(R.drawable.gridview_item_back));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_3));
            if (status == position) {
                holder.text.setText(strList.get(position).getName());
                holder.text.setBackground(context.getDrawable(R.drawable.gridview_item_click_back));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_white));
                setBrandCode(strList.get(position).getCode());
            }
        } else {
            if (selPos == position) {
                holder.text.setText(strList.get(position).getName());
                holder.text.setBackground(context.getDrawable(R.drawable.gridview_item_click_back));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_white));
                setBrandCode(strList.get(position).getCode());
            } else {
                holder.text.setText(strList.get(position).getName());
                holder.text.setBackground(context.getDrawable(R.drawable.gridview_item_back));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_3));
            }
        }
        return convertView;
    }

    /**
     * Only records the position; the grid does not redraw, and brandCode does not change, until
     * the adapter's views are drawn again.
     */
    public void changeColor(int position) {
        setSelPos(position);
    }

    class Holder {
        CustomTag text;

        @SuppressLint("UseCompatLoadingForDrawables")
        public Holder(View itemView) {
            text = itemView.findViewById(R.id.txt);
        }
    }

    public int getSelPos() {
        return selPos;
    }

    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
