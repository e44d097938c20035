/*
 * Wires HomeActivity's layout to its code. It looks up five clickable views, stores one of them in
 * the activity's queryStock field, and routes all five clicks to the single onViewClicked method.
 * Each view it finds is kept in a field so unbind can detach its listener later. unbind clears the
 * target first, so a second call fails instead of repeating the work.
 */
package com.dalnofen.vehiclesales;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View queryStockView;

  private View sellOrderView;

  private View orderCheckView;

  private View sysInfoView;

  private View loginOutView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Looks views up in the window's decor view, so this form only works after the activity has
    // set its content. HomeActivity itself binds against an inflated view through the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and it puts the description string
    // in the error message.
    view = Utils.findRequiredView(source, R.id.query_stock, "field 'queryStock' and method 'onViewClicked'");
    target.queryStock = Utils.castView(view, R.id.query_stock, "field 'queryStock'", LinearLayout.class);
    queryStockView = view;
    // The debouncing listener holds back further clicks until the current one has been posted
    // through, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_order, "method 'onViewClicked'");
    sellOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_check, "method 'onViewClicked'");
    orderCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_info, "method 'onViewClicked'");
    sysInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClicked'");
    loginOutView = view;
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
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryStock = null;

    // Listeners are removed through the saved view references, because the activity keeps a field
    // only for queryStock.
    queryStockView.setOnClickListener(null);
    queryStockView = null;
    sellOrderView.setOnClickListener(null);
    sellOrderView = null;
    orderCheckView.setOnClickListener(null);
    orderCheckView = null;
    sysInfoView.setOnClickListener(null);
    sysInfoView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
