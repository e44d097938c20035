/*
 * Multi-choice grid adapter over ItemEntity items, where each cell shows the item's name. A
 * parallel list of SelEntity flags decides whether a cell is drawn with the clicked background and
 * white text. changeStatus flips one item's flag and rebuilds dataList (item codes) and nameList
 * (item names) from every selected flag in position order. Callers read those lists through
 * getDataList and getNameList. The flags are created by initList, which the constructor calls
 * before any lookup.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.CustomTag;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.SelEntity;

import java.util.ArrayList;
import java.util.List;

//多选
public class GridAdapter4 extends BaseAdapter {
    private Context context;

    private List<ItemEntity> strList;

    /**
     * Selection flags indexed like strList, where the flag at i is read by getView and toggled by
     * changeStatus.
     */
    private List<SelEntity> list=new ArrayList<>();

    private List<String> nameList=new ArrayList<>();

    public List<String> getDataList() {
        return dataList;
    }

    private List<String> dataList=new ArrayList<>();

    public GridAdapter4(Context context, List<ItemEntity> list) {
        this.context = context;
        this.strList = list;
        // Builds the flags here so getView and changeStatus can index list from the first call.
        initList(list);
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
        initList(strList);
        Holder h = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_model_grid, viewGroup, false);
            // 将Holder与convertView进行绑定
            h = new Holder(view);
            view.setTag(h);
        }

        // 获得Holder
        h = (Holder) view.getTag();

        // The flag at index i picks the style, and both branches set text, background and color so
        // a recycled cell is fully restyled.
        if (!list.get(i).isSel()){
            h.text.setText(strList.get(i).getName());
            h.text.setBackground(context.getDrawable(R.drawable.gridview_item_back));
            h.text.setTextColor(context.getResources().getColor(R.color.text_3));

        }else {
            h.text.setText(strList.get(i).getName());
            h.text.setBackground(context.getDrawable(R.drawable.gridview_item_click_back));
            h.text.setTextColor(context.getResources().getColor(R.color.white));

        }

        return view;
    }

    /**
     * Appends one unselected SelEntity per item, each recording its index, for example three items
     * add flags for positions 0, 1 and 2.
     */
    private void initList(List<ItemEntity> list){
        for (int i=0;i<list.size();i++){
            SelEntity sel=new SelEntity();
            sel.setPosition(i);
            sel.setSel(false);
            this.list.add(sel);
        }
    }

    /**
     * Toggles the flag at position, then clears and refills both output lists by walking the flags
     * in order. For example, with positions 0 and 2 selected, dataList becomes [code0, code2] and
     * nameList becomes [name0, name2]. A position outside the flag list makes list.get throw.
     */
    public void changeStatus(int position) {
        dataList.clear();
        nameList.clear();
        if (list.get(position).isSel()){
            list.get(position).setSel(false);
        }else {
            list.get(position).setSel(true);
        }

        for (SelEntity e:list){
            if (e.isSel()){
                dataList.add(strList.get(e.getPosition()).getCode());
                nameList.add(strList.get(e.getPosition()).getName());
                for (String str:dataList){
                    Log.e("let me look look",str);
                }
            }
        }
    }



    /**
     * Caches the CustomTag found by id txt inside each cell's tag.
     */
    class Holder {
        CustomTag text;
        // 构造方法
        public Holder(View view) {
            this.text= view.findViewById(R.id.txt);
        }
    }

    public List<String> getNameList() {
        return nameList;
    }

    /**
     * Replaces the list object, and the next changeStatus clears and refills whichever list is set
     * here.
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }
}
