/*
 * Binds a WarnAnalysisActivity to its layout with ButterKnife's Utils helpers, in the same way as
 * the sales analysis binding. The constructor finds each view by id under a root view and assigns
 * it to an activity field. On twelve of them it installs a debounced listener that forwards the
 * tapped view to target.onViewClicked. The clickable views are also stored here, so unbind can
 * remove their listeners, clear the activity fields and drop the target. A second unbind throws.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class WarnAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, which makes any later unbind call fail fast.
   */
  private WarnAnalysisActivity target;

  /**
   * These fields each keep one view that got a click listener. unbind needs them because four of
   * the views (del_btn3 and the three other delete buttons) have no field in the activity.
   */
  private View view7f0900b7;

  private View view7f0901b5;

  private View view7f090554;

  private View view7f09073d;

  private View view7f0902b4;

  private View view7f0900dc;

  private View view7f0900d5;

  private View view7f0905a4;

  private View view7f090159;

  private View view7f09015d;

  private View view7f09015b;

  private View view7f09015c;

  /**
   * Searches from the window's decor view. The activity's content view must already be set,
   * otherwise every required lookup throws.
   */
  public WarnAnalysisActivity_ViewBinding(WarnAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw IllegalStateException, naming the quoted field or method, when an
   * id is missing under source or has the wrong view class. So when the constructor returns, every
   * listed field is non-null.
   */
  public WarnAnalysisActivity_ViewBinding(final WarnAnalysisActivity target, View source) {
    this.target = target;

    // Holds each clickable view between findRequiredView and castView, so the same object is typed
    // into the activity field, saved here and given its listener.
    View view;
    target.webViewLinear = Utils.findRequiredViewAsType(source, R.id.webview_linear, "field 'webViewLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.brand_select, "field 'brandSelect' and method 'onViewClicked'");
    target.brandSelect = Utils.castView(view, R.id.brand_select, "field 'brandSelect'", TextView.class);
    view7f0900b7 = view;
    // The listener captures the final target and calls onViewClicked with the tapped view.
    // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flod_btn, "field 'flodBtn' and method 'onViewClicked'");
    target.flodBtn = Utils.castView(view, R.id.flod_btn, "field 'flodBtn'", RelativeLayout.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flodImg = Utils.findRequiredViewAsType(source, R.id.flod_img, "field 'flodImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    // search is cast to Button, so a layout that gives this id a different view class fails here
    // at bind time, not later when the view is used.
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yearLinear = Utils.findRequiredViewAsType(source, R.id.year_linear, "field 'yearLinear'", RelativeLayout.class);
    // year_select and month_select are the tappable text views. Their surrounding rows yearLinear
    // and monnthLinear are bound without listeners.
    view = Utils.findRequiredView(source, R.id.year_select, "field 'yearSelect' and method 'onViewClicked'");
    target.yearSelect = Utils.castView(view, R.id.year_select, "field 'yearSelect'", TextView.class);
    view7f09073d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.monnthLinear = Utils.findRequiredViewAsType(source, R.id.month_linear, "field 'monnthLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.month_select, "field 'monthSelect' and method 'onViewClicked'");
    target.monthSelect = Utils.castView(view, R.id.month_select, "field 'monthSelect'", TextView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views are bound as fields only, with no listeners; the activity fills them in.
    target.monthSellVolume = Utils.findRequiredViewAsType(source, R.id.month_sell_volume, "field 'monthSellVolume'", TextView.class);
    target.sameVolume = Utils.findRequiredViewAsType(source, R.id.same_volume, "field 'sameVolume'", TextView.class);
    target.sameRate = Utils.findRequiredViewAsType(source, R.id.same_rate, "field 'sameRate'", TextView.class);
    target.monthDiscountRateVolume = Utils.findRequiredViewAsType(source, R.id.month_discount_rate_volume, "field 'monthDiscountRateVolume'", TextView.class);
    target.sameDiscountRate = Utils.findRequiredViewAsType(source, R.id.same_discount_rate, "field 'sameDiscountRate'", TextView.class);
    target.sameGrowRate = Utils.findRequiredViewAsType(source, R.id.same_grow_rate, "field 'sameGrowRate'", TextView.class);
    target.averageDiscountAmount = Utils.findRequiredViewAsType(source, R.id.average_discount_amount, "field 'averageDiscountAmount'", TextView.class);
    target.averageDiscounntRate = Utils.findRequiredViewAsType(source, R.id.average_discount_rate, "field 'averageDiscounntRate'", TextView.class);
    target.yearSell = Utils.findRequiredViewAsType(source, R.id.year_sell, "field 'yearSell'", TextView.class);
    target.yearDiscount = Utils.findRequiredViewAsType(source, R.id.year_discount, "field 'yearDiscount'", TextView.class);
    target.carTrainLinear = Utils.findRequiredViewAsType(source, R.id.car_train_linear, "field 'carTrainLinear'", RelativeLayout.class);
    target.carTypeLinear = Utils.findRequiredViewAsType(source, R.id.car_type_linear, "field 'carTypeLinear'", RelativeLayout.class);
    target.specificationCodeLinear = Utils.findRequiredViewAsType(source, R.id.specification_code_linear, "field 'specificationCodeLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_train_select, "field 'carTrainSelect' and method 'onViewClicked'");
    target.carTrainSelect = Utils.castView(view, R.id.car_train_select, "field 'carTrainSelect'", TextView.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field carTypeSelect is bound to the id car_model_select, so a lookup by that id and this
    // field refer to the same view.
    view = Utils.findRequiredView(source, R.id.car_model_select, "field 'carTypeSelect' and method 'onViewClicked'");
    target.carTypeSelect = Utils.castView(view, R.id.car_model_select, "field 'carTypeSelect'", TextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.specification_code_select, "field 'specificationSelect' and method 'onViewClicked'");
    target.specificationSelect = Utils.castView(view, R.id.specification_code_select, "field 'specificationSelect'", TextView.class);
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete buttons are bound only for clicks, so they appear here only as saved views.
    // onViewClicked must tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.del_btn3, "method 'onViewClicked'");
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn_train, "method 'onViewClicked'");
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn_car_model, "method 'onViewClicked'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn_specification, "method 'onViewClicked'");
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the binding. It must run at most once, after which none of the activity's bound fields
   * can be used.
   */
  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated call hits the null
    // check and throws, rather than resetting listeners twice.
    WarnAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields lets the views be released while the activity object stays
    // alive.
    target.webViewLinear = null;
    target.brandSelect = null;
    target.flodBtn = null;
    target.flodImg = null;
    target.search = null;
    target.yearLinear = null;
    target.yearSelect = null;
    target.monnthLinear = null;
    target.monthSelect = null;
    target.monthSellVolume = null;
    target.sameVolume = null;
    target.sameRate = null;
    target.monthDiscountRateVolume = null;
    target.sameDiscountRate = null;
    target.sameGrowRate = null;
    target.averageDiscountAmount = null;
    target.averageDiscounntRate = null;
    target.yearSell = null;
    target.yearDiscount = null;
    target.carTrainLinear = null;
    target.carTypeLinear = null;
    target.specificationCodeLinear = null;
    target.carTrainSelect = null;
    target.carTypeSelect = null;
    target.specificationSelect = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // saved view is dropped. None of these saved views are null here, because construction either
    // set all twelve or threw.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f09073d.setOnClickListener(null);
    view7f09073d = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
  }
}
