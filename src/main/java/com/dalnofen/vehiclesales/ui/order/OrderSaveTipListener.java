/*
 * Confirms a save from a tip dialog. OK dismisses the dialog and then calls the activity's save,
 * cancel only dismisses it, and text input is ignored.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;

import com.dalnofen.vehiclesales.util.CustomDialogUtil;

/**
 * 保存提示监听
 * */
class OrderSaveTipListener implements CustomDialogUtil.OnTipClickListener  {
    private final OrderEditActivity activity;

    public OrderSaveTipListener(OrderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(Dialog dialog) {
        dialog.dismiss();
        activity.save();
    }

    @Override
    public void submit(String input) {}

    @Override
    public void cancel(Dialog dialog) {
        dialog.dismiss();
    }
}
