/*
 * Connects FragmentAlReturn's recycler and pullLayout fields to the views with ids recycler and
 * pull_layout in the inflated layout, and clears them again on unbind.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlReturn_ViewBinding implements Unbinder {
  private FragmentAlReturn target;

  public FragmentAlReturn_ViewBinding(FragmentAlReturn target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the field name is used in
    // the message when it does not.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAlReturn target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
