/*
 * Connects ApproveWarnActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in a field of the activity, and gives every clickable view a debounced
 * listener that forwards to the activity's one onViewClicked method. Each clickable view is also
 * kept in a field of this binding, so unbind can later detach its listener. unbind clears the
 * activity's fields, then those listeners. Bind only after the activity's layout is set, and call
 * unbind once per instance.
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

public class ApproveWarnActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private ApproveWarnActivity target;

  /**
   * This and the other View fields below are used only by unbind, to remove the listener set on
   * each view and then drop the reference.
   */
  private View brandSelectView;

  private View flodBtnView;

  private View carTrainSelectView;

  private View carTypeSelectView;

  private View specificationSelectView;

  private View storeSelectView;

  private View yearSelectView;

  /**
   * delBtn1 to delBtn4 and search get listeners but no activity field. These five fields are
   * therefore the only references unbind has to reach them.
   */
  private View delBtn1View;

  private View delBtn2View;

  private View delBtn3View;

  private View delBtn4View;

  private View searchView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's content view. Calling this before the layout is set would make the first
   * required lookup fail.
   */
  public ApproveWarnActivity_ViewBinding(ApproveWarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws with the quoted field or method description if the id is absent, and
   * castView throws if the view is not of the requested class. The layout ids and types must stay
   * in step with this code.
   */
  public ApproveWarnActivity_ViewBinding(final ApproveWarnActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the activity field, kept for
    // unbind and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.brand_sel, "field 'brandSelect' and method 'onViewClicked'");
    target.brandSelect = Utils.castView(view, R.id.brand_sel, "field 'brandSelect'", TextView.class);
    brandSelectView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes it. DebouncingOnClickListener filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks in this class reach the same handler, and the clicked view passed as p0 is
        // the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flod_btn, "field 'flodBtn' and method 'onViewClicked'");
    target.flodBtn = Utils.castView(view, R.id.flod_btn, "field 'flodBtn'", RelativeLayout.class);
    flodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener need no reference in this binding, because unbind only nulls the
    // activity field for them.
    target.flodImg = Utils.findRequiredViewAsType(source, R.id.flod_img, "field 'flodImg'", ImageView.class);
    target.carTrainLinear = Utils.findRequiredViewAsType(source, R.id.car_train_linear, "field 'carTrainLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_train_select, "field 'carTrainSelect' and method 'onViewClicked'");
    target.carTrainSelect = Utils.castView(view, R.id.car_train_select, "field 'carTrainSelect'", TextView.class);
    carTrainSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carTypeLinear = Utils.findRequiredViewAsType(source, R.id.car_type_linear, "field 'carTypeLinear'", RelativeLayout.class);
    // The resource id car_model_select fills the carTypeSelect field. A rename on either side must
    // keep this pairing.
    view = Utils.findRequiredView(source, R.id.car_model_select, "field 'carTypeSelect' and method 'onViewClicked'");
    target.carTypeSelect = Utils.castView(view, R.id.car_model_select, "field 'carTypeSelect'", TextView.class);
    carTypeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specificationLinear = Utils.findRequiredViewAsType(source, R.id.specification_code_linear, "field 'specificationLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.specification_code_select, "field 'specificationSelect' and method 'onViewClicked'");
    target.specificationSelect = Utils.castView(view, R.id.specification_code_select, "field 'specificationSelect'", TextView.class);
    specificationSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeLinear = Utils.findRequiredViewAsType(source, R.id.store_linear, "field 'storeLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.store_select, "field 'storeSelect' and method 'onViewClicked'");
    target.storeSelect = Utils.castView(view, R.id.store_select, "field 'storeSelect'", TextView.class);
    storeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yearLinear = Utils.findRequiredViewAsType(source, R.id.year_linear, "field 'yearLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.year_select, "field 'yearSelect' and method 'onViewClicked'");
    target.yearSelect = Utils.castView(view, R.id.year_select, "field 'yearSelect'", TextView.class);
    yearSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webLinear = Utils.findRequiredViewAsType(source, R.id.web_linear, "field 'webLinear'", LinearLayout.class);
    target.webLinear2 = Utils.findRequiredViewAsType(source, R.id.web_linear2, "field 'webLinear2'", LinearLayout.class);
    // Only a method is bound for this id, so no cast is made and the activity gets no field for
    // the view.
    view = Utils.findRequiredView(source, R.id.del_btn1, "method 'onViewClicked'");
    delBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn2, "method 'onViewClicked'");
    delBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn3, "method 'onViewClicked'");
    delBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn4, "method 'onViewClicked'");
    delBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before doing anything else. A repeated call therefore throws this
    // clear exception instead of failing on the View fields, which are already null.
    ApproveWarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views. After this the fields are null, and any
    // later code that reads them must allow for that.
    target.brandSelect = null;
    target.flodBtn = null;
    target.flodImg = null;
    target.carTrainLinear = null;
    target.carTrainSelect = null;
    target.carTypeLinear = null;
    target.carTypeSelect = null;
    target.specificationLinear = null;
    target.specificationSelect = null;
    target.storeLinear = null;
    target.storeSelect = null;
    target.yearLinear = null;
    target.yearSelect = null;
    target.webLinear = null;
    target.webLinear2 = null;

    // Removing each listener breaks the link from the view to the activity that the listener held.
    // Nulling the stored view afterwards is what makes a second pass impossible.
    brandSelectView.setOnClickListener(null);
    brandSelectView = null;
    flodBtnView.setOnClickListener(null);
    flodBtnView = null;
    carTrainSelectView.setOnClickListener(null);
    carTrainSelectView = null;
    carTypeSelectView.setOnClickListener(null);
    carTypeSelectView = null;
    specificationSelectView.setOnClickListener(null);
    specificationSelectView = null;
    storeSelectView.setOnClickListener(null);
    storeSelectView = null;
    yearSelectView.setOnClickListener(null);
    yearSelectView = null;
    delBtn1View.setOnClickListener(null);
    delBtn1View = null;
    delBtn2View.setOnClickListener(null);
    delBtn2View = null;
    delBtn3View.setOnClickListener(null);
    delBtn3View = null;
    delBtn4View.setOnClickListener(null);
    delBtn4View = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
