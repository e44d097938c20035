/*
 * Looks up the five views SearchTrendActivity needs by id, assigns them to its fields, and clears
 * them again in unbind.
 */
package com.dalnofen.vehiclesales.ui.price;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.control.MyGridView;

public class SearchTrendActivity_ViewBinding implements Unbinder {
  private SearchTrendActivity target;

  public SearchTrendActivity_ViewBinding(SearchTrendActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTrendActivity_ViewBinding(SearchTrendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the message names the field.
    target.typeGrid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'typeGrid'", MyGridView.class);
    target.brandGrid = Utils.findRequiredViewAsType(source, R.id.brand_grid, "field 'brandGrid'", MyGridView.class);
    target.groupGrid = Utils.findRequiredViewAsType(source, R.id.group_grid, "field 'groupGrid'", MyGridView.class);
    target.storeGrid = Utils.findRequiredViewAsType(source, R.id.store_grid, "field 'storeGrid'", MyGridView.class);
    // linearLayout is the row that type-tag controls are added to.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.tag_linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchTrendActivity target = this.target;
    // unbind works only once, and a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity after unbind.
    target.typeGrid = null;
    target.brandGrid = null;
    target.groupGrid = null;
    target.storeGrid = null;
    target.linearLayout = null;
  }
}
