/*
 * Fills one dialog row per order add-on with its name, the price and a fixed quantity of one. The
 * checkbox is visible only for items marked checked. Cost and gross are filled, and their block is
 * shown, only when isOperator is false. The divider is hidden on the first item.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.util.CommonUtil;

import java.util.List;

/**
 * 车型选装适配器
 */
public class AppreciationDialogAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderAppreciation, BaseViewHolder> {

    /**
     * Set at construction and fixed for the adapter's life; true hides the cost and gross block on
     * every row.
     */
    private boolean isOperator;

    public AppreciationDialogAdapter(List<OrderDetailEntity.OrderAppreciation> appreciationEntityList, boolean isOperator) {
        super(R.layout.item_dialog_order_appreciation_info, appreciationEntityList);
        this.isOperator = isOperator;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.OrderAppreciation item) {
        holder.setText(R.id.txt_name, item.getAppreciationName());
        holder.setVisible(R.id.chk_choose, item.isCheck());
        // The quantity is always the constant 1.0 passed through decimalToString, not a value read
        // from the item.
        holder.setText(R.id.txt_count, CommonUtil.decimalToString(1.0));
        holder.setText(R.id.txt_price, CommonUtil.getYuanValue(item.getAppreciationPrice()));
        holder.setGone(R.id.ll_cost_and_gross, isOperator);

        if (!isOperator) {
            holder.setText(R.id.txt_cost, CommonUtil.getYuanValue(item.getAppreciationCost()));
            holder.setText(R.id.txt_gross, CommonUtil.getYuanValue(item.getAppreciationGrossValue()));
            holder.setText(R.id.txt_price, CommonUtil.getYuanValue(item.getAppreciationPrice()));
        }

        // getItemPosition looks the item up in the data list, so only the item found at index 0
        // hides its divider.
        holder.setGone(R.id.line, getItemPosition(item) == 0);
    }
}
