/*
 * ButterKnife binding that assigns lstLongStockWarn from a source view and clears it again on
 * unbind.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class LongStockWarnActivity_ViewBinding implements Unbinder {
  private LongStockWarnActivity target;

  public LongStockWarnActivity_ViewBinding(LongStockWarnActivity target) {
    // With no source given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public LongStockWarnActivity_ViewBinding(LongStockWarnActivity target, View source) {
    this.target = target;

    target.lstLongStockWarn = Utils.findRequiredViewAsType(source, R.id.lst_long_stock_warn, "field 'lstLongStockWarn'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LongStockWarnActivity target = this.target;
    // Unbinding is one-shot: target is nulled, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstLongStockWarn = null;
  }
}
