/*
 * Connects a FragmentOrderDetail to the views of its layout through the ButterKnife Unbinder
 * contract. The constructor looks up each view by resource id under a given root view and stores
 * it in the matching fragment field. unbind() later clears every one of those fields. The fragment
 * fields therefore hold views only between construction and unbind. Code that reads them must run
 * inside that window, and unbind can be called only once per instance.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class FragmentOrderDetail_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It stays non-null until unbind runs, and a null
   * value is how a second unbind is detected.
   */
  private FragmentOrderDetail target;

  /**
   * Source is the root view that all ids are searched under, usually the inflated layout of the
   * fragment. Lookups run in order and stop at the first id that is absent or has the wrong class,
   * so the fragment can be left with some fields set and later ones unset.
   */
  public FragmentOrderDetail_ViewBinding(FragmentOrderDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. It fails if the
    // view is missing or of another type, and the quoted text names the field in that error.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", TextView.class);
    target.customMobile = Utils.findRequiredViewAsType(source, R.id.custom_mobile, "field 'customMobile'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    // The field exceptData is filled from the view with id except_date. The two names differ, so a
    // rename of either must keep this pairing.
    target.exceptData = Utils.findRequiredViewAsType(source, R.id.except_date, "field 'exceptData'", TextView.class);
    target.contractDate = Utils.findRequiredViewAsType(source, R.id.contract_supply_date, "field 'contractDate'", TextView.class);
    target.distributionShop = Utils.findRequiredViewAsType(source, R.id.distribution_shop, "field 'distributionShop'", TextView.class);
    target.unsubscribeDate = Utils.findRequiredViewAsType(source, R.id.unsubscribe_date, "field 'unsubscribeDate'", TextView.class);
    target.approveDate = Utils.findRequiredViewAsType(source, R.id.approve_date, "field 'approveDate'", TextView.class);
    target.approveTime = Utils.findRequiredViewAsType(source, R.id.approve_time, "field 'approveTime'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.detail1 = Utils.findRequiredViewAsType(source, R.id.detail1, "field 'detail1'", TextView.class);
    // Not every field is a TextView. Container fields such as this LinearLayout must match the
    // element type in the layout, or the cast check fails at bind time.
    target.approveBody = Utils.findRequiredViewAsType(source, R.id.approve_body, "field 'approveBody'", LinearLayout.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
    target.guidePrice = Utils.findRequiredViewAsType(source, R.id.guide_price, "field 'guidePrice'", TextView.class);
    // The approveInfoRela field is filled from the view with id approve_info, which is a
    // RelativeLayout.
    target.approveInfoRela = Utils.findRequiredViewAsType(source, R.id.approve_info, "field 'approveInfoRela'", RelativeLayout.class);
    target.approveNext = Utils.findRequiredViewAsType(source, R.id.approve_next, "field 'approveNext'", TextView.class);
    target.nextPerson = Utils.findRequiredViewAsType(source, R.id.next_person, "field 'nextPerson'", TextView.class);
    target.standPrice = Utils.findRequiredViewAsType(source, R.id.standard_price, "field 'standPrice'", TextView.class);
    target.isLoan = Utils.findRequiredViewAsType(source, R.id.is_mortgage_loan, "field 'isLoan'", TextView.class);
    target.nextInfo = Utils.findRequiredViewAsType(source, R.id.next_info, "field 'nextInfo'", TextView.class);
    target.aboutLinear = Utils.findRequiredViewAsType(source, R.id.about_linear, "field 'aboutLinear'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.remarksTitle = Utils.findRequiredViewAsType(source, R.id.remarks_title, "field 'remarksTitle'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.outDate = Utils.findRequiredViewAsType(source, R.id.out_date, "field 'outDate'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.paperLinear = Utils.findRequiredViewAsType(source, R.id.paper_linear, "field 'paperLinear'", LinearLayout.class);
    target.noContract = Utils.findRequiredViewAsType(source, R.id.no_contract, "field 'noContract'", TextView.class);
    target.rlElectronicContract = Utils.findRequiredViewAsType(source, R.id.rl_electronic_contract, "field 'rlElectronicContract'", RelativeLayout.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download, "field 'downloadBtn'", TextView.class);
    // These four RelativeLayout fields are row containers rather than text labels, so their
    // visibility can be toggled as whole blocks.
    target.outTime = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'outTime'", RelativeLayout.class);
    target.returnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'", RelativeLayout.class);
    target.frontDiscount = Utils.findRequiredViewAsType(source, R.id.front_discount, "field 'frontDiscount'", RelativeLayout.class);
    target.frontStandard = Utils.findRequiredViewAsType(source, R.id.front_standard, "field 'frontStandard'", RelativeLayout.class);
    target.customDealType = Utils.findRequiredViewAsType(source, R.id.custom_deal_type, "field 'customDealType'", TextView.class);
    target.customSourceChannel = Utils.findRequiredViewAsType(source, R.id.custom_source_channel, "field 'customSourceChannel'", TextView.class);
    target.isReplace = Utils.findRequiredViewAsType(source, R.id.is_replace, "field 'isReplace'", TextView.class);
    target.replaceAmount = Utils.findRequiredViewAsType(source, R.id.replace_amount, "field 'replaceAmount'", TextView.class);
    // This is the last lookup. Any field added to the fragment needs a lookup here and a matching
    // null assignment in unbind.
    target.replaceAmountContent = Utils.findRequiredViewAsType(source, R.id.replace_amount_content, "field 'replaceAmountContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the instance field can be cleared before the fragment
    // fields are touched.
    FragmentOrderDetail target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here marks this binding as spent, even before the field resets below
    // finish.
    this.target = null;

    // Nulling each field means the fragment no longer keeps these views reachable after unbind.
    // Any later read of these fields yields null.
    target.orderNumber = null;
    target.orderStatus = null;
    target.orderType = null;
    target.orderDate = null;
    target.operator = null;
    target.customName = null;
    target.customMobile = null;
    target.orderPrice = null;
    target.sellPrice = null;
    target.exceptData = null;
    target.contractDate = null;
    target.distributionShop = null;
    target.unsubscribeDate = null;
    target.approveDate = null;
    target.approveTime = null;
    target.title1 = null;
    target.detail1 = null;
    target.approveBody = null;
    target.discountPrice = null;
    target.guidePrice = null;
    target.approveInfoRela = null;
    target.approveNext = null;
    target.nextPerson = null;
    target.standPrice = null;
    target.isLoan = null;
    target.nextInfo = null;
    target.aboutLinear = null;
    target.llItem = null;
    target.remarksTitle = null;
    target.remarks = null;
    target.outDate = null;
    target.fileName = null;
    target.paperLinear = null;
    target.noContract = null;
    target.rlElectronicContract = null;
    target.downloadBtn = null;
    target.outTime = null;
    target.returnTime = null;
    target.frontDiscount = null;
    target.frontStandard = null;
    target.customDealType = null;
    target.customSourceChannel = null;
    target.isReplace = null;
    target.replaceAmount = null;
    // This list must mirror the constructor one for one, or a view stays referenced after unbind.
    target.replaceAmountContent = null;
  }
}
