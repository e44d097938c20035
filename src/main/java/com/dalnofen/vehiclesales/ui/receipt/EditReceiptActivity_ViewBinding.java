/*
 * Binds the views of an EditReceiptActivity layout to the activity's fields and sends clicks on
 * the pay type and id card type views to the activity's onViewClicked method. The constructors
 * must run on the UI thread once the layout is in place. unbind reverses everything exactly once:
 * it clears the fields first and then detaches the two click listeners through the view references
 * it kept.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class EditReceiptActivity_ViewBinding implements Unbinder {
  private EditReceiptActivity target;

  /**
   * Kept so unbind can remove the pay type click listener; view7f0901f1 plays the same role for
   * the id card type view.
   */
  private View view7f090430;

  private View view7f0901f1;

  @UiThread
  public EditReceiptActivity_ViewBinding(EditReceiptActivity target) {
    // Searches from the window's decor view, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReceiptActivity_ViewBinding(final EditReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change fails here instead of leaving a null field.
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", EditText.class);
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", EditText.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.id_card_no, "field 'idCardNo'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_receipt, "field 'submitBtn'", Button.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.receipt_price, "field 'sellPrice'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.receipt_remarks, "field 'remarks'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scrollView'", ScrollView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    // Found and cast in two steps because the same view is both a typed field and a click target;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.pay_type, "field 'payType'", TextView.class);
    view7f090430 = view;
    // A debouncing listener filters rapid repeated taps; both clickable views call the same
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_type, "field 'idCardType' and method 'onViewClicked'");
    target.idCardType = Utils.castView(view, R.id.id_card_type, "field 'idCardType'", TextView.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderCameraIcon = Utils.findRequiredViewAsType(source, R.id.pencile6, "field 'orderCameraIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReceiptActivity target = this.target;
    // Throws on a second unbind, because the first call nulls target just below.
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
    target.orderCameraIcon = null;

    view7f090430.setOnClickListener(null);
    view7f090430 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
  }
}
