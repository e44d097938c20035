/*
 * Binds the receipt list activity's views: it looks up each id under a root view, casts it, stores
 * it in the activity's fields, and attaches click listeners that call back into the activity. The
 * constructor must run after the activity's content view is in place, because every lookup is
 * required and throws if the id is missing. unbind reverses the work: it clears the activity's
 * view fields, then removes each stored listener. It may be called only once.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class ReceiptListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here is how unbind detects
   * that it has already run.
   */
  private ReceiptListActivity target;

  /**
   * This and the other View fields below hold the clickable views only so unbind can later remove
   * their listeners; each matches one setOnClickListener call in the constructor.
   */
  private View allView;

  private View saveView;

  private View inApproveView;

  private View approveReturnView;

  private View approveAlView;

  private View datePicker1View;

  private View datePicker2View;

  private View addView;

  private View searchView;

  public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // window; the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent under source, naming the field in its message, and
   * castView throws if the view is not the expected class, so a layout that drops or retypes any
   * of these ids fails here rather than on first use.
   */
  public ReceiptListActivity_ViewBinding(final ReceiptListActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.receipt_pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.receipt_all, "field 'allLinear' and method 'onViewClicked'");
    target.allLinear = Utils.castView(view, R.id.receipt_all, "field 'allLinear'", LinearLayout.class);
    allView = view;
    // The listener captures the final target parameter, not this.target, so clearing the field in
    // unbind does not stop it; that is why unbind must detach it. The debouncing base class drops
    // clicks that arrive before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's single onViewClicked(View)
        // receives it for every tab, both date pickers and the add button.
        target.onViewClicked(p0);
      }
    });
    target.allBar = Utils.findRequiredViewAsType(source, R.id.receipt_all_bar, "field 'allBar'", LinearLayout.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.receipt_all_txt, "field 'allTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_save, "field 'saveLinear' and method 'onViewClicked'");
    target.saveLinear = Utils.castView(view, R.id.receipt_save, "field 'saveLinear'", LinearLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saveBar = Utils.findRequiredViewAsType(source, R.id.receipt_save_bar, "field 'saveBar'", LinearLayout.class);
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.receipt_save_txt, "field 'saveTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_complete, "field 'inApprove' and method 'onViewClicked'");
    target.inApprove = Utils.castView(view, R.id.receipt_complete, "field 'inApprove'", LinearLayout.class);
    inApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inLinear = Utils.findRequiredViewAsType(source, R.id.receipt_in_linear, "field 'inLinear'", LinearLayout.class);
    target.inTxt = Utils.findRequiredViewAsType(source, R.id.receipt_complete_txt, "field 'inTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_defeated, "field 'approveReturn' and method 'onViewClicked'");
    target.approveReturn = Utils.castView(view, R.id.receipt_defeated, "field 'approveReturn'", LinearLayout.class);
    approveReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aReturnBar = Utils.findRequiredViewAsType(source, R.id.receipt_defeated_linear, "field 'aReturnBar'", LinearLayout.class);
    target.approveReturnTxt = Utils.findRequiredViewAsType(source, R.id.receipt_defeated_txt, "field 'approveReturnTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_repeal, "field 'approveAl' and method 'onViewClicked'");
    target.approveAl = Utils.castView(view, R.id.receipt_repeal, "field 'approveAl'", LinearLayout.class);
    approveAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appalLinear = Utils.findRequiredViewAsType(source, R.id.receipt_repeal_linear, "field 'appalLinear'", LinearLayout.class);
    target.approveAlTxt = Utils.findRequiredViewAsType(source, R.id.receipt_repeal_txt, "field 'approveAlTxt'", TextView.class);
    // Bound for display only; no listener is attached, so unbind just clears this field.
    target.manyToOne = Utils.findRequiredViewAsType(source, R.id.receipt_many_to_one, "field 'manyToOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_datepicker_search1, "field 'datePicker1' and method 'onViewClicked'");
    target.datePicker1 = Utils.castView(view, R.id.receipt_datepicker_search1, "field 'datePicker1'", TextView.class);
    datePicker1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_datepicker_search2, "field 'datePicker2' and method 'onViewClicked'");
    target.datePicker2 = Utils.castView(view, R.id.receipt_datepicker_search2, "field 'datePicker2'", TextView.class);
    datePicker2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.receipt_my_h, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.tagLinear = Utils.findRequiredViewAsType(source, R.id.receipt_tag_linear, "field 'tagLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.receipt_add, "field 'addButton' and method 'onViewClicked'");
    target.addButton = Utils.castView(view, R.id.receipt_add, "field 'addButton'", Button.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search view is not stored on the activity; only its click is bound. Its listener calls
    // the no-argument onViewClicked overload, so that handler receives no view.
    view = Utils.findRequiredView(source, R.id.receipt_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptListActivity target = this.target;
    // Reading and clearing target before any other work makes a second unbind throw here instead
    // of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, so the activity stops referencing its
    // views.
    target.pager = null;
    target.allLinear = null;
    target.allBar = null;
    target.allTxt = null;
    target.saveLinear = null;
    target.saveBar = null;
    target.saveTxt = null;
    target.inApprove = null;
    target.inLinear = null;
    target.inTxt = null;
    target.approveReturn = null;
    target.aReturnBar = null;
    target.approveReturnTxt = null;
    target.approveAl = null;
    target.appalLinear = null;
    target.approveAlTxt = null;
    target.manyToOne = null;
    target.datePicker1 = null;
    target.datePicker2 = null;
    target.horizontalScrollView = null;
    target.tagLinear = null;
    target.addButton = null;

    // Listeners are removed after the fields are cleared; each anonymous listener holds the
    // activity, and detaching it lets the views drop that reference.
    allView.setOnClickListener(null);
    allView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    inApproveView.setOnClickListener(null);
    inApproveView = null;
    approveReturnView.setOnClickListener(null);
    approveReturnView = null;
    approveAlView.setOnClickListener(null);
    approveAlView = null;
    datePicker1View.setOnClickListener(null);
    datePicker1View = null;
    datePicker2View.setOnClickListener(null);
    datePicker2View = null;
    addView.setOnClickListener(null);
    addView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
