/*
 * Feeds a ListView one page of a store sales ranking taken from a list that holds all ranks. page
 * is 1-based. getCount, getItem, getItemId and getView all shift the view position by (page - 1) *
 * pageSize to reach the real index, and the rank number shown is that index plus one. Views are
 * reused through a Holder stored as the convertView's tag.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.StoreSellRank;

import java.util.List;

public class StoreSellRankAdapter extends BaseAdapter {
    private Context context;
    /**
     * The 1-based page number, so page 1 starts at list index 0.
     */
    private int page;
    private int pageSize;
    private int total;
    private int totalPage;
    private List<StoreSellRank> list;

    public StoreSellRankAdapter(Context context, int page, int totalPage, int pageSize, int total, List<StoreSellRank> list) {
        this.pageSize = pageSize;
        this.page = page;
        this.context = context;
        this.total = total;
        this.list = list;
        this.totalPage = totalPage;
    }

    @Override
    public int getCount() {
        int count;
        // Rows left from this page's start, capped at pageSize. With total 23 and pageSize 10,
        // page 1 gives 10 rows and page 3 gives 23 - 20 = 3. The list must hold at least total
        // entries for the later lookups.
        if (this.total - (this.page - 1) * this.pageSize <= this.pageSize) {
            count = this.total - (this.page - 1) * this.pageSize;
        } else {
            count = this.pageSize;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The position is shifted onto the full list, e.g. page 2, position 4, pageSize 10 reads
        // index 14.
        return this.list.get((this.page - 1) * this.pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return (this.page - 1) * this.pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_store_sell_rank, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Same page offset as getItem, so realIndex is the row's overall rank position.
        int index = this.pageSize * (page - 1);
        int realIndex = position + index;

        holder.comName.setText(this.list.get(realIndex).getComName());
        // Only the overall first place, index 0 on page 1, uses the dedicated top-one view. Every
        // row sets both visibilities because recycled views may carry the other state.
        if (realIndex == 0) {
            holder.topOneNum.setVisibility(View.VISIBLE);
            holder.num.setVisibility(View.GONE);
            holder.topOneNum.setText(realIndex + 1 + "");
        } else {
            holder.topOneNum.setVisibility(View.GONE);
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(realIndex + 1 + "");
        }
        holder.money.setText(this.list.get(realIndex).getMoney());
        return convertView;
    }

    class Holder {
        TextView topOneNum;
        TextView num;
        TextView comName;
        TextView money;

        public Holder(View view){
            topOneNum = (TextView) view.findViewById(R.id.top_one_num);
            num = (TextView) view.findViewById(R.id.num);
            comName = (TextView) view.findViewById(R.id.com_name);
            money = (TextView) view.findViewById(R.id.money);
        }
    }
}
