/*
 * Attaches FragmentAllOrder's recycler and pullLayout fields to the views with ids recycler and
 * pull_layout in the given layout, and clears them again on unbind. Each lookup fails with an
 * exception naming the field when the view is missing or has another type.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAllOrder_ViewBinding implements Unbinder {
  private FragmentAllOrder target;

  public FragmentAllOrder_ViewBinding(FragmentAllOrder target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAllOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
