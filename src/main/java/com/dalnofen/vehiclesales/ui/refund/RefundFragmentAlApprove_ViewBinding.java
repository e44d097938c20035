/*
 * Assigns the fragment's recycler and pullLayout from the inflated view and sets them back to null
 * on unbind; ButterKnife.bind in the fragment creates this binding.
 */
package com.dalnofen.vehiclesales.ui.refund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class RefundFragmentAlApprove_ViewBinding implements Unbinder {
  private RefundFragmentAlApprove target;

  public RefundFragmentAlApprove_ViewBinding(RefundFragmentAlApprove target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    RefundFragmentAlApprove target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
