/*
 * Assigns OrderConventionTwoActivity's six "_b" description fields and its save button from views
 * under a given root, and clears them again on unbind. Utils.findRequiredViewAsType throws if an
 * id is missing or the view has the wrong type, and names the field in the message. unbind nulls
 * all seven fields and may be called only once.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderConventionTwoActivity_ViewBinding implements Unbinder {
  private OrderConventionTwoActivity target;

  public OrderConventionTwoActivity_ViewBinding(OrderConventionTwoActivity target) {
    // Takes the window's decor view as the root, which requires the content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConventionTwoActivity_ViewBinding(OrderConventionTwoActivity target, View source) {
    this.target = target;

    // The "_b" ids must match the activity's @BindView ids, or binding fails right here.
    target.serviceDescribeOne = Utils.findRequiredViewAsType(source, R.id.service_describe_one_b, "field 'serviceDescribeOne'", EditText.class);
    target.serviceDescribeTwo = Utils.findRequiredViewAsType(source, R.id.service_describe_two_b, "field 'serviceDescribeTwo'", EditText.class);
    target.serviceDescribeThree = Utils.findRequiredViewAsType(source, R.id.service_describe_three_b, "field 'serviceDescribeThree'", EditText.class);
    target.serviceDescribeFour = Utils.findRequiredViewAsType(source, R.id.service_describe_four_b, "field 'serviceDescribeFour'", EditText.class);
    target.serviceDescribeFive = Utils.findRequiredViewAsType(source, R.id.service_describe_five_b, "field 'serviceDescribeFive'", EditText.class);
    target.serviceDescribeSix = Utils.findRequiredViewAsType(source, R.id.service_describe_six_b, "field 'serviceDescribeSix'", EditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.describe_save_button_b, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderConventionTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is nulled, any later unbind throws instead of running again.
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
