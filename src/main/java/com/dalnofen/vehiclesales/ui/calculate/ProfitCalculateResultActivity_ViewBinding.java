/*
 * Binds the views of ProfitCalculateResultActivity's layout to the activity's fields and clears
 * them again. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id under the given root and casts the view to the class
 * named in the call. unbind nulls the same fields and may run once per binding; a second call
 * throws.
 */
package com.dalnofen.vehiclesales.ui.calculate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.OrderItemDetail;
import com.dalnofen.vehiclesales.control.OrderItemLayout;

/**
 * Implements ButterKnife's Unbinder so that one unbind call releases every view field this class
 * set on the activity.
 */
public class ProfitCalculateResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released
   * and makes a further unbind fail.
   */
  private ProfitCalculateResultActivity target;

  /**
   * Looks views up from the decor view, which contains the activity's content view, so any id in
   * its layout can be found there; if the content view is not set yet, the first lookup finds
   * nothing and throws.
   */
  public ProfitCalculateResultActivity_ViewBinding(ProfitCalculateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is absent under source or the view is not
   * of the requested class, and the quoted field name appears in that message. Lookups run in
   * order, so a failure leaves the earlier fields already assigned.
   */
  public ProfitCalculateResultActivity_ViewBinding(ProfitCalculateResultActivity target,
      View source) {
    this.target = target;

    target.txtContractTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_contract_total_amount, "field 'txtContractTotalAmount'", TextView.class);
    target.txtCarInfo = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'txtCarInfo'", TextView.class);
    target.txtActualCreateProfit = Utils.findRequiredViewAsType(source, R.id.txt_actual_create_profit, "field 'txtActualCreateProfit'", TextView.class);
    target.txtSubsidyAmount = Utils.findRequiredViewAsType(source, R.id.txt_subsidy_amount, "field 'txtSubsidyAmount'", TextView.class);
    // The class passed here is OrderItemDetail even though the field has a txt prefix; the class
    // argument, not the field name, has to match the field's declared type.
    target.txtDeliveryPercentage = Utils.findRequiredViewAsType(source, R.id.txt_delivery_percentage, "field 'txtDeliveryPercentage'", OrderItemDetail.class);
    target.txtTwoYearInterestAmount = Utils.findRequiredViewAsType(source, R.id.txt_two_year_interest_amount, "field 'txtTwoYearInterestAmount'", TextView.class);
    target.olProfitCalculateResult = Utils.findRequiredViewAsType(source, R.id.ol_profit_calculate_result, "field 'olProfitCalculateResult'", OrderItemLayout.class);
    target.odNegotiatedDifference = Utils.findRequiredViewAsType(source, R.id.od_negotiated_difference, "field 'odNegotiatedDifference'", OrderItemDetail.class);
    target.odGP1AndGP3 = Utils.findRequiredViewAsType(source, R.id.od_gp1_and_gp3, "field 'odGP1AndGP3'", OrderItemDetail.class);
    target.odProfitStandardAndLowest = Utils.findRequiredViewAsType(source, R.id.od_profit_standard_and_lowest, "field 'odProfitStandardAndLowest'", OrderItemDetail.class);
    target.odProfitDeviation = Utils.findRequiredViewAsType(source, R.id.od_profit_deviation, "field 'odProfitDeviation'", OrderItemDetail.class);
    target.odDeliverRatioRequireAndDeviation = Utils.findRequiredViewAsType(source, R.id.od_deliver_ratio_require_and_deviation, "field 'odDeliverRatioRequireAndDeviation'", OrderItemDetail.class);
    target.odMaterielPrice = Utils.findRequiredViewAsType(source, R.id.od_materiel_price, "field 'odMaterielPrice'", OrderItemDetail.class);
    // odSellingPrice is bound as a plain TextView rather than an OrderItemDetail, despite its od
    // prefix.
    target.odSellingPrice = Utils.findRequiredViewAsType(source, R.id.od_selling_price, "field 'odSellingPrice'", TextView.class);
    target.odSurtax = Utils.findRequiredViewAsType(source, R.id.od_surtax, "field 'odSurtax'", OrderItemDetail.class);
    target.rlPaymentWay = Utils.findRequiredViewAsType(source, R.id.rl_payment_way, "field 'rlPaymentWay'", RelativeLayout.class);
    target.txtPaymentWay = Utils.findRequiredViewAsType(source, R.id.txt_payment_way, "field 'txtPaymentWay'", TextView.class);
    target.odFinancialGross = Utils.findRequiredViewAsType(source, R.id.od_financial_gross, "field 'odFinancialGross'", OrderItemDetail.class);
    target.odInsureGross = Utils.findRequiredViewAsType(source, R.id.od_insure_gross, "field 'odInsureGross'", OrderItemDetail.class);
    target.odLicenseGross = Utils.findRequiredViewAsType(source, R.id.od_license_gross, "field 'odLicenseGross'", OrderItemDetail.class);
    target.odPerfectDeliveryGross = Utils.findRequiredViewAsType(source, R.id.od_perfect_delivery_gross, "field 'odPerfectDeliveryGross'", OrderItemDetail.class);
    target.odReplaceSubsidy = Utils.findRequiredViewAsType(source, R.id.od_replace_subsidy, "field 'odReplaceSubsidy'", OrderItemDetail.class);
    target.odLimitedPriceDeviation = Utils.findRequiredViewAsType(source, R.id.od_limited_price_deviation, "field 'odLimitedPriceDeviation'", OrderItemDetail.class);
    target.odExceedLimitedPrice = Utils.findRequiredViewAsType(source, R.id.od_exceed_limited_price, "field 'odExceedLimitedPrice'", OrderItemDetail.class);
    target.txtBoutiqueGrossTotal = Utils.findRequiredViewAsType(source, R.id.txt_boutique_gross_total, "field 'txtBoutiqueGrossTotal'", TextView.class);
    target.rlBoutiqueGrossTotal = Utils.findRequiredViewAsType(source, R.id.rl_boutique_gross_total, "field 'rlBoutiqueGrossTotal'", RelativeLayout.class);
    target.odBoutiqueGrossRate = Utils.findRequiredViewAsType(source, R.id.od_boutique_gross_rate, "field 'odBoutiqueGrossRate'", OrderItemDetail.class);
    target.rlAppreciationGrossTotal = Utils.findRequiredViewAsType(source, R.id.rl_appreciation_gross_total, "field 'rlAppreciationGrossTotal'", RelativeLayout.class);
    target.txtAppreciationGrossTotal = Utils.findRequiredViewAsType(source, R.id.txt_appreciation_gross_total, "field 'txtAppreciationGrossTotal'", TextView.class);
    target.odOtherGross = Utils.findRequiredViewAsType(source, R.id.od_other_gross, "field 'odOtherGross'", OrderItemDetail.class);
  }

  @Override
  public void unbind() {
    ProfitCalculateResultActivity target = this.target;
    // The check comes before anything is cleared, so a repeated unbind fails with an exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields that the constructor assigned, so the activity keeps no view
    // references after unbinding; a field added to one list must also be added to the other.
    target.txtContractTotalAmount = null;
    target.txtCarInfo = null;
    target.txtActualCreateProfit = null;
    target.txtSubsidyAmount = null;
    target.txtDeliveryPercentage = null;
    target.txtTwoYearInterestAmount = null;
    target.olProfitCalculateResult = null;
    target.odNegotiatedDifference = null;
    target.odGP1AndGP3 = null;
    target.odProfitStandardAndLowest = null;
    target.odProfitDeviation = null;
    target.odDeliverRatioRequireAndDeviation = null;
    target.odMaterielPrice = null;
    target.odSellingPrice = null;
    target.odSurtax = null;
    target.rlPaymentWay = null;
    target.txtPaymentWay = null;
    target.odFinancialGross = null;
    target.odInsureGross = null;
    target.odLicenseGross = null;
    target.odPerfectDeliveryGross = null;
    target.odReplaceSubsidy = null;
    target.odLimitedPriceDeviation = null;
    target.odExceedLimitedPrice = null;
    target.txtBoutiqueGrossTotal = null;
    target.rlBoutiqueGrossTotal = null;
    target.odBoutiqueGrossRate = null;
    target.rlAppreciationGrossTotal = null;
    target.txtAppreciationGrossTotal = null;
    target.odOtherGross = null;
  }
}
