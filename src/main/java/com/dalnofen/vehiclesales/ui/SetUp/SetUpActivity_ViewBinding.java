/*
 * Connects SetUpActivity's view fields to the views with matching ids under a source view, and
 * routes clicks from seven views to onViewClicked through debouncing listeners. The clickable
 * views are also kept here so unbind can detach their listeners and clear every field it set.
 * Construction must come before the activity reads its fields, and unbind may run only once.
 */
package com.dalnofen.vehiclesales.ui.SetUp;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    /**
     * Held only so unbind can remove the listeners; three of these views are also stored in
     * activity fields, the other four only here.
     */
    private View defaultManageView;
    private View defaultBrandView;
    private View loginOutView;
    private View updatePwdView;
    private View aboutUsView;
    private View messageCenterView;
    private View privacyPolicyView;

    /**
     * Uses the window's decor view as the source, so the layout must already be set for the
     * lookups to find the ids.
     */
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails when its id is not found under source, so a layout missing any of
     * these ids cannot be bound.
     */
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
        target.saleVerbal = Utils.findRequiredView(source, R.id.sale_verbal, "field 'saleVerbal'");
        target.swSaleVerbal = Utils.findRequiredViewAsType(source, R.id.sw_sale_verbal, "field 'swSaleVerbal'", Switch.class);
        // The default-shop row is both stored in an activity field and given a click listener,
        // matching the two uses named in the lookup message.
        defaultManageView = Utils.findRequiredView(source, R.id.default_manage, "field 'defaultManageShopLayout' and method 'onViewClicked'");
        target.defaultManageShopLayout = defaultManageView;
        // DebouncingOnClickListener lets one click through and ignores further clicks until that
        // one has been handled, so a double tap opens one dialog or screen, not two.
        defaultManageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.defaultManageShop = Utils.findRequiredViewAsType(source, R.id.default_manage_shop,"field 'defaultManageShop'", TextView.class);
        defaultBrandView = Utils.findRequiredView(source, R.id.default_brand, "field 'defaultManageBrandLayout' and method 'onViewClicked'");
        target.defaultManageBrandLayout = defaultBrandView;
        defaultBrandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.defaultManageBrand = Utils.findRequiredViewAsType(source, R.id.default_manage_brand,"field 'defaultManageBrand'", TextView.class);
        // The remaining four views only trigger onViewClicked and are not stored in the activity.
        updatePwdView = Utils.findRequiredView(source, R.id.update_pwd, "method 'onViewClicked'");
        updatePwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        loginOutView = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClicked'");
        loginOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        aboutUsView = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
        aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        messageCenterView = Utils.findRequiredView(source, R.id.message_center, "method 'onViewClicked'");
        messageCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        privacyPolicyView = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
        privacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRedPoint = null;
        target.saleVerbal = null;
        target.swSaleVerbal = null;
        target.defaultManageShopLayout = null;
        target.defaultManageShop = null;
        target.defaultManageBrandLayout = null;
        target.defaultManageBrand = null;
        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners, so the views no longer call onViewClicked once bindings are cleared.
        defaultManageView.setOnClickListener(null);
        defaultManageView = null;
        defaultBrandView.setOnClickListener(null);
        defaultBrandView = null;
        updatePwdView.setOnClickListener(null);
        updatePwdView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;

        messageCenterView.setOnClickListener(null);
        messageCenterView = null;

        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
