/*
 * Lists individual vehicles under a specification: each row shows the VIN's last six characters
 * with its days in stock, and the price in yen with thousands grouping, or a dash when missing.
 * Both texts pass through string resources with placeholders, so the resource formats decide the
 * final wording.
 */
package com.dalnofen.vehiclesales.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.StockAnalysisDetailEntity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DecimalFormat;
import java.util.List;

public class StockAnalysisDetailAdapter extends RecyclerView.Adapter<StockAnalysisDetailAdapter.StockAnalysisDetailHolder> {
    private Context context;
    private List<StockAnalysisDetailEntity> stockAnalyzeDetailData;
    /**
     * Groups thousands with no decimals; e.g. 98765.4 formats as "98,765" using the locale's
     * grouping separator.
     */
    private DecimalFormat decimalFormat = new DecimalFormat(",###");

    public StockAnalysisDetailAdapter(Context context, List<StockAnalysisDetailEntity> stockAnalyzeDetailData){
        this.context = context;
        this.stockAnalyzeDetailData = stockAnalyzeDetailData;
    }

    @NonNull
    @Override
    public StockAnalysisDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_analysis_detail, parent, false);
        return new StockAnalysisDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockAnalysisDetailHolder holder, int position) {
        // The VIN must be non-null and at least six characters long, or the substring below
        // throws; a 17-character VIN yields its 12th through 17th characters.
        final StockAnalysisDetailEntity stockAnalyzeDetailEntity = stockAnalyzeDetailData.get(position);

        // Only the last six characters of the VIN are shown
        String vin = stockAnalyzeDetailEntity.getVinCode().substring(stockAnalyzeDetailEntity.getVinCode().length() - 6);
        // The VIN suffix and day count fill the resource's two placeholders in that order.
        holder.txtVin.setText(context.getString(R.string.stock_analysis_car_detail_vin, vin, stockAnalyzeDetailEntity.getStockDay()));

        // A price that ObjectUtil reports as empty becomes "-"; otherwise e.g. 150000 becomes
        // "￥150,000", which then fills the resource's placeholder.
        holder.txtPrice.setText(context.getString(R.string.stock_analysis_car_detail_price, ObjectUtil.isEmpty(stockAnalyzeDetailEntity.getMaterielPrice()) ? "-" : "￥" + decimalFormat.format(stockAnalyzeDetailEntity.getMaterielPrice())));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return stockAnalyzeDetailData == null ? 0 : stockAnalyzeDetailData.size();
    }

    /**
     * Holds the two text views found once per inflated row.
     */
    class StockAnalysisDetailHolder extends RecyclerView.ViewHolder{
        TextView txtVin;
        TextView txtPrice;

        public StockAnalysisDetailHolder(View itemView){
            super(itemView);
            txtVin = itemView.findViewById(R.id.txt_vin);
            txtPrice = itemView.findViewById(R.id.txt_price);
        }
    }
}
