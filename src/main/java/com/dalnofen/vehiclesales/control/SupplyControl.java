/*
 * Renders one supplementary order attribute as an input row whose kind comes from the type string:
 * 1 text, 2 number, 3 date, 4 certificate-type pick. The constructor inflates all four sections.
 * initControl shows only the chosen section and its line, puts the given value into that widget
 * and builds the hint from the name. The date and certificate kinds open a DatePickerDialog or an
 * IsLoanDialog that write the pick back into the row. The remaining fields are plain record data
 * that callers set and read alongside the widgets; the view itself never reads them.
 */
package com.dalnofen.vehiclesales.control;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.CardType;
import com.dalnofen.vehiclesales.util.IsLoanDialog;

import java.util.Calendar;
import java.util.Date;

public class SupplyControl extends LinearLayout {

    private LinearLayout textLinear;
    private LinearLayout numberLinear;
    private LinearLayout dateLinear;
    private LinearLayout checkBoxLinear;
    private LinearLayout tl;
    private LinearLayout nl;
    private LinearLayout dl;
    private LinearLayout cl;
    private TextView nameView;
    private EditText textEdit;
    private EditText numberEdit;
    private TextView dateView;
    private TextView checkBoxView;
    /**
     * Code of the certificate type last picked in the dialog. It stays null until a pick is made,
     * because the initial value only sets the label.
     */
    private String cardTypeCode;
    private IsLoanDialog cardTypeDialog;
    /**
     * 数据
     */
    private String sId;
    private String brandCode;
    private String storeCode;
    private String name;
    private String socketKey;
    private Date createTime;
    private String orderUid;
    private String value;
    private String orderCode;
    private String inputType;
    private String status;
    private String mainFlag;
    private String storeSocketId;

    /**
     * type must be non-null. A value other than 1 to 4 leaves every section at its layout default
     * and leaves nameView and all inputs null.
     */
    public SupplyControl(Context context, String type, String value, String name) {
        super(context);
        View view = View.inflate(context, R.layout.item_supply_text, this);
        initControl(view, type, value, name);
    }

    private void initControl(View view, String type, String value, String name) {
        /*属性类型 1：文本输入；2：数字输入；3：日期；4：证件类型选择*/
        textLinear = view.findViewById(R.id.su_text);
        numberLinear = view.findViewById(R.id.su_number);
        dateLinear = view.findViewById(R.id.su_date);
        checkBoxLinear = view.findViewById(R.id.su_checkbox);
        tl = view.findViewById(R.id.su_text_line);
        nl = view.findViewById(R.id.su_number_line);
        dl = view.findViewById(R.id.su_date_line);
        cl = view.findViewById(R.id.su_checkbox_line);

        // Each branch looks up only its own title and input, so the getters and setters for the
        // other kinds return or act on null; call only the ones that match the type used here.
        if (type.equals("1")) {
            nameView = view.findViewById(R.id.supply_text_title);
            textLinear.setVisibility(VISIBLE);
            numberLinear.setVisibility(GONE);
            dateLinear.setVisibility(GONE);
            checkBoxLinear.setVisibility(GONE);
            tl.setVisibility(VISIBLE);
            nl.setVisibility(GONE);
            dl.setVisibility(GONE);
            cl.setVisibility(GONE);
            textEdit = view.findViewById(R.id.supply_text_info);
            textEdit.setText(value);
            textEdit.setHint("请输入" + name);
        } else if (type.equals("2")) {
            nameView = view.findViewById(R.id.supply_number_title);
            textLinear.setVisibility(GONE);
            numberLinear.setVisibility(VISIBLE);
            dateLinear.setVisibility(GONE);
            checkBoxLinear.setVisibility(GONE);
            tl.setVisibility(GONE);
            nl.setVisibility(VISIBLE);
            dl.setVisibility(GONE);
            cl.setVisibility(GONE);
            numberEdit = view.findViewById(R.id.supply_number_info);
            numberEdit.setText(value);
            numberEdit.setHint("请输入" + name);
        } else if (type.equals("3")) {
            nameView = view.findViewById(R.id.supply_date_title);
            textLinear.setVisibility(GONE);
            numberLinear.setVisibility(GONE);
            dateLinear.setVisibility(VISIBLE);
            checkBoxLinear.setVisibility(GONE);
            tl.setVisibility(GONE);
            nl.setVisibility(GONE);
            dl.setVisibility(VISIBLE);
            cl.setVisibility(GONE);
            // The date kind shows value as given; later picks overwrite it with year-month-day
            // text.
            dateView = view.findViewById(R.id.supply_date_info);
            dateView.setText(value);
            dateView.setHint("请选择" + name);

            /*点击日期选择*/
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            dateView.setOnClickListener(view1 -> new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                    String tempMonth;
                    // DatePicker months are zero-based, and both parts are padded to two digits;
                    // for example, month 8 and day 5 give -09-05.
                    if (month + 1 < 10) {
                        tempMonth = "0" + (month + 1);
                    } else {
                        tempMonth = "" + (month + 1);
                    }
                    String tempDay;
                    if (dayOfMonth < 10) {
                        tempDay = "0" + dayOfMonth;
                    } else {
                        tempDay = "" + dayOfMonth;
                    }
                    dateView.setText(year + "-" + tempMonth + "-" + tempDay);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

            // Tapping the view with id supply_date clears the chosen date text.
            view.findViewById(R.id.supply_date).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateView.setText("");
                }
            });

        } else if (type.equals("4")) {
            nameView = view.findViewById(R.id.supply_checkbox_title);
            textLinear.setVisibility(GONE);
            numberLinear.setVisibility(GONE);
            dateLinear.setVisibility(GONE);
            checkBoxLinear.setVisibility(VISIBLE);
            tl.setVisibility(GONE);
            nl.setVisibility(GONE);
            dl.setVisibility(GONE);
            cl.setVisibility(VISIBLE);
            checkBoxView = view.findViewById(R.id.supply_checkbox_info);
            // value is treated as a certificate type code and displayed by its name.
            checkBoxView.setText(CardType.getNameByCode(value));
            checkBoxView.setHint("请选择" + name);

            //证件类型
            cardTypeDialog = new IsLoanDialog(getContext(), CardType.getAllName(),
                    (allList, position) -> {
                        // The tapped name is turned back into its code, so cardTypeCode and the
                        // label stay in step.
                        cardTypeCode = CardType.getCodeByName(allList.get(position));
                        checkBoxView.setText(allList.get(position));
                        cardTypeDialog.dismiss();
                    }, "请选择证件类型");

            checkBoxView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same dialog instance is built once per row and reused on every tap.
                    cardTypeDialog.show();
                }
            });
        }
    }

    public TextView getNameView() {
        return nameView;
    }

    /**
     * Writes into whichever title view the constructor's type selected.
     */
    public void setNameView(String nameString) {
        nameView.setText(nameString);
    }

    public EditText getTextEdit() {
        return textEdit;
    }

    public void setTextEdit(String textEditString) {
        textEdit.setText(textEditString);
    }

    public EditText getNumberEdit() {
        return numberEdit;
    }

    public void setNumberEdit(String numberEditString) {
        numberEdit.setText(numberEditString);
    }

    public TextView getDateView() {
        return dateView;
    }

    public void setDateView(String str) {
        dateView.setText(str);
    }

    public TextView getCheckBoxView() {
        return checkBoxView;
    }

    public void setCheckBoxView(String str) {
        checkBoxView.setText(str);
    }

    //数据
    public void setsId(String sId) {
        // Data setters only assign fields and never touch the widgets; for example, setValue does
        // not change the text shown.
        this.sId = sId;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocketKey(String socketKey) {
        this.socketKey = socketKey;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMainFlag(String mainFlag) {
        this.mainFlag = mainFlag;
    }

    public void setStoreSocketId(String storeSocketId) {
        this.storeSocketId = storeSocketId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getsId() {
        // Data getters return what the setters stored, or null if nothing was set.
        return sId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getName() {
        return name;
    }

    public String getSocketKey() {
        return socketKey;
    }

    public String getInputType() {
        return inputType;
    }

    public String getStatus() {
        return status;
    }

    public String getMainFlag() {
        return mainFlag;
    }

    public String getStoreSocketId() {
        return storeSocketId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public String getValue() {
        return value;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
