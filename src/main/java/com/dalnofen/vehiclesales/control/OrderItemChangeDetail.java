/*
 * One row of an order change view: a title, the current value, a changed value and a change image,
 * inflated from a layout and first filled from XML attributes. Setters and getters afterwards work
 * directly on the inner text and image views, and selection state goes to the inner parent layout
 * rather than to this view.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

public class OrderItemChangeDetail extends RelativeLayout {

    private RelativeLayout rlItemParent;
    private TextView txtTitle;
    private TextView txtValue;
    private View line;
    private TextView changeValue;

    /**
     * Exposed through getChangeImg and changed by resource id through setChangeImg.
     */
    private ImageView changeImg;

    public ImageView getChangeImg() {
        return changeImg;
    }

    /**
     * Takes a drawable resource id, not a view.
     */
    public void setChangeImg(int changeImg) {
        this.changeImg.setImageResource(changeImg);
    }

    public OrderItemChangeDetail(Context context) {
        this(context, null);
    }

    public OrderItemChangeDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemChangeDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemChangeDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setValue(CharSequence value) {
        txtValue.setText(value);
    }

    public void setValueColor(int color) {
        txtValue.setTextColor(color);
    }

    public void setChangeValue(CharSequence value) {
        changeValue.setText(value);
    }

    public void setChangeValueColor(int color) {
        changeValue.setTextColor(color);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * Returns the displayed text as a plain string, so any styling on a value set as a
     * CharSequence is not carried back.
     */
    public String getValue() {
        return txtValue.getText().toString();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden image frees its space in the row.
     */
    public void setImgVisible(boolean isVisible) {
        if (isVisible) {
            changeImg.setVisibility(VISIBLE);
        } else {
            changeImg.setVisibility(GONE);
        }
    }

    public String getChangeValue() {
        return changeValue.getText().toString();
    }

    /**
     * Only the inner parent's state changes; super is not called, so this view itself keeps its
     * selected state.
     */
    @Override
    public void setSelected(boolean selected) {
        rlItemParent.setSelected(selected);
    }


    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_order_change_detail_item, this);
        rlItemParent = findViewById(R.id.rl_item_parent);
        txtTitle = findViewById(R.id.txt_title);
        txtValue = findViewById(R.id.txt_value);
        changeValue = findViewById(R.id.change_value);
        changeImg = findViewById(R.id.change_img);
        line = findViewById(R.id.line);

        // Each attribute is optional: missing text attributes give null text, and a missing color
        // or background keeps the layout's default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderItemChangeDetail);
        String text = typedArray.getString(R.styleable.OrderItemChangeDetail_change_detail_title);
        txtTitle.setText(text);
        text = typedArray.getString(R.styleable.OrderItemChangeDetail_change_detail_value);
        txtValue.setText(text);
        text = typedArray.getString(R.styleable.OrderItemChangeDetail_change_detail_changeValue);
        changeValue.setText(text);
        // -1 marks an absent color, so the layout's value color stays.
        int color = typedArray.getColor(R.styleable.OrderItemChangeDetail_change_detail_valueColor, -1);
        if (color != -1) {
            txtValue.setTextColor(color);
        }
        // -1 marks an absent background resource.
        int drawable = typedArray.getResourceId(R.styleable.OrderItemChangeDetail_change_detail_background, -1);
        if (drawable != -1) {
            rlItemParent.setBackgroundResource(drawable);
        }
        // The divider shows unless showLine is false.
        boolean showLine = typedArray.getBoolean(R.styleable.OrderItemChangeDetail_change_detail_showLine, true);
        line.setVisibility(showLine ? VISIBLE : GONE);
        // titleBold bolds the title and sets its size to 14sp. allBold bolds all three texts.
        if (typedArray.getBoolean(R.styleable.OrderItemChangeDetail_change_detail_titleBold, false)) {
            txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtTitle.setTextSize(14);
        }
        // Runs after titleBold, so with both set the title keeps the 14sp size from that block.
        if (typedArray.getBoolean(R.styleable.OrderItemChangeDetail_change_detail_allBold, false)) {
            txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            changeValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Returns the array to the shared pool; it must not be read after this.
        typedArray.recycle();
    }
}
