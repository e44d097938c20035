/*
 * Binds the recycler and pullLayout fields of a FragmentAlRepealReceipt to views found by id in
 * the given view, and unbind sets them back to null.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlRepealReceipt_ViewBinding implements Unbinder {
  private FragmentAlRepealReceipt target;

  public FragmentAlRepealReceipt_ViewBinding(FragmentAlRepealReceipt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAlRepealReceipt target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
