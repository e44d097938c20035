/*
 * Connects the advisor home screen's views to AdvisorHomeActivity's fields and routes their clicks
 * to its onViewClicked. The constructor looks up each view by id under the given root and assigns
 * it to the matching field. For each clickable view, it also keeps the view privately and attaches
 * a debouncing listener. unbind clears the activity's fields and detaches those listeners, so the
 * layout must be in place before construction, and unbind can succeed only once.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class AdvisorHomeActivity_ViewBinding implements Unbinder {
    private AdvisorHomeActivity target;

    /**
     * Views that carry click listeners, held here only so unbind can remove those listeners;
     * ll_set_up is held although the activity has no field for it.
     */
    private View txtBrandView;
    private View refreshImgView;
    private View txtDateView;
    private View txtTimeTypeView;
    private View txtTimeView;
    private View orderDimensionView;
    private View turnoverDimensionView;
    private View llSetUpView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public AdvisorHomeActivity_ViewBinding(AdvisorHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvisorHomeActivity_ViewBinding(AdvisorHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
        target.rvCommonStaging = Utils.findRequiredViewAsType(source, R.id.rv_common_staging, "field 'rvCommonStaging'", RecyclerView.class);
        target.txtDataType = Utils.findRequiredViewAsType(source, R.id.txt_data_type, "field 'txtDataType'", TextView.class);
        // Looked up untyped first because the same view both fills a field and receives a click
        // listener; castView then checks the type.
        View view = Utils.findRequiredView(source, R.id.txt_brand, "field 'txtBrand' and method 'onViewClicked'");
        target.txtBrand = Utils.castView(view, R.id.txt_brand, "field 'txtBrand'", TextView.class);
        txtBrandView = view;
        // Every clickable view forwards to the single onViewClicked with the clicked view, so the
        // activity must tell the sources apart by id. DebouncingOnClickListener suppresses rapid
        // repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_img, "field 'refreshImg' and method 'onViewClicked'");
        target.refreshImg = Utils.castView(view, R.id.refresh_img, "field 'refreshImg'", ImageView.class);
        refreshImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'onViewClicked'");
        target.txtDate = Utils.castView(view, R.id.txt_date, "field 'txtDate'", TextView.class);
        txtDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_time_type, "field 'txtTimeType' and method 'onViewClicked'");
        target.txtTimeType = Utils.castView(view, R.id.txt_time_type, "field 'txtTimeType'", TextView.class);
        txtTimeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
        target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
        txtTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings with no listener need no private view field and nothing to detach
        // later.
        target.rvSellData = Utils.findRequiredViewAsType(source, R.id.rv_sell_data, "field 'rvSellData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.order_dimension, "field 'orderDimension' and method 'onViewClicked'");
        target.orderDimension = Utils.castView(view, R.id.order_dimension, "field 'orderDimension'", LinearLayout.class);
        orderDimensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderBar = Utils.findRequiredViewAsType(source, R.id.order_bar, "field 'orderBar'", LinearLayout.class);
        target.orderTxt = Utils.findRequiredViewAsType(source, R.id.order_txt, "field 'orderTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.turnover_dimension, "field 'turnoverDimension' and method 'onViewClicked'");
        target.turnoverDimension = Utils.castView(view, R.id.turnover_dimension, "field 'turnoverDimension'", LinearLayout.class);
        turnoverDimensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.turnoverBar = Utils.findRequiredViewAsType(source, R.id.turnover_bar, "field 'turnoverBar'", LinearLayout.class);
        target.turnoverTxt = Utils.findRequiredViewAsType(source, R.id.turnover_txt, "field 'turnoverTxt'", TextView.class);
        // Only a click handler is bound here, since the description names a method but no field,
        // so the activity never gets a reference to this view.
        view = Utils.findRequiredView(source, R.id.ll_set_up, "method 'onViewClicked'");
        llSetUpView = view;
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
        // Reads and clears target first, so a second unbind hits the null check and throws instead
        // of clearing twice.
        AdvisorHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAccount = null;
        target.txtUserName = null;
        target.rvCommonStaging = null;
        target.txtDataType = null;
        target.txtBrand = null;
        target.refreshImg = null;
        target.txtDate = null;
        target.txtTimeType = null;
        target.txtTime = null;
        target.rvSellData = null;
        target.orderDimension = null;
        target.orderBar = null;
        target.orderTxt = null;
        target.turnoverDimension = null;
        target.turnoverBar = null;
        target.turnoverTxt = null;

        // Listeners are removed because each anonymous listener holds the activity; nulling the
        // held views afterwards lets them go as well.
        txtBrandView.setOnClickListener(null);
        txtBrandView = null;
        refreshImgView.setOnClickListener(null);
        refreshImgView = null;
        txtDateView.setOnClickListener(null);
        txtDateView = null;
        txtTimeTypeView.setOnClickListener(null);
        txtTimeTypeView = null;
        txtTimeView.setOnClickListener(null);
        txtTimeView = null;
        orderDimensionView.setOnClickListener(null);
        orderDimensionView = null;
        turnoverDimensionView.setOnClickListener(null);
        turnoverDimensionView = null;
        llSetUpView.setOnClickListener(null);
        llSetUpView = null;
    }
}
