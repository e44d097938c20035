package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;

import com.dalnofen.vehiclesales.data.entity.ConfigResEntity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

/**
 * Listener of the tip shown when the server reports that the boutique prices of an order were
 * changed (preBoutiqueCompare); it leaves the confirm action to the caller.
 */
abstract class UserWatchPriceDialog implements CustomDialogUtil.OnTipClickListener {

    /**
     * The entity is neither stored nor read.
     */
    UserWatchPriceDialog(ConfigResEntity entity) {
    }

    public abstract void OkClicked(Dialog dialog);

    @Override
    public void ok(Dialog dialog) {
        // The dialog stays open here; closing it is left to OkClicked.
        OkClicked(dialog);
    }

    @Override
    public void cancel(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * The tip has no input, so nothing is submitted.
     */
    @Override
    public void submit(String input) {
    }
}
