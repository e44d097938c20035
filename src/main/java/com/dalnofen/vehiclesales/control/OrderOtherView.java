/*
 * A form row for a money amount that switches between a formatted TextView and an editable
 * EditText. Tapping the text swaps to the EditText, focuses it with the cursor at the end and
 * opens the soft keyboard. Losing focus swaps back and reformats the text through
 * CommonUtil.getYuanValue. Each edit is reported as a BigDecimal to onNumberChangeListener, and
 * getParam puts the raw EditText text under the configured key.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.MoneyValueFilter;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OnNumberChangeListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class OrderOtherView extends RelativeLayout implements IParamView {

    /**
     * Map key for getParam, read from the order_other_key attribute.
     */
    private String key;
    private OnNumberChangeListener onNumberChangeListener;

    private TextView txtTitle;
    private TextView txtContent;
    private EditText edtContent;

    private View line;

    public OrderOtherView(Context context) {
        this(context, null);
    }

    public OrderOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderOtherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Always passes, because this row has no validation.
     */
    @Override
    public void checkValue() throws OrderCheckException {

    }

    @Override
    public Map<String, Object> getParam() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The raw text is sent as a String, not as a BigDecimal, even though the row holds a
        // number.
        map.put(key, edtContent.getText().toString());
        return map;
    }

    /**
     * 获取输入的数字
     *
     * @return BigDecimal，默认为0
     */
    public BigDecimal getNumber() {
        // A lone "-" is returned as zero, in the same way as the watcher below.
        if (!ObjectUtil.isEmpty(edtContent.getText().toString()) && !"-".equals(edtContent.getText().toString())) {
            return new BigDecimal(edtContent.getText().toString());
        }

        return BigDecimal.ZERO;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    /**
     * Fills both widgets from one number: the EditText through CommonUtil.decimalToString and the
     * TextView through CommonUtil.getYuanValue.
     */
    public void setNumber(BigDecimal number) {
        edtContent.setText(CommonUtil.decimalToString(number));
        txtContent.setText(CommonUtil.getYuanValue(number));
    }

    private void init(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.view_order_other, this);

        txtTitle = view.findViewById(R.id.txt_title);
        txtContent = view.findViewById(R.id.txt_content);
        edtContent = view.findViewById(R.id.edt_content);

        line = view.findViewById(R.id.line);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderOtherView);
        String title = typedArray.getString(R.styleable.OrderOtherView_order_other_title);
        txtTitle.setText(title);
        String hint = typedArray.getString(R.styleable.OrderOtherView_order_other_hint);
        edtContent.setHint(hint);
        txtContent.setHint(hint);

        boolean isShowLine = typedArray.getBoolean(R.styleable.OrderOtherView_order_other_showLine, true);
        line.setVisibility(isShowLine ? VISIBLE : GONE);

        key = typedArray.getString(R.styleable.OrderOtherView_order_other_key);

        // Replaces any filters from the layout. The money filter runs first, then input is capped
        // at 11 characters.
        edtContent.setFilters(new InputFilter[]{new MoneyValueFilter(true), new InputFilter.LengthFilter(11)});

        String digits = typedArray.getString(R.styleable.OrderOtherView_order_other_digits);
        if (!TextUtils.isEmpty(digits)) {
            edtContent.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        // Edit mode starts only from this tap. The EditText is made visible and focused before the
        // keyboard is requested, so showSoftInput has a focused target.
        txtContent.setOnClickListener(view1 -> {
            txtContent.setVisibility(GONE);
            edtContent.setVisibility(VISIBLE);
            edtContent.requestFocus();
            edtContent.setSelection(edtContent.getText().toString().length());//获取焦点的时候默认将光标移到最后

            InputMethodManager manager = (InputMethodManager) edtContent.getContext().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(edtContent, 0);
        });


        // Leaving the field returns to display mode. Empty text clears the display instead of
        // formatting it.
        edtContent.setOnFocusChangeListener((view12, hasFocus) -> {
            if (!hasFocus) {
                txtContent.setVisibility(VISIBLE);
                edtContent.setVisibility(GONE);

                if (!ObjectUtil.isEmpty(edtContent.getText().toString())) {
                    txtContent.setText(CommonUtil.getYuanValue(edtContent.getText().toString()));
                } else {
                    txtContent.setText("");
                }
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ObjectUtil.isEmpty(onNumberChangeListener)) {
                    // A lone minus sign typed on the way to a negative amount counts as zero,
                    // because new BigDecimal("-") would throw NumberFormatException.
                    if (!ObjectUtil.isEmpty(s.toString()) && !"-".equals(s.toString())) {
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

        typedArray.recycle();
    }

}
