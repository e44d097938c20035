/*
 * Connects an ImposeWarnDetailActivity to the views of its layout. The constructor looks up each
 * required view under a source view, stores it in an activity field, and gives most of these views
 * a click listener that forwards to the activity's single onViewClicked handler. The binder keeps
 * its own references to the clicked views so that unbind can later detach their listeners. unbind
 * runs at most once: it drops the binder's link to the activity, nulls every field it set, and
 * removes each listener it installed.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the activity as target plus thirteen clicked views, so unbind can undo exactly what the
 * constructor set up.
 */
public class ImposeWarnDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null here to detect a repeated call.
     */
    private ImposeWarnDetailActivity target;

    /**
     * Each of these holds one clickable view found below; for example, view7f0900af is the
     * brand-another button. unbind needs these copies because it has already nulled the activity's
     * own fields before it removes the listeners.
     */
    private View view7f0900af;
    private View view7f0900b2;
    private View view7f0902a7;
    private View view7f09058a;
    private View view7f0903aa;
    private View view7f0903a9;
    private View view7f0900a8;
    private View view7f0900a7;
    private View view7f09039f;
    private View view7f090554;
    private View view7f09049f;
    private View view7f0903a7;
    private View view7f0900a5;

    /**
     * Searches the window's decor view, so it only works after the activity has set its content
     * view; otherwise the required lookups below find nothing and throw.
     */
    public ImposeWarnDetailActivity_ViewBinding(ImposeWarnDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order against source, which may be any view containing the layout. The
     * required-view lookups throw IllegalStateException, quoting the description string, when an
     * id is absent, and castView throws when the view has the wrong class. A failure midway leaves
     * the earlier fields already assigned.
     */
    public ImposeWarnDetailActivity_ViewBinding(final ImposeWarnDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: the untyped result is both cast into
        // the activity field and kept for listener removal.
        View view;
        // The five layout containers are bound as fields only; they get no listener and so have no
        // matching binder field.
        target.brandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'brandLayout'", LinearLayout.class);
        target.modelLayout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'modelLayout'", LinearLayout.class);
        target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
        target.orderDateLayout = Utils.findRequiredViewAsType(source, R.id.order_date_layout, "field 'orderDateLayout'", LinearLayout.class);
        target.bookDateLayout = Utils.findRequiredViewAsType(source, R.id.book_date_layout, "field 'bookDateLayout'", LinearLayout.class);
        // The description names both the field and the handler, so a missing-view error shows
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.brand_another_button, "field 'brandAnotherButton' and method 'onViewClicked'");
        target.brandAnotherButton = Utils.castView(view, R.id.brand_another_button, "field 'brandAnotherButton'", TextView.class);
        view7f0900af = view;
        // The debouncing listener suppresses rapid repeat clicks before it calls doClick. Every
        // listener passes the clicked view itself, so onViewClicked can only tell the sources
        // apart by that view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This is the final constructor parameter captured by the listener, not
                // this.target, so clicks still reach the activity after unbind has nulled the
                // binder field. Removing the listener in unbind is what stops them.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brand_button, "field 'brandButton' and method 'onViewClicked'");
        target.brandButton = Utils.castView(view, R.id.brand_button, "field 'brandButton'", TextView.class);
        view7f0900b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.model_button, "field 'modelButton' and method 'onViewClicked'");
        target.modelButton = Utils.castView(view, R.id.model_button, "field 'modelButton'", TextView.class);
        view7f0902a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_button, "field 'shopButton' and method 'onViewClicked'");
        target.shopButton = Utils.castView(view, R.id.shop_button, "field 'shopButton'", TextView.class);
        view7f09058a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start and end fields of the order-date and book-date ranges are bound the same way
        // as the buttons above, each with its own listener.
        view = Utils.findRequiredView(source, R.id.order_date_search_start, "field 'orderDateStartQuery' and method 'onViewClicked'");
        target.orderDateStartQuery = Utils.castView(view, R.id.order_date_search_start, "field 'orderDateStartQuery'", TextView.class);
        view7f0903aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_date_search_end, "field 'orderDateEndQuery' and method 'onViewClicked'");
        target.orderDateEndQuery = Utils.castView(view, R.id.order_date_search_end, "field 'orderDateEndQuery'", TextView.class);
        view7f0903a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_date_search_start, "field 'bookDateStartQuery' and method 'onViewClicked'");
        target.bookDateStartQuery = Utils.castView(view, R.id.book_date_search_start, "field 'bookDateStartQuery'", TextView.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_date_search_end, "field 'bookDateEndQuery' and method 'onViewClicked'");
        target.bookDateEndQuery = Utils.castView(view, R.id.book_date_search_end, "field 'bookDateEndQuery'", TextView.class);
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // operateText is clickable, but operateImg, bound next, is a plain field, so taps on the
        // image itself do not reach onViewClicked through this binder.
        view = Utils.findRequiredView(source, R.id.operate_text, "field 'operateText' and method 'onViewClicked'");
        target.operateText = Utils.castView(view, R.id.operate_text, "field 'operateText'", TextView.class);
        view7f09039f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operateImg = Utils.findRequiredViewAsType(source, R.id.operate_img, "field 'operateImg'", ImageView.class);
        // Looked up by the id refreshView and checked to be a SmartRefreshLayout; it is bound
        // without a listener.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The only view cast to Button; a layout that declares this id as a plain TextView fails
        // this cast.
        view = Utils.findRequiredView(source, R.id.search, "field 'searchButton' and method 'onViewClicked'");
        target.searchButton = Utils.castView(view, R.id.search, "field 'searchButton'", Button.class);
        view7f090554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_reset, "field 'resetQuery' and method 'onViewClicked'");
        target.resetQuery = Utils.castView(view, R.id.query_reset, "field 'resetQuery'", TextView.class);
        view7f09049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike operateImg, the two delete images are cast to ImageView and also receive click
        // listeners.
        view = Utils.findRequiredView(source, R.id.order_date_del_img, "field 'orderDateDelImage' and method 'onViewClicked'");
        target.orderDateDelImage = Utils.castView(view, R.id.order_date_del_img, "field 'orderDateDelImage'", ImageView.class);
        view7f0903a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_date_del_img, "field 'bookDateDelImage' and method 'onViewClicked'");
        target.bookDateDelImage = Utils.castView(view, R.id.book_date_del_img, "field 'bookDateDelImage'", ImageView.class);
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The null check turns a second call into IllegalStateException. target is cleared before any
     * other step, so the check still holds if a later step throws.
     */
    @Override
    public void unbind() {
        ImposeWarnDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields removes the activity's references to the view hierarchy; any
        // activity code that runs after unbind will find null here.
        target.brandLayout = null;
        target.modelLayout = null;
        target.shopLayout = null;
        target.orderDateLayout = null;
        target.bookDateLayout = null;
        target.brandAnotherButton = null;
        target.brandButton = null;
        target.modelButton = null;
        target.shopButton = null;
        target.orderDateStartQuery = null;
        target.orderDateEndQuery = null;
        target.bookDateStartQuery = null;
        target.bookDateEndQuery = null;
        target.operateText = null;
        target.operateImg = null;
        target.smartRefreshLayout = null;
        target.searchButton = null;
        target.resetQuery = null;
        target.orderDateDelImage = null;
        target.bookDateDelImage = null;

        // Listeners are detached through the binder's own copies, and each copy is then dropped,
        // so neither the views nor the binder keep the captured activity reachable.
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;
        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
        view7f09058a.setOnClickListener(null);
        view7f09058a = null;
        view7f0903aa.setOnClickListener(null);
        view7f0903aa = null;
        view7f0903a9.setOnClickListener(null);
        view7f0903a9 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f09039f.setOnClickListener(null);
        view7f09039f = null;
        view7f090554.setOnClickListener(null);
        view7f090554 = null;
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f0903a7.setOnClickListener(null);
        view7f0903a7 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }
}
