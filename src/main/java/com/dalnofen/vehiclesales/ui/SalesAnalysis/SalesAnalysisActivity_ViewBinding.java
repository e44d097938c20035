/*
 * Binds a SalesAnalysisActivity to the views of its layout through ButterKnife's Utils helpers.
 * The constructor looks up each view by resource id under a root view and stores it in an activity
 * field. On twelve of those views it also installs a debounced click listener that passes the
 * tapped view to target.onViewSelected, so that one method must tell the views apart by the view
 * it receives. Each clickable view is also kept in a private field here so that unbind can later
 * detach its listener. The binding holds on to target until unbind clears it, and unbind may run
 * only once.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class SalesAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind, and that null is how a
   * second unbind call is detected.
   */
  private SalesAnalysisActivity target;

  /**
   * Each of these View fields holds one view that was given a click listener, kept only so unbind
   * can reset that listener. Some of them (search and the delete buttons) have no activity field
   * of their own.
   */
  private View view7f0900b7;

  private View view7f0905ca;

  private View view7f090632;

  private View view7f0901b5;

  private View view7f0900dc;

  private View view7f0900d5;

  private View view7f0905a4;

  private View view7f090554;

  private View view7f090158;

  private View view7f09015d;

  private View view7f09015b;

  private View view7f09015c;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. Call it
   * only after the activity's content view is set, or the required lookups find nothing and throw.
   */
  public SalesAnalysisActivity_ViewBinding(SalesAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each id, findRequiredViewAsType throws if the id is not found under source or the view is
   * not of the given class. The quoted string names the field or method in that error message, so
   * a binding can never leave a field silently null.
   */
  public SalesAnalysisActivity_ViewBinding(final SalesAnalysisActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view: it holds the untyped result of
    // findRequiredView, so the same object can be cast into the activity field, stored for unbind,
    // and given a listener.
    View view;
    target.saleVolumeLinear = Utils.findRequiredViewAsType(source, R.id.sale_volume_linear, "field 'saleVolumeLinear'", LinearLayout.class);
    target.saleVolumeTxt = Utils.findRequiredViewAsType(source, R.id.sale_volume_txt, "field 'saleVolumeTxt'", TextView.class);
    // Lookup goes by id only, so the field saleVolummeBar receives sale_volume_bar whatever the
    // field's spelling.
    target.saleVolummeBar = Utils.findRequiredViewAsType(source, R.id.sale_volume_bar, "field 'saleVolummeBar'", LinearLayout.class);
    target.saleValueLinear = Utils.findRequiredViewAsType(source, R.id.sale_value_linear, "field 'saleValueLinear'", LinearLayout.class);
    target.saleValueTxt = Utils.findRequiredViewAsType(source, R.id.sale_value_txt, "field 'saleValueTxt'", TextView.class);
    target.saleValueBar = Utils.findRequiredViewAsType(source, R.id.sale_value_bar, "field 'saleValueBar'", LinearLayout.class);
    target.premiumLinear = Utils.findRequiredViewAsType(source, R.id.premium_linear, "field 'premiumLinear'", LinearLayout.class);
    target.premiunTxt = Utils.findRequiredViewAsType(source, R.id.premium_txt, "field 'premiunTxt'", TextView.class);
    target.premiumBar = Utils.findRequiredViewAsType(source, R.id.premium_bar, "field 'premiumBar'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.deductionLinear = Utils.findRequiredViewAsType(source, R.id.deduction_linear, "field 'deductionLinear'", LinearLayout.class);
    target.deductionBar = Utils.findRequiredViewAsType(source, R.id.deduction_bar, "field 'deductionBar'", LinearLayout.class);
    target.deductionTxt = Utils.findRequiredViewAsType(source, R.id.deduction_txt, "field 'deductionTxt'", TextView.class);
    // The view is found once as a plain View, then castView checks that it is a TextView; either
    // failure throws.
    view = Utils.findRequiredView(source, R.id.brand_select, "field 'brandSelect' and method 'onViewSelected'");
    target.brandSelect = Utils.castView(view, R.id.brand_select, "field 'brandSelect'", TextView.class);
    view7f0900b7 = view;
    // target is final so the anonymous listener can capture it, which means the view keeps the
    // activity reachable until unbind removes the listener. DebouncingOnClickListener drops a
    // click that arrives while an earlier debounced click is still pending, and otherwise calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    target.pagerLinear = Utils.findRequiredViewAsType(source, R.id.page_linear, "field 'pagerLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_select, "field 'storeSelect' and method 'onViewSelected'");
    target.storeSelect = Utils.castView(view, R.id.store_select, "field 'storeSelect'", TextView.class);
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    target.storeLinear = Utils.findRequiredViewAsType(source, R.id.store_linear, "field 'storeLinear'", RelativeLayout.class);
    // Here the clickable view is a whole RelativeLayout, so a tap anywhere in that row reaches
    // onViewSelected.
    view = Utils.findRequiredView(source, R.id.time_linear, "field 'timeLinear' and method 'onViewSelected'");
    target.timeLinear = Utils.castView(view, R.id.time_linear, "field 'timeLinear'", RelativeLayout.class);
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flod_btn, "field 'flodBtn' and method 'onViewSelected'");
    target.flodBtn = Utils.castView(view, R.id.flod_btn, "field 'flodBtn'", RelativeLayout.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    target.flodImg = Utils.findRequiredViewAsType(source, R.id.flod_img, "field 'flodImg'", ImageView.class);
    target.carTrainLinear = Utils.findRequiredViewAsType(source, R.id.car_train_linear, "field 'carTrainLinear'", RelativeLayout.class);
    target.carTypeLinear = Utils.findRequiredViewAsType(source, R.id.car_type_linear, "field 'carTypeLinear'", RelativeLayout.class);
    target.specificationCodeLinear = Utils.findRequiredViewAsType(source, R.id.specification_code_linear, "field 'specificationCodeLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_train_select, "field 'carTrainSelect' and method 'onViewSelected'");
    target.carTrainSelect = Utils.castView(view, R.id.car_train_select, "field 'carTrainSelect'", TextView.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    // The id car_model_select is bound to the field carTypeSelect; the activity must use that
    // field name.
    view = Utils.findRequiredView(source, R.id.car_model_select, "field 'carTypeSelect' and method 'onViewSelected'");
    target.carTypeSelect = Utils.castView(view, R.id.car_model_select, "field 'carTypeSelect'", TextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.specification_code_select, "field 'specificationSelect' and method 'onViewSelected'");
    target.specificationSelect = Utils.castView(view, R.id.specification_code_select, "field 'specificationSelect'", TextView.class);
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    // search gets no activity field. Its view is kept only in view7f090554, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewSelected'");
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    // The four delete buttons only forward clicks. onViewSelected receives the button itself and
    // has to identify it by its id.
    view = Utils.findRequiredView(source, R.id.del_btn2, "method 'onViewSelected'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn_train, "method 'onViewSelected'");
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn_car_model, "method 'onViewSelected'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn_specification, "method 'onViewSelected'");
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelected(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must be called at most once, and the activity's
   * view fields are unusable afterwards.
   */
  @Override
  public void unbind() {
    // Copies target to a local, then nulls the field before doing anything else, so a repeated
    // call sees null and throws IllegalStateException instead of touching views that are already
    // cleared.
    SalesAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields lets the view tree be released while the activity object lives
    // on. Any later use of these fields fails with a NullPointerException.
    target.saleVolumeLinear = null;
    target.saleVolumeTxt = null;
    target.saleVolummeBar = null;
    target.saleValueLinear = null;
    target.saleValueTxt = null;
    target.saleValueBar = null;
    target.premiumLinear = null;
    target.premiunTxt = null;
    target.premiumBar = null;
    target.time = null;
    target.deductionLinear = null;
    target.deductionBar = null;
    target.deductionTxt = null;
    target.brandSelect = null;
    target.pagerLinear = null;
    target.storeSelect = null;
    target.storeLinear = null;
    target.timeLinear = null;
    target.flodBtn = null;
    target.flodImg = null;
    target.carTrainLinear = null;
    target.carTypeLinear = null;
    target.specificationCodeLinear = null;
    target.carTrainSelect = null;
    target.carTypeSelect = null;
    target.specificationSelect = null;

    // Each listener captures target, so it is reset before its reference is dropped. These fields
    // cannot be null here, because the constructor either assigned all of them or threw.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
  }
}
