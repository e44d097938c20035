/*
 * A single text label inflated from a flow layout, with its own selected flag and with text, color
 * and background calls forwarded to the inner TextView. Every constructor inflates the layout and
 * caches that view.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

public class CustomTag2 extends LinearLayout {

    private TextView text;

    private boolean selected = false;

    public CustomTag2(Context context) {
        super(context);
        View.inflate(context, R.layout.view_flow_control, this);
        text = findViewById(R.id.text);
    }

    public CustomTag2(Context context, AttributeSet attrs) {
        super(context,attrs);
        View.inflate(context, R.layout.view_flow_control, this);
        text = findViewById(R.id.text);
    }

    public CustomTag2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.view_flow_control, this);
        text = findViewById(R.id.text);
    }

    public CustomTag2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View.inflate(context, R.layout.view_flow_control, this);
        text = findViewById(R.id.text);
    }


    /**
     * Overrides View's selection methods with a plain field and no super call, so the view's
     * built-in selected state is left unchanged.
     */
    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public void setText(String value) { text.setText(value); }

    public void setTextColor(int color) { text.setTextColor(color); }

    /**
     * Applies to the inner text, not this layout, once the inner text exists.
     */
    public void setBackground(Drawable drawable){
        // A background attribute can trigger setBackground inside the superclass constructor
        // before text is assigned, so a null text sends the drawable to this layout.
        if (text == null) { super.setBackground(drawable); return; }
        text.setBackground(drawable);
    }

    public String getText(){ return text.getText().toString();}
}
