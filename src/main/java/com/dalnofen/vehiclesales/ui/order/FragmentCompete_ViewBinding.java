/*
 * Assigns FragmentCompete's recycler and pullLayout fields from views found by id in the given
 * root, and clears them again on unbind.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentCompete_ViewBinding implements Unbinder {
  private FragmentCompete target;

  /**
   * findRequiredViewAsType throws if either id is missing or has another type, so a layout without
   * them fails here.
   */
  public FragmentCompete_ViewBinding(FragmentCompete target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCompete target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
