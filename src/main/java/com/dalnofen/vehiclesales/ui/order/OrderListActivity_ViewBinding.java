/*
 * Binds the views of an order-list screen to the fields of its OrderListActivity and routes their
 * clicks back to it. The constructor looks every view up by id under one root view, stores each in
 * the activity, and for clickable views also keeps a private reference and installs a listener.
 * Ten clickable views call onViewClicked(View); the search view calls the no-argument
 * onViewClicked(). unbind() reverses the work: it clears the activity's fields, then detaches
 * every listener it installed. It works only once per instance.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

/**
 * Binds the views of an OrderListActivity and clears them again
 * in unbind(); one instance serves one target and can be unbound once.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and set to null by unbind(), which uses the
   * null to detect a second call.
   */
  private OrderListActivity target;

  /**
   * The clickable views are kept here as well as in the activity so unbind() can remove their
   * listeners even after the activity's fields are cleared.
   */
  private View viewAll;

  private View viewInApprove;

  private View viewApproveReturn;

  private View viewSave;

  private View viewApproveAl;

  /**
   * The search view has no field in the activity, so viewSearch is the only reference this binding
   * keeps to it.
   */
  private View viewCannel;

  private View viewSell;

  private View viewAlReturn;

  private View viewDatepickerSearch1;

  private View viewDatepickerSearch2;

  private View viewSearch;

  /**
   * Uses the window's decor view as the lookup root, so any id anywhere in the activity's layout
   * can be found; call it only after the content view is set, or the required lookups fail.
   */
  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, which lets a caller bind from a view it inflated itself.
   * Each required lookup fails with an error that names the field when the id is missing under
   * source or the view has another type.
   */
  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field, stored in
    // this binding's own field, and given its listener.
    View view;
    // Display-only views are found and type-checked in one step; they get no listener and no
    // private copy.
    target.tagLinear = Utils.findRequiredViewAsType(source, R.id.tag_linear, "field 'tagLinear'", LinearLayout.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.all_txt, "field 'allTxt'", TextView.class);
    target.allBar = Utils.findRequiredViewAsType(source, R.id.all_bar, "field 'allBar'", LinearLayout.class);
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.save_txt, "field 'saveTxt'", TextView.class);
    target.saveBar = Utils.findRequiredViewAsType(source, R.id.save_bar, "field 'saveBar'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'pager'", ViewPager.class);
    target.cannelTxt = Utils.findRequiredViewAsType(source, R.id.cannel_txt, "field 'cannelTxt'", TextView.class);
    target.cannelBar = Utils.findRequiredViewAsType(source, R.id.cannel_bar, "field 'cannelBar'", LinearLayout.class);
    target.sellTxt = Utils.findRequiredViewAsType(source, R.id.sell_txt, "field 'sellTxt'", TextView.class);
    target.sellBar = Utils.findRequiredViewAsType(source, R.id.sell_bar, "field 'sellBar'", LinearLayout.class);
    target.returnTxt = Utils.findRequiredViewAsType(source, R.id.return_txt, "field 'returnTxt'", TextView.class);
    target.alReturnBar = Utils.findRequiredViewAsType(source, R.id.al_return_bar, "field 'alReturnBar'", LinearLayout.class);
    target.approveReturnTxt = Utils.findRequiredViewAsType(source, R.id.approve_return_txt, "field 'approveReturnTxt'", TextView.class);
    target.approveAlTxt = Utils.findRequiredViewAsType(source, R.id.approve_al_txt, "field 'approveAlTxt'", TextView.class);
    target.aReturnBar = Utils.findRequiredViewAsType(source, R.id.ret_linear, "field 'aReturnBar'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.my_h, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.manyToOne = Utils.findRequiredViewAsType(source, R.id.many_to_one, "field 'manyToOne'", TextView.class);
    target.inLinear = Utils.findRequiredViewAsType(source, R.id.in_linear, "field 'inLinear'", LinearLayout.class);
    target.inTxt = Utils.findRequiredViewAsType(source, R.id.in_txt, "field 'inTxt'", TextView.class);
    target.appalLinear = Utils.findRequiredViewAsType(source, R.id.appal_linear, "field 'appalLinear'", LinearLayout.class);
    // Found as a plain View first so the same reference can get the listener; the cast only checks
    // that it is a LinearLayout for the activity's field.
    view = Utils.findRequiredView(source, R.id.all, "field 'allLinear' and method 'onViewClicked'");
    target.allLinear = Utils.castView(view, R.id.all, "field 'allLinear'", LinearLayout.class);
    viewAll = view;
    // The debouncing listener drops a click that comes before the previous click has been handled,
    // so a fast double tap reaches onViewClicked once. The listener captures target, which is why
    // unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so one handler in the activity can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_approve, "field 'inApprove' and method 'onViewClicked'");
    target.inApprove = Utils.castView(view, R.id.in_approve, "field 'inApprove'", LinearLayout.class);
    viewInApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_return, "field 'approveReturn' and method 'onViewClicked'");
    target.approveReturn = Utils.castView(view, R.id.approve_return, "field 'approveReturn'", LinearLayout.class);
    viewApproveReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'saveLinear' and method 'onViewClicked'");
    target.saveLinear = Utils.castView(view, R.id.save, "field 'saveLinear'", LinearLayout.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_al, "field 'approveAl' and method 'onViewClicked'");
    target.approveAl = Utils.castView(view, R.id.approve_al, "field 'approveAl'", LinearLayout.class);
    viewApproveAl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cannel, "field 'cannelLinear' and method 'onViewClicked'");
    target.cannelLinear = Utils.castView(view, R.id.cannel, "field 'cannelLinear'", LinearLayout.class);
    viewCannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell, "field 'sellLinear' and method 'onViewClicked'");
    target.sellLinear = Utils.castView(view, R.id.sell, "field 'sellLinear'", LinearLayout.class);
    viewSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_return, "field 'alReturnLinear' and method 'onViewClicked'");
    target.alReturnLinear = Utils.castView(view, R.id.al_return, "field 'alReturnLinear'", LinearLayout.class);
    viewAlReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two date fields are TextViews, not LinearLayouts, but they share the same click handler
    // as the status tabs.
    view = Utils.findRequiredView(source, R.id.datepicker_search1, "field 'datePicker1' and method 'onViewClicked'");
    target.datePicker1 = Utils.castView(view, R.id.datepicker_search1, "field 'datePicker1'", TextView.class);
    viewDatepickerSearch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.datepicker_search2, "field 'datePicker2' and method 'onViewClicked'");
    target.datePicker2 = Utils.castView(view, R.id.datepicker_search2, "field 'datePicker2'", TextView.class);
    viewDatepickerSearch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, so the description names a method and no field.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload; the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  /**
   * Must run on the UI thread, and at most once per binding, usually when the activity is torn
   * down.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is set to null before the work starts, so a call that fails partway still counts
    // as the one allowed call.
    this.target = null;

    // Clearing the activity's view fields lets the views be collected while the activity object is
    // still reachable.
    target.tagLinear = null;
    target.allLinear = null;
    target.allTxt = null;
    target.allBar = null;
    target.saveLinear = null;
    target.saveTxt = null;
    target.saveBar = null;
    target.pager = null;
    target.cannelLinear = null;
    target.cannelTxt = null;
    target.cannelBar = null;
    target.sellLinear = null;
    target.sellTxt = null;
    target.sellBar = null;
    target.alReturnLinear = null;
    target.returnTxt = null;
    target.alReturnBar = null;
    target.approveReturn = null;
    target.approveAl = null;
    target.approveReturnTxt = null;
    target.approveAlTxt = null;
    target.aReturnBar = null;
    target.horizontalScrollView = null;
    target.datePicker1 = null;
    target.datePicker2 = null;
    target.manyToOne = null;
    target.inApprove = null;
    target.inLinear = null;
    target.inTxt = null;
    target.appalLinear = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped;
    // otherwise a view that outlives the activity would keep it alive.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewInApprove.setOnClickListener(null);
    viewInApprove = null;
    viewApproveReturn.setOnClickListener(null);
    viewApproveReturn = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewApproveAl.setOnClickListener(null);
    viewApproveAl = null;
    viewCannel.setOnClickListener(null);
    viewCannel = null;
    viewSell.setOnClickListener(null);
    viewSell = null;
    viewAlReturn.setOnClickListener(null);
    viewAlReturn = null;
    viewDatepickerSearch1.setOnClickListener(null);
    viewDatepickerSearch1 = null;
    viewDatepickerSearch2.setOnClickListener(null);
    viewDatepickerSearch2 = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
