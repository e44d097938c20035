/*
 * Renders the detail items of one expanded sales-rank row as title and value pairs.
 * SalesRankAdapter creates a new instance on each bind and places it in a two-column grid. Titles
 * are string resource ids that the TextView resolves, and values are shown as given text.
 */
package com.dalnofen.vehiclesales.ui.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class SalesRankDetailAdapter extends RecyclerView.Adapter<SalesRankDetailAdapter.SalesRankDetailHolder> {
    private List<SalesRankDetailEntity> list;

    public SalesRankDetailAdapter(List<SalesRankDetailEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public SalesRankDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_rank_detail, parent, false);
        return new SalesRankDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalesRankDetailHolder holder, int position) {
        SalesRankDetailEntity data = list.get(position);
        // Passing an int selects TextView's resource overload, so titleResId must be a valid
        // string resource id or setText throws.
        holder.txtTitle.setText(data.getTitleResId());
        holder.txtValue.setText(data.getValue());
    }

    @Override
    public int getItemCount() {
        // Shows zero rows whenever ObjectUtil.isEmpty reports the list empty.
        return ObjectUtil.isEmpty(list) ? 0 : list.size();
    }

    class SalesRankDetailHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtValue;

        public SalesRankDetailHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtValue = itemView.findViewById(R.id.txt_value);
        }
    }

    /**
     * One grid cell: a string resource id for the label and the value text, already formatted.
     */
    public static class SalesRankDetailEntity {
        private int titleResId;
        private String value;

        public SalesRankDetailEntity(int titleResId, String value) {
            this.titleResId = titleResId;
            this.value = value;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public String getValue() {
            return value;
        }
    }
}
