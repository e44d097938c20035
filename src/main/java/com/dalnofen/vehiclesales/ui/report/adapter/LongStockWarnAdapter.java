/*
 * Shows one card per long-stock warning: a heading line with brand alias, model and specification,
 * and below it a nested, non-scrolling table of vehicles drawn by LongStockWarnDetailAdapter. On
 * each bind a fresh detail list is built with a blank entity at index 0, which the detail adapter
 * turns into the column title row, followed by the warning's own vehicle records. The nested
 * list's divider decoration is added only once per holder because holders are recycled across
 * positions.
 */
package com.dalnofen.vehiclesales.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.LongStockWarnDetailEntity;
import com.dalnofen.vehiclesales.data.entity.LongStockWarnEntity;
import com.dalnofen.vehiclesales.ui.report.decoration.TableCellItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LongStockWarnAdapter extends RecyclerView.Adapter<LongStockWarnAdapter.LongStockWarnHolder> {
    private Context context;
    private List<LongStockWarnEntity> longStockWarnData;

    public LongStockWarnAdapter(Context context, List<LongStockWarnEntity> longStockWarnData){
        this.context = context;
        this.longStockWarnData = longStockWarnData;
    }

    @NonNull
    @Override
    public LongStockWarnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_long_stock_warn, parent, false);
        return new LongStockWarnHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LongStockWarnHolder holder, int position) {
        // Position must lie within the list given to the constructor; getItemCount keeps it there.
        final LongStockWarnEntity longStockWarnEntity = longStockWarnData.get(position);
        // Three spaces separate the fields, e.g. "A   B   C"; a null field is printed by
        // String.format as the text "null".
        holder.txtCarInfo.setText(String.format("%s   %s   %s", longStockWarnEntity.getBrandAnotherName(), longStockWarnEntity.getModelName(), longStockWarnEntity.getSpecificationName()));

        // The inner list refuses vertical scrolling so it does not take scroll gestures inside the
        // outer list.
        holder.lstData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        TableCellItemDecoration tableCellItemDecoration = new TableCellItemDecoration(context, LinearLayoutManager.VERTICAL);
        tableCellItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.list_view_devider_black));
        // A recycled holder already carries the decoration from an earlier bind, and adding
        // another would draw each divider again.
        if (holder.lstData.getItemDecorationCount() == 0) {
            holder.lstData.addItemDecoration(tableCellItemDecoration);
        }
        // The first entry is an empty placeholder rendered as the table header row
        List<LongStockWarnDetailEntity> longStockDetailEntities = new ArrayList<>();
        longStockDetailEntities.add(new LongStockWarnDetailEntity());
        // The warning's detail list must not be null, since addAll would throw; an empty one
        // leaves only the header row.
        longStockDetailEntities.addAll(longStockWarnEntity.getLongStockDetailResList());
        // A new adapter is set on every bind so the nested rows always match the entity now at
        // this position.
        holder.lstData.setAdapter(new LongStockWarnDetailAdapter(context, longStockDetailEntities));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return longStockWarnData == null ? 0 : longStockWarnData.size();
    }

    class LongStockWarnHolder extends RecyclerView.ViewHolder{
        TextView txtCarInfo;
        RecyclerView lstData;

        public LongStockWarnHolder(@NonNull View itemView) {
            super(itemView);
            txtCarInfo = itemView.findViewById(R.id.txt_car_info);
            lstData = itemView.findViewById(R.id.lst_data);
        }
    }
}
