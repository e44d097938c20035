/*
 * Wires ApproveListActivity's ButterKnife fields to views found under a given root. It attaches
 * debounced click listeners to the two tab containers and forwards each click to onViewClicked. It
 * keeps the activity and both clickable views so that unbind can clear the fields and detach the
 * listeners. Unbind works once per binding.
 */
package com.dalnofen.vehiclesales.ui.order.approve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class ApproveListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the binding has already been
   * released.
   */
  private ApproveListActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View               waitApproveView;

  private View               alApproveView;

  @UiThread
  public ApproveListActivity_ViewBinding(ApproveListActivity target) {
    // When no root view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveListActivity_ViewBinding(final ApproveListActivity target, View view) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong type fails at bind time, and
    // the quoted field name appears in the message.
    target.pager = Utils.findRequiredViewAsType(view, R.id.approve_pager,
        "field 'pager'", ViewPager.class);
    // wait_approve is both a field and a click target. It is found once, cast for the field, and
    // stored for unbind; the same steps repeat below for al_approve.
    View view1 = Utils.findRequiredView(view, R.id.wait_approve,
        "field 'waitApproveLinear' and method 'onViewClicked'");
    target.waitApproveLinear = Utils.castView(view1, R.id.wait_approve,
        "field 'waitApproveLinear'", LinearLayout.class);
    waitApproveView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitBar = Utils.findRequiredViewAsType(view, R.id.wait_bar,
        "field 'waitBar'", LinearLayout.class);
    target.waitTxt = Utils.findRequiredViewAsType(view, R.id.wait_txt,
        "field 'waitTxt'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.al_approve, "field 'alApproveLinear' and method 'onViewClicked'");
    target.alApproveLinear = Utils.castView(view1, R.id.al_approve,
        "field 'alApproveLinear'", LinearLayout.class);
    alApproveView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alTxt = Utils.findRequiredViewAsType(view, R.id.al_txt,
        "field 'alTxt'", TextView.class);
    target.alBar = Utils.findRequiredViewAsType(view, R.id.al_bar,
        "field 'alBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.waitApproveLinear = null;
    target.waitBar = null;
    target.waitTxt = null;
    target.alApproveLinear = null;
    target.alTxt = null;
    target.alBar = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    waitApproveView.setOnClickListener(null);
    waitApproveView = null;
    alApproveView.setOnClickListener(null);
    alApproveView = null;
  }
}
