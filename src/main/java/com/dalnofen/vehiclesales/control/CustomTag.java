/*
 * Shows a single text label inflated from a grid layout and keeps its own selected flag. Text,
 * color and background calls are forwarded to the inner TextView. Every constructor inflates the
 * same layout and caches the text view.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

public class CustomTag extends LinearLayout {

    private TextView text;

    private boolean selected = false;

    public CustomTag(Context context) {
        super(context);
        View.inflate(context, R.layout.view_grid_control, this);
        text = findViewById(R.id.text);
    }

    public CustomTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_grid_control, this);
        text = findViewById(R.id.text);
    }

    public CustomTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_grid_control, this);
        text = findViewById(R.id.text);
    }

    public CustomTag(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View.inflate(context, R.layout.view_grid_control, this);
        text = findViewById(R.id.text);
    }


    /**
     * Overrides View's isSelected and setSelected with a plain field; setSelected does not call
     * super, so the view's built-in selected state stays unchanged.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String value) {
        text.setText(value);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /**
     * Overrides setBackground so it sets the inner text's background, not this layout's, once
     * the inner text exists.
     */
    public void setBackground(Drawable drawable) {
        // The superclass constructor can call setBackground, for example for a background
        // attribute, before text is assigned; while text is still null, the drawable goes to this
        // layout itself.
        if (text == null) {
            super.setBackground(drawable);
            return;
        }
        text.setBackground(drawable);
    }

    public String getText() {
        return text.getText().toString();
    }
}
