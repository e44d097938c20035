/*
 * Binds the order-summary text views and three action buttons of an OrderReceiptListActivity to
 * views found by resource id under a source view. No listeners are attached here; the activity
 * itself must wire any button clicks. The one-argument constructor searches the window's decor
 * view, so the layout must be set first. A missing id or a view of the wrong type throws as soon
 * as the binding is built. unbind nulls every bound field and detaches the target, and a second
 * call throws IllegalStateException.
 */
package com.dalnofen.vehiclesales.ui.orderReceipt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderReceiptListActivity_ViewBinding implements Unbinder {
  private OrderReceiptListActivity target;

  @UiThread
  public OrderReceiptListActivity_ViewBinding(OrderReceiptListActivity target) {
    // The decor view only holds the content once setContentView has run; before that, the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReceiptListActivity_ViewBinding(OrderReceiptListActivity target, View source) {
    // Each lookup below must succeed: a missing id or a view of another type throws at once,
    // naming the field in the message.
    this.target = target;

    target.contractOrderCode = Utils.findRequiredViewAsType(source, R.id.receipt_order_code, "field 'contractOrderCode'", TextView.class);
    target.contractCustomerName = Utils.findRequiredViewAsType(source, R.id.receipt_customer_name, "field 'contractCustomerName'", TextView.class);
    target.contractModelName = Utils.findRequiredViewAsType(source, R.id.receipt_model_name, "field 'contractModelName'", TextView.class);
    target.contractSpecificationName = Utils.findRequiredViewAsType(source, R.id.receipt_specification_name, "field 'contractSpecificationName'", TextView.class);
    target.orderTotalAmount = Utils.findRequiredViewAsType(source, R.id.order_total_amount, "field 'orderTotalAmount'", TextView.class);
    target.receiptLoanPrice = Utils.findRequiredViewAsType(source, R.id.receipt_loan_price, "field 'receiptLoanPrice'", TextView.class);
    target.orderDeductionAmount = Utils.findRequiredViewAsType(source, R.id.order_deduction_amount, "field 'orderDeductionAmount'", TextView.class);
    target.replacePrice = Utils.findRequiredViewAsType(source, R.id.replace_price, "field 'replacePrice'", TextView.class);
    target.receiveAmount = Utils.findRequiredViewAsType(source, R.id.receive_amount, "field 'receiveAmount'", TextView.class);
    target.unreceiveAmount = Utils.findRequiredViewAsType(source, R.id.unreceive_amount, "field 'unreceiveAmount'", TextView.class);
    target.goSponsorButton = Utils.findRequiredViewAsType(source, R.id.go_sponsor, "field 'goSponsorButton'", Button.class);
    target.goRefundButton = Utils.findRequiredViewAsType(source, R.id.go_refund, "field 'goRefundButton'", Button.class);
    target.goAddButton = Utils.findRequiredViewAsType(source, R.id.go_add, "field 'goAddButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceiptListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so a later call fails at the check above.
    this.target = null;

    target.contractOrderCode = null;
    target.contractCustomerName = null;
    target.contractModelName = null;
    target.contractSpecificationName = null;
    target.orderTotalAmount = null;
    target.receiptLoanPrice = null;
    target.orderDeductionAmount = null;
    target.replacePrice = null;
    target.receiveAmount = null;
    target.unreceiveAmount = null;
    target.goSponsorButton = null;
    target.goRefundButton = null;
    target.goAddButton = null;
  }
}
