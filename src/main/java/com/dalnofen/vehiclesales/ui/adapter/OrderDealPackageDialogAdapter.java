/*
 * Lists the items of an order deal package in a dialog, showing a price and a boutique tag for
 * priced items and an appreciation tag for items without a price.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderDealPackageItemEntity;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class OrderDealPackageDialogAdapter extends BaseQuickAdapter<OrderDealPackageItemEntity, BaseViewHolder> {

    public OrderDealPackageDialogAdapter(List<OrderDealPackageItemEntity> data) {
        super(R.layout.item_dialog_order_deal_package_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDealPackageItemEntity item) {

        helper.setText(R.id.txt_item, item.getName());

        // A missing price is what marks an item as the appreciation kind; each branch sets all
        // three views so a recycled row shows only one tag.
        if (ObjectUtil.isEmpty(item.getPrice())) {
            helper.setGone(R.id.ll_price, true);
            helper.setGone(R.id.txt_type_appreciation, false);
            helper.setGone(R.id.txt_type_boutique, true);
        } else {
            helper.setGone(R.id.ll_price, false);
            helper.setText(R.id.txt_price, CommonUtil.getYuanValue(item.getPrice()));
            helper.setGone(R.id.txt_type_appreciation, true);
            helper.setGone(R.id.txt_type_boutique, false);

        }
        // Hides the divider for the item at position 0.
        helper.setGone(R.id.line, getItemPosition(item) == 0);
    }
}
