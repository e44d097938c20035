/*
 * Fills ContractSignActivity's annotated view fields by id from a source view, either the one the
 * activity passes to ButterKnife.bind or the window's decor view in the one-argument constructor.
 * The order code, customer name and submit button are required and must exist in the layout, while
 * the model, specification, date and price views are optional and may stay null. unbind nulls
 * every field and drops the target, so a second call throws.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class ContractSignActivity_ViewBinding implements Unbinder {
    private ContractSignActivity target;

    public ContractSignActivity_ViewBinding(ContractSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractSignActivity_ViewBinding(ContractSignActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when a required view is missing
        // or has the wrong type.
        target.contractOrderCode = Utils.findRequiredViewAsType(source, R.id.contract_sign_order_code, "field 'contractOrderCode'", TextView.class);
        target.contractCustomerName = Utils.findRequiredViewAsType(source, R.id.contract_sign_customer_name, "field 'contractCustomerName'", TextView.class);
        // Optional lookups leave the field null when the id is absent.
        target.contractModelName = Utils.findOptionalViewAsType(source, R.id.contract_sign_model_name, "field 'contractModelName'", TextView.class);
        target.contractSpecificationName = Utils.findOptionalViewAsType(source, R.id.contract_sign_specification_name, "field 'contractSpecificationName'", TextView.class);
        target.contractOrderDate = Utils.findOptionalViewAsType(source, R.id.contract_sign_order_date, "field 'contractOrderDate'", TextView.class);
        target.contractSellingPrice = Utils.findOptionalViewAsType(source, R.id.contract_sign_selling_price, "field 'contractSellingPrice'", TextView.class);
        target.submitSign = Utils.findRequiredViewAsType(source, R.id.submit_sign, "field 'submitSign'", Button.class);
    }

    @Override
    public void unbind() {
        ContractSignActivity target = this.target;
        // Clearing target first makes unbind one-shot; any later call reaches this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contractOrderCode = null;
        target.contractCustomerName = null;
        target.contractModelName = null;
        target.contractSpecificationName = null;
        target.contractOrderDate = null;
        target.contractSellingPrice = null;
        target.submitSign = null;
    }
}
