/*
 * Binds a GoRankingActivity to its layout. The constructor looks up each required view under a
 * root view and stores the text and list views in the activity's fields. It attaches debounced
 * click listeners to the two date fields, the brand chooser, and the back and search buttons, and
 * every one of them calls the activity's single onViewClicked. Views that carry a listener are
 * also kept in this object's own fields so unbind can detach those listeners later. unbind works
 * once per instance; a repeat call throws because the target reference has already been cleared.
 */
package com.dalnofen.vehiclesales.ui.rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class GoRankingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared and makes a second unbind
   * fail.
   */
  private GoRankingActivity target;

  /**
   * Holds the start-date view so unbind can remove its listener; the next four fields do the same
   * for the end-date, brand-chooser, back and search views.
   */
  private View view7f0906d0;

  private View view7f090688;

  private View view7f090676;

  private View view7f0900b9;

  private View view7f0900c5;

  /**
   * The decor view is the lookup root, so the activity's content must already be set when this
   * runs, or the required lookups throw for the missing views.
   */
  public GoRankingActivity_ViewBinding(GoRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoRankingActivity_ViewBinding(final GoRankingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate' and method 'onViewClicked'");
    target.txtStartDate = Utils.castView(view, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    view7f0906d0 = view;
    // The debouncing listener ignores clicks that arrive while another debounced click is still
    // being handled, so a fast double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate' and method 'onViewClicked'");
    target.txtEndDate = Utils.castView(view, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_choose_brand, "field 'txtChooseBrand' and method 'onViewClicked'");
    target.txtChooseBrand = Utils.castView(view, R.id.txt_choose_brand, "field 'txtChooseBrand'", TextView.class);
    view7f090676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so they are not kept here, and unbind only nulls them on
    // the activity.
    target.txtSmallSum = Utils.findRequiredViewAsType(source, R.id.txt_small_sum, "field 'txtSmallSum'", TextView.class);
    target.txtBigSum = Utils.findRequiredViewAsType(source, R.id.txt_big_sum, "field 'txtBigSum'", TextView.class);
    target.txtCancelSum = Utils.findRequiredViewAsType(source, R.id.txt_cancel_sum, "field 'txtCancelSum'", TextView.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
    // The back and search buttons are looked up only to attach click handling; the activity has no
    // field for either.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStartDate = null;
    target.txtEndDate = null;
    target.txtChooseBrand = null;
    target.txtSmallSum = null;
    target.txtBigSum = null;
    target.txtCancelSum = null;
    target.rvRanking = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer hold on to the activity after unbinding.
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f090676.setOnClickListener(null);
    view7f090676 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
