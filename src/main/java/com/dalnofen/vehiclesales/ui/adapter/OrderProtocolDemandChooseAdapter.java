/*
 * Lists protocol demands with one checkbox per row that writes the user's choice back into the
 * entity's needSign value.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderProtocolDemandEntity;

import java.util.List;

public class OrderProtocolDemandChooseAdapter extends BaseQuickAdapter<OrderProtocolDemandEntity, BaseViewHolder> {

    private static final String NEED_SIGN_YES = "1";
    private static final String NEED_SIGN_NO = "0";
    private static final String NEED_SIGN_ALWAYS = "2";

    public OrderProtocolDemandChooseAdapter(List<OrderProtocolDemandEntity> data) {
        super(R.layout.item_order_protocol_demand, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderProtocolDemandEntity data) {
        holder.setText(R.id.txt_name, data.getProtocolName());

        CheckBox checkBox = holder.getView(R.id.chk_choose);
        // Clears the listener left by a recycled row so that setChecked below doesn't write into
        // that earlier row's entity.
        checkBox.setOnCheckedChangeListener(null);
        // needSign "2" shows checked and locked, "0" shows unchecked, and any other value shows
        // checked; toggling stores "1" or "0".
        checkBox.setEnabled(!NEED_SIGN_ALWAYS.equals(data.getNeedSign()));
        checkBox.setChecked(!NEED_SIGN_NO.equals(data.getNeedSign()));
        checkBox.setOnCheckedChangeListener((v, b) -> {
            data.setNeedSign(b ? NEED_SIGN_YES : NEED_SIGN_NO);
        });
    }
}
