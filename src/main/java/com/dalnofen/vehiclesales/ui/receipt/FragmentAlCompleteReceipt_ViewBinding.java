/*
 * Binds the fragment's RecyclerView and QMUIPullLayout fields to views in the inflated layout and
 * clears them on unbind. The constructor must run on the UI thread, and a missing or mistyped view
 * id fails at once with the field named in the message.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class FragmentAlCompleteReceipt_ViewBinding implements Unbinder {
  private FragmentAlCompleteReceipt target;

  @UiThread
  public FragmentAlCompleteReceipt_ViewBinding(FragmentAlCompleteReceipt target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAlCompleteReceipt target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pullLayout = null;
  }
}
