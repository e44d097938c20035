/*
 * Connects the activity's bound fields and click handler to its views. The constructor finds each
 * required view by id, checks its type and stores it on the target, then gives both approval
 * buttons a debouncing listener that forwards the click to onViewClicked. unbind clears every
 * field and listener and works only once.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.OrderItemDetail;
import com.dalnofen.vehiclesales.control.OrderItemDetailMulti;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.ReceiptDetailApproveListView;

public class NewReceiptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks the bindings as cleared.
   */
  private NewReceiptDetailActivity target;

  /**
   * Button views kept so unbind can remove their listeners.
   */
  private View llApproveRefusedView;

  private View llApprovePassView;

  public NewReceiptDetailActivity_ViewBinding(NewReceiptDetailActivity target) {
    // Uses the window's decor view as the search root; the activity itself instead passes its
    // inflated layout to the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public NewReceiptDetailActivity_ViewBinding(final NewReceiptDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has a different type.
    target.olOrderInfo = Utils.findRequiredViewAsType(source, R.id.ol_receipt_info, "field 'olOrderInfo'", OrderItemLayout.class);
    target.odOrderCode = Utils.findRequiredViewAsType(source, R.id.od_receipt_code, "field 'odOrderCode'", OrderItemDetail.class);
    target.odPayStatus = Utils.findRequiredViewAsType(source, R.id.od_pay_status, "field 'odPayStatus'", OrderItemDetail.class);
    target.odReceiptType = Utils.findRequiredViewAsType(source, R.id.od_receipt_type, "field 'odReceiptType'", OrderItemDetail.class);
    target.odReceiptDate = Utils.findRequiredViewAsType(source, R.id.od_receipt_date, "field 'odReceiptDate'", OrderItemDetail.class);
    target.odPayStrDate = Utils.findRequiredViewAsType(source, R.id.od_pay_str_date, "field 'odPayStrDate'", OrderItemDetail.class);
    target.odReceiptOrderCode = Utils.findRequiredViewAsType(source, R.id.od_receipt_order_code, "field 'odReceiptOrderCode'", OrderItemDetail.class);
    target.odOperator = Utils.findRequiredViewAsType(source, R.id.od_operator, "field 'odOperator'", OrderItemDetail.class);
    target.odShopName = Utils.findRequiredViewAsType(source, R.id.od_shop_name, "field 'odShopName'", OrderItemDetail.class);
    target.odCustomName = Utils.findRequiredViewAsType(source, R.id.od_custom_name, "field 'odCustomName'", OrderItemDetail.class);
    target.odCustomPhone = Utils.findRequiredViewAsType(source, R.id.od_custom_phone, "field 'odCustomPhone'", OrderItemDetail.class);
    target.odCustomCardType = Utils.findRequiredViewAsType(source, R.id.od_custom_card_type, "field 'odCustomCardType'", OrderItemDetail.class);
    target.odCustomCardNumber = Utils.findRequiredViewAsType(source, R.id.od_custom_card_number, "field 'odCustomCardNumber'", OrderItemDetail.class);
    target.odSurtax = Utils.findRequiredViewAsType(source, R.id.od_receipt_price, "field 'odSurtax'", OrderItemDetail.class);
    target.odSponsorType = Utils.findRequiredViewAsType(source, R.id.od_sponsor_type, "field 'odSponsorType'", OrderItemDetail.class);
    target.odPayType = Utils.findRequiredViewAsType(source, R.id.od_pay_type, "field 'odPayType'", OrderItemDetail.class);
    target.odEasReceiptCode = Utils.findRequiredViewAsType(source, R.id.od_eas_receipt_code, "field 'odEasReceiptCode'", OrderItemDetail.class);
    target.odYinlianSerialNumber = Utils.findRequiredViewAsType(source, R.id.od_yinlian_serial_number, "field 'odYinlianSerialNumber'", OrderItemDetail.class);
    target.odRemark = Utils.findRequiredViewAsType(source, R.id.od_remark, "field 'odRemark'", OrderItemDetailMulti.class);
    target.odRequestReason = Utils.findRequiredViewAsType(source, R.id.od_request_reason, "field 'odRequestReason'", OrderItemDetailMulti.class);
    target.odSourceReceiptCode = Utils.findRequiredViewAsType(source, R.id.od_source_receipt_code, "field 'odSourceReceiptCode'", OrderItemDetailMulti.class);
    target.odSalesName = Utils.findRequiredViewAsType(source, R.id.od_sales_name, "field 'odSalesName'", OrderItemDetailMulti.class);
    target.olApprove = Utils.findRequiredViewAsType(source, R.id.ol_approve, "field 'olApprove'", OrderItemLayout.class);
    target.odApprove = Utils.findRequiredViewAsType(source, R.id.od_approve, "field 'odApprove'", ReceiptDetailApproveListView.class);
    target.llApproveBottom = Utils.findRequiredViewAsType(source, R.id.ll_approve_bottom, "field 'llApproveBottom'", LinearLayout.class);
    // Both buttons share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_approve_refused, "method 'onViewClicked'");
    llApproveRefusedView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap opens a single approve
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approve_pass, "method 'onViewClicked'");
    llApprovePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewReceiptDetailActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.olOrderInfo = null;
    target.odOrderCode = null;
    target.odPayStatus = null;
    target.odReceiptType = null;
    target.odReceiptDate = null;
    target.odPayStrDate = null;
    target.odReceiptOrderCode = null;
    target.odOperator = null;
    target.odShopName = null;
    target.odCustomName = null;
    target.odCustomPhone = null;
    target.odCustomCardType = null;
    target.odCustomCardNumber = null;
    target.odSurtax = null;
    target.odSponsorType = null;
    target.odPayType = null;
    target.odEasReceiptCode = null;
    target.odYinlianSerialNumber = null;
    target.odRemark = null;
    target.odRequestReason = null;
    target.odSourceReceiptCode = null;
    target.odSalesName = null;
    target.olApprove = null;
    target.odApprove = null;
    target.llApproveBottom = null;

    // Removing the listeners stops them from holding the old target after unbinding.
    llApproveRefusedView.setOnClickListener(null);
    llApproveRefusedView = null;
    llApprovePassView.setOnClickListener(null);
    llApprovePassView = null;
  }
}
