/*
 * Binds SystemInfoActivity's two view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given view.
 * Either fails if an id is missing or has the wrong type.
 */
package com.dalnofen.vehiclesales.ui.SystemInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class SystemInfoActivity_ViewBinding implements Unbinder {
  private SystemInfoActivity target;

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target, View source) {
    this.target = target;

    target.infoRecyclercview = Utils.findRequiredViewAsType(source, R.id.info_recyclercview, "field 'infoRecyclercview'", RecyclerView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInfoActivity target = this.target;
    // unbind clears its own target reference first, so a second call finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoRecyclercview = null;
    target.pullLayout = null;
  }
}
