/*
 * Fills FragmentAlSell's recycler and pull layout fields from its inflated root view and sets them
 * back to null on unbind.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlSell_ViewBinding implements Unbinder {
    private FragmentAlSell target;

    /**
     * Both lookups are required: ButterKnife's Utils throws if the id is missing or the view has
     * another type.
     */
    public FragmentAlSell_ViewBinding(FragmentAlSell target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
    }

    @Override
    public void unbind() {
        FragmentAlSell target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.pullLayout = null;

    }
}
