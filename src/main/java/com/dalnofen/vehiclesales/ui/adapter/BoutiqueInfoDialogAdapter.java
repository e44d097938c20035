/*
 * Shows an order's boutique items read-only in a dialog: name, gift mark, count and price, with
 * cost and gross shown only when the viewer is not an operator. For gift items, the price shows
 * "-" when limitAuthority is 1. The divider above the first row is hidden.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.util.CommonUtil;

import java.util.List;

/**
 * 订单查看精品明细
 */
public class BoutiqueInfoDialogAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderBoutique, BaseViewHolder> {
    /**
     * When true, the cost-and-gross block is hidden.
     */
    private boolean isOperator;
    // 限制权限, 1 为限制权限
    private int limitsAuthority;

    public BoutiqueInfoDialogAdapter(List<OrderDetailEntity.OrderBoutique> dataList, boolean isOperator, int limitAuthority) {
        super(R.layout.item_dialog_order_boutique_info, dataList);
        this.isOperator = isOperator;
        this.limitsAuthority = limitAuthority;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.OrderBoutique item) {
        helper.setText(R.id.txt_name, item.getBoutiqueName());
        // 赠送标记
        helper.setVisible(R.id.chk_choose, item.isCheck());
        // The count is formatted through decimalToString before display.
        helper.setText(R.id.txt_count, CommonUtil.decimalToString(item.getBoutiqueCount()));
        // 赠送精品且限制权限为1时,价格显示为-
        if (item.isCheck() && limitsAuthority == 1) {
            helper.setText(R.id.txt_price, "-");
        } else {
            helper.setText(R.id.txt_price, CommonUtil.getYuanValue(item.getAppOrderBoutiquePrice()));
        }
        // Cost and gross are hidden for operators; for non-operators the price is set again,
        // keeping the "-" above for restricted gift items.
        helper.setGone(R.id.ll_cost_and_gross, isOperator);
        if (!isOperator) {
            helper.setText(R.id.txt_cost, CommonUtil.getYuanValue(item.getBoutiqueCost()));
            helper.setText(R.id.txt_gross, CommonUtil.getYuanValue(item.getBoutiqueGross()));
            helper.setText(R.id.txt_price, item.isCheck() && limitsAuthority == 1 ? "-" : CommonUtil.getYuanValue(item.getAppOrderBoutiquePrice()));
        }
        // Only the first row hides its divider.
        helper.setGone(R.id.line, getItemPosition(item) == 0 ? true : false);
    }
}
