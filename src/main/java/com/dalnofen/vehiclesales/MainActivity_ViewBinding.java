/*
 * Looks up three views in MainActivity's layout and stores them in its myTest, dialog2 and dialog3
 * fields. The lookup fails if any id is missing or has another type. unbind nulls those fields and
 * rejects a second call.
 */
package com.dalnofen.vehiclesales;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // These lookups attach no click listeners, so unbind has nothing to detach and only nulls the
    // fields; MainActivity sets its own listeners.
    target.myTest = Utils.findRequiredViewAsType(source, R.id.my_test, "field 'myTest'", LinearLayout.class);
    target.dialog2 = Utils.findRequiredViewAsType(source, R.id.dialog2, "field 'dialog2'", Button.class);
    target.dialog3 = Utils.findRequiredViewAsType(source, R.id.dialog3, "field 'dialog3'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTest = null;
    target.dialog2 = null;
    target.dialog3 = null;
  }
}
