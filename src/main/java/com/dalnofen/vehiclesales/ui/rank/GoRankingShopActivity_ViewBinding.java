/*
 * Binds a GoRankingShopActivity's three total TextViews and its ranking RecyclerView from a root
 * view. It also attaches a debounced listener to the back button that calls the activity's
 * onViewClicked. The back view is kept in view7f0900b9 so unbind can remove that listener after
 * nulling the activity's fields. unbind works only once and throws on a repeat call.
 */
package com.dalnofen.vehiclesales.ui.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class GoRankingShopActivity_ViewBinding implements Unbinder {
  private GoRankingShopActivity target;

  private View view7f0900b9;

  public GoRankingShopActivity_ViewBinding(GoRankingShopActivity target) {
    // Lookups start from the decor view, so the content view must already be set or the required
    // views are not found and an exception is thrown.
    this(target, target.getWindow().getDecorView());
  }

  public GoRankingShopActivity_ViewBinding(final GoRankingShopActivity target, View source) {
    this.target = target;

    View view;
    target.txtSmallSum = Utils.findRequiredViewAsType(source, R.id.txt_small_sum, "field 'txtSmallSum'", TextView.class);
    target.txtBigSum = Utils.findRequiredViewAsType(source, R.id.txt_big_sum, "field 'txtBigSum'", TextView.class);
    target.txtCancelSum = Utils.findRequiredViewAsType(source, R.id.txt_cancel_sum, "field 'txtCancelSum'", TextView.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
    // The back button is looked up only for its click handling; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0900b9 = view;
    // The debounced listener swallows a second tap that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoRankingShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSmallSum = null;
    target.txtBigSum = null;
    target.txtCancelSum = null;
    target.rvRanking = null;

    // Detaching the listener releases the captured target, so the view no longer references the
    // activity.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
