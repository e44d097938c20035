/*
 * Binds FragmentAlApprove's recycler and pull layout from the fragment's inflated view, and nulls
 * both on unbind. Both lookups are required, so a layout that lacks either id, or has the wrong
 * view type, fails at bind time.
 */
package com.dalnofen.vehiclesales.ui.order.approve;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlApprove_ViewBinding implements Unbinder {
  private FragmentAlApprove target;

  @UiThread
  public FragmentAlApprove_ViewBinding(FragmentAlApprove target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
        "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout,
        "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAlApprove target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call reach the IllegalStateException above.
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
