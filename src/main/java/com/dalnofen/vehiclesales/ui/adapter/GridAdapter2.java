/*
 * Single-choice grid adapter that shows a list of strings as text cells. The cell at selPos gets
 * the clicked background and white text. Every other cell gets the normal background and text_3
 * color. Callers move the highlight with changeColor or setSelPos, and each cell picks it up the
 * next time getView runs for it.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.CustomTag3;

import java.util.List;

public class GridAdapter2 extends BaseAdapter {
    private Context context;

    private List<String> strList;

    /**
     * Index of the highlighted cell, where -1 means none and every cell draws in the normal style.
     * Any value outside 0..count-1 has the same effect, because no position matches it.
     */
    private int selPos=-1;

    public GridAdapter2(Context context, List<String> list) {
        this.context = context;
        this.strList = list;
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int i) {
        return strList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder h = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_type_grid, viewGroup, false);
            // 将Holder与convertView进行绑定
            h = new Holder(view);
            view.setTag(h);
        }

        // 获得Holder
        h = (Holder) view.getTag();
        if (selPos==-1){
            h.text.setText(strList.get(i));
            h.text.setBackground(context.getDrawable(R.drawable.gridview_item_back));
            h.text.setTextColor(context.getResources().getColor(R.color.text_3));
        }else {
            if (selPos==i){
                h.text.setText(strList.get(i));
                h.text.setBackground(context.getDrawable(R.drawable.gridview_item_click_back));
                h.text.setTextColor(context.getResources().getColor(R.color.text_color_white));
            }else {
                h.text.setText(strList.get(i));
                h.text.setBackground(context.getDrawable(R.drawable.gridview_item_back));
                h.text.setTextColor(context.getResources().getColor(R.color.text_3));
            }
        }

        return view;
    }

    /**
     * Only records the new selection, for example changeColor(2) makes cell 2 white on the clicked
     * background and all others normal once the grid redraws.
     */
    public void changeColor(int position) {
        setSelPos(position);
    }

    /**
     * Keeps the CustomTag3 found by id txt so a recycled cell does not search for it again.
     */
    class Holder {
        CustomTag3 text;
        // 构造方法
        public Holder(View view) {
            this.text= view.findViewById(R.id.txt);
        }
    }

    public int getSelPos() {
        return selPos;
    }

    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }
}
