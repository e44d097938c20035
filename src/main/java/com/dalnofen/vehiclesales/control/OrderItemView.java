/*
 * A form row that shows a title, an optional required marker and one value, set up from layout
 * attributes in one of four modes: text or number entry, picking from a code list, picking a date,
 * or display only. init reads the attributes, and then setViewByType decides which of the two
 * value widgets is visible and wires the click that opens the list or date dialog. Set and chosen
 * values are written into both the EditText and the TextView, so getValue reads the EditText
 * whichever widget is shown. checkValue runs the registered check listeners in order, and getParam
 * turns the current value into a one-entry map under the configured key.
 */
package com.dalnofen.vehiclesales.control;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.MoneyValueFilter;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OnCheckListener;
import com.dalnofen.vehiclesales.util.OnNumberChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderItemView extends RelativeLayout implements IParamView {

    /**
     * Row mode, mapped from the integer order_item_type attribute. Codes 1, 2 and 3 give CHOOSE,
     * DATE and TEXT, and any other code, including the default 0, gives EDIT.
     */
    private enum Type {
        EDIT, CHOOSE, DATE, TEXT;// 编辑、下拉选择、日期选择、纯文本

        static Type getType(int code) {
            switch (code) {
                case 1:
                    return CHOOSE;
                case 2:
                    return DATE;
                case 3:
                    return TEXT;
                default:
                    return EDIT;
            }
        }

    }

    /**
     * Validators that checkValue runs in insertion order. init adds one for required rows, and
     * callers can add more.
     */
    private List<OnCheckListener> checkListeners = new ArrayList<>();

    private Type type;

    /**
     * Code of the selected list entry. For CHOOSE rows, getParam sends this instead of the
     * displayed name.
     */
    private String code;
    /**
     * Input type flags from the attributes. Throughout this class, the exact combination of the
     * number class plus the decimal flag is what marks a numeric row.
     */
    private int inputType;
    private boolean isNecessary;
    private String dialogTitle;//弹框标题
    private String emptyChooseError;//未传入内容时的弹框提示
    private List<CodeMasterEntity> chooseData = new ArrayList<>();
    private IsLoanDialog chooseDialog;
    /**
     * Last picked date, with the month zero-based as in Calendar. It is seeded with today for DATE
     * rows and reset to 0 by clear.
     */
    private int year, month, dayOfMonth;//记录上次的时间
    /**
     * Entry last chosen from chooseData. It stays null until a dialog pick or a match in
     * showChooseValueByCode.
     */
    private CodeMasterEntity codeData;

    /**
     * Set only through setVisible and read only by getNumber. It is separate from the View
     * visibility that getParam checks.
     */
    private boolean isVisible = true;
    /**
     * Mirrors the enabled flag passed to setViewByType; setEnabled stores it here and rebuilds the
     * widgets.
     */
    private boolean isEnabled = true;

    private String key;

    private ImageView imgIcon;//头部图标
    private ImageView imgArrow;//后缀图标，下拉选择与日期选择时显示
    private TextView txtNecessary;// 必填
    private TextView txtTitle;// 标题
    private EditText edtValue;// 编辑控件
    private TextView txtValue;//显示控件
    private View line;

    private View lineLong;

    private OnPickerListener onPickerListener;
    private OnNumberChangeListener onNumberChangeListener;
    private OnClearListener onClearListener;

    public OrderItemView(Context context) {
        this(context, null);
    }

    public OrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Writes the same text to both widgets, so the value is right whichever one setViewByType is
     * showing.
     */
    public void setValue(String value) {
        edtValue.setText(value);
        txtValue.setText(value);
    }

    /**
     * The EditText gets the first argument and the TextView the second, so getValue then returns
     * the first argument while the second is displayed.
     */
    public void setValue(String code, String value) {
        edtValue.setText(code);
        txtValue.setText(value);
    }

    public String getValue() {
        return edtValue.getText().toString();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Finds the first chooseData entry whose code equals the given one and makes it the selection,
     * as a dialog pick would, but without calling onPickerListener. It does nothing for non-CHOOSE
     * rows, an empty code, no options or no match.
     */
    public void showChooseValueByCode(String code) {
        if (type == Type.CHOOSE && !ObjectUtil.isEmpty(code) && !ObjectUtil.isEmpty(chooseData)) {
            List<CodeMasterEntity> codeList = chooseData.stream().filter(codeMasterEntity -> code
                    .equals(codeMasterEntity.getCode())).collect(Collectors.toList());
            if (!ObjectUtil.isEmpty(codeList)) {
                codeData = codeList.get(0);
                setCode(codeData.getCode());
                setValue(codeData.getName());
            }
        }

    }

    /**
     * 获取输入的数字
     *
     * @return BigDecimal，默认为0
     */
    public BigDecimal getNumber() {
        // Parses only for numeric EDIT rows with non-empty text. A row hidden through
        // setVisible(false) counts as zero, e.g. text "12.5" gives 12.5 when visible and 0 when
        // not.
        if (type == Type.EDIT && inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                && !ObjectUtil.isEmpty(edtValue.getText().toString())) {
            return isVisible ? new BigDecimal(edtValue.getText().toString()) : BigDecimal.ZERO;
        }

        return BigDecimal.ZERO;
    }

    /**
     * An empty list leaves the previous options in place, so this method cannot remove options;
     * clear does that.
     */
    public void setChooseData(List<CodeMasterEntity> data) {
        if (!ObjectUtil.isEmpty(data)) {
            chooseData.clear();
            chooseData.addAll(data);
        }

    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Re-runs the layout decision, so a disabled EDIT row switches to the read-only TextView.
        isEnabled = enabled;
        setViewByType(enabled);
    }

    public void addOnCheckListener(OnCheckListener listener) {
        checkListeners.add(listener);
    }

    @Override
    public void checkValue() throws OrderCheckException {
        // Stops at the first failing listener and throws with its error message. With no
        // listeners, every value passes.
        if (!ObjectUtil.isEmpty(checkListeners)) {
            for (OnCheckListener listener : checkListeners) {
                if (!listener.onCheck(getValue())) {
                    throw new OrderCheckException(listener.onError());
                }
            }
        }
    }

    @Override
    public Map<String, Object> getParam() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Rows without a key, or not VISIBLE, give an empty map.
        if (!ObjectUtil.isEmpty(key) && getVisibility() == View.VISIBLE) {
            Object o;
            switch (type) {
                case CHOOSE:
                    // CHOOSE rows send the selected code, not the displayed name.
                    o = getCode();
                    break;
                case TEXT:
                    o = getValue();
                    break;
                case DATE:
                    o = getValue();
                    break;
                default:
                    // Numeric EDIT rows send a BigDecimal, e.g. "3.50" becomes 3.50. Empty numeric
                    // text and all other EDIT rows send the raw string.
                    o = (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            && !ObjectUtil.isEmpty(getValue())) ? new BigDecimal(getValue()) : getValue();
                    break;
            }
            if (!ObjectUtil.isEmpty(key)) {
                map.put(key, o);
            }
        }

        return map;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    public void setIconVisibility(int visibility) {
        imgIcon.setVisibility(visibility);
    }

    public void setIconOnClickListener(OnClickListener onClickListener) {
        imgIcon.setOnClickListener(onClickListener);
    }

    /**
     * Affects only getNumber; the view's own visibility is left alone.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public CodeMasterEntity getCodeData() {
        return codeData;
    }

    /**
     * 清除内容
     */
    public void clear() {
        // Resets the text, the code, the stored date and the selection, and drops the option list.
        // clearChooseItem is the variant that keeps the options.
        setCode("");
        setValue("");
        year = month = dayOfMonth = 0;
        chooseData = new ArrayList<>();
        codeData = null;

        // The listener runs after the reset, so it sees the emptied state.
        if (!ObjectUtil.isEmpty(onClearListener)) {
            onClearListener.onClear();
        }
    }

    /**
     * 清除选中项，参数暂时清零，保留选项
     */
    public void clearChooseItem() {
        // Only CHOOSE rows are affected. The options and any stored date stay.
        if (type == Type.CHOOSE) {
            setCode("");
            setValue("");
            codeData = null;
        }
    }

    public void showLine(boolean isShow) {
        line.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 初始化控件
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflates with this view as parent, so the returned view is this layout and the
        // findViewById calls search the inflated children.
        View view = inflate(context, R.layout.view_order_item, this);

        txtNecessary = view.findViewById(R.id.txt_necessary);
        txtTitle = view.findViewById(R.id.txt_title);
        edtValue = view.findViewById(R.id.edt_value);
        txtValue = view.findViewById(R.id.txt_value);
        imgIcon = view.findViewById(R.id.img_icon);
        imgArrow = view.findViewById(R.id.img_arrow);
        line = view.findViewById(R.id.line);
        lineLong = view.findViewById(R.id.line_long);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderItemView);
        isNecessary = typedArray.getBoolean(R.styleable.OrderItemView_order_item_necessary, false);
        txtNecessary.setVisibility(isNecessary ? VISIBLE : GONE);
        String title = typedArray.getString(R.styleable.OrderItemView_order_item_title);
        txtTitle.setText(title);
        String value = typedArray.getString(R.styleable.OrderItemView_order_item_value);
        edtValue.setText(value);
        txtValue.setText(value);
        String hint = typedArray.getString(R.styleable.OrderItemView_order_item_hint);
        edtValue.setHint(hint);
        txtValue.setHint(hint);
        // Defaults to plain text when the attribute is absent.
        inputType = typedArray.getInt(R.styleable.OrderItemView_order_item_inputType, InputType.TYPE_CLASS_TEXT);
        edtValue.setInputType(inputType);
        String digits = typedArray.getString(R.styleable.OrderItemView_order_item_digits);
        if (!TextUtils.isEmpty(digits)) {
            // A digits attribute replaces the key listener and limits typed characters to that
            // set.
            edtValue.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        boolean isShowLine = typedArray.getBoolean(R.styleable.OrderItemView_order_item_showLine, true);
        line.setVisibility(isShowLine ? VISIBLE : GONE);
        boolean isShowLongLine = typedArray.getBoolean(R.styleable.OrderItemView_order_item_showLongLine, false);
        lineLong.setVisibility(isShowLongLine ? VISIBLE : GONE);

        int maxLength = typedArray.getInt(R.styleable.OrderItemView_order_item_maxLength, -1);
        // Phone rows are capped at 11 characters whatever maxLength says. For other rows, -1 means
        // no length cap.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            maxLength = 11;
        }

        List<InputFilter> filterList = new ArrayList<>();
        if (maxLength >= 0) {
            filterList.add(new InputFilter.LengthFilter(maxLength));
        }
        if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            filterList.add(new MoneyValueFilter());
        }

        // Filters are set only when at least one applies; otherwise the EditText keeps the filters
        // it already has.
        if (!ObjectUtil.isEmpty(filterList)) {
            edtValue.setFilters(filterList.toArray(new InputFilter[filterList.size()]));
        }

        int iconId = typedArray.getResourceId(R.styleable.OrderItemView_order_item_icon, -1);
        if (iconId != -1) {
            imgIcon.setImageResource(iconId);
        }

        // The type must be known before setViewByType below, because that call reads it.
        type = Type.getType(typedArray.getInt(R.styleable.OrderItemView_order_item_type, 0));
        dialogTitle = typedArray.getString(R.styleable.OrderItemView_order_item_dialogTitle);

        isEnabled = typedArray.getBoolean(R.styleable.OrderItemView_order_item_enabled, true);
        setViewByType(isEnabled);

        // Seeds the dialog's starting date with today. The month is zero-based, e.g. March gives
        // 2.
        if (type == Type.DATE) {//初始化时间选择数据
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);//注意月份是从0开始
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }

        key = typedArray.getString(R.styleable.OrderItemView_order_item_key);
        final String emptyMessage = typedArray.getString(R.styleable.OrderItemView_order_item_emptyMessage);

        // Required rows get a built-in check that fails on an empty value and reports
        // emptyMessage. It is registered first, so it runs before any check added later.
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

        emptyChooseError = typedArray.getString(R.styleable.OrderItemView_order_item_emptyChooseError);

        // Comes after the last attribute read; the TypedArray is not used again.
        typedArray.recycle();
    }


    /**
     * 根据类型与可编辑状态，对输入框设置不同的状态
     */
    private void setViewByType(boolean isEnabled) {
        // Only an enabled EDIT row shows the EditText. Any other mode, or a disabled row, shows
        // the TextView copy.
        if (type == Type.EDIT && isEnabled) {
            edtValue.setVisibility(VISIBLE);
            txtValue.setVisibility(GONE);
        } else {
            edtValue.setVisibility(GONE);
            txtValue.setVisibility(VISIBLE);
        }

        if (type == Type.EDIT && isEnabled
                && inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {//数字的编辑模式添加回调
            // Reports each text change to onNumberChangeListener as a BigDecimal, with empty text
            // as zero. The listener field is read at change time, so it can be set after init.
            edtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        }

        // The arrow is shown, and the row-wide click opens a dialog, only for CHOOSE and DATE
        // rows. The click is attached for these modes whether or not the row is enabled.
        imgArrow.setVisibility((type == Type.CHOOSE || type == Type.DATE) ? VISIBLE : GONE);
        if (type == Type.CHOOSE || type == Type.DATE) {
            setOnClickListener(v -> {
                switch (type) {
                    case DATE:
                        createDateDialog();
                        break;
                    case CHOOSE:
                        createChooseDialog();
                        break;
                }
            });
        }

    }

    /**
     * 外部添加数字变化监听
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Ignored for rows that are not EDIT.
        if (type == Type.EDIT) {
            edtValue.addTextChangedListener(textWatcher);
        }
    }

    /**
     * 外部移除数字变化监听
     */
    public void removeTextChangedListener(TextWatcher textWatcher) {
        if (type == Type.EDIT) {
            edtValue.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * 设置是否允许物料换价格修改
     */
    public void setMaterielPriceEnable(boolean isEnable) {
        // Enables the EditText and swaps the widgets directly, without changing isEnabled or
        // checking the mode.
        edtValue.setEnabled(isEnable);

        if (!isEnable) {
            edtValue.setVisibility(GONE);
            txtValue.setVisibility(VISIBLE);
        } else {
            edtValue.setVisibility(VISIBLE);
            txtValue.setVisibility(GONE);
        }

        // Attaches the same number callback as setViewByType each time this is called with true.
        if (type == Type.EDIT && isEnable
                && inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {//数字的编辑模式添加回调
            edtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        }
    }

    /**
     * 创建日期选择弹框
     */
    private void createDateDialog() {
        // Opens on the last picked date, or on today after init. The pick is written with a
        // four-digit style year and zero-padded month and day, e.g. month index 0 is written as 01
        // and day 5 as 05.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (datePicker, pickedYear, pickedMonth, pickedDay) -> {
            String value = String.format("%d-%02d-%02d", pickedYear, (pickedMonth + 1), pickedDay);
            edtValue.setText(value);
            txtValue.setText(value);

            // Stored so the next dialog reopens on this pick.
            year = pickedYear;
            month = pickedMonth;
            dayOfMonth = pickedDay;

        }, year, month, dayOfMonth);

        dialog.show();
    }

    /**
     * 创建列表选择弹框
     */
    private void createChooseDialog() {
        // With no options, a toast shows emptyChooseError if it is set; otherwise nothing happens.
        if (!ObjectUtil.isEmpty(chooseData)) {
            // The dialog lists names in chooseData order, so the picked index maps straight back
            // to the entry and its code.
            chooseDialog = new IsLoanDialog(getContext(), chooseData.stream().map(codeMasterEntity ->
                    codeMasterEntity.getName()).collect(Collectors.toList()), (strings, index) -> {
                String value = strings.get(index);
                edtValue.setText(value);
                txtValue.setText(value);

                code = chooseData.get(index).getCode();
                codeData = chooseData.get(index);
                // The picker listener gets the code and the displayed name after the selection
                // fields are updated.
                if (!ObjectUtil.isEmpty(onPickerListener)) {
                    onPickerListener.onPicker(code, value);
                }

                chooseDialog.dismiss();
            }, dialogTitle);
            chooseDialog.show();
        } else if (!ObjectUtil.isEmpty(emptyChooseError)) {
            Toast.makeText(getContext(), emptyChooseError, Toast.LENGTH_SHORT).show();
        }
    }

    public void setSelection() {
        // Focuses the field and puts the cursor at the end of its text. It is skipped when the
        // EditText is disabled.
        if (edtValue.isEnabled()) {
            edtValue.requestFocus();
            edtValue.setSelection(edtValue.getText().toString().length());
        }
    }

    /**
     * 列表选择选中某项后的回调
     */
    public interface OnPickerListener {
        void onPicker(String code, String value);
    }

    /**
     * 清空内容后的回调
     */
    public interface OnClearListener {
        void onClear();
    }

}
