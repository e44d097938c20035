/*
 * Draws a vehicle table whose position 0 is a header: column titles from string resources on a
 * title background, while every later position shows one vehicle's row number, VIN, exterior and
 * interior colour, price and days in stock on a transparent background. The caller must put a
 * placeholder at index 0, as LongStockWarnAdapter does, because the entity at that position is
 * fetched but none of its fields are read. Both branches set every text and the background, which
 * keeps recycled holders from showing a previous row's header styling or values.
 */
package com.dalnofen.vehiclesales.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.LongStockWarnDetailEntity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DecimalFormat;
import java.util.List;

public class LongStockWarnDetailAdapter extends RecyclerView.Adapter<LongStockWarnDetailAdapter.LongStockWarnDetailHolder> {
    private Context context;
    private List<LongStockWarnDetailEntity> longStockDetailData;
    /**
     * Groups thousands and drops decimals; e.g. 123456.7 becomes "123,457" using the default
     * half-even rounding and the locale's grouping separator.
     */
    private DecimalFormat decimalFormat = new DecimalFormat(",###");

    public LongStockWarnDetailAdapter(Context context, List<LongStockWarnDetailEntity> longStockDetailData){
        this.context = context;
        this.longStockDetailData = longStockDetailData;
    }

    @NonNull
    @Override
    public LongStockWarnDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_long_stock_warn_detail, parent, false);
        return new LongStockWarnDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LongStockWarnDetailHolder holder, int position) {
        final LongStockWarnDetailEntity longStockDetailEntity = longStockDetailData.get(position);
        // Position 0 is always the header, whatever the entity there holds.
        if (position == 0){
            holder.txtNumber.setText(R.string.cell_number);
            holder.txtVin.setText(R.string.cell_vin);
            holder.txtOuter.setText(R.string.cell_outer);
            holder.txtInside.setText(R.string.cell_inside);
            holder.txtPrice.setText(R.string.cell_price);
            holder.txtStockDay.setText(R.string.cell_stock_day);

            holder.llCell.setBackgroundResource(R.drawable.background_table_title);
        }else {
            // The number equals the position because the header occupies index 0, so the first
            // vehicle shows 1.
            holder.txtNumber.setText(String.valueOf(position));
            holder.txtVin.setText(longStockDetailEntity.getMeterielVin());
            holder.txtOuter.setText(longStockDetailEntity.getOuterColorName());
            holder.txtInside.setText(longStockDetailEntity.getInsideColorName());
            // A price that ObjectUtil reports as empty shows "-"; otherwise the yen sign is
            // prefixed, e.g. 250000 shows as "￥250,000"; the value must be a Number for
            // DecimalFormat to accept it.
            holder.txtPrice.setText(ObjectUtil.isEmpty(longStockDetailEntity.getMaterielPrice()) ? "-" : "￥" + decimalFormat.format(longStockDetailEntity.getMaterielPrice()));
            // String.valueOf turns the day count into text, since setText with a bare int would
            // treat it as a string resource id.
            holder.txtStockDay.setText(String.valueOf(longStockDetailEntity.getStockDay()));

            // Resets the background a recycled header holder may still carry.
            holder.llCell.setBackgroundColor(context.getColor(android.R.color.transparent));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return longStockDetailData == null ? 0 : longStockDetailData.size();
    }

    class LongStockWarnDetailHolder extends RecyclerView.ViewHolder{
        LinearLayout llCell;
        TextView txtNumber;
        TextView txtVin;
        TextView txtOuter;
        TextView txtInside;
        TextView txtPrice;
        TextView txtStockDay;

        public LongStockWarnDetailHolder(@NonNull View itemView) {
            super(itemView);
            llCell = itemView.findViewById(R.id.ll_cell);
            txtNumber = itemView.findViewById(R.id.txt_number);
            txtVin = itemView.findViewById(R.id.txt_vin);
            txtOuter = itemView.findViewById(R.id.txt_outer);
            txtInside = itemView.findViewById(R.id.txt_inside);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtStockDay = itemView.findViewById(R.id.txt_stock_day);
        }
    }
}
