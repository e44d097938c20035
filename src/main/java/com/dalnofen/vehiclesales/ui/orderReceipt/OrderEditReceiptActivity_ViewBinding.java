/*
 * Binds an OrderEditReceiptActivity's view fields to views looked up by resource id under a source
 * view, and sends clicks on the customer-name and pay-type views to the activity's onViewClicked.
 * The one-argument constructor searches the window's decor view, so the activity's layout must
 * already be set. unbind clears every bound field and removes both click listeners, and it may run
 * only once.
 */
package com.dalnofen.vehiclesales.ui.orderReceipt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderEditReceiptActivity_ViewBinding implements Unbinder {
  private OrderEditReceiptActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View customNameView;

  private View payTypeView;

  @UiThread
  public OrderEditReceiptActivity_ViewBinding(OrderEditReceiptActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEditReceiptActivity_ViewBinding(final OrderEditReceiptActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once into `view`, then cast; a
    // missing id or a view of another type throws, with the quoted text naming the field.
    target.customName = Utils.castView(view = Utils.findRequiredView(source, R.id.receipt_customer_name, "field 'customName' and method 'onViewClicked'"), R.id.receipt_customer_name, "field 'customName'", TextView.class);
    customNameView = view;
    // The debouncing listener drops rapid repeat clicks before passing one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", TextView.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.id_card_no, "field 'idCardNo'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_receipt, "field 'submitBtn'", Button.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.receipt_price, "field 'sellPrice'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.receipt_remarks, "field 'remarks'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scrollView'", ScrollView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    // `view` is reused for the second clickable view; its listener is attached right below, before
    // `view` changes again.
    target.payType = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'"), R.id.pay_type, "field 'payType'", TextView.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCardType = Utils.findRequiredViewAsType(source, R.id.id_card_type, "field 'idCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEditReceiptActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields that may since belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customName = null;
    target.customPhone = null;
    target.idCardNo = null;
    target.submitBtn = null;
    target.sellPrice = null;
    target.remarks = null;
    target.scrollView = null;
    target.topText = null;
    target.payType = null;
    target.idCardType = null;

    // The listeners are removed through the views this binding kept, because the target's fields
    // are already null by this point.
    customNameView.setOnClickListener(null);
    customNameView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
  }
}
