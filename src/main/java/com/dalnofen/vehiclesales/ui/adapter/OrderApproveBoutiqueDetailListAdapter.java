/*
 * Binds order item rows that each show a name, quantity, price, cost and gross value, with a check
 * mark for selected items. A flag fixed at construction decides whether the cost column and the
 * quantity are hidden for every row.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OrderItemListViewData;

import java.util.List;

public class OrderApproveBoutiqueDetailListAdapter<Data extends OrderItemListViewData> extends RecyclerView.Adapter<OrderApproveBoutiqueDetailListAdapter.DataHolder> {

    private List<Data> data;

    /**
     * Only the value "1" changes rendering; it hides the cost and quantity views in
     * onBindViewHolder.
     */
    private String typeFlag;

    public OrderApproveBoutiqueDetailListAdapter(List<Data> data,String typeFlag) {
        this.data = data;
        this.typeFlag = typeFlag;
    }

    @NonNull
    @Override
    public OrderApproveBoutiqueDetailListAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_approve_boutique_detail_list_item, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        Data item = data.get(position);
        // The empty second argument leaves just the name; a null name prints as the text null.
        holder.txtTitle.setText(String.format("%s%s", item.getNewName(), ""));
        // INVISIBLE rather than GONE keeps the check box's space, so rows line up whether checked
        // or not.
        holder.chkChoose.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.txtContent.setText(item.getNum());
        // The first row has no divider above it.
        holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.txt2Content.setText(item.getValue());
        holder.txt3Content.setText(item.getCostValue());
        holder.txt4Content.setText(item.getGross());
        // typeFlag never changes after construction, so every row takes the same branch and no row
        // has to have these views shown again.
        if("1".equals(typeFlag)){
            holder.txt3Content.setVisibility(View.GONE);
            holder.txt3Title.setVisibility(View.GONE);
            holder.line3.setVisibility(View.GONE);
            holder.txtContent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows instead of failing on size().
        return ObjectUtil.isEmpty(data) ? 0 : data.size();
    }

    static class DataHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        CheckBox chkChoose;
        TextView txtContent;
        View line;
        TextView txt2Content;
        TextView txt3Content;
        TextView txt4Content;
        TextView txt3Title;
        View line3;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            chkChoose = itemView.findViewById(R.id.chk_choose);
            txtContent = itemView.findViewById(R.id.txt_content);
            line = itemView.findViewById(R.id.line);
            txt2Content = itemView.findViewById(R.id.txt2_content);
            txt3Content = itemView.findViewById(R.id.txt3_content);
            txt4Content = itemView.findViewById(R.id.txt4_content);
            txt3Title = itemView.findViewById(R.id.txt3_title);
            // The line3 field is bound to the view with id line4.
            line3 = itemView.findViewById(R.id.line4);
        }
    }
}
