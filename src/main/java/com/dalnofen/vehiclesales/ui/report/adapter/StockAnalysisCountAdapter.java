/*
 * Renders one row per specification with its in-stock count, stock ratio and in-transit count
 * formatted through a string resource. Beneath it sits a nested, non-scrolling list of individual
 * vehicles built by StockAnalysisDetailAdapter, shown only when the entity's detail list is
 * non-empty per ObjectUtil and hidden otherwise. StockAnalysisAdapter creates this adapter for
 * each brand card, making it the middle level of a three-level nesting.
 */
package com.dalnofen.vehiclesales.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.StockAnalysisCountEntity;
import com.dalnofen.vehiclesales.ui.report.decoration.TableCellItemDecoration;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class StockAnalysisCountAdapter extends RecyclerView.Adapter<StockAnalysisCountAdapter.StockAnalysisCountHolder> {
    private Context context;
    private List<StockAnalysisCountEntity> stockAnalyzeCountData;

    public StockAnalysisCountAdapter(Context context, List<StockAnalysisCountEntity> stockAnalyzeCountData){
        this.context = context;
        this.stockAnalyzeCountData = stockAnalyzeCountData;
    }

    @NonNull
    @Override
    public StockAnalysisCountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_analysis_count, parent, false);
        return new StockAnalysisCountHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockAnalysisCountHolder holder, int position) {
        final StockAnalysisCountEntity stockAnalysisCountEntity = stockAnalyzeCountData.get(position);
        holder.txtCarType.setText(stockAnalysisCountEntity.getSpecificationName());
        // The three values fill the resource's placeholders in this order: in-stock count, ratio,
        // in-transit count, so the resource's specifiers must match that order and those types.
        holder.txtInfo.setText(context.getString(R.string.stock_analysis_car_count_info, stockAnalysisCountEntity.getInLibraryCount(), stockAnalysisCountEntity.getStockRatio(), stockAnalysisCountEntity.getOnWayCount()));

        // Only visibility changes here; any adapter left on the nested list from an earlier bind
        // stays attached but is not displayed.
        if (ObjectUtil.isEmpty(stockAnalysisCountEntity.getStockAnalyzeDeatilResList())){
            holder.llDetail.setVisibility(View.GONE);
        }else {
            holder.llDetail.setVisibility(View.VISIBLE);

            // A decoration is built on every bind, but only the first bind of a holder attaches
            // one, keeping recycled rows from drawing doubled dividers.
            TableCellItemDecoration tableCellItemDecoration = new TableCellItemDecoration(context, LinearLayoutManager.VERTICAL);
            tableCellItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.list_view_divider));
            if (holder.lstStockAnalysisDetail.getItemDecorationCount() == 0) {
                holder.lstStockAnalysisDetail.addItemDecoration(tableCellItemDecoration);
            }

            // The detail list does not scroll on its own, so scroll gestures are not taken inside
            // the outer lists.
            holder.lstStockAnalysisDetail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new adapter per bind keeps the vehicle rows tied to the specification now at this
            // position.
            holder.lstStockAnalysisDetail.setAdapter(new StockAnalysisDetailAdapter(context, stockAnalysisCountEntity.getStockAnalyzeDeatilResList()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return stockAnalyzeCountData == null ? 0 : stockAnalyzeCountData.size();
    }

    /**
     * Finds each view once per inflated row so later binds reuse the references.
     */
    class StockAnalysisCountHolder extends RecyclerView.ViewHolder{
        TextView txtCarType;
        TextView txtInfo;
        LinearLayout llDetail;
        RecyclerView lstStockAnalysisDetail;

        public StockAnalysisCountHolder(@NonNull View itemView) {
            super(itemView);
            txtCarType = itemView.findViewById(R.id.txt_car_type);
            txtInfo = itemView.findViewById(R.id.txt_info);
            llDetail = itemView.findViewById(R.id.ll_detail);
            lstStockAnalysisDetail = itemView.findViewById(R.id.lst_stock_analysis_detail);
        }
    }
}
