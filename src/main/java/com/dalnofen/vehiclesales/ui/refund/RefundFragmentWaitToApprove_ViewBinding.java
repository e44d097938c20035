/*
 * Assigns RefundFragmentWaitToApprove's recycler, pullLayout, tip banner and tipText from the
 * inflated view, and sets all four back to null on unbind.
 */
package com.dalnofen.vehiclesales.ui.refund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class RefundFragmentWaitToApprove_ViewBinding implements Unbinder {
  private RefundFragmentWaitToApprove target;

  public RefundFragmentWaitToApprove_ViewBinding(RefundFragmentWaitToApprove target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view is not of
    // the requested type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundFragmentWaitToApprove target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that uses them has to run while
    // the binding is in place.
    target.recycler = null;
    target.pullLayout = null;
    target.tip = null;
    target.tipText = null;
  }
}
