/*
 * Binds per-item average price figures to RecyclerView rows: four averages (sales price, GP three
 * price, discount difference, gross profit), each with its change value and an up/down arrow.
 * onCreateViewHolder inflates a row and MyHolder caches its views, then onBindViewHolder fills
 * them from the entry at that position. The dimension flag, read on every bind, decides whether
 * the area row, the shop row or neither is shown, and changeDimensionFlag replaces it between
 * binds.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.AverageDataEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.MeanValueActivity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class MeanValueAdapter extends RecyclerView.Adapter<MeanValueAdapter.MyHolder> {
    /**
     * Backing rows, kept by reference and not copied, so entries the owner changes appear on the
     * next bind; its size is the item count.
     */
    private List<AverageDataEntity.ResaultBean> mList;
    private MeanValueActivity context;
    /**
     * Values other than 0, 1 or 2, and null, hide both the area and shop rows, the same as 0.
     */
    private Integer dimensionFlag;//维度标识，0车型,1地区，2网点
    /**
     * Groups thousands and drops the fraction: 1234567 formats as "1,234,567", and a negative
     * change such as -1500 as "-1,500".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(",##0");
    private MainLoader loader = new MainLoader();

    /**
     * Takes a raw List, so element types are not checked here; each element is later read as an
     * AverageDataEntity.ResaultBean, and any other type fails at bind time with a
     * ClassCastException.
     */
    public MeanValueAdapter(List mList, MeanValueActivity context, Integer dimensionFlag) {
        this.mList = mList;
        this.context = context;
        this.dimensionFlag = dimensionFlag;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while passing the parent
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mean_value_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // A null entry skips the whole bind, leaving the holder's views as they were.
        if (mList.get(position) != null) {
            AverageDataEntity.ResaultBean modelSalesInfo = mList.get(position);

            // Area and shop names fall back to "-" when ObjectUtil.isEmpty reports them empty;
            // model and specification names are shown as given.
            holder.areaName.setText(ObjectUtil.isEmpty(modelSalesInfo.getAreaName()) ? "-" : modelSalesInfo.getAreaName());
            holder.shopName.setText(ObjectUtil.isEmpty(modelSalesInfo.getShopName()) ? "-" : modelSalesInfo.getShopName());
            holder.modelName.setText(modelSalesInfo.getModelName());
            holder.specificationName.setText(modelSalesInfo.getSpecificationName());
            // Each actual/change pair prints "-" for a null value, otherwise the grouped whole
            // number from decimalFormat.
            holder.salePriceActual.setText(modelSalesInfo.getGpOnePriceAverage() == null ? "-" : decimalFormat.format(modelSalesInfo.getGpOnePriceAverage()));
            holder.salePriceChain.setText(modelSalesInfo.getGpOnePriceAverageDifferance() == null ? "-" : decimalFormat.format(modelSalesInfo.getGpOnePriceAverageDifferance()));
            holder.gpThreeActual.setText(modelSalesInfo.getGpThreePriceAverage() == null ? "-" : decimalFormat.format(modelSalesInfo.getGpThreePriceAverage()));
            holder.gpThreeChain.setText(modelSalesInfo.getGpThreePriceAverageDifferance() == null ? "-" : decimalFormat.format(modelSalesInfo.getGpThreePriceAverageDifferance()));
            holder.rebatePriceActual.setText(modelSalesInfo.getDiscountDifferenceAverage() == null ? "-" : decimalFormat.format(modelSalesInfo.getDiscountDifferenceAverage()));
            holder.rebatePriceChain.setText(modelSalesInfo.getDiscountDifferenceAverageDifferance() == null ? "-" : decimalFormat.format(modelSalesInfo.getDiscountDifferenceAverageDifferance()));
            holder.contributePriceActual.setText(modelSalesInfo.getGrossProfitAverage() == null ? "-" : decimalFormat.format(modelSalesInfo.getGrossProfitAverage()));
            holder.contributePriceChain.setText(modelSalesInfo.getGrossProfitAverageDifferance() == null ? "-" : decimalFormat.format(modelSalesInfo.getGrossProfitAverageDifferance()));
            //销售均价
            if (ObjectUtil.isEmpty(modelSalesInfo.getGpOnePriceAverageDifferance())) {
                // INVISIBLE rather than GONE keeps the arrow's space in the row while there is no
                // change value.
                holder.salePriceImg.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set back to VISIBLE each time because a recycled holder may have
                // had this arrow hidden by an earlier row.
                holder.salePriceImg.setVisibility(View.VISIBLE);
                // Zero counts as a rise: a change of 0 shows the up arrow, and only a negative one
                // shows the down arrow.
                if (modelSalesInfo.getGpOnePriceAverageDifferance().compareTo(BigDecimal.ZERO) >= 0) {
                    holder.salePriceImg.setImageResource(R.mipmap.ic_price_up);
                } else {
                    holder.salePriceImg.setImageResource(R.mipmap.ic_price_down);
                }
            }
            //gp均价
            if (ObjectUtil.isEmpty(modelSalesInfo.getGpThreePriceAverageDifferance())) {
                // Same rule for the GP three change: empty hides the arrow, zero or above shows
                // up, below zero shows down.
                holder.gpThreeImg.setVisibility(View.INVISIBLE);
            } else {
                holder.gpThreeImg.setVisibility(View.VISIBLE);
                if (modelSalesInfo.getGpThreePriceAverageDifferance().compareTo(BigDecimal.ZERO) >= 0) {
                    holder.gpThreeImg.setImageResource(R.mipmap.ic_price_up);
                } else {
                    holder.gpThreeImg.setImageResource(R.mipmap.ic_price_down);
                }
            }
            //返利均价
            if (ObjectUtil.isEmpty(modelSalesInfo.getDiscountDifferenceAverageDifferance())) {
                // Same rule for the discount difference change.
                holder.rebatePriceImg.setVisibility(View.INVISIBLE);
            } else {
                holder.rebatePriceImg.setVisibility(View.VISIBLE);
                if (modelSalesInfo.getDiscountDifferenceAverageDifferance().compareTo(BigDecimal.ZERO) >= 0) {
                    holder.rebatePriceImg.setImageResource(R.mipmap.ic_price_up);
                } else {
                    holder.rebatePriceImg.setImageResource(R.mipmap.ic_price_down);
                }
            }
            //贡献均价
            if (ObjectUtil.isEmpty(modelSalesInfo.getGrossProfitAverageDifferance())) {
                // Same rule for the gross profit change.
                holder.contributePriceImg.setVisibility(View.INVISIBLE);
            } else {
                holder.contributePriceImg.setVisibility(View.VISIBLE);
                if (modelSalesInfo.getGrossProfitAverageDifferance().compareTo(BigDecimal.ZERO) >= 0) {
                    holder.contributePriceImg.setImageResource(R.mipmap.ic_price_up);
                } else {
                    holder.contributePriceImg.setImageResource(R.mipmap.ic_price_down);
                }
            }

            // Every branch sets both layouts, so a recycled row never keeps the area or shop row
            // from its previous dimension. Example: flag 1 shows areaLayout and hides shopLayout,
            // flag 2 does the reverse, flag 0 shows neither.
            if (dimensionFlag != null) {
                if (dimensionFlag == 0) {
                    holder.areaLayout.setVisibility(View.GONE);
                    holder.shopLayout.setVisibility(View.GONE);
                } else if (dimensionFlag == 1) {
                    holder.areaLayout.setVisibility(View.VISIBLE);
                    holder.shopLayout.setVisibility(View.GONE);
                } else if (dimensionFlag == 2) {
                    holder.areaLayout.setVisibility(View.GONE);
                    holder.shopLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.areaLayout.setVisibility(View.GONE);
                    holder.shopLayout.setVisibility(View.GONE);
                }
            } else {
                holder.areaLayout.setVisibility(View.GONE);
                holder.shopLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their layout until they are bound again,
     * so the caller has to trigger a rebind such as notifyDataSetChanged.
     */
    public void changeDimensionFlag(Integer flag){
        this.dimensionFlag = flag;
    }
    @Override
    public int getItemCount() {
        // The list passed to the constructor has to be non-null, since its size is read here
        // directly.
        return mList.size();
    }

    /**
     * Looks up every row view once at creation so binds only set text, images and visibility; each
     * id has to exist in item_mean_value_list or that field stays null.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout areaLayout, shopLayout;
        TextView areaName, shopName, modelName, specificationName, salePriceActual, salePriceChain, gpThreeActual,
                gpThreeChain, rebatePriceActual, rebatePriceChain, contributePriceActual, contributePriceChain;
        ImageView salePriceImg, gpThreeImg, rebatePriceImg, contributePriceImg;

        public MyHolder(View itemView) {
            super(itemView);
            areaLayout = itemView.findViewById(R.id.area_layout);
            shopLayout = itemView.findViewById(R.id.shop_layout);

            areaName = itemView.findViewById(R.id.area_name);
            shopName = itemView.findViewById(R.id.shop_name);
            modelName = itemView.findViewById(R.id.model_name);
            specificationName = itemView.findViewById(R.id.specification_name);
            salePriceActual = itemView.findViewById(R.id.sale_price_actual);
            salePriceChain = itemView.findViewById(R.id.sale_price_chain);
            gpThreeActual = itemView.findViewById(R.id.gp_three_actual);
            gpThreeChain = itemView.findViewById(R.id.gp_three_chain);
            rebatePriceActual = itemView.findViewById(R.id.rebate_price_actual);
            rebatePriceChain = itemView.findViewById(R.id.rebate_price_chain);
            contributePriceActual = itemView.findViewById(R.id.contribute_price_actual);
            contributePriceChain = itemView.findViewById(R.id.contribute_price_chain);

            salePriceImg = itemView.findViewById(R.id.sale_price_img);
            gpThreeImg = itemView.findViewById(R.id.gp_three_img);
            rebatePriceImg = itemView.findViewById(R.id.rebate_price_img);
            contributePriceImg = itemView.findViewById(R.id.contribute_price_img);
        }
    }
}
