/*
 * Connects an order-editing activity to its layout. The constructor looks up every view the
 * activity needs by resource id, stores each one in a field of the activity, and attaches click
 * listeners to four views that all call the activity's single onViewClicked(View). Every lookup
 * searches one root view, so the layout must already be inflated and must contain every id, or
 * construction stops with an exception. The binding keeps the activity and the four clickable
 * views in its own fields. unbind() later nulls the activity's view fields, detaches those
 * listeners and drops the stored references; it may run only once after construction.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.control.OrderVIPView;

/**
 * Implements Unbinder so the activity can hold this object and call unbind() when its views should
 * be released, typically when it is torn down.
 */
public class OrderEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind(), and that null is how a second
     * unbind() call is detected.
     */
    private OrderEditActivity target;
    /**
     * This field and the next three hold the views that got click listeners, so unbind() can
     * detach exactly those listeners. The last one is needed even though the activity has no field
     * for that view.
     */
    private View view7f090253;
    private View view7f09027b;
    private View view7f090276;
    private View view7f090512;

    /**
     * Convenience constructor for binding straight to the activity's window.
     */
    public OrderEditActivity_ViewBinding(OrderEditActivity target) {
        // The decor view is the root of the whole window, so the search covers the content set by
        // setContentView. This constructor therefore only works once the window and its content
        // exist.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup against source, in the order written; the first missing id or wrong
     * type throws and leaves the rest of the activity's fields unassigned. target is final because
     * the anonymous listeners below capture it.
     */
    public OrderEditActivity_ViewBinding(final OrderEditActivity target, View source) {
        // Stored before any lookup so unbind() has the activity to clear.
        this.target = target;

        // Reused for the four views that need both a field cast and a click listener, so the raw
        // view is still at hand when the listener is attached.
        View view;
        // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
        // description only feeds the error message thrown when the id is absent or the class does
        // not match.
        target.txtMaterielCode = Utils.findRequiredViewAsType(source, R.id.txt_materiel_code, "field 'txtMaterielCode'", TextView.class);
        target.txtMaterielName = Utils.findRequiredViewAsType(source, R.id.txt_materiel_name, "field 'txtMaterielName'", TextView.class);
        target.txtMaterielVin = Utils.findRequiredViewAsType(source, R.id.txt_materiel_vin, "field 'txtMaterielVin'", TextView.class);
        // Split into find and cast, unlike the plain fields, because the uncast view is also
        // needed for the listener. The description names both the field and the method so an error
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.ll_allocation, "field 'llAllocation' and method 'onViewClicked'");
        target.llAllocation = Utils.castView(view, R.id.ll_allocation, "field 'llAllocation'", LinearLayout.class);
        // Kept so unbind() can later remove this listener.
        view7f090253 = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
        // handled, which keeps a rapid double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same handler with the tapped view, so onViewClicked
                // must tell them apart, for example by the view's id.
                target.onViewClicked(v);
            }
        });
        // From here the rows use the app's own control classes. The class passed to each lookup
        // must match the element declared in the layout for that id, or the cast fails at bind
        // time.
        target.olOrderInfo = Utils.findRequiredViewAsType(source, R.id.ol_order_info, "field 'olOrderInfo'", OrderItemLayout.class);
        target.ovCustomName = Utils.findRequiredViewAsType(source, R.id.ov_custom_name, "field 'ovCustomName'", OrderItemView.class);
        target.ovCustomSource = Utils.findRequiredViewAsType(source, R.id.ov_custom_source, "field 'ovCustomSource'", OrderItemView.class);
        target.ovCustomPhone = Utils.findRequiredViewAsType(source, R.id.ov_custom_phone, "field 'ovCustomPhone'", OrderItemView.class);
        target.ovCustomCardType = Utils.findRequiredViewAsType(source, R.id.ov_custom_card_type, "field 'ovCustomCardType'", OrderItemView.class);
        target.ovCustomCardNumber = Utils.findRequiredViewAsType(source, R.id.ov_custom_card_number, "field 'ovCustomCardNumber'", OrderItemView.class);
        // Address, optional content, remark and pick-up reason are bound as OrderItemMultiEditView
        // rather than OrderItemView; changing the field type requires the same change in the
        // layout and in this argument.
        target.ovCustomAddress = Utils.findRequiredViewAsType(source, R.id.ov_custom_address, "field 'ovCustomAddress'", OrderItemMultiEditView.class);
        target.ovPublicLinkName = Utils.findRequiredViewAsType(source, R.id.ov_public_link_name, "field 'ovPublicLinkName'", OrderItemView.class);
        target.ovPublicLinkPhone = Utils.findRequiredViewAsType(source, R.id.ov_public_link_phone, "field 'ovPublicLinkPhone'", OrderItemView.class);
        target.ovOptionalContent = Utils.findRequiredViewAsType(source, R.id.ov_optional_content, "field 'ovOptionalContent'", OrderItemMultiEditView.class);
        target.ovCustomDealType = Utils.findRequiredViewAsType(source, R.id.ov_custom_deal_type, "field 'ovCustomDealType'", OrderItemView.class);
        target.ovCustomSourceChannel = Utils.findRequiredViewAsType(source, R.id.ov_custom_source_channel, "field 'ovCustomSourceChannel'", OrderItemView.class);
        target.ovCustomSaleType = Utils.findRequiredViewAsType(source, R.id.ov_custom_sale_type, "field 'ovCustomSaleType'", OrderItemView.class);
        target.ovSellPriceWithTax = Utils.findRequiredViewAsType(source, R.id.ov_sell_price_with_tax, "field 'ovSellPriceWithTax'", OrderItemView.class);
        target.ovRebateRate = Utils.findRequiredViewAsType(source, R.id.ov_rebate_rate, "field 'ovRebateRate'", OrderItemView.class);
        target.ovSellPrice = Utils.findRequiredViewAsType(source, R.id.ov_sell_price, "field 'ovSellPrice'", OrderItemView.class);
        // The surtax rate is the only field bound as OrderItemPercentView; the surtax amount on
        // the next line is a plain OrderItemView.
        target.ovSurtaxRate = Utils.findRequiredViewAsType(source, R.id.ov_surtax_rate, "field 'ovSurtaxRate'", OrderItemPercentView.class);
        target.ovSurtax = Utils.findRequiredViewAsType(source, R.id.ov_surtax, "field 'ovSurtax'", OrderItemView.class);
        target.ovMortgageService = Utils.findRequiredViewAsType(source, R.id.ov_mortgage_service, "field 'ovMortgageService'", OrderItemView.class);
        // The deposit is bound as OrderOtherView, the same class used further down for income,
        // cost and the other price-like rows.
        target.ovDeposit = Utils.findRequiredViewAsType(source, R.id.ov_deposit, "field 'ovDeposit'", OrderOtherView.class);
        target.ovFrontMoney = Utils.findRequiredViewAsType(source, R.id.ov_front_money, "field 'ovFrontMoney'", OrderItemView.class);
        target.ovMaterielPrice = Utils.findRequiredViewAsType(source, R.id.ov_materiel_price, "field 'ovMaterielPrice'", OrderItemView.class);
        target.ovSettleWay = Utils.findRequiredViewAsType(source, R.id.ov_settle_way, "field 'ovSettleWay'", OrderItemView.class);
        target.txtRelatedReceipt = Utils.findRequiredViewAsType(source, R.id.txt_related_receipt, "field 'txtRelatedReceipt'", TextView.class);
        // The deal package has its own control class, OrderDealPackageView, unlike the
        // neighbouring rows.
        target.ovDealPackage = Utils.findRequiredViewAsType(source, R.id.ov_deal_package, "field 'ovDealPackage'", OrderDealPackageView.class);
        target.ovRemark = Utils.findRequiredViewAsType(source, R.id.ov_remark, "field 'ovRemark'", OrderItemMultiEditView.class);
        target.ovOrderDate = Utils.findRequiredViewAsType(source, R.id.ov_order_date, "field 'ovOrderDate'", OrderItemView.class);
        target.ovExceptExtractionVehicle = Utils.findRequiredViewAsType(source, R.id.ov_except_extraction_vehicle, "field 'ovExceptExtractionVehicle'", OrderItemView.class);
        // Fields prefixed ol are OrderItemLayout sections; the ov rows that follow each one sit
        // under the same topic, such as paying for another person here.
        target.olPayForAnother = Utils.findRequiredViewAsType(source, R.id.ol_pay_for_another, "field 'olPayForAnother'", OrderItemLayout.class);
        target.ovPayForAnotherAmount = Utils.findRequiredViewAsType(source, R.id.ov_pay_for_another_amount, "field 'ovPayForAnotherAmount'", OrderItemView.class);
        target.ovPayForAnotherName = Utils.findRequiredViewAsType(source, R.id.ov_pay_for_another_name, "field 'ovPayForAnotherName'", OrderItemView.class);
        target.ovPayForAnotherPhone = Utils.findRequiredViewAsType(source, R.id.ov_pay_for_another_phone, "field 'ovPayForAnotherPhone'", OrderItemView.class);
        target.ovPayForAnotherCardType = Utils.findRequiredViewAsType(source, R.id.ov_pay_for_another_card_type, "field 'ovPayForAnotherCardType'", OrderItemView.class);
        target.ovPayForAnotherCardNumber = Utils.findRequiredViewAsType(source, R.id.ov_pay_for_another_card_number, "field 'ovPayForAnotherCardNumber'", OrderItemView.class);
        target.olInsurance = Utils.findRequiredViewAsType(source, R.id.ol_insurance, "field 'olInsurance'", OrderItemLayout.class);
        target.ovPredictInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.ov_predict_insurance_amount, "field 'ovPredictInsuranceAmount'", OrderItemView.class);
        target.olMortgage = Utils.findRequiredViewAsType(source, R.id.ol_mortgage, "field 'olMortgage'", OrderItemLayout.class);
        target.ovFinancialOrganization = Utils.findRequiredViewAsType(source, R.id.ov_financial_organization, "field 'ovFinancialOrganization'", OrderItemView.class);
        target.ovDownPayment = Utils.findRequiredViewAsType(source, R.id.ov_down_payment, "field 'ovDownPayment'", OrderItemView.class);
        target.ovLoanAmount = Utils.findRequiredViewAsType(source, R.id.ov_loan_amount, "field 'ovLoanAmount'", OrderItemView.class);
        target.ovMortgageLoanPeriod = Utils.findRequiredViewAsType(source, R.id.ov_mortgage_loan_period, "field 'ovMortgageLoanPeriod'", OrderItemView.class);
        target.ovMortgageFee = Utils.findRequiredViewAsType(source, R.id.ov_mortgage_fee, "field 'ovMortgageFee'", OrderItemView.class);
        target.ovFirstMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.ov_first_monthly_price, "field 'ovFirstMonthlyPrice'", OrderItemView.class);
        target.olVehicleLicense = Utils.findRequiredViewAsType(source, R.id.ol_vehicle_license, "field 'olVehicleLicense'", OrderItemLayout.class);
        target.ovVehicleLicenseCity = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_city, "field 'ovVehicleLicenseCity'", OrderItemView.class);
        target.ovVehicleLicenseFee = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_fee, "field 'ovVehicleLicenseFee'", OrderItemView.class);
        target.ovVehicleLicenseDeposit = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_deposit, "field 'ovVehicleLicenseDeposit'", OrderItemView.class);
        target.ovVehicleLicenseCost = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_cost, "field 'ovVehicleLicenseCost'", OrderItemView.class);
        target.ovVehicleLicenseIsRestrict = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_is_restrict, "field 'ovVehicleLicenseIsRestrict'", OrderItemView.class);
        // These rows are bound in the order the fields are listed, not grouped by the section they
        // belong to in the layout; order here has no effect beyond which missing id is reported
        // first.
        target.ovPayForAnotherSign = Utils.findRequiredViewAsType(source, R.id.ov_pay_for_another_sign, "field 'ovPayForAnotherSign'", OrderItemView.class);
        target.ovCreditsAgency = Utils.findRequiredViewAsType(source, R.id.ov_credits_agency, "field 'ovCreditsAgency'", OrderItemView.class);
        target.ovVehicleLicenseName = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_name, "field 'ovVehicleLicenseName'", OrderItemView.class);
        target.ovVehicleLicensePhone = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_phone, "field 'ovVehicleLicensePhone'", OrderItemView.class);
        target.ovVehicleLicenseCardType = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_card_type, "field 'ovVehicleLicenseCardType'", OrderItemView.class);
        target.ovVehicleLicenseCardNumber = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_card_number, "field 'ovVehicleLicenseCardNumber'", OrderItemView.class);
        target.olReplace = Utils.findRequiredViewAsType(source, R.id.ol_replace, "field 'olReplace'", OrderItemLayout.class);
        target.ovReplaceType = Utils.findRequiredViewAsType(source, R.id.ov_replace_type, "field 'ovReplaceType'", OrderItemView.class);
        target.ovReplaceCarType = Utils.findRequiredViewAsType(source, R.id.ov_replace_car_type, "field 'ovReplaceCarType'", OrderItemView.class);
        target.ovReplaceDeposit = Utils.findRequiredViewAsType(source, R.id.ov_replace_deposit, "field 'ovReplaceDeposit'", OrderItemView.class);
        target.ovReplaceTotal = Utils.findRequiredViewAsType(source, R.id.ov_replace_total, "field 'ovReplaceTotal'", OrderItemView.class);
        target.ovSecondHandDealPrice = Utils.findRequiredViewAsType(source, R.id.ov_second_hand_deal_price, "field 'ovSecondHandDealPrice'", OrderItemView.class);
        target.ovSecondHandReplaceSubsidy = Utils.findRequiredViewAsType(source, R.id.ov_second_hand_replace_subsidy, "field 'ovSecondHandReplaceSubsidy'", OrderItemView.class);
        target.ovSecondHandUccPrice = Utils.findRequiredViewAsType(source, R.id.ov_second_hand_ucc_price, "field 'ovSecondHandUccPrice'", OrderItemView.class);
        target.ovReplaceContractNumber = Utils.findRequiredViewAsType(source, R.id.ov_replace_contract_number, "field 'ovReplaceContractNumber'", OrderItemView.class);
        target.olAppreciationItem = Utils.findRequiredViewAsType(source, R.id.ol_appreciation_item, "field 'olAppreciationItem'", OrderItemLayout.class);
        // The id is ol_purchase while the field is olPurchaseItem; the description string uses the
        // field name, so an error message names the field, not the id.
        target.olPurchaseItem = Utils.findRequiredViewAsType(source, R.id.ol_purchase, "field 'olPurchaseItem'", OrderItemLayout.class);
        target.olOtherItem = Utils.findRequiredViewAsType(source, R.id.ol_other, "field 'olOtherItem'", OrderItemLayout.class);
        // Bound as OrderItemListView, a different class from the ordinary rows.
        target.ovAppreciationItem = Utils.findRequiredViewAsType(source, R.id.ov_appreciation_item, "field 'ovAppreciationItem'", OrderItemListView.class);
        target.ovVIPService = Utils.findRequiredViewAsType(source, R.id.ov_vip_service, "field 'ovVIPService'", OrderVIPView.class);
        target.ovOtherIncome = Utils.findRequiredViewAsType(source, R.id.ov_other_income, "field 'ovOtherIncome'", OrderOtherView.class);
        target.ovOptionalCost = Utils.findRequiredViewAsType(source, R.id.ov_optional_cost, "field 'ovOptionalCost'", OrderOtherView.class);
        target.ovGoPrice = Utils.findRequiredViewAsType(source, R.id.ov_go_price, "field 'ovGoPrice'", OrderOtherView.class);
        target.ovExclusivePrice = Utils.findRequiredViewAsType(source, R.id.ov_exclusive_price, "field 'ovExclusivePrice'", OrderOtherView.class);
        target.ovMortgageDeposit = Utils.findRequiredViewAsType(source, R.id.ov_mortgage_deposit, "field 'ovMortgageDeposit'", OrderOtherView.class);
        target.ovBoutiqueShopMember = Utils.findRequiredViewAsType(source, R.id.ov_boutique_shop_member, "field 'ovBoutiqueShopMember'", OrderOtherView.class);
        target.olBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.ol_boutique_info, "field 'olBoutiqueInfo'", OrderItemLayout.class);
        // The boutique entries use OrderItemSearchListView, the only field of that class.
        target.ovBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.ov_boutique_info, "field 'ovBoutiqueInfo'", OrderItemSearchListView.class);
        target.olPickUp = Utils.findRequiredViewAsType(source, R.id.ol_pick_up, "field 'olPickUp'", OrderItemLayout.class);
        target.ovPickUpName = Utils.findRequiredViewAsType(source, R.id.ov_pick_up_name, "field 'ovPickUpName'", OrderItemView.class);
        target.ovPickUpPhone = Utils.findRequiredViewAsType(source, R.id.ov_pick_up_phone, "field 'ovPickUpPhone'", OrderItemView.class);
        target.ovPickUpCardType = Utils.findRequiredViewAsType(source, R.id.ov_pick_up_card_type, "field 'ovPickUpCardType'", OrderItemView.class);
        target.ovPickUpCardNumber = Utils.findRequiredViewAsType(source, R.id.ov_pick_up_card_number, "field 'ovPickUpCardNumber'", OrderItemView.class);
        target.ovPickUpRelation = Utils.findRequiredViewAsType(source, R.id.ov_pick_up_relation, "field 'ovPickUpRelation'", OrderItemView.class);
        target.ovPickUpReason = Utils.findRequiredViewAsType(source, R.id.ov_pick_up_reason, "field 'ovPickUpReason'", OrderItemMultiEditView.class);
        // Plain TextView, like the material and related-receipt texts, rather than one of the
        // order row controls.
        target.txtContractTotal = Utils.findRequiredViewAsType(source, R.id.txt_contract_total, "field 'txtContractTotal'", TextView.class);
        // Submit row: same find, cast, store and listen sequence as the allocation row above.
        view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
        target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Save row, bound the same way and sharing the same click handler as submit.
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        view7f090276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click, so there is no cast and no activity field; the
        // private field below is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.rl_related_receipt, "method 'onViewClicked'");
        view7f090512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up; calling it twice throws instead of silently
     * doing nothing.
     */
    @Override
    public void unbind() {
        // Copied to a local because the field is cleared on the line after the guard.
        OrderEditActivity target = this.target;
        // A null target means unbind() already ran, so this is the guard against repeat calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that even if a later line throws, a second call is still rejected
        // rather than repeating the work.
        this.target = null;

        // Nulls every activity field the constructor assigned, so the activity stops referencing
        // the views. Each binding added to the constructor needs a matching line here, or that
        // view stays referenced.
        target.txtMaterielCode = null;
        target.txtMaterielName = null;
        target.txtMaterielVin = null;
        target.llAllocation = null;
        target.olOrderInfo = null;
        target.ovCustomName = null;
        target.ovCustomSource = null;
        target.ovCustomPhone = null;
        target.ovCustomCardType = null;
        target.ovCustomCardNumber = null;
        target.ovCustomAddress = null;
        target.ovPublicLinkName = null;
        target.ovPublicLinkPhone = null;
        target.ovOptionalContent = null;
        target.ovCustomDealType = null;
        target.ovCustomSourceChannel = null;
        target.ovCustomSaleType = null;
        target.ovSellPriceWithTax = null;
        target.ovRebateRate = null;
        target.ovSellPrice = null;
        target.ovSurtaxRate = null;
        target.ovSurtax = null;
        target.ovMortgageService = null;
        target.ovDeposit = null;
        target.ovFrontMoney = null;
        target.ovMaterielPrice = null;
        target.ovSettleWay = null;
        target.txtRelatedReceipt = null;
        target.ovDealPackage = null;
        target.ovRemark = null;
        target.ovOrderDate = null;
        target.ovExceptExtractionVehicle = null;
        target.olPayForAnother = null;
        target.ovPayForAnotherAmount = null;
        target.ovPayForAnotherName = null;
        target.ovPayForAnotherPhone = null;
        target.ovPayForAnotherCardType = null;
        target.ovPayForAnotherCardNumber = null;
        target.olInsurance = null;
        target.ovPredictInsuranceAmount = null;
        target.olMortgage = null;
        target.ovFinancialOrganization = null;
        target.ovDownPayment = null;
        target.ovLoanAmount = null;
        target.ovMortgageLoanPeriod = null;
        target.ovMortgageFee = null;
        target.ovFirstMonthlyPrice = null;
        target.olVehicleLicense = null;
        target.ovVehicleLicenseCity = null;
        target.ovVehicleLicenseFee = null;
        target.ovVehicleLicenseDeposit = null;
        target.ovVehicleLicenseCost = null;
        target.ovVehicleLicenseIsRestrict = null;
        target.ovPayForAnotherSign = null;
        target.ovCreditsAgency = null;
        target.ovVehicleLicenseName = null;
        target.ovVehicleLicensePhone = null;
        target.ovVehicleLicenseCardType = null;
        target.ovVehicleLicenseCardNumber = null;
        target.olReplace = null;
        target.ovReplaceType = null;
        target.ovReplaceCarType = null;
        target.ovReplaceDeposit = null;
        target.ovReplaceTotal = null;
        target.ovSecondHandDealPrice = null;
        target.ovSecondHandReplaceSubsidy = null;
        target.ovSecondHandUccPrice = null;
        target.ovReplaceContractNumber = null;
        target.olAppreciationItem = null;
        target.olPurchaseItem = null;
        target.olOtherItem = null;
        target.ovAppreciationItem = null;
        target.ovVIPService = null;
        target.ovOtherIncome = null;
        target.ovOptionalCost = null;
        target.ovGoPrice = null;
        target.ovExclusivePrice = null;
        target.ovMortgageDeposit = null;
        target.ovBoutiqueShopMember = null;
        target.olBoutiqueInfo = null;
        target.ovBoutiqueInfo = null;
        target.olPickUp = null;
        target.ovPickUpName = null;
        target.ovPickUpPhone = null;
        target.ovPickUpCardType = null;
        target.ovPickUpCardNumber = null;
        target.ovPickUpRelation = null;
        target.ovPickUpReason = null;
        target.txtContractTotal = null;
        // The last two fields nulled belong to views that also have listeners; those listeners are
        // removed separately below.
        target.llSubmit = null;
        target.llSave = null;

        // Removing the listener matters because each anonymous listener holds the captured
        // activity; while it stays attached, the view keeps the activity reachable.
        view7f090253.setOnClickListener(null);
        // Dropped after the listener is removed, since this binding no longer needs the view.
        view7f090253 = null;
        // Same detach-then-clear step for the submit row.
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
        // Same detach-then-clear step for the save row.
        view7f090276.setOnClickListener(null);
        view7f090276 = null;
        // The related-receipt view has no activity field, so this field is the only way its
        // listener can be detached.
        view7f090512.setOnClickListener(null);
        view7f090512 = null;
    }
}
