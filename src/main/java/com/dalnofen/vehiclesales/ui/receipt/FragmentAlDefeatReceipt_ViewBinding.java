/*
 * Butter Knife binding for FragmentAlDefeatReceipt: the constructor fills its recycler and
 * pullLayout fields from the inflated view, and unbind nulls them again.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlDefeatReceipt_ViewBinding implements Unbinder {
  private FragmentAlDefeatReceipt target;

  public FragmentAlDefeatReceipt_ViewBinding(FragmentAlDefeatReceipt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted name appears in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAlDefeatReceipt target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
