/*
 * Binds VersionUpdateActivity's webView field to the view with id web_version_update and clears it
 * on unbind. The one-argument constructor searches the activity's decor view, so content must
 * already be set. Because unbind clears its own target first, a second call throws
 * IllegalStateException.
 */
package com.dalnofen.vehiclesales.ui.VersonUpdate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.view.X5WebView;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
  private VersionUpdateActivity target;

  @UiThread
  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_version_update, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
