/*
 * Connects OverdueOrderActivity's submitButton field and its onViewClicked handler to the
 * submit_overdue view, and undoes both in unbind.
 */
package com.dalnofen.vehiclesales.ui.overdue;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OverdueOrderActivity_ViewBinding implements Unbinder {
  private OverdueOrderActivity target;

  private View view7f0905dc;

  public OverdueOrderActivity_ViewBinding(OverdueOrderActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  public OverdueOrderActivity_ViewBinding(final OverdueOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.submit_overdue, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_overdue, "field 'submitButton'", Button.class);
    view7f0905dc = view;
    // The debouncing listener drops clicks that follow one another too quickly before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverdueOrderActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;

    // Clearing the listener stops the view from calling back into the activity after unbind.
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
  }
}
