/*
 * Fills FragmentAlSubmit's recycler and pull layout fields from its inflated root view and clears
 * them when unbound.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlSubmit_ViewBinding implements Unbinder {
    private FragmentAlSubmit target;

    /**
     * Both lookups are required: ButterKnife's Utils throws when the id is absent or the view has
     * a different type.
     */
    public FragmentAlSubmit_ViewBinding(FragmentAlSubmit target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
    }

    @Override
    public void unbind() {
        FragmentAlSubmit target = this.target;
        // A second unbind throws, because the first call has already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.pullLayout = null;

    }
}
