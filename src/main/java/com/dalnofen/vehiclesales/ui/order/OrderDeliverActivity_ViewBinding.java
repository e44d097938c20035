/*
 * Connects the order delivery screen's widgets to fields of an OrderDeliverActivity and routes
 * their clicks to it, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view in a root view, casts it to the field's widget type and stores it on the activity.
 * Four of these views (reset, submit, relation and ID card type) also get a debouncing click
 * listener that forwards to the activity's single onViewClicked handler. Those four views are kept
 * here so that unbind can detach their listeners after the activity's view fields have been set to
 * null. A second unbind throws.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnofen.vehiclesales.R;

public class OrderDeliverActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OrderDeliverActivity target;

  /**
   * Clickable views, held only so that unbind can remove their listeners.
   */
  private View goResetView;
  private View goSubmitView;
  private View deliverRelationView;
  private View idCardTypeView;

  /**
   * Uses the window's decor view as the root, so lookups succeed only once the activity's layout
   * has been set.
   */
  public OrderDeliverActivity_ViewBinding(OrderDeliverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDeliverActivity_ViewBinding(final OrderDeliverActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field from the given text,
    // when the id is absent from source. Casting fails for a view of another type, so a layout
    // change that drops or retypes one of these ids breaks binding as soon as this object is
    // constructed.
    target.deliverOrderCode = Utils.findRequiredViewAsType(source, R.id.deliver_order_code, "field 'deliverOrderCode'", TextView.class);
    target.deliverCustomerName = Utils.findRequiredViewAsType(source, R.id.deliver_customer_name, "field 'deliverCustomerName'", TextView.class);
    target.deliverModelName = Utils.findRequiredViewAsType(source, R.id.deliver_model_name, "field 'deliverModelName'", TextView.class);
    target.deliverSpecificationName = Utils.findRequiredViewAsType(source, R.id.deliver_specification_name, "field 'deliverSpecificationName'", TextView.class);
    target.deliverOrderDate = Utils.findRequiredViewAsType(source, R.id.deliver_order_date, "field 'deliverOrderDate'", TextView.class);
    target.deliverSellingPrice = Utils.findRequiredViewAsType(source, R.id.deliver_selling_price, "field 'deliverSellingPrice'", TextView.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", EditText.class);
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", EditText.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.id_card_no, "field 'idCardNo'", EditText.class);
    target.deliverReason = Utils.findRequiredViewAsType(source, R.id.deliver_reason, "field 'deliverReason'", EditText.class);
    View view;
    // A clickable view is found once as a plain View, then cast for the field, and that same
    // instance receives the listener; the text names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.go_reset, "field 'goResetButton' and method 'onViewClicked'");
    target.goResetButton = Utils.castView(view, R.id.go_reset, "field 'goResetButton'", Button.class);
    goResetView = view;
    // The debouncing listener drops taps that arrive before its re-enable task runs on the main
    // thread, so a quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, so the activity tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_submit, "field 'goSubmitButton' and method 'onViewClicked'");
    target.goSubmitButton = Utils.castView(view, R.id.go_submit, "field 'goSubmitButton'", Button.class);
    goSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_relation, "field 'deliverRelation' and method 'onViewClicked'");
    target.deliverRelation = Utils.castView(view, R.id.deliver_relation, "field 'deliverRelation'", TextView.class);
    deliverRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_type, "field 'idCardType' and method 'onViewClicked'");
    target.idCardType = Utils.castView(view, R.id.id_card_type, "field 'idCardType'", TextView.class);
    idCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain ImageView; no click listener is attached to it here.
    target.orderCameraIcon = Utils.findRequiredViewAsType(source, R.id.pencile6, "field 'orderCameraIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDeliverActivity target = this.target;
    // unbind clears target before anything else, so a second call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliverOrderCode = null;
    target.deliverCustomerName = null;
    target.deliverModelName = null;
    target.deliverSpecificationName = null;
    target.deliverOrderDate = null;
    target.deliverSellingPrice = null;
    target.customName = null;
    target.customPhone = null;
    target.idCardNo = null;
    target.deliverReason = null;
    target.goResetButton = null;
    target.goSubmitButton = null;
    target.deliverRelation = null;
    target.idCardType = null;
    target.orderCameraIcon = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // nulled above.
    goResetView.setOnClickListener(null);
    goResetView = null;
    goSubmitView.setOnClickListener(null);
    goSubmitView = null;
    deliverRelationView.setOnClickListener(null);
    deliverRelationView = null;
    idCardTypeView.setOnClickListener(null);
    idCardTypeView = null;
  }
}
