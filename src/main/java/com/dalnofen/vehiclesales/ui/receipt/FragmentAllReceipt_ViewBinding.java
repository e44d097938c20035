/*
 * Binds the fragment's recycler and pullLayout fields to views in the given layout and sets them
 * back to null on unbind. The constructor fails through findRequiredViewAsType if either view is
 * missing or has another type.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAllReceipt_ViewBinding implements Unbinder {
  private FragmentAllReceipt target;

  public FragmentAllReceipt_ViewBinding(FragmentAllReceipt target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAllReceipt target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
