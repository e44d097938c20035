/*
 * Binds FragmentWaitToApprove's recycler, pull layout, banner container and banner text from the
 * fragment's view, and nulls all four on unbind. Each lookup is required, so a missing id or a
 * view of another type fails at bind time, and the field name appears in the message.
 */
package com.dalnofen.vehiclesales.ui.order.approve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentWaitToApprove_ViewBinding implements Unbinder {
  private FragmentWaitToApprove target;

  @UiThread
  public FragmentWaitToApprove_ViewBinding(FragmentWaitToApprove target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
        "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout,
        "field 'pullLayout'", QMUIPullLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'",
        LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWaitToApprove target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
    target.tip = null;
    target.tipText = null;
  }
}
