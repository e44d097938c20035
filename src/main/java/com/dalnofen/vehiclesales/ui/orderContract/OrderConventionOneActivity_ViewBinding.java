/*
 * Connects OrderConventionOneActivity's six description fields and its save button to views found
 * under a given root, and can clear them again. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view has another type;
 * the message names the field. unbind nulls all seven fields and may run only once.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderConventionOneActivity_ViewBinding implements Unbinder {
  private OrderConventionOneActivity target;

  public OrderConventionOneActivity_ViewBinding(OrderConventionOneActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConventionOneActivity_ViewBinding(OrderConventionOneActivity target, View source) {
    this.target = target;

    // These ids must match the activity's @BindView ids; a mismatch fails here at bind time, not
    // later when the field is used.
    target.serviceDescribeOne = Utils.findRequiredViewAsType(source, R.id.service_describe_one, "field 'serviceDescribeOne'", EditText.class);
    target.serviceDescribeTwo = Utils.findRequiredViewAsType(source, R.id.service_describe_two, "field 'serviceDescribeTwo'", EditText.class);
    target.serviceDescribeThree = Utils.findRequiredViewAsType(source, R.id.service_describe_three, "field 'serviceDescribeThree'", EditText.class);
    target.serviceDescribeFour = Utils.findRequiredViewAsType(source, R.id.service_describe_four, "field 'serviceDescribeFour'", EditText.class);
    target.serviceDescribeFive = Utils.findRequiredViewAsType(source, R.id.service_describe_five, "field 'serviceDescribeFive'", EditText.class);
    target.serviceDescribeSix = Utils.findRequiredViewAsType(source, R.id.service_describe_six, "field 'serviceDescribeSix'", EditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.describe_save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderConventionOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than repeat.
    this.target = null;

    target.serviceDescribeOne = null;
    target.serviceDescribeTwo = null;
    target.serviceDescribeThree = null;
    target.serviceDescribeFour = null;
    target.serviceDescribeFive = null;
    target.serviceDescribeSix = null;
    target.saveButton = null;
  }
}
