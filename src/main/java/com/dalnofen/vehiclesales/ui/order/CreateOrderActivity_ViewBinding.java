/*
 * Connects CreateOrderActivity's view fields to the views in its layout, routes clicks to the
 * activity's onViewClicked, and undoes both in unbind. The constructor looks up each id under the
 * source view, checks its type, and assigns it to the matching activity field. For clickable ids
 * it also keeps the view in a private field and attaches a DebouncingOnClickListener. unbind may
 * run only once: it nulls the activity fields and removes the listeners from the kept views, and a
 * second call throws.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * are already cleared.
   */
  private CreateOrderActivity target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners. All twelve are
   * assigned in the constructor, and unbind dereferences them without a null check.
   */
  private View customerTypeClick;
  private View allocationClick;
  private View isLoanClick;
  private View eDelClick;
  private View hDelClick;
  private View uploadClick;
  private View delFileClick;
  private View ivDelOrderDataClick;
  private View customDealTypeClick;
  private View customSourceChannelClick;
  private View isReplaceClick;
  private View fileSelectBtnClick;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing under source or the view is not of the given
    // class. The quoted text names the field in the error, so a missing materiel_name is reported
    // as field 'name'.
    target.name = Utils.findRequiredViewAsType(source, R.id.materiel_name, "field 'name'", TextView.class);
    target.guidePrice = Utils.findRequiredViewAsType(source, R.id.guide_price, "field 'guidePrice'", TextView.class);
    target.exceptGetCaar = Utils.findRequiredViewAsType(source, R.id.date_picker1, "field 'exceptGetCaar'", TextView.class);
    target.submitCar = Utils.findRequiredViewAsType(source, R.id.date_picker2, "field 'submitCar'", TextView.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", EditText.class);
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", EditText.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", LinearLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitBtn'", LinearLayout.class);
    target.saveLinear = Utils.findRequiredViewAsType(source, R.id.save_linear, "field 'saveLinear'", RelativeLayout.class);
    target.submitLinear = Utils.findRequiredViewAsType(source, R.id.submit_linear, "field 'submitLinear'", RelativeLayout.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", EditText.class);
    // One View is both cast into the activity field and kept for listener cleanup. This way the
    // field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.customer_type, "field 'customerType' and method 'onViewClicked'");
    target.customerType = Utils.castView(view, R.id.customer_type, "field 'customerType'", TextView.class);
    customerTypeClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same activity method. The clicked view passed in is the
        // only thing that tells these listeners apart.
        target.onViewClicked(v);
      }
    });
    target.standardTxt = Utils.findRequiredViewAsType(source, R.id.standard_price, "field 'standardTxt'", TextView.class);
    target.materielCode = Utils.findRequiredViewAsType(source, R.id.materiel_code, "field 'materielCode'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    // The click is attached to the whole allocation LinearLayout, so a tap anywhere in that row
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.allocation, "field 'allocation' and method 'onViewClicked'");
    target.allocation = Utils.castView(view, R.id.allocation, "field 'allocation'", LinearLayout.class);
    allocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guidEdit = Utils.findRequiredViewAsType(source, R.id.guide_price_edit, "field 'guidEdit'", EditText.class);
    target.hLinear = Utils.findRequiredViewAsType(source, R.id.item_Linear, "field 'hLinear'", LinearLayout.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_loan, "field 'isLoan' and method 'onViewClicked'");
    target.isLoan = Utils.castView(view, R.id.is_loan, "field 'isLoan'", TextView.class);
    isLoanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_del, "field 'eDel' and method 'onViewClicked'");
    target.eDel = Utils.castView(view, R.id.e_del, "field 'eDel'", ImageView.class);
    eDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_del, "field 'hDel' and method 'onViewClicked'");
    target.hDel = Utils.castView(view, R.id.h_del, "field 'hDel'", ImageView.class);
    hDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.materielVin = Utils.findRequiredViewAsType(source, R.id.materiel_vin, "field 'materielVin'", TextView.class);
    target.editPencile = Utils.findRequiredViewAsType(source, R.id.edit_pencile, "field 'editPencile'", ImageView.class);
    target.vinBar = Utils.findRequiredViewAsType(source, R.id.vin_bar, "field 'vinBar'", RelativeLayout.class);
    // The upload id is bound to the field uploadBtn, and the view must be a Button.
    view = Utils.findRequiredView(source, R.id.upload, "field 'uploadBtn' and method 'onViewClicked'");
    target.uploadBtn = Utils.castView(view, R.id.upload, "field 'uploadBtn'", Button.class);
    uploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // divide gets no type check and is stored as a plain View.
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.vinEdit = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vinEdit'", EditText.class);
    target.uploadLinear = Utils.findRequiredViewAsType(source, R.id.upload_linear, "field 'uploadLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_file, "field 'delFile' and method 'onViewClicked'");
    target.delFile = Utils.castView(view, R.id.del_file, "field 'delFile'", TextView.class);
    delFileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scrollView'", ScrollView.class);
    target.pencile1 = Utils.findRequiredViewAsType(source, R.id.pencile1, "field 'pencile1'", ImageView.class);
    target.pencile2 = Utils.findRequiredViewAsType(source, R.id.pencile2, "field 'pencile2'", ImageView.class);
    target.pencile3 = Utils.findRequiredViewAsType(source, R.id.pencile3, "field 'pencile3'", ImageView.class);
    target.pencile4 = Utils.findRequiredViewAsType(source, R.id.pencile4, "field 'pencile4'", ImageView.class);
    target.pencile5 = Utils.findRequiredViewAsType(source, R.id.pencile5, "field 'pencile5'", ImageView.class);
    target.pencile6 = Utils.findRequiredViewAsType(source, R.id.pencile6, "field 'pencile6'", ImageView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    target.tvSelectOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_select_order_date, "field 'tvSelectOrderDate'", TextView.class);
    // This delete icon is found and cast like the other clickable views, and it also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_del_order_data, "field 'ivDelOrderData' and method 'onViewClicked'");
    target.ivDelOrderData = Utils.castView(view, R.id.iv_del_order_data, "field 'ivDelOrderData'", ImageView.class);
    ivDelOrderDataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_deal_type, "field 'customDealType' and method 'onViewClicked'");
    target.customDealType = Utils.castView(view, R.id.custom_deal_type, "field 'customDealType'", TextView.class);
    customDealTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_source_channel, "field 'customSourceChannel' and method 'onViewClicked'");
    target.customSourceChannel = Utils.castView(view, R.id.custom_source_channel, "field 'customSourceChannel'", TextView.class);
    customSourceChannelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // isReplace is a clickable TextView. The replacement-amount container and its edit text bound
    // just after it are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.is_replace, "field 'isReplace' and method 'onViewClicked'");
    target.isReplace = Utils.castView(view, R.id.is_replace, "field 'isReplace'", TextView.class);
    isReplaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.replaceAmountContent = Utils.findRequiredViewAsType(source, R.id.replace_amount_content, "field 'replaceAmountContent'", RelativeLayout.class);
    target.replaceAmount = Utils.findRequiredViewAsType(source, R.id.replace_amount, "field 'replaceAmount'", EditText.class);
    // file_select_btn has no activity field. Only the listener is attached, and this private field
    // is the only reference kept for cleanup.
    view = Utils.findRequiredView(source, R.id.file_select_btn, "method 'onViewClicked'");
    fileSelectBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // Reading target into a local first lets the check and the clearing use one value; once
    // this.target is null, any later unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views. Any access to
    // these fields after unbind gives null.
    target.name = null;
    target.guidePrice = null;
    target.exceptGetCaar = null;
    target.submitCar = null;
    target.customName = null;
    target.customPhone = null;
    target.orderPrice = null;
    target.saveBtn = null;
    target.submitBtn = null;
    target.saveLinear = null;
    target.submitLinear = null;
    target.sellPrice = null;
    target.customerType = null;
    target.standardTxt = null;
    target.materielCode = null;
    target.fileName = null;
    target.allocation = null;
    target.guidEdit = null;
    target.hLinear = null;
    target.remarks = null;
    target.isLoan = null;
    target.eDel = null;
    target.hDel = null;
    target.materielVin = null;
    target.editPencile = null;
    target.vinBar = null;
    target.uploadBtn = null;
    target.divide = null;
    target.vinEdit = null;
    target.uploadLinear = null;
    target.delFile = null;
    target.scrollView = null;
    target.pencile1 = null;
    target.pencile2 = null;
    target.pencile3 = null;
    target.pencile4 = null;
    target.pencile5 = null;
    target.pencile6 = null;
    target.topText = null;
    target.tvSelectOrderDate = null;
    target.ivDelOrderData = null;
    target.customDealType = null;
    target.customSourceChannel = null;
    target.isReplace = null;
    target.replaceAmountContent = null;
    target.replaceAmount = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners means
    // the views no longer keep the activity reachable through them.
    customerTypeClick.setOnClickListener(null);
    customerTypeClick = null;
    allocationClick.setOnClickListener(null);
    allocationClick = null;
    isLoanClick.setOnClickListener(null);
    isLoanClick = null;
    eDelClick.setOnClickListener(null);
    eDelClick = null;
    hDelClick.setOnClickListener(null);
    hDelClick = null;
    uploadClick.setOnClickListener(null);
    uploadClick = null;
    delFileClick.setOnClickListener(null);
    delFileClick = null;
    ivDelOrderDataClick.setOnClickListener(null);
    ivDelOrderDataClick = null;
    customDealTypeClick.setOnClickListener(null);
    customDealTypeClick = null;
    customSourceChannelClick.setOnClickListener(null);
    customSourceChannelClick = null;
    isReplaceClick.setOnClickListener(null);
    isReplaceClick = null;
    // The file picker view is cleared like the others even though the activity has no field for
    // it.
    fileSelectBtnClick.setOnClickListener(null);
    fileSelectBtnClick = null;
  }
}
