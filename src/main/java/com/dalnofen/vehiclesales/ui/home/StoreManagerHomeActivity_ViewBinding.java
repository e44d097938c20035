/*
 * Copies the store manager home activity's rank pager and indicator row from a view tree into its
 * fields, and nulls them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that tree. Unbinding is allowed only once.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class StoreManagerHomeActivity_ViewBinding implements Unbinder {
    private StoreManagerHomeActivity target;

    public StoreManagerHomeActivity_ViewBinding(StoreManagerHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreManagerHomeActivity_ViewBinding(StoreManagerHomeActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has a different type, so the layout
        // must contain both views.
        target.rankPager = Utils.findRequiredViewAsType(source, R.id.rank_pager, "field 'rankPager'", ViewPager.class);
        target.pointLinear = Utils.findRequiredViewAsType(source, R.id.point_linear, "field 'pointLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreManagerHomeActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankPager = null;
        target.pointLinear = null;
    }
}
