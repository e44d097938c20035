/*
 * Wires a MeanValueActivity to its layout views. Under a given source view, it finds each required
 * view, stores it in the activity, and attaches a debounced click listener to eleven of them, each
 * one forwarding to the activity's onViewClicked. Binder fields mirror those eleven clickable
 * views, so unbind can detach the listeners after it has cleared the twenty activity fields and
 * its own target reference. Construct the binder once and unbind it once; a second unbind throws.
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

public class MeanValueActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private MeanValueActivity target;

    /**
     * One field per clickable view, filled in the constructor and used only by unbind to remove
     * that view's listener.
     */
    private View view7f09049f;
    private View view7f0900af;
    private View view7f0900b2;
    private View view7f0902a7;
    private View view7f0905a2;
    private View view7f09058a;
    private View view7f09008c;
    private View view7f09013f;
    private View view7f09039f;
    private View view7f09049e;
    private View view7f090554;

    /**
     * Uses the decor view as the search root, so the activity must already have its content in the
     * window when this runs.
     */
    public MeanValueActivity_ViewBinding(MeanValueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws as soon as an id is missing or has the wrong class. The binding
     * order therefore decides which missing view is reported first, and earlier fields stay
     * assigned.
     */
    public MeanValueActivity_ViewBinding(final MeanValueActivity target, View source) {
        this.target = target;

        View view;
        // brandAnotherName is a display-only TextView with no listener; brandAnotherButton, bound
        // further down, is the clickable one.
        target.brandAnotherName = Utils.findRequiredViewAsType(source, R.id.brand_another_name, "field 'brandAnotherName'", TextView.class);
        // The reset control gets the same debounced forwarding as every other clickable view here,
        // so onViewClicked receives it like the rest.
        view = Utils.findRequiredView(source, R.id.query_reset, "field 'resetQuery' and method 'onViewClicked'");
        target.resetQuery = Utils.castView(view, R.id.query_reset, "field 'resetQuery'", TextView.class);
        view7f09049f = view;
        // The listener captures the final target parameter, so it keeps reaching the activity
        // until unbind removes it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six containers (brand, model, specification, shop, area and data) are bound as plain
        // LinearLayout fields without listeners.
        target.brandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'brandLayout'", LinearLayout.class);
        target.modelLayout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'modelLayout'", LinearLayout.class);
        target.specificationLayout = Utils.findRequiredViewAsType(source, R.id.specification_layout, "field 'specificationLayout'", LinearLayout.class);
        target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
        target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
        // Each selector below follows the same three steps: an untyped lookup, a cast into the
        // activity field as TextView, then storage in its binder field with a listener attached.
        view = Utils.findRequiredView(source, R.id.brand_another_button, "field 'brandAnotherButton' and method 'onViewClicked'");
        target.brandAnotherButton = Utils.castView(view, R.id.brand_another_button, "field 'brandAnotherButton'", TextView.class);
        view7f0900af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The specification, area and data selectors have no counterpart in the sibling binding
        // for the warning detail screen, which is why this binder keeps eleven view fields.
        view = Utils.findRequiredView(source, R.id.specification_button, "field 'specificationButton' and method 'onViewClicked'");
        target.specificationButton = Utils.castView(view, R.id.specification_button, "field 'specificationButton'", TextView.class);
        view7f0905a2 = view;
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
        view = Utils.findRequiredView(source, R.id.area_button, "field 'areaButton' and method 'onViewClicked'");
        target.areaButton = Utils.castView(view, R.id.area_button, "field 'areaButton'", TextView.class);
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.data_button, "field 'dataButton' and method 'onViewClicked'");
        target.dataButton = Utils.castView(view, R.id.data_button, "field 'dataButton'", TextView.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // operateText is clickable while operateImg, bound next, is not, so a tap on the image
        // does not go through onViewClicked here.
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
        // The refresh container is matched by the id refreshView and only type-checked as a
        // SmartRefreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // queryDimension also forwards to onViewClicked, so the handler has to separate it from
        // the selectors by the view it receives.
        view = Utils.findRequiredView(source, R.id.query_dimension, "field 'queryDimension' and method 'onViewClicked'");
        target.queryDimension = Utils.castView(view, R.id.query_dimension, "field 'queryDimension'", TextView.class);
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The only view cast to Button; if the layout declares this id as a plain TextView,
        // castView throws.
        view = Utils.findRequiredView(source, R.id.search, "field 'searchButton' and method 'onViewClicked'");
        target.searchButton = Utils.castView(view, R.id.search, "field 'searchButton'", Button.class);
        view7f090554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call fails fast with IllegalStateException instead of
     * touching the already-nulled fields.
     */
    @Override
    public void unbind() {
        MeanValueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Twenty activity fields are nulled, covering every field the constructor assigned,
        // including the non-clickable ones.
        target.brandAnotherName = null;
        target.resetQuery = null;
        target.brandLayout = null;
        target.modelLayout = null;
        target.specificationLayout = null;
        target.shopLayout = null;
        target.areaLayout = null;
        target.dataLayout = null;
        target.brandAnotherButton = null;
        target.brandButton = null;
        target.modelButton = null;
        target.specificationButton = null;
        target.shopButton = null;
        target.areaButton = null;
        target.dataButton = null;
        target.operateText = null;
        target.operateImg = null;
        target.smartRefreshLayout = null;
        target.queryDimension = null;
        target.searchButton = null;

        // The eleven listeners are removed in the order they were attached, using the binder
        // copies because the activity fields are already null.
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;
        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
        view7f0905a2.setOnClickListener(null);
        view7f0905a2 = null;
        view7f09058a.setOnClickListener(null);
        view7f09058a = null;
        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f09039f.setOnClickListener(null);
        view7f09039f = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
        view7f090554.setOnClickListener(null);
        view7f090554 = null;
    }
}
