/*
 * Handles clicks for NewOrderDetailActivity's message dialog, where ok and cancel both close it.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;

import com.dalnofen.vehiclesales.util.CustomDialogUtil;

class MessageDialogListener implements CustomDialogUtil.OnTipClickListener {

    final NewOrderDetailActivity activity;

    MessageDialogListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * Dismisses the activity's messageDialog, not the passed dialog argument.
     */
    @Override
    public void ok(Dialog dialog) {
        activity.messageDialog.dismiss();
    }

    @Override
    public void cancel(Dialog dialog) {
        activity.messageDialog.dismiss();
    }

    /**
     * Submitted text is ignored.
     */
    @Override
    public void submit(String content) {

    }
}
