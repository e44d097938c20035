/*
 * Links SalesRankActivity's view fields to views in its layout and sends clicks on eight views to
 * the activity's single onViewClicked handler. unbind undoes both. The one-argument constructor
 * uses the activity window's decor view as the search root, so it only works after the activity
 * has set its content view. The two-argument constructor looks up each view by id and fails at
 * once if a view is missing or has the wrong type. Each clickable view is kept in a field so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.dalnofen.vehiclesales.ui.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class SalesRankActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which is how a second unbind call is caught.
     */
    private SalesRankActivity target;

    /**
     * Each of these eight fields holds a view that was given a click listener, so unbind can
     * remove it. Views that are only assigned to activity fields are not kept here.
     */
    private View view7f0906d0;
    private View view7f090688;
    private View view7f090676;
    private View view7f09068b;
    private View view7f0900b9;
    private View view7f0900c5;
    private View view7f09026f;
    private View view7f09026d;

    @UiThread
    public SalesRankActivity_ViewBinding(SalesRankActivity target) {
        // Searches the whole window's view tree. If the content view has not been set yet, the ids
        // are not found and the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesRankActivity_ViewBinding(final SalesRankActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent under source, findRequiredView throws with this description in its
        // message. castView then checks that the view is a TextView. The description text is used
        // only for errors.
        view = Utils.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate' and method 'onViewClicked'");
        target.txtStartDate = Utils.castView(view, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
        view7f0906d0 = view;
        // DebouncingOnClickListener ignores repeat clicks until the current click has been handled
        // and the main thread posts a reset. A fast double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners share this one handler, so it must tell views apart by the
                // view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate' and method 'onViewClicked'");
        target.txtEndDate = Utils.castView(view, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
        view7f090688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_choose_brand, "field 'txtChooseBrand' and method 'onViewClicked'");
        target.txtChooseBrand = Utils.castView(view, R.id.txt_choose_brand, "field 'txtChooseBrand'", TextView.class);
        view7f090676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_expand, "field 'txtExpand' and method 'onViewClicked'");
        target.txtExpand = Utils.castView(view, R.id.txt_expand, "field 'txtExpand'", TextView.class);
        view7f09068b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views are only assigned to fields and get no listener. The combined
        // find-and-cast call is enough, and no reference is kept for unbind.
        target.txtRankOrder = Utils.findRequiredViewAsType(source, R.id.txt_rank_order, "field 'txtRankOrder'", TextView.class);
        target.llRankOrderLine = Utils.findRequiredViewAsType(source, R.id.ll_rank_order_line, "field 'llRankOrderLine'", LinearLayout.class);
        target.txtRankDeal = Utils.findRequiredViewAsType(source, R.id.txt_rank_deal, "field 'txtRankDeal'", TextView.class);
        target.llRankDealLine = Utils.findRequiredViewAsType(source, R.id.ll_rank_deal_line, "field 'llRankDealLine'", LinearLayout.class);
        target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", ViewPager.class);
        // This view and the next three only trigger onViewClicked. No activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rank_order, "method 'onViewClicked'");
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rank_deal, "method 'onViewClicked'");
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        SalesRankActivity target = this.target;
        // A repeated unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtStartDate = null;
        target.txtEndDate = null;
        target.txtChooseBrand = null;
        target.txtExpand = null;
        target.txtRankOrder = null;
        target.llRankOrderLine = null;
        target.txtRankDeal = null;
        target.llRankDealLine = null;
        target.vpRank = null;

        // Removing each listener drops the reference that the listener's anonymous class holds to
        // the activity.
        view7f0906d0.setOnClickListener(null);
        view7f0906d0 = null;
        view7f090688.setOnClickListener(null);
        view7f090688 = null;
        view7f090676.setOnClickListener(null);
        view7f090676 = null;
        view7f09068b.setOnClickListener(null);
        view7f09068b = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
    }
}
