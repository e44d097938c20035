/*
 * A dot view inflated from a layout, whose image can be replaced through setImg. Its only
 * constructor takes just a Context, so it is created in code.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnofen.vehiclesales.R;

/**
 *圆点控件
 *
 */
public class RoundPoint extends LinearLayout {
    private LinearLayout linearLayout;
    private ImageView imageView;

    public RoundPoint(Context context) {
        super(context);
        inflate(context, R.layout.view_white_point, this);
        linearLayout = findViewById(R.id.round_point);
        imageView = findViewById(R.id.img_round);
    }

    /**
     * Replaces the dot's image drawable.
     */
    public void setImg(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
