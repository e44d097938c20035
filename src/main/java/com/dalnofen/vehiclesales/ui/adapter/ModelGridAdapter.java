/*
 * Serves a list of strings as grid cells with single-choice highlighting: the cell at
 * clickPosition gets the clicked background and white text, every other cell the normal background
 * and text_3 color. The selection lives only in clickPosition; setClickPosition changes it for the
 * next getView pass, while changeColor restyles one given view at once.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

import java.util.List;

public class ModelGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> strList;
    /**
     * -1 matches no position, so nothing is highlighted until setClickPosition is called.
     */
    private int clickPosition = -1;

    public ModelGridAdapter(Context context, List<String> strList) {
        this.context = context;
        this.strList = strList;
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Recycled cells carry their Holder in the tag, so findViewById runs once per inflated
        // cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_grid_control, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.text.setText(strList.get(position));
        //表示list中的位置和值是一样的
        if (clickPosition == position) {
            holder.text.setBackground(context.getDrawable(R.drawable.gridview_item_click_back));
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.text.setBackground(context.getDrawable(R.drawable.gridview_item_back));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_3));
        }
        return convertView;
    }

    /**
     * Wraps the given cell in a throwaway Holder and applies the clicked style directly;
     * clickPosition is unchanged, so the next getView for that cell restyles it from
     * clickPosition.
     */
    public void changeColor(View view){
        Holder holder = new Holder(view);
        holder.text.setTextColor(context.getResources().getColor(R.color.white));
        holder.text.setBackground(context.getDrawable(R.drawable.gridview_item_click_back));
    }
    /**
     * Takes effect only when the grid redraws its cells.
     */
    public void setClickPosition(int i) {
        this.clickPosition = i;
    }

    class Holder {
        TextView text;

        public Holder(View view) {
            text = view.findViewById(R.id.text);
        }
    }

}
