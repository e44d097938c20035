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

/**
 * Title and value row, plus a second changed value and an optional change icon, configured from
 * XML attributes.
 */
public class OrderItemChangeDetail extends RelativeLayout {

    private RelativeLayout rlItemParent;
    private TextView txtTitle;
    private TextView txtValue;
    private View line;
    private TextView changeValue;

    private ImageView changeImg;

    public ImageView getChangeImg() {
        return changeImg;
    }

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

    public String getValue() {
        return txtValue.getText().toString();
    }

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
     * Selection goes to the inner row, not to this view, so the row's selector background reacts.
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

        // Indices follow the styleable's attribute order. 5 is the title, 7 the value, 6 the
        // changed value, 1 the value color, 0 the background, 4 the divider, and 2 and 3 bold
        // styles.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderItemChangeDetail);
        String text = typedArray.getString(5);
        txtTitle.setText(text);
        text = typedArray.getString(7);
        txtValue.setText(text);
        text = typedArray.getString(6);
        changeValue.setText(text);
        // -1 marks an absent color, so an explicit opaque white, which is also -1, is ignored as
        // well.
        int color = typedArray.getColor(1, -1);
        if (color != -1) {
            txtValue.setTextColor(color);
        }
        int drawable = typedArray.getResourceId(0, -1);
        if (drawable != -1) {
            rlItemParent.setBackgroundResource(drawable);
        }
        boolean showLine = typedArray.getBoolean(4, true);
        line.setVisibility(showLine ? VISIBLE : GONE);
        // Index 2 bolds the title and sets its size to 14sp. Index 3 bolds all three texts.
        if (typedArray.getBoolean(2, false)) {
            txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtTitle.setTextSize(14);
        }
        if (typedArray.getBoolean(3, false)) {
            txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            changeValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Recycled after the last read; reading it after this point is not allowed.
        typedArray.recycle();
    }
}
