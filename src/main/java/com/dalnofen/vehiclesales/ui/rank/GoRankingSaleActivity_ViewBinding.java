/*
 * Fills a GoRankingSaleActivity's three summary TextViews and its ranking RecyclerView from a root
 * view, and nulls them again in unbind. No click listeners are attached here, so unbind only
 * clears those fields; a second unbind throws because target is already null.
 */
package com.dalnofen.vehiclesales.ui.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class GoRankingSaleActivity_ViewBinding implements Unbinder {
  private GoRankingSaleActivity target;

  public GoRankingSaleActivity_ViewBinding(GoRankingSaleActivity target) {
    // The decor view is the root, so the activity's content must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoRankingSaleActivity_ViewBinding(GoRankingSaleActivity target, View source) {
    this.target = target;

    target.txtSmallSum = Utils.findRequiredViewAsType(source, R.id.txt_small_sum, "field 'txtSmallSum'", TextView.class);
    target.txtBigSum = Utils.findRequiredViewAsType(source, R.id.txt_big_sum, "field 'txtBigSum'", TextView.class);
    target.txtCancelSum = Utils.findRequiredViewAsType(source, R.id.txt_cancel_sum, "field 'txtCancelSum'", TextView.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoRankingSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSmallSum = null;
    target.txtBigSum = null;
    target.txtCancelSum = null;
    target.rvRanking = null;
  }
}
