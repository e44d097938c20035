/*
 * ButterKnife binding for ReportAnalysisActivity: two menu rows are both fields and click targets,
 * while the third is a click target only. All three forward clicks to onViewClicked, and unbind
 * clears the two fields and detaches all three listeners.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class ReportAnalysisActivity_ViewBinding implements Unbinder {
  private ReportAnalysisActivity target;

  /**
   * Click-target views are kept so unbind can detach their listeners.
   */
  private View stockAnalysisView;

  private View orderRemainView;

  private View longStockWarnView;

  public ReportAnalysisActivity_ViewBinding(ReportAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportAnalysisActivity_ViewBinding(ReportAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // The same lookup supplies the RelativeLayout field and the click target.
    view = Utils.findRequiredView(source, R.id.stock_analysis, "field 'rlStockAnalysis' and method 'onViewClicked'");
    target.rlStockAnalysis = Utils.castView(view, R.id.stock_analysis, "field 'rlStockAnalysis'", RelativeLayout.class);
    stockAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_remain, "field 'rlOrderRemain' and method 'onViewClicked'");
    target.rlOrderRemain = Utils.castView(view, R.id.order_remain, "field 'rlOrderRemain'", RelativeLayout.class);
    orderRemainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no field in the activity, so no cast is made.
    view = Utils.findRequiredView(source, R.id.long_stock_warn, "method 'onViewClicked'");
    longStockWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only two fields exist to clear; the long stock warn row is reached only through
    // longStockWarnView.
    target.rlStockAnalysis = null;
    target.rlOrderRemain = null;

    // Detaching the listeners removes their link back into the activity.
    stockAnalysisView.setOnClickListener(null);
    stockAnalysisView = null;
    orderRemainView.setOnClickListener(null);
    orderRemainView = null;
    longStockWarnView.setOnClickListener(null);
    longStockWarnView = null;
  }
}
