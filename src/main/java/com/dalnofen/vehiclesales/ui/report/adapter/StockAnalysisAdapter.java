/*
 * Shows a collapsible card per brand and model with in-stock and in-transit totals, and under it a
 * nested list of per-specification counts built by StockAnalysisCountAdapter. Expand state lives
 * on the entities, not the holders, so it survives recycling and showExpand reapplies it on every
 * bind. Tapping a card header flips that entity's flag, then scans the whole list and calls the
 * listener's onAllExpand or onAllReduce once every card shares one state, letting the host sync
 * its own expand-all control. expandAll runs the other way: it sets every entity's flag and
 * redraws without calling the listener.
 */
package com.dalnofen.vehiclesales.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.StockAnalysisContentEntity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class StockAnalysisAdapter extends RecyclerView.Adapter<StockAnalysisAdapter.StockAnalysisHolder> {
    private Context context;
    private List<StockAnalysisContentEntity> stockAnalysisContentData;
    /**
     * Optional; it is checked with ObjectUtil before each call, so the adapter works without one.
     */
    private OnExpandListener onExpandListener;

    /**
     * Reports only the moments when all cards become expanded or all become collapsed; mixed
     * states call neither method.
     */
    public interface OnExpandListener {
        void onAllExpand();

        void onAllReduce();
    }

    public StockAnalysisAdapter(Context context, List<StockAnalysisContentEntity> stockAnalysisContentData, OnExpandListener onExpandListener) {
        this.context = context;
        this.stockAnalysisContentData = stockAnalysisContentData;
        this.onExpandListener = onExpandListener;
    }

    @NonNull
    @Override
    public StockAnalysisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_analysis, parent, false);
        return new StockAnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockAnalysisHolder holder, int position) {
        final StockAnalysisContentEntity stockAnalysisContentEntity = stockAnalysisContentData.get(position);
        // Brand alias and model are joined by three spaces, e.g. "A   B".
        holder.txtCarBrand.setText(String.format("%s   %s", stockAnalysisContentEntity.getBrandAnotherName(), stockAnalysisContentEntity.getModelName()));
        // The in-stock amount fills the resource's placeholder, so its format specifier must match
        // the value's type.
        holder.txtCountInLibrary.setText(context.getString(R.string.stock_analysis_car_count_in_library, stockAnalysisContentEntity.getInLibraryAmount()));
        holder.txtCountOnWay.setText(context.getString(R.string.stock_analysis_car_count_on_way, stockAnalysisContentEntity.getOnWayAmount()));

        // Applies the stored state because a recycled holder may still show another entity's
        // expanded or collapsed layout.
        showExpand(holder, stockAnalysisContentEntity.isExpand());
        // The listener is replaced on each bind and captures the entity bound now, so a tap always
        // toggles the card currently shown.
        holder.rlBrandInfo.setOnClickListener(view -> {
            stockAnalysisContentEntity.setExpand(!stockAnalysisContentEntity.isExpand());
            showExpand(holder, stockAnalysisContentEntity.isExpand());

            // Notify the listener when every item is expanded or every item is collapsed
            boolean allExpand = true;
            // E.g. with states [open, open, closed], tapping the third card gives allExpand true
            // and fires onAllExpand; tapping the first instead leaves a mix and fires nothing;
            // with one card, every tap fires one of the two.
            boolean allSub = true;
            for (StockAnalysisContentEntity sub : stockAnalysisContentData) {
                allExpand = allExpand && sub.isExpand();
                allSub = allSub && !sub.isExpand();
            }

            // allExpand is tested first, but both flags cannot be true together because the tapped
            // entity is in the list.
            if (!ObjectUtil.isEmpty(onExpandListener)) {
                if (allExpand) {
                    onExpandListener.onAllExpand();
                } else if (allSub) {
                    onExpandListener.onAllReduce();
                }
            }
        });

        // Vertical scrolling is turned off on the inner list so it does not take scroll gestures
        // inside the outer list.
        holder.lstStockAnalysisCount.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new count adapter is set on each bind so the nested rows match the entity at this
        // position.
        holder.lstStockAnalysisCount.setAdapter(new StockAnalysisCountAdapter(context, stockAnalysisContentEntity.getStockAnalyzeCountResList()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return stockAnalysisContentData == null ? 0 : stockAnalysisContentData.size();
    }

    /**
     * Does nothing, not even a redraw, when the list is empty per ObjectUtil; otherwise
     * notifyDataSetChanged rebinds every card so showExpand reflects the new flags.
     */
    public void expandAll(boolean expand) {
        if (!ObjectUtil.isEmpty(stockAnalysisContentData)) {
            stockAnalysisContentData.stream().forEach(data -> {
                data.setExpand(expand);
            });
            this.notifyDataSetChanged();
        }
    }

    /**
     * GONE removes the data section from layout entirely, so a collapsed card shrinks to its
     * header; the arrow points up when open and down when closed.
     */
    private void showExpand(StockAnalysisHolder holder, boolean expand) {
        if (expand) {
            holder.llData.setVisibility(View.VISIBLE);
            holder.imgExpand.setImageResource(R.mipmap.icon_expand_up);
        } else {
            holder.llData.setVisibility(View.GONE);
            holder.imgExpand.setImageResource(R.mipmap.icon_expand_down);
        }
    }

    /**
     * Caches view lookups once per inflated card for reuse across binds.
     */
    class StockAnalysisHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlBrandInfo;
        TextView txtCarBrand;
        TextView txtCountInLibrary;
        TextView txtCountOnWay;
        ImageView imgExpand;
        LinearLayout llData;
        RecyclerView lstStockAnalysisCount;

        public StockAnalysisHolder(@NonNull View itemView) {
            super(itemView);
            rlBrandInfo = itemView.findViewById(R.id.rl_brand_info);
            txtCarBrand = itemView.findViewById(R.id.txt_car_brand);
            txtCountInLibrary = itemView.findViewById(R.id.txt_in_library_count);
            txtCountOnWay = itemView.findViewById(R.id.txt_on_way_count);
            imgExpand = itemView.findViewById(R.id.img_expand);
            llData = itemView.findViewById(R.id.ll_data);
            lstStockAnalysisCount = itemView.findViewById(R.id.lst_stock_analysis_count);
        }
    }
}
