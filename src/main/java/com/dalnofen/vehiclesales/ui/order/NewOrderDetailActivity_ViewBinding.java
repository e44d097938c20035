/*
 * Wires an order-detail screen's widgets to the fields of its activity and clears them again. The
 * constructor looks up each view by resource id in a source view tree, checks or casts it to the
 * field's declared type, and stores it on the target activity. Six clickable areas get a debounced
 * click listener that forwards to the target's onViewClicked, and the binding keeps those six
 * views so they can be detached later. unbind may run once: it nulls every field it set, removes
 * the six listeners and drops its own reference to the activity.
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
import com.dalnofen.vehiclesales.control.OrderItemChangeDetail;
import com.dalnofen.vehiclesales.control.OrderItemDetail;
import com.dalnofen.vehiclesales.control.OrderItemDetailMulti;
import com.dalnofen.vehiclesales.control.OrderItemLayout;

/**
 * One instance covers one bind of one activity, from construction until unbind. Between those
 * points the activity's view fields point into the bound view tree, and six of those views carry
 * listeners that hold the activity.
 */
public class NewOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Because it is null only after unbinding,
     * unbind uses it as the already-cleared check.
     */
    private NewOrderDetailActivity target;

    /**
     * These six hold the views that received click listeners, so unbind can detach them without
     * looking them up again. Four of them are also stored in target fields, but the refused and
     * pass views exist only here.
     */
    private View viewAllocation;
    private View viewDetailWave;
    private View viewDetailWaveAudit;
    private View viewAllocationAudit;
    private View viewApproveRefused;
    private View viewApprovePass;

    /**
     * Binds against the activity window's decor view, so it must run after the content layout is
     * set. If it runs earlier, the first required lookup finds nothing and throws.
     */
    public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the activity and the root to search. Lookups run top to bottom, and any missing or
     * mistyped view throws at that point. When that happens, no binding is returned and unbind
     * cannot be called, so fields already assigned and listeners already attached stay in place.
     */
    public NewOrderDetailActivity_ViewBinding(final NewOrderDetailActivity target, View source) {
        this.target = target;

        // Holds each clickable view between its lookup, its cast into a field, its storage for
        // unbind and its listener setup; it is reassigned for every one of the six.
        View view;
        // Finds the view by id under source and casts it to TextView. If the id is absent or the
        // view has another type, ButterKnife throws an IllegalStateException whose message
        // includes the quoted description, which names the field.
        target.txtMaterielCode = Utils.findRequiredViewAsType(source, R.id.txt_materiel_code, "field 'txtMaterielCode'", TextView.class);
        target.txtMaterielName = Utils.findRequiredViewAsType(source, R.id.txt_materiel_name, "field 'txtMaterielName'", TextView.class);
        target.txtMaterielVin = Utils.findRequiredViewAsType(source, R.id.txt_materiel_vin, "field 'txtMaterielVin'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // both uses in the error. The plain lookup is done first so the same View can be cast and
        // also given a listener.
        view = Utils.findRequiredView(source, R.id.ll_allocation, "field 'llAllocation' and method 'onViewClicked'");
        // Casts the view already found instead of searching again. A layout that puts a
        // non-LinearLayout at this id fails here with the field description.
        target.llAllocation = Utils.castView(view, R.id.ll_allocation, "field 'llAllocation'", LinearLayout.class);
        // Kept so unbind can clear the listener even after target.llAllocation has been nulled.
        viewAllocation = view;
        // The debouncing listener ignores a second click arriving before its posted re-enable runs
        // on the main thread, so a rapid double tap reaches the activity once. The anonymous class
        // captures target, so the view keeps the activity reachable until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view itself, so onViewClicked must tell the six sources apart
                // by the view's id; all six share this one handler.
                target.onViewClicked(clickedView);
            }
        });
        // ol-prefixed fields bind OrderItemLayout sections and od-prefixed fields bind rows inside
        // them. Each class given here must match the widget class used in the layout for that id,
        // or the cast fails at bind time.
        target.olOrderInfo = Utils.findRequiredViewAsType(source, R.id.ol_order_info, "field 'olOrderInfo'", OrderItemLayout.class);
        target.odOrderCode = Utils.findRequiredViewAsType(source, R.id.od_order_code, "field 'odOrderCode'", OrderItemDetail.class);
        target.odOrderStatus = Utils.findRequiredViewAsType(source, R.id.od_order_status, "field 'odOrderStatus'", OrderItemDetail.class);
        target.odOrderType = Utils.findRequiredViewAsType(source, R.id.od_order_type, "field 'odOrderType'", OrderItemDetail.class);
        target.odOrderDate = Utils.findRequiredViewAsType(source, R.id.od_order_date, "field 'odOrderDate'", OrderItemDetail.class);
        target.odExceptExtractionVehicle = Utils.findRequiredViewAsType(source, R.id.od_except_extraction_vehicle, "field 'odExceptExtractionVehicle'", OrderItemDetail.class);
        target.odOperator = Utils.findRequiredViewAsType(source, R.id.od_operator, "field 'odOperator'", OrderItemDetail.class);
        target.odShopName = Utils.findRequiredViewAsType(source, R.id.od_shop_name, "field 'odShopName'", OrderItemDetail.class);
        // Some rows are OrderItemDetailMulti rather than OrderItemDetail; changing a row between
        // the two needs the layout and the activity's field type changed together with this class
        // argument.
        target.odCustomSource = Utils.findRequiredViewAsType(source, R.id.od_custom_source, "field 'odCustomSource'", OrderItemDetailMulti.class);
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
        target.odComprehensiveGrossProfit = Utils.findRequiredViewAsType(source, R.id.od_comprehensive_gross_profit, "field 'odComprehensiveGrossProfit'", OrderItemDetail.class);
        target.odComprehensiveGrossNoTax = Utils.findRequiredViewAsType(source, R.id.od_comprehensive_gross_no_tax, "field 'odComprehensiveGrossNoTax'", OrderItemDetail.class);
        // The field names here differ from their ids: od_gp1_rate_text feeds odGpOneRateText and
        // od_gp3_rate_text feeds odGpThreeRateText. A search by one spelling will not find the
        // other.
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
        // The deal-package row is bound as a plain RelativeLayout plus a separate name TextView,
        // not as an OrderItemDetail row.
        target.rlDealPackage = Utils.findRequiredViewAsType(source, R.id.rl_deal_package, "field 'rlDealPackage'", RelativeLayout.class);
        target.txtDealPackageName = Utils.findRequiredViewAsType(source, R.id.txt_deal_package_name, "field 'txtDealPackageName'", TextView.class);
        target.odRemark = Utils.findRequiredViewAsType(source, R.id.od_remark, "field 'odRemark'", OrderItemDetailMulti.class);
        // Starts another section layout; its rows follow until the next ol-prefixed field.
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
        // This row id sits among the vehicle-license rows here, but binding order has no effect
        // beyond which lookup fails first, and unbind nulls it in the same position.
        target.odPayForAnotherSign = Utils.findRequiredViewAsType(source, R.id.od_pay_for_another_sign, "field 'odPayForAnotherSign'", OrderItemDetail.class);
        target.odCreditsAgency = Utils.findRequiredViewAsType(source, R.id.od_credits_agency, "field 'odCreditsAgency'", OrderItemDetail.class);
        target.odVehicleLicenseName = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_name, "field 'odVehicleLicenseName'", OrderItemDetail.class);
        target.odVehicleLicensePhone = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_phone, "field 'odVehicleLicensePhone'", OrderItemDetail.class);
        target.odVehicleLicenseCardType = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_card_type, "field 'odVehicleLicenseCardType'", OrderItemDetail.class);
        target.odVehicleLicenseCardNumber = Utils.findRequiredViewAsType(source, R.id.od_vehicle_license_card_number, "field 'odVehicleLicenseCardNumber'", OrderItemDetail.class);
        target.olReplace = Utils.findRequiredViewAsType(source, R.id.ol_replace, "field 'olReplace'", OrderItemLayout.class);
        target.odReplaceType = Utils.findRequiredViewAsType(source, R.id.od_replace_type, "field 'odReplaceType'", OrderItemDetail.class);
        target.odReplaceCarType = Utils.findRequiredViewAsType(source, R.id.od_replace_car_type, "field 'odReplaceCarType'", OrderItemDetail.class);
        target.odReplaceDeposit = Utils.findRequiredViewAsType(source, R.id.od_replace_deposit, "field 'odReplaceDeposit'", OrderItemDetail.class);
        target.odReplaceTotal = Utils.findRequiredViewAsType(source, R.id.od_replace_total, "field 'odReplaceTotal'", OrderItemDetail.class);
        target.odSecondHandDealPrice = Utils.findRequiredViewAsType(source, R.id.od_second_hand_deal_price, "field 'odSecondHandDealPrice'", OrderItemDetail.class);
        target.odSecondHandReplaceSubsidy = Utils.findRequiredViewAsType(source, R.id.od_second_hand_replace_subsidy, "field 'odSecondHandReplaceSubsidy'", OrderItemDetail.class);
        target.odSecondHandUccPrice = Utils.findRequiredViewAsType(source, R.id.od_second_hand_ucc_price, "field 'odSecondHandUccPrice'", OrderItemDetail.class);
        target.odReplaceContractNumber = Utils.findRequiredViewAsType(source, R.id.od_replace_contract_number, "field 'odReplaceContractNumber'", OrderItemDetail.class);
        // Three section layouts are bound back to back. Two of them take shorter ids than their
        // fields: ol_other feeds olOtherItem and ol_purchase feeds olPurchaseItem.
        target.olAppreciationItem = Utils.findRequiredViewAsType(source, R.id.ol_appreciation_item, "field 'olAppreciationItem'", OrderItemLayout.class);
        target.olOtherItem = Utils.findRequiredViewAsType(source, R.id.ol_other, "field 'olOtherItem'", OrderItemLayout.class);
        target.olPurchaseItem = Utils.findRequiredViewAsType(source, R.id.ol_purchase, "field 'olPurchaseItem'", OrderItemLayout.class);
        // A list-style control class is bound here; the layout must declare the same class at
        // od_appreciation_item.
        target.odAppreciationItem = Utils.findRequiredViewAsType(source, R.id.od_appreciation_item, "field 'odAppreciationItem'", OrderDetailItemListView.class);
        target.rlOtherIncome = Utils.findRequiredViewAsType(source, R.id.rl_other_income, "field 'rlOtherIncome'", RelativeLayout.class);
        target.txtOtherIncomeValue = Utils.findRequiredViewAsType(source, R.id.txt_other_income_value, "field 'txtOtherIncomeValue'", TextView.class);
        // Lookup without a type, so the field receives the View as found with no cast. Any widget
        // class at line_other_income satisfies it, but the id must still be present.
        target.lineOtherIncome = Utils.findRequiredView(source, R.id.line_other_income, "field 'lineOtherIncome'");
        target.rlExclusivePrice = Utils.findRequiredViewAsType(source, R.id.rl_exclusive_price, "field 'rlExclusivePrice'", RelativeLayout.class);
        target.txtExclusivePriceValue = Utils.findRequiredViewAsType(source, R.id.txt_exclusive_price_value, "field 'txtExclusivePriceValue'", TextView.class);
        target.lineExclusivePrice = Utils.findRequiredView(source, R.id.line_exclusive_price, "field 'lineExclusivePrice'");
        // The id is rl_deposit while the field is rlDepositPrice, and the row's divider below uses
        // line_deposit_price.
        target.rlDepositPrice = Utils.findRequiredViewAsType(source, R.id.rl_deposit, "field 'rlDepositPrice'", RelativeLayout.class);
        target.txtDepositPriceValue = Utils.findRequiredViewAsType(source, R.id.txt_deposit_price_value, "field 'txtDepositPriceValue'", TextView.class);
        target.lineDepositPrice = Utils.findRequiredView(source, R.id.line_deposit_price, "field 'lineDepositPrice'");
        target.rlMortgageDeposit = Utils.findRequiredViewAsType(source, R.id.rl_mortgage_deposit, "field 'rlMortgageDeposit'", RelativeLayout.class);
        target.txtMortgageDeposit = Utils.findRequiredViewAsType(source, R.id.txt_mortgage_deposit_value, "field 'txtMortgageDeposit'", TextView.class);
        // The divider id line_mortgage_deposit_price does not match the field name
        // lineMortgageDeposit.
        target.lineMortgageDeposit = Utils.findRequiredView(source, R.id.line_mortgage_deposit_price, "field 'lineMortgageDeposit'");
        target.rlBoutiqueShopMember = Utils.findRequiredViewAsType(source, R.id.rl_boutique_shop_member, "field 'rlBoutiqueShopMember'", RelativeLayout.class);
        target.txtBoutiqueShopMember = Utils.findRequiredViewAsType(source, R.id.txt_boutique_shop_member_value, "field 'txtBoutiqueShopMember'", TextView.class);
        target.lineBoutiqueShopMember = Utils.findRequiredView(source, R.id.line_boutique_shop_member, "field 'lineBoutiqueShopMember'");
        target.odOptionalContent = Utils.findRequiredViewAsType(source, R.id.od_optional_content, "field 'odOptionalContent'", OrderItemDetailMulti.class);
        target.rlOptionalCost = Utils.findRequiredViewAsType(source, R.id.rl_optional_cost, "field 'rlOptionalCost'", RelativeLayout.class);
        target.txtOptionalCost = Utils.findRequiredViewAsType(source, R.id.txt_optional_cost_value, "field 'txtOptionalCost'", TextView.class);
        target.lineOptionalCost = Utils.findRequiredView(source, R.id.line_optional_cost, "field 'lineOptionalCost'");
        target.rlGoPrice = Utils.findRequiredViewAsType(source, R.id.rl_go_price, "field 'rlGoPrice'", RelativeLayout.class);
        target.txtGoPrice = Utils.findRequiredViewAsType(source, R.id.txt_go_price_value, "field 'txtGoPrice'", TextView.class);
        target.lineGoPrice = Utils.findRequiredView(source, R.id.line_go_price, "field 'lineGoPrice'");
        // This row has two TextViews, a name and a value, unlike the single-value rows above it
        // that use id-plus-line triples.
        target.rlVIPService = Utils.findRequiredViewAsType(source, R.id.rl_vip_service, "field 'rlVIPService'", RelativeLayout.class);
        target.txtVIPServiceName = Utils.findRequiredViewAsType(source, R.id.txt_vip_service_name, "field 'txtVIPServiceName'", TextView.class);
        target.txtVIPServiceValue = Utils.findRequiredViewAsType(source, R.id.txt_vip_service_value, "field 'txtVIPServiceValue'", TextView.class);
        // The boutique section pairs a layout with a list-style control, following the same
        // pattern as the appreciation items.
        target.olBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.ol_boutique_info, "field 'olBoutiqueInfo'", OrderItemLayout.class);
        target.odBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.od_boutique_info, "field 'odBoutiqueInfo'", OrderDetailItemListView.class);
        target.olPickUp = Utils.findRequiredViewAsType(source, R.id.ol_pick_up, "field 'olPickUp'", OrderItemLayout.class);
        target.odPickUpName = Utils.findRequiredViewAsType(source, R.id.od_pick_up_name, "field 'odPickUpName'", OrderItemDetailMulti.class);
        target.odPickUpPhone = Utils.findRequiredViewAsType(source, R.id.od_pick_up_phone, "field 'odPickUpPhone'", OrderItemDetail.class);
        target.odPickUpCardType = Utils.findRequiredViewAsType(source, R.id.od_pick_up_card_type, "field 'odPickUpCardType'", OrderItemDetail.class);
        target.odPickUpCardNumber = Utils.findRequiredViewAsType(source, R.id.od_pick_up_card_number, "field 'odPickUpCardNumber'", OrderItemDetail.class);
        target.odPickUpRelation = Utils.findRequiredViewAsType(source, R.id.od_pick_up_relation, "field 'odPickUpRelation'", OrderItemDetail.class);
        target.odPickUpReason = Utils.findRequiredViewAsType(source, R.id.od_pick_up_reason, "field 'odPickUpReason'", OrderItemDetailMulti.class);
        // The approval section binds an OrderDetailApproveListView, a class distinct from the item
        // list view used for appreciation and boutique items.
        target.olApprove = Utils.findRequiredViewAsType(source, R.id.ol_approve, "field 'olApprove'", OrderItemLayout.class);
        target.odApprove = Utils.findRequiredViewAsType(source, R.id.od_approve, "field 'odApprove'", OrderDetailApproveListView.class);
        target.olGpInfo = Utils.findRequiredViewAsType(source, R.id.ol_gp_info, "field 'olGpInfo'", OrderItemLayout.class);
        // The id ol_standard_info feeds the field olStandard. The gp and area rows that follow are
        // plain OrderItemDetail rows.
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
        // Bottom bar views: a container, its value text and a separate approval-button strip. The
        // approval strip holds the refused and pass buttons, which are bound at the end of the
        // constructor.
        target.rlOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_bottom, "field 'rlOrderDetailBottom'", RelativeLayout.class);
        target.txtBottomValue = Utils.findRequiredViewAsType(source, R.id.txt_bottom_value, "field 'txtBottomValue'", TextView.class);
        target.llApproveBottom = Utils.findRequiredViewAsType(source, R.id.ll_approve_bottom, "field 'llApproveBottom'", LinearLayout.class);
        // Second clickable view, found and then cast in the same way as the allocation row. A
        // missing id reports both the field and the method in its error.
        view = Utils.findRequiredView(source, R.id.detail_wave, "field 'detailWave' and method 'onViewClicked'");
        target.detailWave = Utils.castView(view, R.id.detail_wave, "field 'detailWave'", LinearLayout.class);
        viewDetailWave = view;
        // Same forwarding as the others; onViewClicked receives the detail_wave view and must
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two separate containers, one for detail and one for audit. The audit fields that follow
        // bind into the audit container's texts and its own clickable views.
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
        target.auditLayout = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'auditLayout'", LinearLayout.class);
        target.txtShopShortNameAudit = Utils.findRequiredViewAsType(source, R.id.txt_shop_short_name_audit, "field 'txtShopShortNameAudit'", TextView.class);
        target.txtSaleNameAudit = Utils.findRequiredViewAsType(source, R.id.txt_sale_name_audit, "field 'txtSaleNameAudit'", TextView.class);
        target.txtMaterielNameAudit = Utils.findRequiredViewAsType(source, R.id.txt_materiel_name_audit, "field 'txtMaterielNameAudit'", TextView.class);
        target.txtCustomerNameAudit = Utils.findRequiredViewAsType(source, R.id.txt_customer_name_audit, "field 'txtCustomerNameAudit'", TextView.class);
        // Audit-side counterpart of detail_wave. It has a separate field and a separate stored
        // view, so both listeners are removed independently in unbind.
        view = Utils.findRequiredView(source, R.id.detail_wave_audit, "field 'detailWaveAudit' and method 'onViewClicked'");
        target.detailWaveAudit = Utils.castView(view, R.id.detail_wave_audit, "field 'detailWaveAudit'", LinearLayout.class);
        viewDetailWaveAudit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Audit-side counterpart of the allocation row, with its own id, field, stored view and
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_allocation_audit, "field 'llAllocationAudit' and method 'onViewClicked'");
        target.llAllocationAudit = Utils.castView(view, R.id.ll_allocation_audit, "field 'llAllocationAudit'", LinearLayout.class);
        viewAllocationAudit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The change-information section uses OrderItemChangeDetail rows, a different class from
        // the OrderItemDetail rows used elsewhere. The layout must declare that class at every
        // od_change id.
        target.olChangeInfo = Utils.findRequiredViewAsType(source, R.id.ol_change_info, "field 'olChangeInfo'", OrderItemLayout.class);
        target.odChangeTitle = Utils.findRequiredViewAsType(source, R.id.od_change_title, "field 'odChangeTitle'", OrderItemChangeDetail.class);
        target.odChangeGpThree = Utils.findRequiredViewAsType(source, R.id.od_change_gp_three, "field 'odChangeGpThree'", OrderItemChangeDetail.class);
        target.odChangeGpOne = Utils.findRequiredViewAsType(source, R.id.od_change_gp_one, "field 'odChangeGpOne'", OrderItemChangeDetail.class);
        target.odChangeOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.od_change_order_total_amount, "field 'odChangeOrderTotalAmount'", OrderItemChangeDetail.class);
        target.odChangeDownPayment = Utils.findRequiredViewAsType(source, R.id.od_change_down_payment, "field 'odChangeDownPayment'", OrderItemChangeDetail.class);
        target.odChangeFinancialGross = Utils.findRequiredViewAsType(source, R.id.od_change_financial_gross, "field 'odChangeFinancialGross'", OrderItemChangeDetail.class);
        target.odChangeBoutiquePrice = Utils.findRequiredViewAsType(source, R.id.od_change_boutique_price, "field 'odChangeBoutiquePrice'", OrderItemChangeDetail.class);
        target.odChangeBoutiqueGross = Utils.findRequiredViewAsType(source, R.id.od_change_boutique_gross, "field 'odChangeBoutiqueGross'", OrderItemChangeDetail.class);
        target.odChangeAppreciationPrice = Utils.findRequiredViewAsType(source, R.id.od_change_appreciation_price, "field 'odChangeAppreciationPrice'", OrderItemChangeDetail.class);
        target.odChangeAppreciationGross = Utils.findRequiredViewAsType(source, R.id.od_change_appreciation_gross, "field 'odChangeAppreciationGross'", OrderItemChangeDetail.class);
        target.odChangeInsureGross = Utils.findRequiredViewAsType(source, R.id.od_change_insure_gross, "field 'odChangeInsureGross'", OrderItemChangeDetail.class);
        target.odChangeLicenseGross = Utils.findRequiredViewAsType(source, R.id.od_change_license_gross, "field 'odChangeLicenseGross'", OrderItemChangeDetail.class);
        target.odChangeReplaceTotal = Utils.findRequiredViewAsType(source, R.id.od_change_replace_total, "field 'odChangeReplaceTotal'", OrderItemChangeDetail.class);
        target.odChangeSecondHandReplaceSubsidy = Utils.findRequiredViewAsType(source, R.id.od_change_second_hand_replace_subsidy, "field 'odChangeSecondHandReplaceSubsidy'", OrderItemChangeDetail.class);
        target.odChangeReplaceSubsidy = Utils.findRequiredViewAsType(source, R.id.od_change_replace_subsidy, "field 'odChangeReplaceSubsidy'", OrderItemChangeDetail.class);
        target.odChangePeriodValue = Utils.findRequiredViewAsType(source, R.id.od_change_period_value, "field 'odChangePeriodValue'", OrderItemChangeDetail.class);
        // This view is looked up only for its click; the description names just the method, and no
        // field on the activity receives it. The reference lives only in viewApproveRefused, which
        // is the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.ll_approve_refused, "method 'onViewClicked'");
        viewApproveRefused = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same as the refused button: the view is required for its listener only and is stored
        // solely in this binding.
        view = Utils.findRequiredView(source, R.id.ll_approve_pass, "method 'onViewClicked'");
        viewApprovePass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases everything the constructor set. A second call throws instead of doing nothing, so
     * callers must call it at most once per binding.
     */
    @Override
    public void unbind() {
        // Reads the field into a local first because the field is cleared on the next lines while
        // the activity is still needed to null its view fields.
        NewOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field loop means that if a later step throws, this
        // binding already counts as unbound.
        this.target = null;

        // Nulls each view field the constructor assigned, letting the view tree be collected while
        // the activity lives on. Any activity code touching these fields after unbind gets a
        // NullPointerException.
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
        target.odCustomSource = null;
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
        target.odComprehensiveGrossProfit = null;
        target.odComprehensiveGrossNoTax = null;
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
        target.rlDealPackage = null;
        target.txtDealPackageName = null;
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
        target.olGpInfo = null;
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
        // Only the activity's field is nulled here. The listener on the same view is removed below
        // through viewDetailWave, which is why that reference is kept separately.
        target.detailWave = null;
        target.detailLayout = null;
        target.auditLayout = null;
        target.txtShopShortNameAudit = null;
        target.txtSaleNameAudit = null;
        target.txtMaterielNameAudit = null;
        target.txtCustomerNameAudit = null;
        target.detailWaveAudit = null;
        target.llAllocationAudit = null;
        target.olChangeInfo = null;
        target.odChangeTitle = null;
        target.odChangeGpThree = null;
        target.odChangeGpOne = null;
        target.odChangeOrderTotalAmount = null;
        target.odChangeDownPayment = null;
        target.odChangeFinancialGross = null;
        target.odChangeBoutiquePrice = null;
        target.odChangeBoutiqueGross = null;
        target.odChangeAppreciationPrice = null;
        target.odChangeAppreciationGross = null;
        target.odChangeInsureGross = null;
        target.odChangeLicenseGross = null;
        target.odChangeReplaceTotal = null;
        target.odChangeSecondHandReplaceSubsidy = null;
        target.odChangeReplaceSubsidy = null;
        target.odChangePeriodValue = null;

        // Each listener captures the activity, so the listeners are removed before the view
        // references are dropped. Without this, a view outliving the activity would keep it
        // reachable.
        viewAllocation.setOnClickListener(null);
        viewAllocation = null;
        viewDetailWave.setOnClickListener(null);
        viewDetailWave = null;
        viewDetailWaveAudit.setOnClickListener(null);
        viewDetailWaveAudit = null;
        viewAllocationAudit.setOnClickListener(null);
        viewAllocationAudit = null;
        // The refused and pass views have no activity fields, so these two lines are the only
        // cleanup they get.
        viewApproveRefused.setOnClickListener(null);
        viewApproveRefused = null;
        viewApprovePass.setOnClickListener(null);
        viewApprovePass = null;
    }
}
