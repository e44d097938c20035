package com.dalnofen.vehiclesales.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;

import java.util.List;

/**
 * 关联小订（ZSGO）弹框的订单列表，点击一行切换该行的选中状态
 * The adapter keeps the caller's list, so ZSGoOrderDialog refills that same list and then calls
 * notifyDataSetChanged.
 */
public class ZSGoDialogItemAdapter extends BaseQuickAdapter<ZSGoOrderListEntity, BaseViewHolder> {

    public ZSGoDialogItemAdapter(@Nullable List<ZSGoOrderListEntity> data) {
        super(R.layout.item_zs_go_dialog, data);
        // The listener is set in the constructor, so every instance toggles on a row click without
        // the caller wiring it.
        setOnItemClickListener((adapter, view, position) -> {
            ZSGoOrderListEntity entity = getItem(position);
            // The entity itself is flipped, so the caller reads selected from the same objects it
            // passed in.
            entity.setSelected(!entity.isSelected());
            // Only this row is redrawn, and the rest of the list is untouched.
            notifyItemChanged(position);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ZSGoOrderListEntity entity) {
        holder.setText(R.id.txt_deposit_code, entity.getDepositCode());
        holder.setText(R.id.txt_customer_name, entity.getCustomerName());
        holder.setText(R.id.txt_customer_phone, entity.getCustomerPhone());
        // The check box only mirrors the entity; the row click changes the state.
        CheckBox chkSelected = holder.getView(R.id.chk_selected);
        chkSelected.setChecked(entity.isSelected());
    }
}
