/*
 * Connects OrderContractDetailActivity to its layout through ButterKnife. The constructor looks up
 * eleven views by id and stores them in the activity's fields. Four of those views, orderInfo,
 * carInfo, supplyInfo and supplyBar, are made to call the activity's onViewClicked(View). unbind
 * undoes both steps. Every lookup is required, so the source view must already contain every id
 * when the binding is built.
 */
package com.dalnofen.vehiclesales.ui.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderContractDetailActivity_ViewBinding implements Unbinder {
  private OrderContractDetailActivity target;

  /**
   * Views that received a click listener. They are read only by unbind, which needs them to detach
   * the listeners after the activity's fields have been nulled.
   */
  private View view7f0903ad;

  private View view7f0900d2;

  private View view7f0905e6;

  private View view7f0905e0;

  /**
   * Binds against the window's decor view, so the ids are searched across the whole window
   * content.
   */
  public OrderContractDetailActivity_ViewBinding(OrderContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderContractDetailActivity_ViewBinding(final OrderContractDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted strings only name the field or method in the exception that is raised when an id
    // is missing or the view has a different type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.order_info, "field 'orderInfo' and method 'onViewClicked'");
    target.orderInfo = Utils.castView(view, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    view7f0903ad = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a double tap does not run onViewClicked twice. All four listeners pass the
    // tapped view, so the activity has to tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_info, "field 'carInfo' and method 'onViewClicked'");
    target.carInfo = Utils.castView(view, R.id.car_info, "field 'carInfo'", LinearLayout.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.car_info_txt, "field 'carInfoTxt'", TextView.class);
    target.carInfoLinear = Utils.findRequiredViewAsType(source, R.id.car_info_linear, "field 'carInfoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.supply_info, "field 'supplyInfo' and method 'onViewClicked'");
    target.supplyInfo = Utils.castView(view, R.id.supply_info, "field 'supplyInfo'", LinearLayout.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supplyInfoTxt = Utils.findRequiredViewAsType(source, R.id.supply_info_txt, "field 'supplyInfoTxt'", TextView.class);
    target.supplyInfoLinear = Utils.findRequiredViewAsType(source, R.id.supply_info_linear, "field 'supplyInfoLinear'", LinearLayout.class);
    target.orderInfoLinear = Utils.findRequiredViewAsType(source, R.id.order_info_linear, "field 'orderInfoLinear'", LinearLayout.class);
    target.orderInfoTxt = Utils.findRequiredViewAsType(source, R.id.order_info_txt, "field 'orderInfoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.supply_bar, "field 'supplyBar' and method 'onViewClicked'");
    target.supplyBar = Utils.castView(view, R.id.supply_bar, "field 'supplyBar'", TextView.class);
    view7f0905e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderContractDetailActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.orderInfo = null;
    target.carInfo = null;
    target.carInfoTxt = null;
    target.carInfoLinear = null;
    target.supplyInfo = null;
    target.supplyInfoTxt = null;
    target.supplyInfoLinear = null;
    target.orderInfoLinear = null;
    target.orderInfoTxt = null;
    target.supplyBar = null;

    // The anonymous listeners hold the activity, so they are removed from the kept views. Nulling
    // only the activity's fields would leave the views still referencing it.
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
    view7f0905e0.setOnClickListener(null);
    view7f0905e0 = null;
  }
}
