/*
 * Shows a list of named items in one column, or in two columns. The single column holds name, a
 * check mark and value. The second column repeats the name with a "毛利" suffix and shows the gross
 * value. The isOperator flag, fixed at construction, chooses between them; rows are inflated from
 * one layout and bound by position.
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

public class OrderAppreciationDetailListAdapter<Data extends OrderItemListViewData> extends RecyclerView.Adapter<OrderAppreciationDetailListAdapter.DataHolder> {

    /**
     * The list passed in is stored as given, not copied.
     */
    private List<Data> data;
    private boolean isOperator;

    public OrderAppreciationDetailListAdapter(List<Data> data, boolean isOperator) {
        this.data = data;
        this.isOperator = isOperator;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_appreciation_detail_list_item, parent, false);
        return new DataHolder(view);
    }


    @Override
    public int getItemCount() {
        // Reports zero rows when ObjectUtil.isEmpty treats the list as empty, so an absent list
        // draws nothing.
        return ObjectUtil.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        Data h = data.get(position);
        // With isOperator true, the whole second column is hidden. Otherwise it is shown and
        // filled from the same item.
        if (isOperator) {
            holder.txtTitle.setText(String.format("%s%s", h.getName(), ""));
            // The checkbox only signals state: it is shown when the item is checked, and INVISIBLE
            // otherwise so the row keeps its width.
            holder.chkChoose.setVisibility(h.isCheck() ? View.VISIBLE : View.INVISIBLE);
            holder.txtContent.setText(h.getValue());
            // The divider is hidden above the first row only.
            holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.txt2Title.setVisibility(View.GONE);
            holder.chk2Choose.setVisibility(View.GONE);
            holder.txt2Content.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        } else {
            holder.txtTitle.setText(String.format("%s%s", h.getName(), ""));
            holder.chkChoose.setVisibility(h.isCheck() ? View.VISIBLE : View.INVISIBLE);
            holder.txtContent.setText(h.getValue());
            holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.txt2Title.setVisibility(View.VISIBLE);
            holder.chk2Choose.setVisibility(View.VISIBLE);
            holder.txt2Content.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);


            // For example, an item named "A" gets the second title "A毛利" next to its gross value.
            holder.txt2Title.setText(String.format("%s%s", h.getName(), "毛利"));
            // This sets the second checkbox's final visibility from isCheck, after it was made
            // visible just above.
            holder.chk2Choose.setVisibility(h.isCheck() ? View.VISIBLE : View.INVISIBLE);
            holder.txt2Content.setText(h.getGross());
            holder.line2.setVisibility(View.VISIBLE);
        }
    }

    static class DataHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        CheckBox chkChoose;
        TextView txtContent;
        View line;
        TextView txt2Title;
        CheckBox chk2Choose;
        TextView txt2Content;
        View line2;

        public DataHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            chkChoose = itemView.findViewById(R.id.chk_choose);
            txtContent = itemView.findViewById(R.id.txt_content);
            line = itemView.findViewById(R.id.line);

            txt2Title = itemView.findViewById(R.id.txt2_title);
            chk2Choose = itemView.findViewById(R.id.chk2_choose);
            txt2Content = itemView.findViewById(R.id.txt2_content);
            line2 = itemView.findViewById(R.id.line2);
        }
    }
}
