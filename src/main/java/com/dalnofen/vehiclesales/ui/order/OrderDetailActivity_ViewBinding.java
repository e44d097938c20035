/*
 * Binds OrderDetailActivity's pager, tab headers, indicators and approval bar from a root view and
 * routes clicks on four views to its onViewClicked, following ButterKnife's Unbinder contract.
 * Required lookups fail during construction when an id is missing or the view has the wrong type.
 * The four clicked views are kept so that unbind can detach their listeners after nulling the
 * activity's fields; a second unbind throws.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a repeat call can be detected.
   */
  private OrderDetailActivity target;

  private View orderInfoView;
  private View carInfoView;
  private View approvePassView;
  private View approveRefusedView;

  /**
   * Uses the decor view as the root, so the activity's layout must already be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife.bind(this, rootView) in OrderDetailActivity passes its inflated root view, which
   * works before that view is attached to the window.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'pager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_info, "field 'orderInfo' and method 'onViewClicked'");
    target.orderInfo = Utils.castView(view, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    orderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to the same handler, which chooses the action by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_info, "field 'carInfo' and method 'onViewClicked'");
    target.carInfo = Utils.castView(view, R.id.car_info, "field 'carInfo'", LinearLayout.class);
    carInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.car_info_txt, "field 'carInfoTxt'", TextView.class);
    target.carInfoLinear = Utils.findRequiredViewAsType(source, R.id.car_info_linear, "field 'carInfoLinear'", LinearLayout.class);
    target.orderInfoLinear = Utils.findRequiredViewAsType(source, R.id.order_info_linear, "field 'orderInfoLinear'", LinearLayout.class);
    target.orderInfoTxt = Utils.findRequiredViewAsType(source, R.id.order_info_txt, "field 'orderInfoTxt'", TextView.class);
    target.approveBar = Utils.findRequiredViewAsType(source, R.id.approve_bar, "field 'approveBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.approve_pass, "field 'approvePass' and method 'onViewClicked'");
    target.approvePass = Utils.castView(view, R.id.approve_pass, "field 'approvePass'", LinearLayout.class);
    approvePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // approve_refused is only a click target: the activity has no field for it, so nothing is cast
    // or nulled for it, but its view is stored so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.approve_refused, "method 'onViewClicked'");
    approveRefusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.orderInfo = null;
    target.carInfo = null;
    target.carInfoTxt = null;
    target.carInfoLinear = null;
    target.orderInfoLinear = null;
    target.orderInfoTxt = null;
    target.approveBar = null;
    target.approvePass = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    orderInfoView.setOnClickListener(null);
    orderInfoView = null;
    carInfoView.setOnClickListener(null);
    carInfoView = null;
    approvePassView.setOnClickListener(null);
    approvePassView = null;
    approveRefusedView.setOnClickListener(null);
    approveRefusedView = null;
  }
}
