/*
 * Copies the rank pager and page-indicator row from a view tree into the general manager home
 * activity's fields, and nulls them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that tree. Unbinding is allowed only once.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class GeneralManagerHomeActivity_ViewBinding implements Unbinder {
    private GeneralManagerHomeActivity target;

    public GeneralManagerHomeActivity_ViewBinding(GeneralManagerHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GeneralManagerHomeActivity_ViewBinding(GeneralManagerHomeActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has a different type, so the layout
        // must contain both views.
        target.rankPager = Utils.findRequiredViewAsType(source, R.id.rank_pager, "field 'rankPager'", ViewPager.class);
        target.pointLinear = Utils.findRequiredViewAsType(source, R.id.point_linear, "field 'pointLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GeneralManagerHomeActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankPager = null;
        target.pointLinear = null;
    }
}
