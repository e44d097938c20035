/*
 * Binds the sales-volume fragment's chart container, two web views and several text views from a
 * root view that the caller supplies. unbind nulls them again. No listeners are set, so unbind
 * touches only the fragment's fields.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.tencent.smtt.sdk.WebView;

public class FragmentSalesVolumeAnslysis_ViewBinding implements Unbinder {
  private FragmentSalesVolumeAnslysis target;

  /**
   * There is only a root-view constructor: the caller passes the view the fragment inflated. Each
   * lookup throws, naming the field, if the id is missing or the view has a different class.
   */
  public FragmentSalesVolumeAnslysis_ViewBinding(FragmentSalesVolumeAnslysis target,
      View source) {
    this.target = target;

    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    // Both report views must be the com.tencent.smtt.sdk WebView class in the layout, not the
    // platform WebView, or the typed lookup throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.report_webview, "field 'webView'", WebView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.report_webview1, "field 'webView1'", WebView.class);
    target.yearSaleNum = Utils.findRequiredViewAsType(source, R.id.year_sale_num, "field 'yearSaleNum'", TextView.class);
    target.sameNum = Utils.findRequiredViewAsType(source, R.id.same_num, "field 'sameNum'", TextView.class);
    target.sameRate = Utils.findRequiredViewAsType(source, R.id.smae_rate, "field 'sameRate'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentSalesVolumeAnslysis target = this.target;
    // The first unbind cleared target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChart = null;
    target.webView = null;
    target.webView1 = null;
    target.yearSaleNum = null;
    target.sameNum = null;
    target.sameRate = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
  }
}
