/*
 * Attaches FragmentApproveReturn's recycler and pullLayout fields to the views with ids recycler
 * and pull_layout, and clears them on unbind. A missing view or one of the wrong type makes the
 * lookup throw, with the field's name in the message.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentApproveReturn_ViewBinding implements Unbinder {
  private FragmentApproveReturn target;

  public FragmentApproveReturn_ViewBinding(FragmentApproveReturn target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  public void unbind() {
    FragmentApproveReturn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call fails the check above with
    // IllegalStateException.
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
