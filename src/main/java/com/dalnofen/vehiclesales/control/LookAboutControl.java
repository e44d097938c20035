/*
 * Renders one attribute row from a LevelAboutEntity. It shows a name looked up from the entity's
 * type code, an amount from attributeExtend2 and a type text from attributeExtend1, each replaced
 * by a dash when empty. All the work happens once in the constructor, so later changes to the
 * entity are not shown. The last row hides its bottom layout.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.OrderItemType;
import com.dalnofen.vehiclesales.data.entity.LevelAboutEntity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class LookAboutControl extends LinearLayout {

    private TextView about;

    private TextView amountTxt;

    private TextView typeTxt;

    private LinearLayout bottomLinear;

    private LevelAboutEntity entity;

    private boolean isLast;

    private DecimalFormat decimalFormat;

    public LookAboutControl(Context context, LevelAboutEntity data, boolean isLastObj) {
        super(context);
        // Groups thousands with commas and drops decimals, so 1234567.8 formats as 1,234,568.
        this.decimalFormat = new DecimalFormat(",##0");
        View.inflate(context, R.layout.view_look_horizontal_about, this);
        this.entity = data;
        this.isLast = isLastObj;
        init();
    }

    private void init() {
        about = findViewById(R.id.about);
        amountTxt = findViewById(R.id.amount_txt);
        typeTxt = findViewById(R.id.type_txt);
        bottomLinear = findViewById(R.id.bottom_linear);
        about.setText(OrderItemType.getNameByCode(entity.getOrderAttTypeCode()));
        if(ObjectUtil.isEmpty(entity.getAttributeExtend2())) {
            this.amountTxt.setText("-");
            this.amountTxt.setGravity(Gravity.RIGHT);
        }else {
            // A value that is not a number makes the BigDecimal constructor throw
            // NumberFormatException here.
            this.amountTxt.setText("￥" + decimalFormat.format(new BigDecimal(entity.getAttributeExtend2())));
            // Line count is only known after layout, so the gravity choice is posted: text on one
            // line is right-aligned, and wrapped text is left-aligned.
            this.amountTxt.post(() -> {
                if (amountTxt.getLineCount() <= 1) {
                    amountTxt.setGravity(Gravity.RIGHT);
                } else {
                    amountTxt.setGravity(Gravity.LEFT);
                }
            });
        }
        if(ObjectUtil.isEmpty(entity.getAttributeExtend1())) {
            this.typeTxt.setText("-");
            this.typeTxt.setGravity(Gravity.RIGHT);
        }else {
            this.typeTxt.setText(entity.getAttributeExtend1());
            this.typeTxt.post(() -> {
                if (typeTxt.getLineCount() <= 1) {
                    typeTxt.setGravity(Gravity.RIGHT);
                } else {
                    typeTxt.setGravity(Gravity.LEFT);
                }
            });
        }
        // The bottom layout shows on every row except the one built with isLastObj true.
        if (isLast) {
            bottomLinear.setVisibility(GONE);
        } else {
            bottomLinear.setVisibility(VISIBLE);
        }
    }
}
