/*
 * Lists the approval steps an order will pass through, one row per step with its number and role
 * name, and hides the connector line on the step numbered the same as the list size.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderBeforeApproveUserEntity;

import java.util.List;

public class OrderBeforeApproveAdapter extends BaseQuickAdapter<OrderBeforeApproveUserEntity, BaseViewHolder> {
    private List<OrderBeforeApproveUserEntity> list;
    public OrderBeforeApproveAdapter(List<OrderBeforeApproveUserEntity> data) {
        super(R.layout.view_before_approve_item, data);
        list=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderBeforeApproveUserEntity item) {
        // The number gets a leading zero as text: 3 becomes 03, while 12 becomes 012.
        helper.setText(R.id.approve_order, "0" + item.getApproveOrder());
        helper.setText(R.id.approve_role_name, item.getApproveRoleName());
        if(list!=null && list.size()>0){
            // Example: with four steps, only the row whose approve order is 4 loses its connector.
            if(item.getApproveOrder()==list.size()){
                helper.setVisible(R.id.approve_line, false);
            }
        }
    }
}
