/*
 * Copies the president home activity's header texts and both recycler views from a view tree into
 * its fields. It also routes clicks on the settings row to onViewClicked. unbind clears those
 * fields and the click listener, and may run only once.
 */
package com.dalnofen.vehiclesales.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class PresidentHomeActivity_ViewBinding implements Unbinder {
  private PresidentHomeActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View llSetUpView;

  public PresidentHomeActivity_ViewBinding(PresidentHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PresidentHomeActivity_ViewBinding(final PresidentHomeActivity target, View source) {
    this.target = target;

    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.rvCommonStaging = Utils.findRequiredViewAsType(source, R.id.rv_common_staging, "field 'rvCommonStaging'", RecyclerView.class);
    target.sellListView = Utils.findRequiredViewAsType(source, R.id.sell_listview, "field 'sellListView'", RecyclerView.class);
    // Lookup throws if the settings row is absent. Its message names the handler method instead of
    // a field.
    View view = Utils.findRequiredView(source, R.id.ll_set_up, "method 'onViewClicked'");
    llSetUpView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PresidentHomeActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccount = null;
    target.txtUserName = null;
    target.rvCommonStaging = null;
    target.sellListView = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    llSetUpView.setOnClickListener(null);
    llSetUpView = null;
  }
}
