/*
 * Connects OrderContractListActivity to its layout through ButterKnife, and onCreate's
 * ButterKnife.bind call builds it from the inflated layout. Five views are looked up by id and
 * stored in the activity's fields. The two date fields call onViewClicked(View), and the view with
 * id search, which has no field, calls the no-argument onViewClicked(). unbind nulls those fields
 * and detaches all three listeners.
 */
package com.dalnofen.vehiclesales.ui.contract;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class OrderContractListActivity_ViewBinding implements Unbinder {
  private OrderContractListActivity target;

  /**
   * Views that received a listener, kept so that unbind can detach them. The search view is
   * reachable only through its own kept field.
   */
  private View view7f090145;

  private View view7f090146;

  private View view7f090554;

  public OrderContractListActivity_ViewBinding(OrderContractListActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderContractListActivity_ViewBinding(final OrderContractListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.contract_list, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.datepicker_search1, "field 'datePicker1' and method 'onViewClicked'");
    target.datePicker1 = Utils.castView(view, R.id.datepicker_search1, "field 'datePicker1'", TextView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.datepicker_search2, "field 'datePicker2' and method 'onViewClicked'");
    target.datePicker2 = Utils.castView(view, R.id.datepicker_search2, "field 'datePicker2'", TextView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manyToOne = Utils.findRequiredViewAsType(source, R.id.many_to_one, "field 'manyToOne'", TextView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullLayout'", QMUIPullLayout.class);
    // Only a listener is needed on this view, so it is fetched without a cast and its widget type
    // does not matter.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view7f090554 = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous click has
    // been handled, so one press starts at most one search load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderContractListActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.datePicker1 = null;
    target.datePicker2 = null;
    target.manyToOne = null;
    target.pullLayout = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
