/*
 * A read-only title/value row that inflates its layout into itself and fills the title, the value
 * and the divider's visibility from XML attributes. After construction, code can change only the
 * value text and the selected state.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

public class OrderItemDetailMulti extends RelativeLayout {

    private TextView txtTitle, txtValue;
    private View line;
    private RelativeLayout rlItemParent;

    public OrderItemDetailMulti(Context context) {
        this(context, null);
    }

    public OrderItemDetailMulti(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemDetailMulti(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemDetailMulti(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the inner row receives the selected state. super.setSelected is not called, so this
        // view's own selected state stays as it was.
        rlItemParent.setSelected(selected);
    }

    public void setValue(String value) {
        txtValue.setText(value);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search the inflated children.
        View v = View.inflate(context, R.layout.view_order_detail_multi, this);
        rlItemParent = (RelativeLayout) v.findViewById(R.id.rl_item_parent);
        txtTitle = (TextView) v.findViewById(R.id.txt_title);
        txtValue = (TextView) v.findViewById(R.id.txt_value);
        line = v.findViewById(R.id.line);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderItemDetailMulti);
        String title = a.getString(R.styleable.OrderItemDetailMulti_detail_multi_title);
        txtTitle.setText(title);
        String value = a.getString(R.styleable.OrderItemDetailMulti_detail_multi_value);
        txtValue.setText(value);
        // The divider is shown unless the attribute is explicitly false.
        boolean isLineVisible = a.getBoolean(R.styleable.OrderItemDetailMulti_detail_multi_showLine, true);
        line.setVisibility(isLineVisible ? VISIBLE : GONE);
    }
}
