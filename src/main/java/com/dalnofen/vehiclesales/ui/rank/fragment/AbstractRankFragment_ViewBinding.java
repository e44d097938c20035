/*
 * Looks up the view with id rv_rank in the inflated layout and assigns it to rvRank, failing if
 * that view is missing or of another type; unbind sets the field back to null.
 */
package com.dalnofen.vehiclesales.ui.rank.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class AbstractRankFragment_ViewBinding implements Unbinder {
  private AbstractRankFragment target;

  public AbstractRankFragment_ViewBinding(AbstractRankFragment target, View source) {
    this.target = target;

    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbstractRankFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
  }
}
