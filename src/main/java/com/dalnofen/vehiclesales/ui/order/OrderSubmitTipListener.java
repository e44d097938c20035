/*
 * Confirms placing an order from a tip dialog. OK dismisses the dialog before calling the
 * activity's submit, cancel only dismisses it, and the text-input callback does nothing.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;

import com.dalnofen.vehiclesales.util.CustomDialogUtil;

/**
 * 下单提示的监听类
 */
class OrderSubmitTipListener implements CustomDialogUtil.OnTipClickListener {
    private final OrderEditActivity activity;

    public OrderSubmitTipListener(OrderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(Dialog dialog) {
        dialog.dismiss();
        activity.submit();
    }

    @Override
    public void submit(String input) {

    }

    @Override
    public void cancel(Dialog dialog) {
        dialog.dismiss();
    }
}
