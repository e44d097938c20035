/*
 * Connects each view field of FragmentCarInfo to its view in the inflated layout, and clears those
 * fields again on unbind. The constructor looks up every id under source, checks its type and
 * assigns it to the target. unbind drops the target and nulls every field, and refuses a second
 * call.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class FragmentCarInfo_ViewBinding implements Unbinder {
  private FragmentCarInfo target;

  /**
   * Each lookup requires the id to exist under source with the given type; the quoted field name
   * goes into the error raised when a view is missing.
   */
  public FragmentCarInfo_ViewBinding(FragmentCarInfo target, View source) {
    this.target = target;

    target.carNumberText = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumberText'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.vehicleModel = Utils.findRequiredViewAsType(source, R.id.vehicle_model, "field 'vehicleModel'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.insideColor = Utils.findRequiredViewAsType(source, R.id.inside_color, "field 'insideColor'", TextView.class);
    target.speedChange = Utils.findRequiredViewAsType(source, R.id.speed_change, "field 'speedChange'", TextView.class);
    target.displacementName = Utils.findRequiredViewAsType(source, R.id.displacement_name, "field 'displacementName'", TextView.class);
    target.primeMover = Utils.findRequiredViewAsType(source, R.id.prime_mover, "field 'primeMover'", TextView.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
    target.standardPrice = Utils.findRequiredViewAsType(source, R.id.standard_price, "field 'standardPrice'", TextView.class);
    // The car_train id is assigned to the field brandAnother.
    target.brandAnother = Utils.findRequiredViewAsType(source, R.id.car_train, "field 'brandAnother'", TextView.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vin'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.frontStandard = Utils.findRequiredViewAsType(source, R.id.front_standard_price, "field 'frontStandard'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentCarInfo target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binder no longer refers to the fragment even
    // while fields are being reset.
    this.target = null;

    // Afterwards every view field is null, so any code that touches the views after unbind, such
    // as a late network callback, meets null references.
    target.carNumberText = null;
    target.carName = null;
    target.brand = null;
    target.carType = null;
    target.vehicleModel = null;
    target.color = null;
    target.insideColor = null;
    target.speedChange = null;
    target.displacementName = null;
    target.primeMover = null;
    target.power = null;
    target.standardPrice = null;
    target.brandAnother = null;
    target.vin = null;
    target.bottomBar = null;
    target.frontStandard = null;
  }
}
