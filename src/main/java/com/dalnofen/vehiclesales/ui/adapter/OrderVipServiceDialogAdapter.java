/*
 * Shows the items of a VIP service detail in a dialog list, one row per entry with name, count,
 * price, total and remark.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderVipServiceDetailEntity;
import com.dalnofen.vehiclesales.util.CommonUtil;

import java.util.List;

public class OrderVipServiceDialogAdapter extends BaseQuickAdapter<OrderVipServiceDetailEntity, BaseViewHolder> {

    public OrderVipServiceDialogAdapter(List<OrderVipServiceDetailEntity> data) {
        super(R.layout.item_dialog_order_vip_service_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderVipServiceDetailEntity item) {
        holder.setText(R.id.txt_item,item.getItemName());
        holder.setText(R.id.txt_count,item.getItemCount());
        holder.setText(R.id.txt_price, CommonUtil.getYuanValue(item.getItemPrice()));
        holder.setText(R.id.txt_total, CommonUtil.getYuanValue(item.getTotalPrice()));
        holder.setText(R.id.txt_remarks,item.getItemRemark());
        // Hides the divider on the first row so lines appear only between rows; getItemPosition
        // gives the item's index in the adapter data.
        holder.setGone(R.id.line,getItemPosition(item)==0);
    }
}
