/*
 * A collapsible order-form section made of a header row (icon, title, optional check box, switch
 * or expand button, extra text) and a content area that holds the form-item views. An XML
 * attribute picks the mode. NORMAL starts expanded and has an expand/collapse button. SWITCH
 * starts collapsed, and its switch both shows the content and passes a visible flag to some of the
 * children. addView sends the listed item types into the content area once it exists, so item
 * views declared inside this layout in XML end up there. getParam builds the request map from the
 * switch, the check box and the children, and validates the children before reading them.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderItemLayout extends LinearLayout {
    private RelativeLayout rlTitle;
    private LinearLayout llContent;

    private ImageView imgIcon;
    private TextView txtTitle, txtOther;
    private CheckBox chkChoose;
    private Switch swChoose;
    private ImageButton btnExpand;

    /**
     * Both values come from XML: key names the switch entry in getParam and checkKey names the
     * check box entry.
     */
    private String key, checkKey;

    private Type type;
    /**
     * Mirrors the content area's visibility; init sets it per mode and changeContent updates it
     * afterwards.
     */
    private boolean isExpand = false;

    /**
     * Kept apart from the switch's own listener, which init installs; that listener updates the
     * content first and then calls this one.
     */
    private CompoundButton.OnCheckedChangeListener onSwitchCheckedChangeListener;

    public OrderItemLayout(Context context) {
        this(context, null);
    }

    public OrderItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * RelativeLayout is in the list, so the llContent check matters: views added while init is
     * inflating, before llContent is assigned, go to this layout itself.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // item children go into the content area once it exists; everything else goes to this layout
        if (child instanceof OrderItemView ||
                child instanceof OrderItemListView ||
                child instanceof OrderItemMultiEditView ||
                child instanceof OrderItemDetail ||
                child instanceof OrderDetailItemListView ||
                child instanceof OrderItemDetailMulti ||
                child instanceof OrderDetailApproveListView ||
                child instanceof ReceiptDetailApproveListView ||
                child instanceof OrderOtherView ||
                child instanceof OrderVIPView ||
                child instanceof OrderItemPercentView ||
                child instanceof RelativeLayout ||
                child instanceof OrderItemSearchListView) {
            if (!ObjectUtil.isEmpty(llContent)) {
                llContent.addView(child, index, params);
            } else {
                super.addView(child, index, params);
            }
        } else {
            super.addView(child, index, params);
        }

    }

    /**
     * Example: a SWITCH section with the switch off and the check box visible yields only key and
     * checkKey entries, each holding BooleanEnum's value for the state. Child values are neither
     * validated nor added.
     */
    public Map<String, Object> getParam() throws OrderCheckException {
        Map<String, Object> result = new HashMap<>();
        if (type == Type.SWITCH) {
            if (!ObjectUtil.isEmpty(key)) {
                result.put(key, BooleanEnum.getValue(swChoose.isChecked()));
            }
        }
        // The check box entry depends only on its visibility, not on the mode.
        if (chkChoose.getVisibility() == View.VISIBLE) {
            result.put(checkKey, BooleanEnum.getValue(chkChoose.isChecked()));
        }
        // Children are read only in NORMAL mode or while the switch is on, which matches when
        // their values are checked.
        if (type == Type.NORMAL || (type == Type.SWITCH && swChoose.isChecked())) {
            result.putAll(getChildParam());
        }
        return result;
    }

    /**
     * Walks the content area's direct children in order. Each supported type is validated by
     * checkValue and then merged via getParam, so the first failing check throws and stops the
     * walk. A later child overwrites an earlier one that uses the same key. Called directly on a
     * closed SWITCH section, it collects values without validating them. OrderDealPackageView is
     * merged unvalidated, and other children are ignored.
     */
    public Map<String, Object> getChildParam() throws OrderCheckException {
        Map<String, Object> result = new HashMap<>();
        for (int j = 0; j < llContent.getChildCount(); j++) {
            if (llContent.getChildAt(j) instanceof OrderItemView) {
                OrderItemView v = (OrderItemView) llContent.getChildAt(j);
                if (type == Type.NORMAL || (type == Type.SWITCH && swChoose.isChecked())) {
                    v.checkValue();
                }
                result.putAll(v.getParam());
            } else if (llContent.getChildAt(j) instanceof OrderItemListView) {
                OrderItemListView v = (OrderItemListView) llContent.getChildAt(j);
                if (type == Type.NORMAL || (type == Type.SWITCH && swChoose.isChecked())) {
                    v.checkValue();
                }
                result.putAll(v.getParam());
            } else if (llContent.getChildAt(j) instanceof OrderItemSearchListView) {
                OrderItemSearchListView v = (OrderItemSearchListView) llContent.getChildAt(j);
                if (type == Type.NORMAL || (type == Type.SWITCH && swChoose.isChecked())) {
                    v.checkValue();
                }
                result.putAll(v.getParam());
            } else if (llContent.getChildAt(j) instanceof OrderItemMultiEditView) {
                OrderItemMultiEditView v = (OrderItemMultiEditView) llContent.getChildAt(j);
                if (type == Type.NORMAL || (type == Type.SWITCH && swChoose.isChecked())) {
                    v.checkValue();
                }
                result.putAll(v.getParam());
            } else if (llContent.getChildAt(j) instanceof OrderItemPercentView) {
                OrderItemPercentView v = (OrderItemPercentView) llContent.getChildAt(j);
                if (type == Type.NORMAL || (type == Type.SWITCH && swChoose.isChecked())) {
                    v.checkValue();
                }
                result.putAll(v.getParam());
            } else if (llContent.getChildAt(j) instanceof OrderDealPackageView) {
                OrderDealPackageView v = (OrderDealPackageView) llContent.getChildAt(j);
                result.putAll(v.getParam());
            }
        }
        return result;
    }

    /**
     * A hidden check box counts as unchecked even if its own state is checked.
     */
    public boolean isChecked() {
        return chkChoose.getVisibility() == View.VISIBLE ? chkChoose.isChecked() : false;
    }

    /**
     * Always false in NORMAL mode, whatever state the hidden switch holds.
     */
    public boolean isSwitchOpen() {
        return type == Type.SWITCH && swChoose.isChecked();
    }

    public void setChecked(boolean isChecked) {
        chkChoose.setChecked(isChecked);
    }

    /**
     * In SWITCH mode, a state change fires the listener from init, so the content, the children's
     * flags and the outer switch listener all follow.
     */
    public void setSwitchChecked(boolean isChecked) {
        swChoose.setChecked(isChecked);
    }

    public void setSwitchEnabled(boolean enabled) {
        swChoose.setEnabled(enabled);
    }

    public void setChooseEnabled(boolean enabled) {
        chkChoose.setEnabled(enabled);
    }

    public void setChooseVisibility(boolean isVisible) {
        chkChoose.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The listener is attached only if the check box is visible at call time, so
     * setChooseVisibility(true) must come first or the listener is dropped.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (chkChoose.getVisibility() == View.VISIBLE) {
            chkChoose.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        rlTitle.setSelected(selected);
    }

    public void setOnSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onSwitchCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Has effect only in NORMAL mode; empty text leaves the previous text and visibility as they
     * were.
     */
    public void setOtherText(String otherText) {
        if (type == Type.NORMAL) {
            if (!ObjectUtil.isEmpty(otherText)) {
                txtOther.setText(otherText);
                txtOther.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * SWITCH goes through the switch so its listener runs; any other mode sets the content and the
     * arrow directly. For example, openOrClose(false) on a NORMAL section hides the content and
     * shows ic_expand_down.
     */
    public void openOrClose(boolean isShow) {
        switch (type) {
            case SWITCH:
                setSwitchChecked(isShow);
                break;
            default:
                changeContent(isShow);
                btnExpand.setImageResource(isShow ? R.mipmap.ic_expand_up : R.mipmap.ic_expand_down);
                break;
        }
    }

    public RelativeLayout getTitle() {
        return rlTitle;
    }


    /**
     * Resets every supported child regardless of mode or switch state.
     */
    public void clear() {
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if (llContent.getChildAt(i) instanceof OrderItemView) {
                OrderItemView v = (OrderItemView) llContent.getChildAt(i);
                v.clear();
            } else if (llContent.getChildAt(i) instanceof OrderItemListView) {
                OrderItemListView v = (OrderItemListView) llContent.getChildAt(i);
                v.clear();
            } else if (llContent.getChildAt(i) instanceof OrderItemSearchListView) {
                OrderItemSearchListView v = (OrderItemSearchListView) llContent.getChildAt(i);
                v.clear();
            } else if (llContent.getChildAt(i) instanceof OrderItemMultiEditView) {
                OrderItemMultiEditView v = (OrderItemMultiEditView) llContent.getChildAt(i);
                v.clear();
            } else if (llContent.getChildAt(i) instanceof OrderItemPercentView) {
                OrderItemPercentView v = (OrderItemPercentView) llContent.getChildAt(i);
                v.clear();
            } else if (llContent.getChildAt(i) instanceof OrderDealPackageView) {
                OrderDealPackageView v = (OrderDealPackageView) llContent.getChildAt(i);
                v.clear();
            }
        }
    }

    /**
     * The views must be looked up before the attributes are applied, because the mode setup below
     * works on them.
     */
    private void init(Context context, AttributeSet attrs) {
        View v = View.inflate(context, R.layout.view_order_item_layout, this);

        rlTitle = (RelativeLayout) v.findViewById(R.id.rl_title);
        imgIcon = (ImageView) v.findViewById(R.id.img_icon);
        txtTitle = (TextView) v.findViewById(R.id.txt_title);
        chkChoose = (CheckBox) v.findViewById(R.id.chk_choose);
        swChoose = (Switch) v.findViewById(R.id.sw_choose);
        txtOther = (TextView) v.findViewById(R.id.txt_other);
        btnExpand = (ImageButton) v.findViewById(R.id.btn_expand);
        llContent = (LinearLayout) v.findViewById(R.id.ll_content);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderItemLayout);
        Drawable icon = a.getDrawable(R.styleable.OrderItemLayout_order_layout_icon);
        imgIcon.setImageDrawable(icon);
        String title = a.getString(R.styleable.OrderItemLayout_order_layout_title);
        txtTitle.setText(title);
        boolean showCheck = a.getBoolean(R.styleable.OrderItemLayout_order_layout_showCheck, false);
        setChooseVisibility(showCheck);
        boolean isEnabled = a.getBoolean(R.styleable.OrderItemLayout_order_layout_checkEnabled, true);
        setChooseEnabled(isEnabled);
        // An attribute value of 1 selects SWITCH; 0, a missing attribute or any other value
        // selects NORMAL.
        int typeFlag = a.getInt(R.styleable.OrderItemLayout_order_layout_type, 0);
        type = Type.getType(typeFlag);
        switch (type) {
            case SWITCH:
                swChoose.setVisibility(VISIBLE);
                llContent.setVisibility(GONE);
                this.isExpand = false;
                // Shows or hides the content, passes the flag to the children, and only then
                // notifies the outer listener, which therefore sees the updated layout.
                swChoose.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    changeContent(isChecked);
                    changeChildrenContent(isChecked);
                    if (!ObjectUtil.isEmpty(onSwitchCheckedChangeListener)) {
                        onSwitchCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                });
                break;
            case NORMAL:
            default:
                btnExpand.setVisibility(VISIBLE);
                llContent.setVisibility(VISIBLE);
                this.isExpand = true;
                // Each tap flips isExpand through changeContent, then sets the arrow from the new
                // value: up when expanded, down when collapsed.
                btnExpand.setOnClickListener(v1 -> {
                    changeContent(!isExpand);
                    btnExpand.setImageResource(isExpand ? R.mipmap.ic_expand_up : R.mipmap.ic_expand_down);
                });
                break;
        }
        key = a.getString(R.styleable.OrderItemLayout_order_layout_key);
        checkKey = a.getString(R.styleable.OrderItemLayout_order_layout_checkKey);
        a.recycle();
    }

    /**
     * The only place that changes isExpand, so the flag and the content's visibility stay in step.
     */
    private void changeContent(boolean isExpand) {
        this.isExpand = isExpand;
        llContent.setVisibility(isExpand ? VISIBLE : GONE);
    }

    /**
     * Only three child types receive the flag; search lists, percent views and deal packages keep
     * theirs.
     */
    private void changeChildrenContent(boolean isExpand) {
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if (llContent.getChildAt(i) instanceof OrderItemView) {
                ((OrderItemView) llContent.getChildAt(i)).setVisible(isExpand);
            }else if (llContent.getChildAt(i) instanceof OrderItemListView) {
                ((OrderItemListView) llContent.getChildAt(i)).setVisible(isExpand);
            } else if (llContent.getChildAt(i) instanceof OrderItemMultiEditView) {
                ((OrderItemMultiEditView) llContent.getChildAt(i)).setVisible(isExpand);
            }
        }
    }

    private enum Type {
        NORMAL, SWITCH;

        /**
         * Maps the XML integer to a mode; unknown values fall back to NORMAL.
         */
        static Type getType(int index) {
            switch (index) {
                case 1:
                    return SWITCH;
                case 0:
                default:
                    return NORMAL;
            }
        }
    }
}
