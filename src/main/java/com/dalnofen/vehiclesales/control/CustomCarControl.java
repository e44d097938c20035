/*
 * Displays one selectable row with a radio button, a type label, a front title, a VIN and an age,
 * inflated from an item layout. Clicks on the radio button or the row body both go to the
 * RadioClick callback with this control. Neither listener changes the check state; callers set it
 * through radioOn and radioOff. Beside the visible text, the row carries caller-owned values such
 * as an index, materiel code and price, new car cost and order type, which are only stored and
 * returned.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.util.RadioClick;

public class CustomCarControl extends RelativeLayout {

    @Deprecated
    private int status = 0;

    /**
     * A plain flag kept apart from the radio button's checked state: isChecked reads the button,
     * and isSelected reads this field.
     */
    private boolean selected;

    private int index;

    private String materielCode;

    private String materielPrice;

    private String newCarCost;

    private String orderType;

    private RadioButton mRadioBtn;

    private TextView vinInfo;

    private TextView frontTitle;

    private TextView typeTxt;

    private TextView age;

    private TextView ageTitle;

    private RelativeLayout controlBody;

    @Deprecated
    private RadioClick inter;

    public CustomCarControl(Context context,RadioClick click) {
        super(context);
        // The callback is stored before the listeners are set, and every click on the button or
        // the body calls it with this row.
        inter = click;
        View.inflate(context, R.layout.item_vin_list, this);
        mRadioBtn = findViewById(R.id.select);
        typeTxt = findViewById(R.id.type);
        frontTitle = findViewById(R.id.front_title);
        vinInfo = findViewById(R.id.vin);
        age = findViewById(R.id.age);
        ageTitle = findViewById(R.id.age_title);
        controlBody = findViewById(R.id.control_body);
        mRadioBtn.setClickable(false);
        mRadioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.RadioClicked(CustomCarControl.this);
            }
        });

        controlBody.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.RadioClicked(CustomCarControl.this);
            }
        });
    }

    public String getType() {
        return typeTxt.getText().toString();
    }

    public void setType(String value) {
        typeTxt.setText(value);
    }

    public void setFrontTitle(String value) {
        frontTitle.setText(value);
    }

    public String getFrontTitle() {
        return frontTitle.getText().toString();
    }

    public void setVin(String value) {
        vinInfo.setText(value);
    }

    public String getVin() {
        return vinInfo.getText().toString();
    }

    public String getAge() {
        return age.getText().toString();
    }

    public void setAge(String value) {
        age.setText(value);
    }

    public String getAgeTitle() {
        return ageTitle.getText().toString();
    }

    public void setAgeTitle(String value) {
        ageTitle.setText(value);
    }

    public void radioOn() {
        mRadioBtn.setChecked(true);
    }

    public void radioOff() {
        mRadioBtn.setChecked(false);
    }


    /**
     * INVISIBLE keeps the button's space, so the row's other views stay where they were.
     */
    public void checkHide() {
        mRadioBtn.setVisibility(INVISIBLE);
    }

    public void checkShow() {
        mRadioBtn.setVisibility(VISIBLE);
    }


    public int getStatus() {
        return status;
    }

    public void setTypeBackground(Drawable drawable) {
        typeTxt.setBackground(drawable);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Hides both the age and its title with INVISIBLE, leaving their space in the row.
     */
    public void setAgeVisibile() {
        ageTitle.setVisibility(INVISIBLE);
        age.setVisibility(INVISIBLE);
    }

    /**
     * Returns a boxed Boolean taken from the radio button, separate from the selected flag.
     */
    public Boolean isChecked() {
        return mRadioBtn.isChecked();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Overrides View's isSelected and setSelected without calling super, so only this field
     * changes and the view's own selected state is left as it was.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMaterielCode() {
        return materielCode;
    }

    public void setMaterielCode(String materielCode) {
        this.materielCode = materielCode;
    }

    public String getNewCarCost() {
        return newCarCost;
    }

    public void setNewCarCost(String newCarCost) {
        this.newCarCost = newCarCost;
    }

    public String getMaterielPrice() {
        return materielPrice;
    }

    public void setMaterielPrice(String materielPrice) {
        this.materielPrice = materielPrice;
    }
}
