/*
 * An order-form text field that reports its text under an XML key and validates it through a list
 * of check listeners. init reads the title, initial text, hint, divider, optional length limit and
 * whether the field is required. A required field shows its marker and gets a built-in non-empty
 * check whose error message comes from XML. Callers can add more checks with addOnCheckListener,
 * and checkValue runs them all in the order they were added.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OnCheckListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderItemMultiEditView extends RelativeLayout implements IParamView {

    private TextView txtNecessary, txtTitle;
    private EditText edtValue;
    private View line;

    private String key;

    /**
     * The built-in required check, when present, is always first, because init adds it before any
     * caller can.
     */
    private List<OnCheckListener> checkListeners = new ArrayList<>();
    private boolean isNecessary;

    private boolean isVisible = true;

    public OrderItemMultiEditView(Context context) {
        this(context, null);
    }

    public OrderItemMultiEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemMultiEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemMultiEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public Map<String, Object> getParam() {
        Map<String, Object> result = new HashMap<>();
        // The key is always present; empty text is reported as an empty string.
        result.put(key, edtValue.getText().toString());
        return result;
    }

    public void setValue(String value) {
        edtValue.setText(value);
    }

    public String getValue() {
        return edtValue.getText().toString();
    }

    public void addOnCheckListener(OnCheckListener onCheckListener) {
        checkListeners.add(onCheckListener);
    }

    /**
     * The first listener whose onCheck returns false ends the loop, and its onError text becomes
     * the exception message; later listeners are not run.
     */
    @Override
    public void checkValue() throws OrderCheckException {
        if (!ObjectUtil.isEmpty(checkListeners)) {
            for (OnCheckListener listener : checkListeners) {
                if (!listener.onCheck(getValue())) {
                    throw new OrderCheckException(listener.onError());
                }
            }
        }
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Clearing the text keeps every check listener registered.
     */
    public void clear() {
        setValue("");
    }

    private void init(Context context, AttributeSet attrs) {
        View v = View.inflate(context, R.layout.view_order_multi_edit_view, this);
        txtNecessary = (TextView) v.findViewById(R.id.txt_necessary);
        txtTitle = (TextView) v.findViewById(R.id.txt_title);
        edtValue = (EditText) v.findViewById(R.id.edt_value);
        line = v.findViewById(R.id.line);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderItemMultiEditView);
        isNecessary = a.getBoolean(R.styleable.OrderItemMultiEditView_multi_edit_necessary, false);
        txtNecessary.setVisibility(isNecessary ? VISIBLE : GONE);
        String title = a.getString(R.styleable.OrderItemMultiEditView_multi_edit_title);
        txtTitle.setText(title);
        String value = a.getString(R.styleable.OrderItemMultiEditView_multi_edit_value);
        edtValue.setText(value);
        String hint = a.getString(R.styleable.OrderItemMultiEditView_multi_edit_hint);
        edtValue.setHint(hint);
        boolean isLineVisible = a.getBoolean(R.styleable.OrderItemMultiEditView_multi_edit_showLine, true);
        line.setVisibility(isLineVisible ? VISIBLE : GONE);
        // The default of -1 means no limit. Any value of 0 or more replaces the field's input
        // filters with a single LengthFilter, so 200 caps input at 200 characters and 0 accepts
        // none.
        int maxLength = a.getInt(R.styleable.OrderItemMultiEditView_multi_edit_maxLength, -1);
        if (maxLength >= 0) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            edtValue.setFilters(filters);
        }

        key = a.getString(R.styleable.OrderItemMultiEditView_multi_edit_key);

        // The message is read before the TypedArray is recycled; the built-in check captures this
        // string rather than the array.
        String emptyMessage = a.getString(R.styleable.OrderItemMultiEditView_multi_edit_emptyMessage);
        // Only a required field gets the built-in check; an optional one starts with no checks.
        if (isNecessary) {
            addOnCheckListener(new OnCheckListener() {
                @Override
                public boolean onCheck(String value) {
                    return !ObjectUtil.isEmpty(value);
                }

                @Override
                public String onError() {
                    return emptyMessage;
                }
            });
        }

        // Recycled only after every attribute, including the error message, has been read.
        a.recycle();
    }
}
