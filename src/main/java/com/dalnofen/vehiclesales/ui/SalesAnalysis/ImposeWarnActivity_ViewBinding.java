/*
 * Connects ImposeWarnActivity to its layout. The constructor finds the filter containers, the
 * brand, model, shop and date selectors, the search and reset controls and a SmartRefreshLayout,
 * and stores each in a field of the activity. Every clickable view gets a debounced listener that
 * calls the activity's onViewClicked with that view, and is also kept in a field of this binding.
 * unbind nulls the activity's fields, then removes those listeners. Bind only after the layout is
 * set, and call unbind once.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImposeWarnActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already released.
   */
  private ImposeWarnActivity target;

  /**
   * The View fields below are used only by unbind, to detach listeners. Every clickable view here
   * also has an activity field, but unbind detaches through these fields.
   */
  private View brandAnotherButtonView;

  private View brandButtonView;

  private View modelButtonView;

  private View shopButtonView;

  private View orderDateStartView;

  private View orderDateEndView;

  private View bookDateStartView;

  private View bookDateEndView;

  private View operateTextView;

  private View searchView;

  private View resetQueryView;

  private View orderDateDelImageView;

  private View bookDateDelImageView;

  /**
   * Searches the whole window through its decor view, so every id below must be present in the
   * activity's content view when this runs.
   */
  public ImposeWarnActivity_ViewBinding(ImposeWarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw with the quoted description. A view of another class
   * makes castView or findRequiredViewAsType throw. Either way, construction fails before any
   * later view is bound.
   */
  public ImposeWarnActivity_ViewBinding(final ImposeWarnActivity target, View source) {
    this.target = target;

    View view;
    // The five filter containers are only stored: they get no listener and no reference in this
    // binding.
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'brandLayout'", LinearLayout.class);
    target.modelLayout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'modelLayout'", LinearLayout.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    target.orderDateLayout = Utils.findRequiredViewAsType(source, R.id.order_date_layout, "field 'orderDateLayout'", LinearLayout.class);
    target.bookDateLayout = Utils.findRequiredViewAsType(source, R.id.book_date_layout, "field 'bookDateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.brand_another_button, "field 'brandAnotherButton' and method 'onViewClicked'");
    target.brandAnotherButton = Utils.castView(view, R.id.brand_another_button, "field 'brandAnotherButton'", TextView.class);
    brandAnotherButtonView = view;
    // The listener holds the final target, so the view keeps the activity reachable until unbind
    // detaches it. Repeated rapid clicks are filtered before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source shares this single handler and is told apart only by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_button, "field 'brandButton' and method 'onViewClicked'");
    target.brandButton = Utils.castView(view, R.id.brand_button, "field 'brandButton'", TextView.class);
    brandButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_button, "field 'modelButton' and method 'onViewClicked'");
    target.modelButton = Utils.castView(view, R.id.model_button, "field 'modelButton'", TextView.class);
    modelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_button, "field 'shopButton' and method 'onViewClicked'");
    target.shopButton = Utils.castView(view, R.id.shop_button, "field 'shopButton'", TextView.class);
    shopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding's field orderDateStartView and the activity's field orderDateStartQuery hold
    // the same view. The same pairing holds for the other three date selectors.
    view = Utils.findRequiredView(source, R.id.order_date_search_start, "field 'orderDateStartQuery' and method 'onViewClicked'");
    target.orderDateStartQuery = Utils.castView(view, R.id.order_date_search_start, "field 'orderDateStartQuery'", TextView.class);
    orderDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_date_search_end, "field 'orderDateEndQuery' and method 'onViewClicked'");
    target.orderDateEndQuery = Utils.castView(view, R.id.order_date_search_end, "field 'orderDateEndQuery'", TextView.class);
    orderDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_date_search_start, "field 'bookDateStartQuery' and method 'onViewClicked'");
    target.bookDateStartQuery = Utils.castView(view, R.id.book_date_search_start, "field 'bookDateStartQuery'", TextView.class);
    bookDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_date_search_end, "field 'bookDateEndQuery' and method 'onViewClicked'");
    target.bookDateEndQuery = Utils.castView(view, R.id.book_date_search_end, "field 'bookDateEndQuery'", TextView.class);
    bookDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_text, "field 'operateText' and method 'onViewClicked'");
    target.operateText = Utils.castView(view, R.id.operate_text, "field 'operateText'", TextView.class);
    operateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The operate image has no listener; only the operate text next to it is clickable.
    target.operateImg = Utils.findRequiredViewAsType(source, R.id.operate_img, "field 'operateImg'", ImageView.class);
    // Id refreshView must be a SmartRefreshLayout, or a subclass of it, in the layout, or the
    // typed lookup throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Here id search is cast to Button, so the layout element must be a Button or a subclass of
    // it. ApproveWarnActivity's binding uses the same id with no cast.
    view = Utils.findRequiredView(source, R.id.search, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search, "field 'searchButton'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_reset, "field 'resetQuery' and method 'onViewClicked'");
    target.resetQuery = Utils.castView(view, R.id.query_reset, "field 'resetQuery'", TextView.class);
    resetQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two date delete images are clickable like the text selectors and go to the same handler.
    view = Utils.findRequiredView(source, R.id.order_date_del_img, "field 'orderDateDelImage' and method 'onViewClicked'");
    target.orderDateDelImage = Utils.castView(view, R.id.order_date_del_img, "field 'orderDateDelImage'", ImageView.class);
    orderDateDelImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_date_del_img, "field 'bookDateDelImage' and method 'onViewClicked'");
    target.bookDateDelImage = Utils.castView(view, R.id.book_date_del_img, "field 'bookDateDelImage'", ImageView.class);
    bookDateDelImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes target and clears it first, so a second call throws instead of failing on the
    // already-nulled View fields.
    ImposeWarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view. After this, code in the activity
    // that reads them sees null.
    target.brandLayout = null;
    target.modelLayout = null;
    target.shopLayout = null;
    target.orderDateLayout = null;
    target.bookDateLayout = null;
    target.brandAnotherButton = null;
    target.brandButton = null;
    target.modelButton = null;
    target.shopButton = null;
    target.orderDateStartQuery = null;
    target.orderDateEndQuery = null;
    target.bookDateStartQuery = null;
    target.bookDateEndQuery = null;
    target.operateText = null;
    target.operateImg = null;
    target.smartRefreshLayout = null;
    target.searchButton = null;
    target.resetQuery = null;
    target.orderDateDelImage = null;
    target.bookDateDelImage = null;

    // Detaching each listener removes the view's hold on the activity. The stored view is then
    // nulled, leaving this binding with no views.
    brandAnotherButtonView.setOnClickListener(null);
    brandAnotherButtonView = null;
    brandButtonView.setOnClickListener(null);
    brandButtonView = null;
    modelButtonView.setOnClickListener(null);
    modelButtonView = null;
    shopButtonView.setOnClickListener(null);
    shopButtonView = null;
    orderDateStartView.setOnClickListener(null);
    orderDateStartView = null;
    orderDateEndView.setOnClickListener(null);
    orderDateEndView = null;
    bookDateStartView.setOnClickListener(null);
    bookDateStartView = null;
    bookDateEndView.setOnClickListener(null);
    bookDateEndView = null;
    operateTextView.setOnClickListener(null);
    operateTextView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    resetQueryView.setOnClickListener(null);
    resetQueryView = null;
    orderDateDelImageView.setOnClickListener(null);
    orderDateDelImageView = null;
    bookDateDelImageView.setOnClickListener(null);
    bookDateDelImageView = null;
  }
}
