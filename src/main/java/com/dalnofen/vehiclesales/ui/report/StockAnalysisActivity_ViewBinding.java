/*
 * Binds the stock analysis screen's layout views to fields on StockAnalysisActivity and routes
 * clicks on the expand text to its onViewClicked through a debouncing click listener. Construction
 * looks up each view and fails fast if a required id is missing or has the wrong type. unbind
 * reverses this, nulling the fields and detaching the listener, and it can run once per binding.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class StockAnalysisActivity_ViewBinding implements Unbinder {
  private StockAnalysisActivity target;

  /**
   * Holds the expand view so unbind can still detach its listener after the target's field has
   * been cleared.
   */
  private View txtExpandView;

  @UiThread
  public StockAnalysisActivity_ViewBinding(StockAnalysisActivity target) {
    // With no source view, the lookup runs against the activity window's decor view, so the
    // content view must be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockAnalysisActivity_ViewBinding(final StockAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    // Fetched as a plain View first because the same view both fills a field and gets the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.txt_expand, "field 'txtExpand' and method 'onViewClicked'");
    target.txtExpand = Utils.castView(view, R.id.txt_expand, "field 'txtExpand'", TextView.class);
    txtExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCarCountInfo = Utils.findRequiredViewAsType(source, R.id.txt_car_count_info, "field 'txtCarCountInfo'", TextView.class);
    target.lstStockAnalysis = Utils.findRequiredViewAsType(source, R.id.lst_stock_analysis, "field 'lstStockAnalysis'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockAnalysisActivity target = this.target;
    // The first call nulls target, so any later call ends here with an exception rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTotal = null;
    target.txtExpand = null;
    target.txtCarCountInfo = null;
    target.lstStockAnalysis = null;

    txtExpandView.setOnClickListener(null);
    txtExpandView = null;
  }
}
