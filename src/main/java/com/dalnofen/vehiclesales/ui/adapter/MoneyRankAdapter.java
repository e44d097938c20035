/*
 * Shows one page of a sales ranking: the list holds entries for all pages, and each position in
 * the visible page is shifted by (page - 1) * pageSize to reach its entry. getCount limits the
 * page to pageSize rows, or to what remains of total on the last page. getView prints the name, a
 * rank number (styled apart for the first three overall) and the formatted sales amount.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.SalesVolume;

import java.text.DecimalFormat;
import java.util.List;

public class MoneyRankAdapter extends BaseAdapter {
    private Context context;
    private int page;
    private int pageSize;
    private int totalPage;
    private int total;
    private List<SalesVolume> list;


    public MoneyRankAdapter(Context context, int page, int totalPage, int pageSize, int total, List<SalesVolume> list) {
        this.pageSize = pageSize;
        this.page = page;
        this.context = context;
        this.total = total;
        this.list = list;
        this.totalPage = totalPage;
    }

    @Override
    public int getCount() {
        // the last page may hold fewer than pageSize items
        if (total - (page - 1) * pageSize <= pageSize) {
            // Example with total 23 and pageSize 10: pages 1 and 2 leave 23 and 13, so 10 rows
            // each; page 3 leaves 3, so 3 rows.
            return total - (page - 1) * pageSize;
        }
        return pageSize;
    }

    @Override
    public Object getItem(int position) {
        // Example: page 2, pageSize 10, position 4 maps to index 14; the list has to hold at least
        // total entries for these indices to exist.
        position = (page - 1) * pageSize + position;
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the same absolute index, so ids stay distinct across pages.
        position = (page - 1) * pageSize + position;
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sell_money_rank, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // From here position is the absolute index, so both the lookups and the rank number use
        // the overall place, not the place within the page.
        position = (page - 1) * pageSize + position;
        holder.personName.setText(list.get(position).getSalesRanking());
        // Indices 0 to 2 are ranks 1 to 3, reached only on page 1, and use topThreeNum; the rest
        // use num. Each branch hides the other view so a recycled cell never shows both.
        if (position <= 2) {
            holder.topThreeNum.setVisibility(View.VISIBLE);
            holder.num.setVisibility(View.GONE);
            holder.topThreeNum.setText((position + 1) + "");
        } else {
            holder.topThreeNum.setVisibility(View.GONE);
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText((position + 1) + "");
        }
        // Every list entry gets its amount set, so no cell keeps whatever text a recycled
        // view held.
        if (position < list.size()) {
            // Two decimals with thousand groups: 12345.5 shows as "￥12,345.50".
            DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
            holder.money.setText("￥" + decimalFormat.format(list.get(position).getSalesAmount()));
        }
        return convertView;
    }

    class Holder {
        TextView topThreeNum, num, personName, money;

        public Holder(View view) {
            topThreeNum = view.findViewById(R.id.top_three_num);
            num = view.findViewById(R.id.num);
            personName = view.findViewById(R.id.person_name);
            money = view.findViewById(R.id.money);
        }
    }
}
