/*
 * Fills the activity's view fields by looking up each id in a source view, and clears them again
 * on unbind. Each lookup must find a view of the stated type, or binding fails with the quoted
 * field name in its message.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderInvoiceActivity_ViewBinding implements Unbinder {
  private OrderInvoiceActivity target;

  public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity target) {
    // The activity calls ButterKnife.bind with its inflated view, which uses the two-argument
    // form; this form searches the window's decor view instead.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity target, View source) {
    this.target = target;

    target.invoicePrice = Utils.findRequiredViewAsType(source, R.id.invoice_price, "field 'invoicePrice'", EditText.class);
    target.invoiceDate = Utils.findRequiredViewAsType(source, R.id.invoice_date, "field 'invoiceDate'", TextView.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'invoiceNumber'", EditText.class);
    target.invoicePerson = Utils.findRequiredViewAsType(source, R.id.invoice_person, "field 'invoicePerson'", EditText.class);
    target.invoiceIdCard = Utils.findRequiredViewAsType(source, R.id.invoice_id_card, "field 'invoiceIdCard'", EditText.class);
    target.invoiceReason = Utils.findRequiredViewAsType(source, R.id.invoice_reason, "field 'invoiceReason'", EditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.invoice_save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderInvoiceActivity target = this.target;
    // A second unbind throws, because the first one nulls target; after unbind every bound field
    // of the activity is null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoicePrice = null;
    target.invoiceDate = null;
    target.invoiceNumber = null;
    target.invoicePerson = null;
    target.invoiceIdCard = null;
    target.invoiceReason = null;
    target.saveButton = null;
  }
}
