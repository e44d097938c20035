/*
 * Looks up the fragment's recycler and pull layout by id in the given root view and assigns them
 * to its fields, failing if either view is missing or of the wrong type. unbind nulls both fields,
 * and a second unbind throws IllegalStateException.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlSaveReceipt_ViewBinding implements Unbinder {
  private FragmentAlSaveReceipt target;

  public FragmentAlSaveReceipt_ViewBinding(FragmentAlSaveReceipt target, View source) {
    this.target = target;

    // Each lookup uses the field name in its failure message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAlSaveReceipt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
