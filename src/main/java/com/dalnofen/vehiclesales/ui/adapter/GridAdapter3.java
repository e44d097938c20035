/*
 * Single-choice grid adapter over a list of strings, inflating item_store_grid cells. The cell
 * whose index equals selPos draws with the clicked background and white text, and all others use
 * the plain background and text_3 color. changeColor and setSelPos only store the index, so the
 * change shows when the grid next calls getView.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.CustomTag4;

import java.util.List;

public class GridAdapter3 extends BaseAdapter {
    private Context context;

    private List<String> strList;

    /**
     * Highlighted position, starting at -1 so nothing is highlighted. Negative or too-large values
     * never equal a cell index and leave every cell plain.
     */
    private int selPos=-1;

    public GridAdapter3(Context context, List<String> list) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_store_grid, viewGroup, false);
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
     * Stores position as the selection, for example changeColor(0) highlights the first cell on
     * the next redraw, and changeColor(-1) clears it.
     */
    public void changeColor(int position) {
        setSelPos(position);
    }

    /**
     * Caches the CustomTag4 with id txt for the recycled view that owns this tag.
     */
    class Holder {
        CustomTag4 text;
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
