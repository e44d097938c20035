/*
 * RecyclerView adapter for ImposeWarnDetailActivity that binds one order per row. Area, shop,
 * order code and specification are shown as given. Five money fields are formatted with a "￥"
 * prefix and thousands grouping, and the sales manager's opinion is shown last. An empty value
 * shows "-" so every column keeps a placeholder. Rows are only filled in, and this adapter sets no
 * listeners.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.ImposeWarnDetailEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.ImposeWarnDetailActivity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ImposeWarnDetailAdapter extends RecyclerView.Adapter<ImposeWarnDetailAdapter.MyHolder> {


    static final String STAGE = "台";
    private List<ImposeWarnDetailEntity.ResaultBean> mList;

    /**
     * The pattern ",##0" groups thousands and drops decimals, for example 1234567.8 becomes
     * "1,234,568". DecimalFormat rounds half-even by default, so 2.5 gives "2".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(",##0");

    private MainLoader loader = new MainLoader();
    private ImposeWarnDetailActivity context;

    /**
     * groupList is kept by reference and must hold ImposeWarnDetailEntity.ResaultBean items, or
     * the assignment to movieDetail during binding throws ClassCastException.
     */
    public ImposeWarnDetailAdapter(List groupList, ImposeWarnDetailActivity context) {
        mList = groupList;
        this.context = context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_impose_warn_detail_list_back, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder h, int position) {
        // A null entry is skipped, leaving a recycled holder showing its previous row.
        if (mList.get(position) != null) {
            ImposeWarnDetailEntity.ResaultBean movieDetail = mList.get(position);

            h.areaName.setText(movieDetail.getAreaName());
            h.shopName.setText(movieDetail.getShopName());
            h.orderCode.setText(movieDetail.getOrderCode());
            h.specificationName.setText(movieDetail.getSpecificationName());
            // Each money column shows "-" when empty, otherwise "￥" plus the grouped whole amount,
            // for example 98765 becomes "￥98,765". DecimalFormat.format needs a Number, so a value
            // of another type throws IllegalArgumentException.
            h.salePrice.setText(ObjectUtil.isEmpty(movieDetail.getGpOnePrice()) ? "-" : "￥" + decimalFormat.format(movieDetail.getGpOnePrice()));
            h.rebatePrice.setText(ObjectUtil.isEmpty(movieDetail.getRebatePrice()) ? "-" : "￥" + decimalFormat.format(movieDetail.getRebatePrice()));
            h.spreadOnePrice.setText(ObjectUtil.isEmpty(movieDetail.getSpreadOnePrice()) ? "-" : "￥" + decimalFormat.format(movieDetail.getSpreadOnePrice()));
            h.gpThreePrice.setText(ObjectUtil.isEmpty(movieDetail.getGpThreePrice()) ? "-" : "￥" + decimalFormat.format(movieDetail.getGpThreePrice()));
            h.spreadThreePrice.setText(ObjectUtil.isEmpty(movieDetail.getSpreadThreePrice()) ? "-" : "￥" + decimalFormat.format(movieDetail.getSpreadThreePrice()));
            // Opinion text is shown as is when present and "-" otherwise. The test is written in
            // the opposite order to the price lines but gives the same result.
            h.saleManagerOption.setText(!ObjectUtil.isEmpty(movieDetail.getSaleManagerOpinion()) ? movieDetail.getSaleManagerOpinion() : "-");
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * These ids decide which column each value lands in, for example gpThreePrice writes to the
     * view with id impose_sale_gross.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView areaName, shopName, specificationName, salePrice,rebatePrice,spreadOnePrice,gpThreePrice,spreadThreePrice,saleManagerOption,orderCode;

        public MyHolder(View itemView) {
            super(itemView);
            areaName = itemView.findViewById(R.id.area_name);
            shopName = itemView.findViewById(R.id.shop_name);
            specificationName = itemView.findViewById(R.id.impose_specification);
            salePrice = itemView.findViewById(R.id.impose_sale_price);
            rebatePrice = itemView.findViewById(R.id.impose_rebate_price);
            spreadOnePrice = itemView.findViewById(R.id.impose_spread_one);
            gpThreePrice = itemView.findViewById(R.id.impose_sale_gross);
            spreadThreePrice = itemView.findViewById(R.id.impose_spread_three);
            saleManagerOption = itemView.findViewById(R.id.impose_sale_manager_option);
            orderCode = itemView.findViewById(R.id.impose_order_code);
        }
    }

}
