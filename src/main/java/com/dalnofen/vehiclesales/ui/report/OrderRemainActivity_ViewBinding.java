/*
 * ButterKnife binding for OrderRemainActivity: it assigns the total label, both sort labels and
 * the list, and routes clicks on the two sort rows to onViewClicked. The row views are kept only
 * so unbind can detach their listeners after it clears the activity's fields.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderRemainActivity_ViewBinding implements Unbinder {
  private OrderRemainActivity target;

  /**
   * Held so unbind can remove the click listener; the activity has no field for this row.
   */
  private View llRankOrderView;

  private View llRankWayView;

  public OrderRemainActivity_ViewBinding(OrderRemainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRemainActivity_ViewBinding(OrderRemainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type.
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.txtRankOrder = Utils.findRequiredViewAsType(source, R.id.txt_rank_order, "field 'txtRankOrder'", TextView.class);
    target.txtRankWay = Utils.findRequiredViewAsType(source, R.id.txt_rank_way, "field 'txtRankWay'", TextView.class);
    target.lstOrderRemain = Utils.findRequiredViewAsType(source, R.id.lst_order_remain, "field 'lstOrderRemain'", RecyclerView.class);
    // The description names the method rather than a field because this row is only a click
    // target.
    view = Utils.findRequiredView(source, R.id.ll_rank_order, "method 'onViewClicked'");
    llRankOrderView = view;
    // ButterKnife's debouncing listener forwards the click to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank_way, "method 'onViewClicked'");
    llRankWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRemainActivity target = this.target;
    // Second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotal = null;
    target.txtRankOrder = null;
    target.txtRankWay = null;
    target.lstOrderRemain = null;

    // Listeners are removed so the rows no longer hold the callbacks that call into the activity.
    llRankOrderView.setOnClickListener(null);
    llRankOrderView = null;
    llRankWayView.setOnClickListener(null);
    llRankWayView = null;
  }
}
