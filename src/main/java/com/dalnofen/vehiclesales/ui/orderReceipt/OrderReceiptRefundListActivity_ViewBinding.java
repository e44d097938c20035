/*
 * Binds the order-summary text views and the refund button of an OrderReceiptRefundListActivity to
 * views found by resource id under a source view. The activity's ButterKnife.bind(this, view) call
 * reaches the two-argument constructor with its inflated layout as the source. No listeners are
 * set here; the activity wires the refund button itself in initData. unbind nulls every bound
 * field and may run only once.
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

public class OrderReceiptRefundListActivity_ViewBinding implements Unbinder {
  private OrderReceiptRefundListActivity target;

  @UiThread
  public OrderReceiptRefundListActivity_ViewBinding(OrderReceiptRefundListActivity target) {
    // Used only when binding to the window; the decor view must already contain the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReceiptRefundListActivity_ViewBinding(OrderReceiptRefundListActivity target, View source) {
    // Any missing id or view of the wrong type throws here, during the activity's onCreate.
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
    target.goRefundButton = Utils.findRequiredViewAsType(source, R.id.go_refund, "field 'goRefundButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceiptRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above instead of nulling
    // fields again.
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
    target.goRefundButton = null;
  }
}
