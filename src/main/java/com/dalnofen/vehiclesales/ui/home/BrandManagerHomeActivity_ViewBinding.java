/*
 * Assigns BrandManagerHomeActivity's ViewPager and dot container from a root view and clears both
 * again on unbind.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class BrandManagerHomeActivity_ViewBinding implements Unbinder {
    private BrandManagerHomeActivity target;

    @UiThread
    public BrandManagerHomeActivity_ViewBinding(BrandManagerHomeActivity target) {
        // Uses the decor view as the root, so the activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandManagerHomeActivity_ViewBinding(BrandManagerHomeActivity target, View source) {
        this.target = target;

        // Throws if either id is absent or of the wrong type; the quoted text names the field in
        // that error.
        target.rankPager = Utils.findRequiredViewAsType(source, R.id.rank_pager, "field 'rankPager'", ViewPager.class);
        target.pointLinear = Utils.findRequiredViewAsType(source, R.id.point_linear, "field 'pointLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw at the null check.
        BrandManagerHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankPager = null;
        target.pointLinear = null;
    }
}
