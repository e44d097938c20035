/*
 * Binds order item rows that show a name and one amount, with the title and amount chosen by
 * whether the viewer is an operator and by an authority level. Operators see each item's value;
 * others see its gross figure with 毛利 appended to the title.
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

public class OrderDetailListAdapter<Data extends OrderItemListViewData> extends RecyclerView.Adapter<OrderDetailListAdapter.DataHolder> {

    private List<Data> data;
    private boolean isOperator;
    /**
     * Only 1 changes output: with it, checked items show a dash instead of an amount.
     */
    private int limitsAuthority;

    public OrderDetailListAdapter(List<Data> data, boolean isOperator,int limitsAuthority) {
        this.data = data;
        this.isOperator = isOperator;
        this.limitsAuthority = limitsAuthority;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_list_item, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        Data item = data.get(position);
        // For operators the suffix is empty, so the title is just the name.
        holder.txtTitle.setText(String.format("%s%s", item.getName(), isOperator ? "" : "毛利"));
        holder.chkChoose.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // Example: a checked item with limitsAuthority 1 shows -, while the same item with
        // limitsAuthority 0 shows its value or gross.
        if (item.isCheck() && limitsAuthority == 1) {
            holder.txtContent.setText("-");
        } else {
            holder.txtContent.setText(isOperator ? item.getValue() : item.getGross());
        }
        // No divider above the first row.
        holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows.
        return ObjectUtil.isEmpty(data) ? 0 : data.size();
    }

    static class DataHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        CheckBox chkChoose;
        TextView txtContent;
        View line;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            chkChoose = itemView.findViewById(R.id.chk_choose);
            txtContent = itemView.findViewById(R.id.txt_content);
            line = itemView.findViewById(R.id.line);
        }
    }
}
