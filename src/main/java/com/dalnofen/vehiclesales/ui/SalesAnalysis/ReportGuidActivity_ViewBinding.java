/*
 * Attaches debounced click listeners to the two entry views of ReportGuidActivity, both calling
 * its onViewClicked, and detaches them on unbind. No views are stored in the activity, so the
 * binder keeps its own two references for listener removal.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class ReportGuidActivity_ViewBinding implements Unbinder {
    private ReportGuidActivity target;

    private View view7f090572;
    private View view7f09008a;

    /**
     * Searches the window's decor view, so the content must already be set.
     */
    public ReportGuidActivity_ViewBinding(ReportGuidActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportGuidActivity_ViewBinding(final ReportGuidActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method, because no field receives this view; a missing id
        // still throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.sell_analysis, "method 'onViewClicked'");
        view7f090572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.approve_warn, "method 'onViewClicked'");
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first so that a repeated call throws, then removes both listeners, which would
     * otherwise keep the captured activity reachable from the views.
     */
    @Override
    public void unbind() {
        ReportGuidActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f090572.setOnClickListener(null);
        view7f090572 = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
    }
}
