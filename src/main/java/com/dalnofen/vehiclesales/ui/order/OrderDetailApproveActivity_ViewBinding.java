/*
 * Binds the view fields of OrderDetailApproveActivity to widgets found by resource id under one
 * root view, and routes clicks on three of those widgets to the activity's onViewClicked method.
 * The second constructor does all the lookups in a fixed sequence and writes each result straight
 * into a field of the activity. The three clickable widgets are also kept in fields of this
 * binder, so that unbind can detach their listeners after it sets every activity field back to
 * null. An instance binds once and may be unbound once; target is non-null only between those two
 * points.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.OrderDetailApproveListView;
import com.dalnofen.vehiclesales.control.OrderDetailItemListView;
import com.dalnofen.vehiclesales.control.OrderItemDetail;
import com.dalnofen.vehiclesales.control.OrderItemDetailMulti;
import com.dalnofen.vehiclesales.control.OrderItemLayout;

/**
 * Each instance serves one activity for one bind and unbind cycle. It is not reusable, because
 * unbind clears target and any later unbind call fails.
 */
public class OrderDetailApproveActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity receiving the bindings. It stays non-null from construction until unbind,
     * and unbind uses a null value here as its sign that bindings were already cleared.
     */
    private OrderDetailApproveActivity target;
    /**
     * Keeps the ll_allocation widget after binding, so that unbind can remove the click listener
     * attached to it. This widget is also assigned to the activity's llAllocation field.
     */
    private View view7f090253;
    /**
     * Keeps the ll_approve_refused widget so that unbind can detach its listener. The activity has
     * no field for this widget, so this reference is the only place the binder holds it.
     */
    private View view7f09025a;
    /**
     * Keeps the ll_approve_pass widget so that unbind can detach its listener. Like the refused
     * widget, it is reachable only through this field and its listener.
     */
    private View view7f090259;

    /**
     * Searches the activity window's decor view as the root. The activity's content layout must
     * already be set before this runs; otherwise the required lookups find nothing and the
     * constructor throws.
     */
    public OrderDetailApproveActivity_ViewBinding(OrderDetailApproveActivity target) {
        // Passes the whole window hierarchy as the source, so every id below must be unique enough
        // to be found from the top of the window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every widget under source and assigns it to the target's fields in the written
     * order. Lookups are independent, and each depends only on its id and expected class. If one
     * lookup fails, an exception is thrown at that point. Fields already assigned and the
     * allocation listener, which is attached early, remain in place, and the binder is never
     * returned to the caller.
     */
    public OrderDetailApproveActivity_ViewBinding(final OrderDetailApproveActivity target, View source) {
        // Stored first so that unbind has the activity to clear, even though the remaining steps
        // write to the parameter directly.
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class. It throws IllegalStateException if the view is missing or has another type. The
        // quoted text only labels that error message.
        target.txtMaterielCode = Utils.findRequiredViewAsType(source, R.id.txt_materiel_code, "field 'txtMaterielCode'", TextView.class);
        target.txtMaterielName = Utils.findRequiredViewAsType(source, R.id.txt_materiel_name, "field 'txtMaterielName'", TextView.class);
        target.txtMaterielVin = Utils.findRequiredViewAsType(source, R.id.txt_materiel_vin, "field 'txtMaterielVin'", TextView.class);
        // Looks up the allocation widget once, because the same view serves both as a field value
        // and as a click source. The description names both roles so that a failure message points
        // at each.
        View view = Utils.findRequiredView(source, R.id.ll_allocation, "field 'llAllocation' and method 'onViewClicked'");
        // castView narrows the found view to LinearLayout. The layout must declare that widget as
        // a LinearLayout or a subclass, or this line throws.
        target.llAllocation = Utils.castView(view, R.id.ll_allocation, "field 'llAllocation'", LinearLayout.class);
        // Saved before the listener is attached, so that unbind can reach the exact view that
        // carries the listener.
        view7f090253 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
        // debounced view, until a reset it posts to the main thread runs. A quick second tap, or a
        // tap on the pass or refused widgets right after this one, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three click handlers forward to the same onViewClicked method and pass the
                // clicked view. The activity must therefore distinguish allocation, refuse and
                // pass by the view's id.
                target.onViewClicked(clicked);
            }
        });
        // The class argument must match both the activity field's declared type and the widget's
        // real class in the layout. The OrderItemLayout fields prefixed ol look up section
        // containers, and the fields below them look up the rows inside.
        target.olOrderInfo = Utils.findRequiredViewAsType(source, R.id.ol_order_info, "field 'olOrderInfo'", OrderItemLayout.class);
        target.odOrderCode = Utils.findRequiredViewAsType(source, R.id.od_order_code, "field 'odOrderCode'", OrderItemDetail.class);
        target.odOrderStatus = Utils.findRequiredViewAsType(source, R.id.od_order_status, "field 'odOrderStatus'", OrderItemDetail.class);
        target.odOrderType = Utils.findRequiredViewAsType(source, R.id.od_order_type, "field 'odOrderType'", OrderItemDetail.class);
        target.odOrderDate = Utils.findRequiredViewAsType(source, R.id.od_order_date, "field 'odOrderDate'", OrderItemDetail.class);
        target.odExceptExtractionVehicle = Utils.findRequiredViewAsType(source, R.id.od_except_extraction_vehicle, "field 'odExceptExtractionVehicle'", OrderItemDetail.class);
        target.odOperator = Utils.findRequiredViewAsType(source, R.id.od_operator, "field 'odOperator'", OrderItemDetail.class);
        target.odShopName = Utils.findRequiredViewAsType(source, R.id.od_shop_name, "field 'odShopName'", OrderItemDetail.class);
        // Some rows use OrderItemDetailMulti while their neighbours use OrderItemDetail. Changing
        // a row's widget class in the layout requires changing the class here and the field type
        // in the activity together.
        target.odCustomName = Utils.findRequiredViewAsType(source, R.id.od_custom_name, "field 'odCustomName'", OrderItemDetailMulti.class);
        target.odCustomPhone = Utils.findRequiredViewAsType(source, R.id.od_custom_phone, "field 'odCustomPhone'", OrderItemDetail.class);
        target.odPublicLinkName = Utils.findRequiredViewAsType(source, R.id.od_public_link_name, "field 'odPublicLinkName'", OrderItemDetailMulti.class);
        target.odPublicLinkPhone = Utils.findRequiredViewAsType(source, R.id.od_public_link_phone, "field 'odPublicLinkPhone'", OrderItemDetail.class);
        target.odCustomCardType = Utils.findRequiredViewAsType(source, R.id.od_custom_card_type, "field 'odCustomCardType'", OrderItemDetail.class);
        target.odCustomCardNumber = Utils.findRequiredViewAsType(source, R.id.od_custom_card_number, "field 'odCustomCardNumber'", OrderItemDetail.class);
        target.odCustomAddress = Utils.findRequiredViewAsType(source, R.id.od_custom_address, "field 'odCustomAddress'", OrderItemDetailMulti.class);
        target.odCustomDealType = Utils.findRequiredViewAsType(source, R.id.od_custom_deal_type, "field 'odCustomDealType'", OrderItemDetail.class);
        target.odCustomSourceChannel = Utils.findRequiredViewAsType(source, R.id.od_custom_source_channel, "field 'odCustomSourceChannel'", OrderItemDetail.class);
        target.odSaleType = Utils.findRequiredViewAsType(source, R.id.od_sale_type, "field 'odSaleType'", OrderItemDetail.class);
        target.odSellPriceWithTax = Utils.findRequiredViewAsType(source, R.id.od_sell_price_with_tax, "field 'odSellPriceWithTax'", OrderItemDetail.class);
        target.odRebateRate = Utils.findRequiredViewAsType(source, R.id.od_rebate_rate, "field 'odRebateRate'", OrderItemDetail.class);
        target.odDifferentialPriceGross = Utils.findRequiredViewAsType(source, R.id.od_differential_price_gross, "field 'odDifferentialPriceGross'", OrderItemDetail.class);
        target.odComprehensiveGrossNoTax = Utils.findRequiredViewAsType(source, R.id.od_comprehensive_gross_no_tax, "field 'odComprehensiveGrossNoTax'", OrderItemDetail.class);
        target.odComprehensiveGrossProfit = Utils.findRequiredViewAsType(source, R.id.od_comprehensive_gross_profit, "field 'odComprehensiveGrossProfit'", OrderItemDetail.class);
        target.odGpOneRateText = Utils.findRequiredViewAsType(source, R.id.od_gp1_rate_text, "field 'odGpOneRateText'", OrderItemDetail.class);
        target.odGpThreeRateText = Utils.findRequiredViewAsType(source, R.id.od_gp3_rate_text, "field 'odGpThreeRateText'", OrderItemDetail.class);
        target.odSellPrice = Utils.findRequiredViewAsType(source, R.id.od_sell_price, "field 'odSellPrice'", OrderItemDetail.class);
        target.odSurtax = Utils.findRequiredViewAsType(source, R.id.od_surtax, "field 'odSurtax'", OrderItemDetail.class);
        target.odSurtaxRate = Utils.findRequiredViewAsType(source, R.id.od_surtax_rate, "field 'odSurtaxRate'", OrderItemDetail.class);
        target.odMortgageService = Utils.findRequiredViewAsType(source, R.id.od_mortgage_service, "field 'odMortgageService'", OrderItemDetail.class);
        target.odContractTotal = Utils.findRequiredViewAsType(source, R.id.od_contract_total, "field 'odContractTotal'", OrderItemDetail.class);
        target.odFrontMoney = Utils.findRequiredViewAsType(source, R.id.od_front_money, "field 'odFrontMoney'", OrderItemDetail.class);
        target.odMaterielPrice = Utils.findRequiredViewAsType(source, R.id.od_materiel_price, "field 'odMaterielPrice'", OrderItemDetail.class);
        target.odSettleWay = Utils.findRequiredViewAsType(source, R.id.od_settle_way, "field 'odSettleWay'", OrderItemDetail.class);
        target.odRelatedReceiptName = Utils.findRequiredViewAsType(source, R.id.od_related_receipt_name, "field 'odRelatedReceiptName'", OrderItemDetail.class);
        target.odRelatedReceiptCardNumber = Utils.findRequiredViewAsType(source, R.id.od_related_receipt_card_number, "field 'odRelatedReceiptCardNumber'", OrderItemDetail.class);
        target.odRelatedReceiptAmount = Utils.findRequiredViewAsType(source, R.id.od_related_receipt_amount, "field 'odRelatedReceiptAmount'", OrderItemDetail.class);
        target.odRatifyAmount = Utils.findRequiredViewAsType(source, R.id.od_ratify_amount, "field 'odRatifyAmount'", OrderItemDetail.class);
        target.odCouponAmount = Utils.findRequiredViewAsType(source, R.id.od_coupon_amount, "field 'odCouponAmount'", OrderItemDetail.class);
        target.odEASOutboundDate = Utils.findRequiredViewAsType(source, R.id.od_eas_outbound_date, "field 'odEASOutboundDate'", OrderItemDetail.class);
        // The remark row is bound as OrderItemDetailMulti, like the name and address rows above.
        // The layout has to keep that class for this lookup to succeed.
        target.odRemark = Utils.findRequiredViewAsType(source, R.id.od_remark, "field 'odRemark'", OrderItemDetailMulti.class);
        // The sequence switches here to a group headed by an OrderItemLayout container, followed
        // by its detail rows. The same pattern repeats for the insurance, mortgage, vehicle
        // license, replacement, pick-up and standard groups.
        target.olPayForAnother = Utils.findRequiredViewAsType(source, R.id.ol_pay_for_another, "field 'olPayForAnother'", OrderItemLayout.class);
        target.odPayForAnotherAmount = Utils.findRequiredViewAsType(source, R.id.od_pay_for_another_amount, "field 'odPayForAnotherAmount'", OrderItemDetail.class);
        target.odPayForAnotherName = Utils.findRequiredViewAsType(source, R.id.od_pay_for_another_name, "field 'odPayForAnotherName'", OrderItemDetailMulti.class);
        target.odPayForAnotherPhone = Utils.findRequiredViewAsType(source, R.id.od_pay_for_another_phone, "field 'odPayForAnotherPhone'", OrderItemDetail.class);
        target.odPayForAnotherCardType = Utils.findRequiredViewAsType(source, R.id.od_pay_for_another_card_type, "field 'odPayForAnotherCardType'", OrderItemDetail.class);
        target.odPayForAnotherCardNumber = Utils.findRequiredViewAsType(source, R.id.od_pay_for_another_card_number, "field 'odPayForAnotherCardNumber'", OrderItemDetail.class);
        target.olInsurance = Utils.findRequiredViewAsType(source, R.id.ol_insurance, "field 'olInsurance'", OrderItemLayout.class);
        target.odInsureAmount = Utils.findRequiredViewAsType(source, R.id.od_insure_amount, "field 'odInsureAmount'", OrderItemDetail.class);
        target.odInsureGross = Utils.findRequiredViewAsType(source, R.id.od_insure_gross, "field 'odInsureGross'", OrderItemDetail.class);
        target.olMortgage = Utils.findRequiredViewAsType(source, R.id.ol_mortgage, "field 'olMortgage'", OrderItemLayout.class);
        target.odFinancialOrganization = Utils.findRequiredViewAsType(source, R.id.od_financial_organization, "field 'odFinancialOrganization'", OrderItemDetail.class);
        target.odDownPayment = Utils.findRequiredViewAsType(source, R.id.od_down_payment, "field 'odDownPayment'", OrderItemDetail.class);
        target.odLoanAmount = Utils.findRequiredViewAsType(source, R.id.od_loan_amount, "field 'odLoanAmount'", OrderItemDetail.class);
        target.odMortgageLoanPeriod = Utils.findRequiredViewAsType(source, R.id.od_mortgage_loan_period, "field 'odMortgageLoanPeriod'", OrderItemDetail.class);
        target.odMortgageFee = Utils.findRequiredViewAsType(source, R.id.od_mortgage_fee, "field 'odMortgageFee'", OrderItemDetail.class);
        target.odFirstMonthlyPriceFee = Utils.findRequiredViewAsType(source, R.id.od_first_monthly_price_fee, "field 'odFirstMonthlyPriceFee'", OrderItemDetail.class);
        target.odFinancialGross = Utils.findRequiredViewAsType(source, R.id.od_financial_gross, "field 'odFinancialGross'", OrderItemDetail.class);
        target.olVehicleLicense = Utils.findRequiredViewAsType(source, R.id.ol_vehicle_license, "field 'olVehicleLicense'", OrderItemLayout.class);
        target.odVehicleLicenseCity = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_city, "field 'odVehicleLicenseCity'", OrderItemDetail.class);
        target.odVehicleLicenseFee = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_fee, "field 'odVehicleLicenseFee'", OrderItemDetail.class);
        target.odVehicleLicenseDeposit = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_deposit, "field 'odVehicleLicenseDeposit'", OrderItemDetail.class);
        target.odVehicleLicenseCost = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_cost, "field 'odVehicleLicenseCost'", OrderItemDetail.class);
        target.odVehicleLicenseGross = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_gross, "field 'odVehicleLicenseGross'", OrderItemDetail.class);
        target.odVehicleLicenseIsRestrict = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_is_restrict, "field 'odVehicleLicenseIsRestrict'", OrderItemDetail.class);
        // odPayForAnotherSign and odCreditsAgency are looked up among the vehicle license rows.
        // Lookup order has no effect on the result, since each call depends only on its own id.
        target.odPayForAnotherSign = Utils.findRequiredViewAsType(source, R.id.od_pay_for_another_sign, "field 'odPayForAnotherSign'", OrderItemDetail.class);
        target.odCreditsAgency = Utils.findRequiredViewAsType(source, R.id.od_credits_agency, "field 'odCreditsAgency'", OrderItemDetail.class);
        target.odVehicleLicenseName = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_name, "field 'odVehicleLicenseName'", OrderItemDetail.class);
        target.odVehicleLicensePhone = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_phone, "field 'odVehicleLicensePhone'", OrderItemDetail.class);
        target.odVehicleLicenseCardType = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_card_type, "field 'odVehicleLicenseCardType'", OrderItemDetail.class);
        target.odVehicleLicenseCardNumber = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_card_number, "field 'odVehicleLicenseCardNumber'", OrderItemDetail.class);

        // The replacement section is bound the same way: one container followed by OrderItemDetail
        // rows. None of these widgets receive listeners.
        target.olReplace = Utils.findRequiredViewAsType(source, R.id.ol_replace, "field 'olReplace'", OrderItemLayout.class);
        target.odReplaceType = Utils.findRequiredViewAsType(source, R.id.od_replace_type, "field 'odReplaceType'", OrderItemDetail.class);
        target.odReplaceCarType = Utils.findRequiredViewAsType(source, R.id.od_replace_car_type, "field 'odReplaceCarType'", OrderItemDetail.class);
        target.odReplaceDeposit = Utils.findRequiredViewAsType(source, R.id.od_replace_deposit, "field 'odReplaceDeposit'", OrderItemDetail.class);
        target.odReplaceTotal = Utils.findRequiredViewAsType(source, R.id.od_replace_total, "field 'odReplaceTotal'", OrderItemDetail.class);
        target.odSecondHandDealPrice = Utils.findRequiredViewAsType(source, R.id.od_second_hand_deal_price, "field 'odSecondHandDealPrice'", OrderItemDetail.class);
        target.odSecondHandReplaceSubsidy = Utils.findRequiredViewAsType(source, R.id.od_second_hand_replace_subsidy, "field 'odSecondHandReplaceSubsidy'", OrderItemDetail.class);
        target.odSecondHandUccPrice = Utils.findRequiredViewAsType(source, R.id.od_second_hand_ucc_price, "field 'odSecondHandUccPrice'", OrderItemDetail.class);
        target.odReplaceContractNumber = Utils.findRequiredViewAsType(source, R.id.od_replace_contract_number, "field 'odReplaceContractNumber'", OrderItemDetail.class);

        // These containers are bound on their own. The item list that appears in the screen is
        // bound separately below as an OrderDetailItemListView.
        target.olAppreciationItem = Utils.findRequiredViewAsType(source, R.id.ol_appreciation_item, "field 'olAppreciationItem'", OrderItemLayout.class);

        // The field name and the resource id need not match. olOtherItem is found through
        // ol_other, and olPurchaseItem through ol_purchase, so renaming either side means editing
        // this string and call.
        target.olOtherItem = Utils.findRequiredViewAsType(source, R.id.ol_other, "field 'olOtherItem'", OrderItemLayout.class);
        target.olPurchaseItem = Utils.findRequiredViewAsType(source, R.id.ol_purchase, "field 'olPurchaseItem'", OrderItemLayout.class);
        target.odAppreciationItem = Utils.findRequiredViewAsType(source, R.id.od_appreciation_item, "field 'odAppreciationItem'", OrderDetailItemListView.class);

        // Price rows come in sets of a RelativeLayout row, a value TextView and a separator line.
        // The lines are bound with findRequiredView and no cast, because their fields are plain
        // View.
        target.rlOtherIncome = Utils.findRequiredViewAsType(source, R.id.rl_other_income, "field 'rlOtherIncome'", RelativeLayout.class);
        target.txtOtherIncomeValue = Utils.findRequiredViewAsType(source, R.id.txt_other_income_value, "field 'txtOtherIncomeValue'", TextView.class);
        target.lineOtherIncome = Utils.findRequiredView(source, R.id.line_other_income, "field 'lineOtherIncome'");
        target.rlExclusivePrice = Utils.findRequiredViewAsType(source, R.id.rl_exclusive_price, "field 'rlExclusivePrice'", RelativeLayout.class);
        target.txtExclusivePriceValue = Utils.findRequiredViewAsType(source, R.id.txt_exclusive_price_value, "field 'txtExclusivePriceValue'", TextView.class);
        target.lineExclusivePrice = Utils.findRequiredView(source, R.id.line_exclusive_price, "field 'lineExclusivePrice'");
        // rlDepositPrice is found through rl_deposit, while its text and line use ids containing
        // deposit_price. The ids here must be kept as they stand, not inferred from the field
        // names.
        target.rlDepositPrice = Utils.findRequiredViewAsType(source, R.id.rl_deposit, "field 'rlDepositPrice'", RelativeLayout.class);
        target.txtDepositPriceValue = Utils.findRequiredViewAsType(source, R.id.txt_deposit_price_value, "field 'txtDepositPriceValue'", TextView.class);
        target.lineDepositPrice = Utils.findRequiredView(source, R.id.line_deposit_price, "field 'lineDepositPrice'");
        target.rlMortgageDeposit = Utils.findRequiredViewAsType(source, R.id.rl_mortgage_deposit, "field 'rlMortgageDeposit'", RelativeLayout.class);
        target.txtMortgageDeposit = Utils.findRequiredViewAsType(source, R.id.txt_mortgage_deposit_value, "field 'txtMortgageDeposit'", TextView.class);
        target.lineMortgageDeposit = Utils.findRequiredView(source, R.id.line_mortgage_deposit_price, "field 'lineMortgageDeposit'");
        target.rlBoutiqueShopMember = Utils.findRequiredViewAsType(source, R.id.rl_boutique_shop_member, "field 'rlBoutiqueShopMember'", RelativeLayout.class);
        target.txtBoutiqueShopMember = Utils.findRequiredViewAsType(source, R.id.txt_boutique_shop_member_value, "field 'txtBoutiqueShopMember'", TextView.class);
        target.lineBoutiqueShopMember = Utils.findRequiredView(source, R.id.line_boutique_shop_member, "field 'lineBoutiqueShopMember'");
        // The optional content row sits inside the price-row run but is an OrderItemDetailMulti,
        // not a row-text-line set. An optional cost set follows it.
        target.odOptionalContent = Utils.findRequiredViewAsType(source, R.id.od_optional_content, "field 'odOptionalContent'", OrderItemDetailMulti.class);
        target.rlOptionalCost = Utils.findRequiredViewAsType(source, R.id.rl_optional_cost, "field 'rlOptionalCost'", RelativeLayout.class);
        target.txtOptionalCost = Utils.findRequiredViewAsType(source, R.id.txt_optional_cost_value, "field 'txtOptionalCost'", TextView.class);
        target.lineOptionalCost = Utils.findRequiredView(source, R.id.line_optional_cost, "field 'lineOptionalCost'");
        target.rlGoPrice = Utils.findRequiredViewAsType(source, R.id.rl_go_price, "field 'rlGoPrice'", RelativeLayout.class);
        target.txtGoPrice = Utils.findRequiredViewAsType(source, R.id.txt_go_price_value, "field 'txtGoPrice'", TextView.class);
        target.lineGoPrice = Utils.findRequiredView(source, R.id.line_go_price, "field 'lineGoPrice'");
        // The VIP service row binds both a name and a value TextView and has no separator line.
        // Unbind clears exactly these three fields for it.
        target.rlVIPService = Utils.findRequiredViewAsType(source, R.id.rl_vip_service, "field 'rlVIPService'", RelativeLayout.class);
        target.txtVIPServiceName = Utils.findRequiredViewAsType(source, R.id.txt_vip_service_name, "field 'txtVIPServiceName'", TextView.class);
        target.txtVIPServiceValue = Utils.findRequiredViewAsType(source, R.id.txt_vip_service_value, "field 'txtVIPServiceValue'", TextView.class);

        target.olBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.ol_boutique_info, "field 'olBoutiqueInfo'", OrderItemLayout.class);
        // The boutique list uses OrderDetailItemListView, the same class as the appreciation list.
        // Both are found by the od ids, not by their ol containers.
        target.odBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.od_boutique_info, "field 'odBoutiqueInfo'", OrderDetailItemListView.class);

        target.olPickUp = Utils.findRequiredViewAsType(source, R.id.ol_pick_up, "field 'olPickUp'", OrderItemLayout.class);
        target.odPickUpName = Utils.findRequiredViewAsType(source, R.id.od_pick_up_name, "field 'odPickUpName'", OrderItemDetailMulti.class);
        target.odPickUpPhone = Utils.findRequiredViewAsType(source, R.id.od_pick_up_phone, "field 'odPickUpPhone'", OrderItemDetail.class);
        target.odPickUpCardType = Utils.findRequiredViewAsType(source, R.id.od_pick_up_card_type, "field 'odPickUpCardType'", OrderItemDetail.class);
        target.odPickUpCardNumber = Utils.findRequiredViewAsType(source, R.id.od_pick_up_card_number, "field 'odPickUpCardNumber'", OrderItemDetail.class);
        target.odPickUpRelation = Utils.findRequiredViewAsType(source, R.id.od_pick_up_relation, "field 'odPickUpRelation'", OrderItemDetail.class);
        // The pick-up reason is multi-line like the pick-up name, while phone, card and relation
        // rows are single OrderItemDetail widgets.
        target.odPickUpReason = Utils.findRequiredViewAsType(source, R.id.od_pick_up_reason, "field 'odPickUpReason'", OrderItemDetailMulti.class);

        target.olApprove = Utils.findRequiredViewAsType(source, R.id.ol_approve, "field 'olApprove'", OrderItemLayout.class);
        // The approval history is an OrderDetailApproveListView inside the olApprove container. It
        // is the only field of that type in this binding.
        target.odApprove = Utils.findRequiredViewAsType(source, R.id.od_approve, "field 'odApprove'", OrderDetailApproveListView.class);

        // Standard info fields drop the od prefix in their names but still use od_ ids. For
        // example, gp1StandardPrice maps to od_gp1_standard_price.
        target.olStandard = Utils.findRequiredViewAsType(source, R.id.ol_standard_info, "field 'olStandard'", OrderItemLayout.class);
        target.gp1StandardPrice = Utils.findRequiredViewAsType(source, R.id.od_gp1_standard_price, "field 'gp1StandardPrice'", OrderItemDetail.class);
        target.gp3StandardPrice = Utils.findRequiredViewAsType(source, R.id.od_gp3_standard_price, "field 'gp3StandardPrice'", OrderItemDetail.class);
        target.gp1SpreadPrice = Utils.findRequiredViewAsType(source, R.id.od_gp1_spread_price, "field 'gp1SpreadPrice'", OrderItemDetail.class);
        target.gp3SpreadPrice = Utils.findRequiredViewAsType(source, R.id.od_gp3_spread_price, "field 'gp3SpreadPrice'", OrderItemDetail.class);
        target.gp1UltraLimit = Utils.findRequiredViewAsType(source, R.id.od_gp1_ultra_limit, "field 'gp1UltraLimit'", OrderItemDetail.class);
        target.gp3UltraLimit = Utils.findRequiredViewAsType(source, R.id.od_gp3_ultra_limit, "field 'gp3UltraLimit'", OrderItemDetail.class);
        target.areaAverageSalePrice = Utils.findRequiredViewAsType(source, R.id.od_area_average_sale_price, "field 'areaAverageSalePrice'", OrderItemDetail.class);
        target.areaAverageRebatePrice = Utils.findRequiredViewAsType(source, R.id.od_area_average_rebate_price, "field 'areaAverageRebatePrice'", OrderItemDetail.class);
        target.areaAverageGross = Utils.findRequiredViewAsType(source, R.id.od_area_average_gross, "field 'areaAverageGross'", OrderItemDetail.class);
        target.areaAverageSingle = Utils.findRequiredViewAsType(source, R.id.od_area_average_single, "field 'areaAverageSingle'", OrderItemDetail.class);
        target.gp3RateSingle = Utils.findRequiredViewAsType(source, R.id.od_gp3_rate_single, "field 'gp3RateSingle'", OrderItemDetail.class);
        target.areaLatelySalePrice = Utils.findRequiredViewAsType(source, R.id.od_area_lately_sale_price, "field 'areaLatelySalePrice'", OrderItemDetail.class);
        target.areaLatelyRebatePrice = Utils.findRequiredViewAsType(source, R.id.od_area_lately_rebate_price, "field 'areaLatelyRebatePrice'", OrderItemDetail.class);
        target.areaLatelyGross = Utils.findRequiredViewAsType(source, R.id.od_area_lately_gross, "field 'areaLatelyGross'", OrderItemDetail.class);
        target.areaLatelySingle = Utils.findRequiredViewAsType(source, R.id.od_area_lately_single, "field 'areaLatelySingle'", OrderItemDetail.class);
        target.gp3RateLast = Utils.findRequiredViewAsType(source, R.id.od_gp3_rate_last, "field 'gp3RateLast'", OrderItemDetail.class);
        target.currentOrderGross = Utils.findRequiredViewAsType(source, R.id.od_current_order_gross, "field 'currentOrderGross'", OrderItemDetail.class);
        target.currentOrderCarFinancial = Utils.findRequiredViewAsType(source, R.id.od_current_order_car_financial, "field 'currentOrderCarFinancial'", OrderItemDetail.class);

        // Bottom bar widgets. Unlike the allocation view, these are plain fields with no
        // listeners, so they need no entry in the binder's own view fields.
        target.rlOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_bottom, "field 'rlOrderDetailBottom'", RelativeLayout.class);
        target.txtBottomValue = Utils.findRequiredViewAsType(source, R.id.txt_bottom_value, "field 'txtBottomValue'", TextView.class);

        target.llApproveBottom = Utils.findRequiredViewAsType(source, R.id.ll_approve_bottom, "field 'llApproveBottom'", LinearLayout.class);
        // detailWave is bound as a LinearLayout, so the layout's detail_wave widget must be one.
        target.detailWave = Utils.findRequiredViewAsType(source, R.id.detail_wave, "field 'detailWave'", LinearLayout.class);

        // The last plain field lookups come before the two approval buttons, so a missing button
        // id is reported only after all fields have been assigned.
        target.rlDealPackage = Utils.findRequiredViewAsType(source, R.id.rl_deal_package, "field 'rlDealPackage'", RelativeLayout.class);
        target.txtDealPackageName = Utils.findRequiredViewAsType(source, R.id.txt_deal_package_name, "field 'txtDealPackageName'", TextView.class);

        // Reuses the local view variable. The description mentions only the method, because no
        // activity field receives this widget; the binder's own field below is its only stored
        // reference.
        view = Utils.findRequiredView(source, R.id.ll_approve_refused, "method 'onViewClicked'");
        view7f09025a = view;
        // Shares the same debouncing rule and handler as the allocation listener. A refuse tap
        // quickly following a pass tap is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern for the pass button. Its reference is kept in view7f090259 for unbind.
        view = Utils.findRequiredView(source, R.id.ll_approve_pass, "method 'onViewClicked'");
        view7f090259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Releases every view reference the activity received and detaches the three listeners. Must
     * be called at most once; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copied to a local variable so that the field can be nulled immediately while the copy is
        // still used to clear the activity's fields.
        OrderDetailApproveActivity target = this.target;
        // A null target means this instance already ran unbind, which is the only way the field
        // becomes null after construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so that a repeated call is rejected even if clearing the
        // rest is interrupted.
        this.target = null;

        // Each field bound in the constructor is set to null here in the same order. After unbind,
        // activity code that reads these fields sees null and must not assume the views are still
        // present.
        target.txtMaterielCode = null;
        target.txtMaterielName = null;
        target.txtMaterielVin = null;
        target.llAllocation = null;
        target.olOrderInfo = null;
        target.odOrderCode = null;
        target.odOrderStatus = null;
        target.odOrderType = null;
        target.odOrderDate = null;
        target.odExceptExtractionVehicle = null;
        target.odOperator = null;
        target.odShopName = null;
        target.odCustomName = null;
        target.odCustomPhone = null;
        target.odPublicLinkName = null;
        target.odPublicLinkPhone = null;
        target.odCustomCardType = null;
        target.odCustomCardNumber = null;
        target.odCustomAddress = null;
        target.odCustomDealType = null;
        target.odCustomSourceChannel = null;
        target.odSaleType = null;
        target.odSellPriceWithTax = null;
        target.odRebateRate = null;
        target.odDifferentialPriceGross = null;
        target.odComprehensiveGrossNoTax = null;
        target.odComprehensiveGrossProfit = null;
        target.odGpOneRateText = null;
        target.odGpThreeRateText = null;
        target.odSellPrice = null;
        target.odSurtax = null;
        target.odSurtaxRate = null;
        target.odMortgageService = null;
        target.odContractTotal = null;
        target.odFrontMoney = null;
        target.odMaterielPrice = null;
        target.odSettleWay = null;
        target.odRelatedReceiptName = null;
        target.odRelatedReceiptCardNumber = null;
        target.odRelatedReceiptAmount = null;
        target.odRatifyAmount = null;
        target.odCouponAmount = null;
        target.odEASOutboundDate = null;
        target.odRemark = null;
        target.olPayForAnother = null;
        target.odPayForAnotherAmount = null;
        target.odPayForAnotherName = null;
        target.odPayForAnotherPhone = null;
        target.odPayForAnotherCardType = null;
        target.odPayForAnotherCardNumber = null;
        target.olInsurance = null;
        target.odInsureAmount = null;
        target.odInsureGross = null;
        target.olMortgage = null;
        target.odFinancialOrganization = null;
        target.odDownPayment = null;
        target.odLoanAmount = null;
        target.odMortgageLoanPeriod = null;
        target.odMortgageFee = null;
        target.odFirstMonthlyPriceFee = null;
        target.odFinancialGross = null;
        target.olVehicleLicense = null;
        target.odVehicleLicenseCity = null;
        target.odVehicleLicenseFee = null;
        target.odVehicleLicenseDeposit = null;
        target.odVehicleLicenseCost = null;
        target.odVehicleLicenseGross = null;
        target.odVehicleLicenseIsRestrict = null;
        target.odPayForAnotherSign = null;
        target.odCreditsAgency = null;
        target.odVehicleLicenseName = null;
        target.odVehicleLicensePhone = null;
        target.odVehicleLicenseCardType = null;
        target.odVehicleLicenseCardNumber = null;
        target.olReplace = null;
        target.odReplaceType = null;
        target.odReplaceCarType = null;
        target.odReplaceDeposit = null;
        target.odReplaceTotal = null;
        target.odSecondHandDealPrice = null;
        target.odSecondHandReplaceSubsidy = null;
        target.odSecondHandUccPrice = null;
        target.odReplaceContractNumber = null;
        target.olAppreciationItem = null;
        target.olOtherItem = null;
        target.olPurchaseItem = null;
        target.odAppreciationItem = null;
        target.rlOtherIncome = null;
        target.txtOtherIncomeValue = null;
        target.lineOtherIncome = null;
        target.rlExclusivePrice = null;
        target.txtExclusivePriceValue = null;
        target.lineExclusivePrice = null;
        target.rlDepositPrice = null;
        target.txtDepositPriceValue = null;
        target.lineDepositPrice = null;
        target.rlMortgageDeposit = null;
        target.txtMortgageDeposit = null;
        target.lineMortgageDeposit = null;
        target.rlBoutiqueShopMember = null;
        target.txtBoutiqueShopMember = null;
        target.lineBoutiqueShopMember = null;
        target.odOptionalContent = null;
        target.rlOptionalCost = null;
        target.txtOptionalCost = null;
        target.lineOptionalCost = null;
        target.rlGoPrice = null;
        target.txtGoPrice = null;
        target.lineGoPrice = null;
        target.rlVIPService = null;
        target.txtVIPServiceName = null;
        target.txtVIPServiceValue = null;
        target.olBoutiqueInfo = null;
        target.odBoutiqueInfo = null;
        target.olPickUp = null;
        target.odPickUpName = null;
        target.odPickUpPhone = null;
        target.odPickUpCardType = null;
        target.odPickUpCardNumber = null;
        target.odPickUpRelation = null;
        target.odPickUpReason = null;
        target.olApprove = null;
        target.odApprove = null;
        target.olStandard = null;
        target.gp1StandardPrice = null;
        target.gp3StandardPrice = null;
        target.gp1SpreadPrice = null;
        target.gp3SpreadPrice = null;
        target.gp1UltraLimit = null;
        target.gp3UltraLimit = null;
        target.areaAverageSalePrice = null;
        target.areaAverageRebatePrice = null;
        target.areaAverageGross = null;
        target.areaAverageSingle = null;
        target.gp3RateSingle = null;
        target.areaLatelySalePrice = null;
        target.areaLatelyRebatePrice = null;
        target.areaLatelyGross = null;
        target.areaLatelySingle = null;
        target.gp3RateLast = null;
        target.currentOrderGross = null;
        target.currentOrderCarFinancial = null;
        target.rlOrderDetailBottom = null;
        target.txtBottomValue = null;
        target.llApproveBottom = null;
        target.detailWave = null;
        target.rlDealPackage = null;
        target.txtDealPackageName = null;

        // Removing each listener stops the views from holding handlers that call back into the
        // activity. Dropping the reference then lets this binder stop holding the views.
        view7f090253.setOnClickListener(null);
        view7f090253 = null;
        // Detaches the refuse button's listener. Its reference is then cleared.
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
        // Detaches the pass button's listener and releases the last view held by this binder.
        view7f090259.setOnClickListener(null);
        view7f090259 = null;
    }
}
