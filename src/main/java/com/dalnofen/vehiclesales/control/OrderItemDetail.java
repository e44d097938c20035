/*
 * One detail row of an order: a title and a value over an optional divider, inflated from a layout
 * and configured from XML attributes, with setters that update the inner text views. It matches
 * OrderItemChangeDetail without the changed value and image.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

public class OrderItemDetail extends RelativeLayout {

    private RelativeLayout rlItemParent;
    private TextView txtTitle;
    private TextView txtValue;
    private View line;

    public OrderItemDetail(Context context) {
        this(context, null);
    }

    public OrderItemDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Accepts any CharSequence, so styled text keeps its spans in the view; getValue returns it
     * only as a plain string.
     */
    public void setValue(CharSequence value) {
        txtValue.setText(value);
    }

    public void setValueColor(int color) {
        txtValue.setTextColor(color);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public String getValue() {
        return txtValue.getText().toString();
    }

    /**
     * Selection is forwarded to the inner parent layout; super is not called, so this view's own
     * selected flag is unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        rlItemParent.setSelected(selected);
    }


    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_order_detail_item, this);
        rlItemParent = findViewById(R.id.rl_item_parent);
        txtTitle = findViewById(R.id.txt_title);
        txtValue = findViewById(R.id.txt_value);
        line = findViewById(R.id.line);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderItemDetail);
        String text = typedArray.getString(R.styleable.OrderItemDetail_detail_title);
        txtTitle.setText(text);
        text = typedArray.getString(R.styleable.OrderItemDetail_detail_value);
        txtValue.setText(text);
        // -1 means no color was given; the layout's default then stays.
        int color = typedArray.getColor(R.styleable.OrderItemDetail_detail_valueColor, -1);
        if (color != -1) {
            txtValue.setTextColor(color);
        }
        // -1 means no background resource was given.
        int drawable = typedArray.getResourceId(R.styleable.OrderItemDetail_detail_background, -1);
        if (drawable != -1) {
            rlItemParent.setBackgroundResource(drawable);
        }
        boolean showLine = typedArray.getBoolean(R.styleable.OrderItemDetail_detail_showLine, true);
        line.setVisibility(showLine ? VISIBLE : GONE);
        // titleBold makes the title bold at 14sp; allBold, applied after it, bolds title and value
        // and keeps that size.
        if (typedArray.getBoolean(R.styleable.OrderItemDetail_detail_titleBold, false)) {
            txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtTitle.setTextSize(14);
        }
        if (typedArray.getBoolean(R.styleable.OrderItemDetail_detail_allBold, false)) {
            txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Returns the array to the shared pool once every attribute has been read.
        typedArray.recycle();
    }
}
