/*
 * Binds the refund receipt edit screen: it fills the activity's text, input, button and scroll
 * fields from required ids, and routes taps on the pay type and prepare-sale views to the
 * activity's onViewClicked(View). unbind clears those fields, then detaches the two listeners, and
 * throws if called a second time.
 */
package com.dalnofen.vehiclesales.ui.refund;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class EditRefundReceiptActivity_ViewBinding implements Unbinder {
  private EditRefundReceiptActivity target;

  private View payTypeView;

  private View prepareSaleView;

  public EditRefundReceiptActivity_ViewBinding(EditRefundReceiptActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditRefundReceiptActivity_ViewBinding(final EditRefundReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    // These views get no listener here; any missing id or wrong view type makes the constructor
    // throw, naming the field.
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", TextView.class);
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", TextView.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.id_card_no, "field 'idCardNo'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_receipt, "field 'submitBtn'", Button.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.receipt_price, "field 'sellPrice'", EditText.class);
    target.receiptRequestReason = Utils.findRequiredViewAsType(source, R.id.receipt_request_reason, "field 'receiptRequestReason'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scrollView'", ScrollView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    // payType and prepareSale are the only clickable views bound here. Both pass the clicked view
    // to the same activity handler, and their View references are kept only so unbind can remove
    // the listeners.
    view = Utils.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.pay_type, "field 'payType'", TextView.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCardType = Utils.findRequiredViewAsType(source, R.id.id_card_type, "field 'idCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prepare_sale, "field 'prepareSale' and method 'onViewClicked'");
    target.prepareSale = Utils.castView(view, R.id.prepare_sale, "field 'prepareSale'", TextView.class);
    prepareSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditRefundReceiptActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customName = null;
    target.customPhone = null;
    target.idCardNo = null;
    target.submitBtn = null;
    target.sellPrice = null;
    target.receiptRequestReason = null;
    target.scrollView = null;
    target.topText = null;
    target.payType = null;
    target.idCardType = null;
    target.prepareSale = null;

    // Detaching the listeners matters because each one captured the activity when it was created.
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    prepareSaleView.setOnClickListener(null);
    prepareSaleView = null;
  }
}
