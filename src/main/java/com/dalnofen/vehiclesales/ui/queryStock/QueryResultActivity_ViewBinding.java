/*
 * Looks up the activity's views by id under a source view and stores them in the activity's
 * fields. Clicks on the submit button and the hide-all text are sent to the activity's
 * onViewClicked through a debouncing listener. Every lookup is required, so the constructor must
 * run after the activity's content is set, and a missing id makes it fail. unbind undoes this: it
 * nulls the fields, removes both click listeners and drops the target, so a second call throws.
 */
package com.dalnofen.vehiclesales.ui.queryStock;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

/**
 * Binds the views of a QueryResultActivity and clears them again
 * in unbind(); one instance serves one target and can be unbound once.
 */
public class QueryResultActivity_ViewBinding implements Unbinder {
  private QueryResultActivity target;

  private View viewSubmitBtn;

  private View viewHideAll;

  @UiThread
  public QueryResultActivity_ViewBinding(QueryResultActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryResultActivity_ViewBinding(final QueryResultActivity target, View source) {
    this.target = target;

    View view;
    target.brandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'brandIcon'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'listView'", ExpandableListView.class);
    target.tvCommitOrder = Utils.findRequiredViewAsType(source, R.id.searchtxt, "field 'tvCommitOrder'", TextView.class);
    target.materielCount = Utils.findRequiredViewAsType(source, R.id.materiel_count, "field 'materielCount'", TextView.class);
    target.recyclerLinear = Utils.findRequiredViewAsType(source, R.id.recycler_linear, "field 'recyclerLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.submit_btn, "field 'subBtn'", RelativeLayout.class);
    // The raw view is kept so unbind can remove its click listener later.
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_all, "field 'hideAll' and method 'onViewClicked'");
    target.hideAll = Utils.castView(view, R.id.hide_all, "field 'hideAll'", TextView.class);
    viewHideAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryResultActivity target = this.target;
    // The target reference is the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandIcon = null;
    target.hideAll = null;
    target.listView = null;
    target.tvCommitOrder = null;
    target.materielCount = null;
    target.recyclerLinear = null;
    target.subBtn = null;

    // The listeners are cleared apart from the fields because the anonymous listeners capture the
    // target and call into it.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewHideAll.setOnClickListener(null);
    viewHideAll = null;
  }
}
