/*
 * Connects a FragmentAlApprove to its inflated layout: the constructor finds the views with ids
 * recycler and pull_layout in source and assigns them to the fragment's fields, and unbind sets
 * those fields back to null.
 */
package com.dalnofen.vehiclesales.ui.order;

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

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  /**
   * Works only once per binding: target is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentAlApprove target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
