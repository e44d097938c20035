/*
 * Handles the OK button of the boutique-info tip dialog by loading the config response's final
 * boutique list into the activity's boutique-info fixed adapter, then dismissing the dialog. The
 * input and cancel callbacks do nothing, so this listener does not dismiss the dialog on cancel.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;

import com.dalnofen.vehiclesales.data.entity.ConfigResEntity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

/**
 * 精品信息提示框监听
 */
class BoutiqueInfoTipListener implements CustomDialogUtil.OnTipClickListener {

    private final OrderEditActivity activity;
    private final ConfigResEntity response;

    public BoutiqueInfoTipListener(OrderEditActivity activity, ConfigResEntity response){
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void ok(Dialog dialog) {
        // Set before setData, so the flag is already in place when the adapter receives the new
        // list.
        activity.ovBoutiqueInfo.getFixedAdapter().setNeedRequestFocus();
        response.getFinalBoutiqueInfoList().forEach(entity -> entity.setSalePrice(entity.getSalePrice()));
        activity.ovBoutiqueInfo.getFixedAdapter().setData(response.getFinalBoutiqueInfoList());
        dialog.dismiss();
    }

    @Override
    public void submit(String input) {}

    @Override
    public void cancel(Dialog dialog) {}
}
