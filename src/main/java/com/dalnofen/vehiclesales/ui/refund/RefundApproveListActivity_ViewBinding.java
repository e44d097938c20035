/*
 * Binds the refund approval list activity: it looks up the pager and the two tab groups under a
 * root view and stores them in the activity's fields. It sends clicks on the two tab containers to
 * onViewClicked(View). unbind clears the fields and detaches both listeners, and it may run only
 * once.
 */
package com.dalnofen.vehiclesales.ui.refund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class RefundApproveListActivity_ViewBinding implements Unbinder {
  private RefundApproveListActivity target;

  private View waitApproveView;

  private View alApproveView;

  public RefundApproveListActivity_ViewBinding(RefundApproveListActivity target) {
    // Looks up views under the window's decor view, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundApproveListActivity_ViewBinding(final RefundApproveListActivity target,
      View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.refund_approve_pager, "field 'pager'", ViewPager.class);
    // Both tab containers forward the clicked view to one handler, which tells them apart by id.
    // The View references are kept only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.refund_wait_approve, "field 'waitApproveLinear' and method 'onViewClicked'");
    target.waitApproveLinear = Utils.castView(view, R.id.refund_wait_approve, "field 'waitApproveLinear'", LinearLayout.class);
    waitApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bars and texts get no listener; the activity only toggles their visibility and color
    // when a page is selected.
    target.waitBar = Utils.findRequiredViewAsType(source, R.id.refund_wait_bar, "field 'waitBar'", LinearLayout.class);
    target.waitTxt = Utils.findRequiredViewAsType(source, R.id.refund_wait_txt, "field 'waitTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_al_approve, "field 'alApproveLinear' and method 'onViewClicked'");
    target.alApproveLinear = Utils.castView(view, R.id.refund_al_approve, "field 'alApproveLinear'", LinearLayout.class);
    alApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alTxt = Utils.findRequiredViewAsType(source, R.id.refund_al_txt, "field 'alTxt'", TextView.class);
    target.alBar = Utils.findRequiredViewAsType(source, R.id.refund_al_bar, "field 'alBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundApproveListActivity target = this.target;
    // Reading and nulling target first makes any second unbind throw instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.waitApproveLinear = null;
    target.waitBar = null;
    target.waitTxt = null;
    target.alApproveLinear = null;
    target.alTxt = null;
    target.alBar = null;

    // Each listener captured the activity, so removing it drops that reference from the tab views.
    waitApproveView.setOnClickListener(null);
    waitApproveView = null;
    alApproveView.setOnClickListener(null);
    alApproveView = null;
  }
}
