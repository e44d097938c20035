/*
 * A labelled percentage field that switches between a read-only display (the value text plus a
 * percent label) and an edit box. Tapping the display hides it and opens the edit box with the
 * keyboard, and losing focus copies the typed text back to the display. Each edit is reported as a
 * BigDecimal to one number listener. As an IParamView, it lets the registered check listeners
 * validate the text, and getParam returns the text under the key set in XML.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.util.MoneyValueFilter;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OnCheckListener;
import com.dalnofen.vehiclesales.util.OnNumberChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderItemPercentView extends RelativeLayout implements IParamView {
    private TextView txtTitle;
    private EditText edtValue;
    private TextView txtValue;
    private TextView txtPercent;
    private String key;
    private OnNumberChangeListener onNumberChangeListener;
    private List<OnCheckListener> checkListeners = new ArrayList<>();


    public OrderItemPercentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public OrderItemPercentView(Context context) {
        this(context, null);
    }

    public OrderItemPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Sets both the edit box and the display; because edtValue has a text watcher, this also
     * reports the new number to the listener, so clear() reports zero.
     */
    public void setValue(String value) {
        edtValue.setText(value);
        txtValue.setText(value);
    }

    public String getValue() {
        return edtValue.getText().toString();
    }

    /**
     * Reads the raw edit-box text, not the display, and turns empty text into zero instead of
     * parsing it.
     */
    public BigDecimal getNumber() {
        return ObjectUtil.isEmpty(edtValue.getText().toString()) ? BigDecimal.ZERO : new BigDecimal(edtValue.getText().toString());
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    public void addOnCheckListener(OnCheckListener onCheckListener) {
        checkListeners.add(onCheckListener);
    }

    @Override
    public void checkValue() throws OrderCheckException {
        // Listeners run in the order they were added; the first one that rejects the current text
        // throws with its own onError message, and later ones are not asked.
        if (!ObjectUtil.isEmpty(checkListeners)) {
            for (OnCheckListener onCheckListener : checkListeners) {
                if (!onCheckListener.onCheck(getValue())) {
                    throw new OrderCheckException(onCheckListener.onError());
                }
            }
        }
    }

    @Override
    public Map<String, Object> getParam() {
        Map<String, Object> param = new HashMap<>();
        // Without a key from the XML attributes the map stays empty, so this field adds nothing to
        // the order parameters.
        if (!ObjectUtil.isEmpty(key)) {
            param.put(key, getValue());
        }
        return param;
    }

    public void clear() {
        setValue("");
    }

    private void init(Context context, AttributeSet attrs) {
        View contentView = inflate(context, R.layout.view_order_percent_item, this);
        txtTitle = contentView.findViewById(R.id.txt_title);
        edtValue = contentView.findViewById(R.id.edt_value);
        txtValue = contentView.findViewById(R.id.txt_value);
        txtPercent = contentView.findViewById(R.id.txt_percent);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OrderItemPercentView);
        String title = ta.getString(R.styleable.OrderItemPercentView_percent_title);
        txtTitle.setText(title);
        // The initial value is set before the text watcher is attached below, so it is not
        // reported to any number listener.
        String value = ta.getString(R.styleable.OrderItemPercentView_percent_value);
        edtValue.setText(value);
        txtValue.setText(value);
        String inputHint = ta.getString(R.styleable.OrderItemPercentView_percent_hint);
        edtValue.setHint(inputHint);
        // LengthFilter caps the text at six characters, e.g. "100.00"; MoneyValueFilter is applied
        // first on each edit.
        edtValue.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(6)});

        key = ta.getString(R.styleable.OrderItemPercentView_percent_key);
        // onPercentClickListener is already assigned here, because instance field initializers run
        // right after the super constructor and before init.
        txtValue.setOnClickListener(onPercentClickListener);
        txtPercent.setOnClickListener(onPercentClickListener);
        edtValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                txtValue.setVisibility(View.VISIBLE);
                txtPercent.setVisibility(View.VISIBLE);
                edtValue.setVisibility(View.GONE);
                // An empty edit box shows "0" in the display while the edit text stays empty, so
                // getValue still returns an empty string and getNumber returns zero.
                if (!ObjectUtil.isEmpty(edtValue.getText().toString())) {
                    txtValue.setText(edtValue.getText().toString());
                } else {
                    txtValue.setText("0");
                }
            }
        });
        edtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including those made by setValue and clear; empty text is
                // reported as zero, and other text is parsed with new BigDecimal.
                if (!ObjectUtil.isEmpty(onNumberChangeListener)) {
                    if (!ObjectUtil.isEmpty(s.toString())) {
                        onNumberChangeListener.onChange(new BigDecimal(s.toString()));
                    } else {
                        onNumberChangeListener.onChange(BigDecimal.ZERO);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ta.recycle();
    }

    private OnClickListener onPercentClickListener = v -> {
        txtValue.setVisibility(View.GONE);
        txtPercent.setVisibility(View.GONE);
        edtValue.setVisibility(View.VISIBLE);
        // The cursor moves to the end so typing appends to the current value, and the soft
        // keyboard is requested explicitly once the box has focus.
        edtValue.requestFocus();
        edtValue.setSelection(edtValue.getText().toString().length());
        ((InputMethodManager) edtValue.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(edtValue, 0);
    };
}
