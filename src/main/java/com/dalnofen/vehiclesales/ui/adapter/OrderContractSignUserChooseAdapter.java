/*
 * Lists contract signers with a check box each and keeps each item's check state in step with its
 * box.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderContractSignUserEntity;

import java.util.List;

public class OrderContractSignUserChooseAdapter extends BaseQuickAdapter<OrderContractSignUserEntity, BaseViewHolder> {

    public OrderContractSignUserChooseAdapter(List<OrderContractSignUserEntity> data) {
        super(R.layout.item_contract_sign_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderContractSignUserEntity item) {
        helper.setText(R.id.sign_user_name, item.getUserName());
        // The shown state is set from the item before the listener that writes back into it is attached.
        CheckBox chkUserChoose = helper.<CheckBox>getView(R.id.chk_user_choose);
        // Without clearing first, setChecked would fire the listener left by the row this holder
        // last showed and write this state into that other item.
        chkUserChoose.setOnCheckedChangeListener(null);
        chkUserChoose.setChecked(item.isCheck());
        // Later taps update the item directly; the adapter keeps no separate selection list.
        chkUserChoose.setOnCheckedChangeListener((buttonView, isChecked) -> item.setCheck(isChecked));
    }
}
