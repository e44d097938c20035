/*
 * Butter Knife binding for `ContractListActivity`: the two-argument constructor looks up each of
 * the seven annotated views by id under `source` and stores it in the matching activity field. The
 * one-argument form uses the window's decor view as `source`. `unbind` clears those fields again.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  public ContractListActivity_ViewBinding(ContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is absent under `source` or the view has another
    // type; the quoted field name appears in that error.
    target.contractOrderCode = Utils.findRequiredViewAsType(source, R.id.contract_order_code, "field 'contractOrderCode'", TextView.class);
    target.contractCustomerName = Utils.findRequiredViewAsType(source, R.id.contract_customer_name, "field 'contractCustomerName'", TextView.class);
    target.contractModelName = Utils.findRequiredViewAsType(source, R.id.contract_model_name, "field 'contractModelName'", TextView.class);
    target.contractSpecificationName = Utils.findRequiredViewAsType(source, R.id.contract_specification_name, "field 'contractSpecificationName'", TextView.class);
    target.contractOrderDate = Utils.findRequiredViewAsType(source, R.id.contract_order_date, "field 'contractOrderDate'", TextView.class);
    target.contractSellingPrice = Utils.findRequiredViewAsType(source, R.id.contract_selling_price, "field 'contractSellingPrice'", TextView.class);
    target.goSignButton = Utils.findRequiredViewAsType(source, R.id.go_sign, "field 'goSignButton'", Button.class);
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    // A second `unbind` throws here, because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractOrderCode = null;
    target.contractCustomerName = null;
    target.contractModelName = null;
    target.contractSpecificationName = null;
    target.contractOrderDate = null;
    target.contractSellingPrice = null;
    target.goSignButton = null;
  }
}
