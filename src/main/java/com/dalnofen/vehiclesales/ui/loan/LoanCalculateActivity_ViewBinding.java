/*
 * Connects the activity's fields to views in its layout, throwing a descriptive error when a
 * required id is absent. It routes clicks on the bank and period labels to onViewClicked through
 * debouncing listeners. The two-argument constructor takes the root view; the one-argument form
 * uses the window's decor view. unbind undoes all of it once, nulling fields and removing the
 * listeners.
 */
package com.dalnofen.vehiclesales.ui.loan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class LoanCalculateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private LoanCalculateActivity target;

  /**
   * The view is kept only so unbind can remove its click listener.
   */
  private View view7f090698;

  private View view7f090699;

  public LoanCalculateActivity_ViewBinding(LoanCalculateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoanCalculateActivity_ViewBinding(final LoanCalculateActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.txt_loan_bank, "field 'txtLoanBank' and method 'onViewClicked'");
    target.txtLoanBank = Utils.castView(view, R.id.txt_loan_bank, "field 'txtLoanBank'", TextView.class);
    view7f090698 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot open the dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCarPrice = Utils.findRequiredViewAsType(source, R.id.edt_car_price, "field 'edtCarPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_loan_period, "field 'txtLoanPeriod' and method 'onViewClicked'");
    target.txtLoanPeriod = Utils.castView(view, R.id.txt_loan_period, "field 'txtLoanPeriod'", TextView.class);
    view7f090699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLoanAmount = Utils.findRequiredViewAsType(source, R.id.edt_loan_amount, "field 'edtLoanAmount'", EditText.class);
    target.txtDownPayment = Utils.findRequiredViewAsType(source, R.id.txt_down_payment, "field 'txtDownPayment'", TextView.class);
    target.txtMonthlyRepayment = Utils.findRequiredViewAsType(source, R.id.txt_monthly_repayment, "field 'txtMonthlyRepayment'", TextView.class);
    target.txtInterest = Utils.findRequiredViewAsType(source, R.id.txt_interest, "field 'txtInterest'", TextView.class);
    target.txtSurtax = Utils.findRequiredViewAsType(source, R.id.txt_surtax, "field 'txtSurtax'", TextView.class);
    target.rvOptionalItems = Utils.findRequiredViewAsType(source, R.id.rv_optional_items, "field 'rvOptionalItems'", RecyclerView.class);
    target.txtCarTotal = Utils.findRequiredViewAsType(source, R.id.txt_car_total, "field 'txtCarTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanCalculateActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoanBank = null;
    target.edtCarPrice = null;
    target.txtLoanPeriod = null;
    target.edtLoanAmount = null;
    target.txtDownPayment = null;
    target.txtMonthlyRepayment = null;
    target.txtInterest = null;
    target.txtSurtax = null;
    target.rvOptionalItems = null;
    target.txtCarTotal = null;

    // Removing the listeners stops the views from still holding a reference to the activity.
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f090699.setOnClickListener(null);
    view7f090699 = null;
  }
}
