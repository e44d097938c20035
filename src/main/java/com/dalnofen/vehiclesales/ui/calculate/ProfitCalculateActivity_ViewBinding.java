/*
 * Binds a profit-calculation screen's views to fields of its activity and wires its buttons to the
 * activity's click handler. The constructor that takes a root view looks up each view by resource
 * id inside that root and stores it in a field of the target activity. It then attaches a
 * debounced click listener to the reset and calculate buttons, and both listeners call the
 * target's onViewClicked. The button views are kept here so that unbind can detach those
 * listeners. unbind may run once per binding: it clears every field it set on the target and every
 * listener it attached.
 */
package com.dalnofen.vehiclesales.ui.calculate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;

/**
 * Holds the state needed to undo one binding; an instance is single-use because unbind clears
 * target.
 */
public class ProfitCalculateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already released.
     */
    private ProfitCalculateActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity gets no field for either button.
     */
    private View btnReset;
    private View btnProfitCalculate;

    /**
     * Uses the window's decor view as the search root, so every id below must be in the activity's
     * current content hierarchy, and the content must be set before this runs.
     */
    public ProfitCalculateActivity_ViewBinding(ProfitCalculateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source is the root searched for each id; fields are assigned in order, so a failure on a
     * later id leaves the earlier fields already set.
     */
    public ProfitCalculateActivity_ViewBinding(final ProfitCalculateActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field being filled and goes into the error raised when the id
        // is absent or the view has the wrong class, so binding fails here rather than with a null
        // or cast error later.
        target.txtContractTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_contract_total_amount, "field 'txtContractTotalAmount'", TextView.class);
        target.txtActualCreateProfit = Utils.findRequiredViewAsType(source, R.id.txt_actual_create_profit, "field 'txtActualCreateProfit'", TextView.class);
        target.txtSellingPriceProfit = Utils.findRequiredViewAsType(source, R.id.txt_selling_price_profit, "field 'txtSellingPriceProfit'", TextView.class);
        target.txtDeliveryPercentage = Utils.findRequiredViewAsType(source, R.id.txt_delivery_percentage, "field 'txtDeliveryPercentage'", TextView.class);
        target.olProfitCalculate = Utils.findRequiredViewAsType(source, R.id.ol_profit_calculate, "field 'olProfitCalculate'", OrderItemLayout.class);
        target.ovBrand = Utils.findRequiredViewAsType(source, R.id.ov_brand, "field 'ovBrand'", OrderItemView.class);
        target.ovCarTrain = Utils.findRequiredViewAsType(source, R.id.ov_car_train, "field 'ovCarTrain'", OrderItemView.class);
        target.ovCarType = Utils.findRequiredViewAsType(source, R.id.ov_car_type, "field 'ovCarType'", OrderItemView.class);
        target.ovVehicleModel = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_model, "field 'ovVehicleModel'", OrderItemView.class);
        target.ovMaterielPrice = Utils.findRequiredViewAsType(source, R.id.ov_materiel_price, "field 'ovMaterielPrice'", OrderItemView.class);
        target.ovNegotiatedDifference = Utils.findRequiredViewAsType(source, R.id.ov_negotiated_difference, "field 'ovNegotiatedDifference'", OrderItemView.class);
        target.ovFactoryOptional = Utils.findRequiredViewAsType(source, R.id.ov_factory_optional, "field 'ovFactoryOptional'", OrderItemView.class);
        target.ovPaymentWay = Utils.findRequiredViewAsType(source, R.id.ov_payment_way, "field 'ovPaymentWay'", OrderItemView.class);
        target.ovPeriod = Utils.findRequiredViewAsType(source, R.id.ov_period, "field 'ovPeriod'", OrderItemView.class);
        // Rate inputs are bound as OrderItemPercentView, not OrderItemView; changing the layout's
        // class for ov_loan_rate or ov_surtax_rate without changing this type makes binding fail.
        target.ovLoanRate = Utils.findRequiredViewAsType(source, R.id.ov_loan_rate, "field 'ovLoanRate'", OrderItemPercentView.class);
        target.ovInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.ov_insurance_amount, "field 'ovInsuranceAmount'", OrderItemView.class);
        target.ovVehicleLicenseAmount = Utils.findRequiredViewAsType(source, R.id.ov_vehicle_license_amount, "field 'ovVehicleLicenseAmount'", OrderItemView.class);
        target.ovPerfectHandoverVehicleAmount = Utils.findRequiredViewAsType(source, R.id.ov_perfect_handover_vehicle_amount, "field 'ovPerfectHandoverVehicleAmount'", OrderItemView.class);
        target.ovReplaceSubsidyAmount = Utils.findRequiredViewAsType(source, R.id.ov_replace_subsidy_amount, "field 'ovReplaceSubsidyAmount'", OrderItemView.class);
        target.ovOtherIncome = Utils.findRequiredViewAsType(source, R.id.ov_other_income, "field 'ovOtherIncome'", OrderItemView.class);
        target.ovSurtaxRate = Utils.findRequiredViewAsType(source, R.id.ov_surtax_rate, "field 'ovSurtaxRate'", OrderItemPercentView.class);
        target.ovSurtax = Utils.findRequiredViewAsType(source, R.id.ov_surtax, "field 'ovSurtax'", OrderItemView.class);
        target.ovDealPackage = Utils.findRequiredViewAsType(source, R.id.ov_deal_package, "field 'ovDealPackage'", OrderDealPackageView.class);
        target.olBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.ol_boutique_info, "field 'olBoutiqueInfo'", OrderItemLayout.class);
        target.ovBoutiqueInfo = Utils.findRequiredViewAsType(source, R.id.ov_boutique_info, "field 'ovBoutiqueInfo'", OrderItemSearchListView.class);
        target.olAppreciationItem = Utils.findRequiredViewAsType(source, R.id.ol_appreciation_item, "field 'olAppreciationItem'", OrderItemLayout.class);
        target.ovAppreciationItem = Utils.findRequiredViewAsType(source, R.id.ov_appreciation_item, "field 'ovAppreciationItem'", OrderItemListView.class);
        // Looked up untyped because only View's setOnClickListener is needed.
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        btnReset = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap runs onViewClicked once; the handler receives the clicked view and must tell
        // the two buttons apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shares the reset button's handler, so onViewClicked needs a distinct branch for each id.
        view = Utils.findRequiredView(source, R.id.btn_profit_calculate, "method 'onViewClicked'");
        btnProfitCalculate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfitCalculateActivity target = this.target;
        // Checking the local copy makes a second unbind throw instead of clearing the activity's
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding cannot be used again.
        this.target = null;

        // Nulling the target's fields drops its references into the view tree; the activity must
        // not use these fields after unbind.
        target.txtContractTotalAmount = null;
        target.txtActualCreateProfit = null;
        target.txtSellingPriceProfit = null;
        target.txtDeliveryPercentage = null;
        target.olProfitCalculate = null;
        target.ovBrand = null;
        target.ovCarTrain = null;
        target.ovCarType = null;
        target.ovVehicleModel = null;
        target.ovMaterielPrice = null;
        target.ovNegotiatedDifference = null;
        target.ovFactoryOptional = null;
        target.ovPaymentWay = null;
        target.ovPeriod = null;
        target.ovLoanRate = null;
        target.ovInsuranceAmount = null;
        target.ovVehicleLicenseAmount = null;
        target.ovPerfectHandoverVehicleAmount = null;
        target.ovReplaceSubsidyAmount = null;
        target.ovOtherIncome = null;
        target.ovSurtaxRate = null;
        target.ovSurtax = null;
        target.ovDealPackage = null;
        target.olBoutiqueInfo = null;
        target.ovBoutiqueInfo = null;
        target.olAppreciationItem = null;
        target.ovAppreciationItem = null;

        // Removing the listeners breaks the path from each button back to the target through the
        // anonymous listener, which captures it.
        btnReset.setOnClickListener(null);
        btnReset = null;
        btnProfitCalculate.setOnClickListener(null);
        btnProfitCalculate = null;
    }
}
