/*
 * Builds one editable row of an order item list: a type label that opens a picker dialog, a text
 * field, an amount field, and add and delete buttons. Every row shares the parent LinearLayout,
 * the OperateControl callback and the controlList it was given, and passes all three on to any row
 * it creates. The caller owns the list and changes it through addControl and delControl.
 * getLevelAboutInfo turns the current inputs and the picked type code into a LevelAboutEntity.
 */
package com.dalnofen.vehiclesales.control;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.OrderItemType;
import com.dalnofen.vehiclesales.data.entity.LevelAboutEntity;
import com.dalnofen.vehiclesales.ui.adapter.MySpinnerAdapter;
import com.dalnofen.vehiclesales.util.IsLoanDialog;

import java.util.List;

public class SpinnerTxtControl extends LinearLayout {

    private TextView about;
    private EditText editText;
    private EditText editAmount;
    private RelativeLayout add;
    private RelativeLayout del;
    private IsLoanDialog dialog;
    /**
     * Code of the picked item type. It stays empty until a dialog pick or a setTypeCode call, and
     * is reset to empty when a lone row is cleared; initTypeTxt sets only the label text and does
     * not fill it.
     */
    private String typeCode = "";
    /**
     * Zero unless setPosition is called; rows made by the add button get 1, which lets delete
     * always remove them.
     */
    private int position;

    private LinearLayout linearLayout;
    private MySpinnerAdapter adapter;
    private OperateControl operateControl;
    private List<SpinnerTxtControl> controlList;
    private Activity context;

    /**
     * 初始化数据
     */
    private String initInfo;
    private String initTypeTxt;
    private String amountInfo;

    public SpinnerTxtControl(Activity context, LinearLayout linearLayout, OperateControl operateControl, List<SpinnerTxtControl> controlList) {
        super(context);
        View.inflate(context, R.layout.view_horizontal_relevance, this);
        this.linearLayout = linearLayout;
        this.operateControl = operateControl;
        this.controlList = controlList;
        adapter = new MySpinnerAdapter(context, OrderItemType.getAllName());
        // this.context must be set before initControl, because its listeners and dialog read the
        // field, not the parameter.
        this.context = context;
        initControl();
    }

    public SpinnerTxtControl(Activity context, LinearLayout linearLayout, OperateControl operateControl, List<SpinnerTxtControl> controlList,
                              String initTypeTxt, String initInfo, String amountInfo) {
        super(context);
        View.inflate(context, R.layout.view_horizontal_relevance, this);
        this.linearLayout = linearLayout;
        this.operateControl = operateControl;
        this.controlList = controlList;
        // These prefill values are assigned before initControl runs, since it copies each non-null
        // one into its widget.
        this.initInfo = initInfo;
        this.initTypeTxt = initTypeTxt;
        this.amountInfo = amountInfo;
        adapter = new MySpinnerAdapter(context, OrderItemType.getAllName());
        this.context = context;
        initControl();
    }

    private void initControl() {
        about = findViewById(R.id.about);
        editText = findViewById(R.id.type_txt);
        editAmount = findViewById(R.id.amount_txt);
        add = findViewById(R.id.add);
        del = findViewById(R.id.del);

        //初始化数据
        if (initTypeTxt != null) {
            about.setText(initTypeTxt);
        }
        if (initInfo != null) editText.setText(initInfo);
        if (amountInfo != null) editAmount.setText(amountInfo);

        /*点击添加新的*/
        add.setOnClickListener(view -> {
            // The new row gets no prefill values and is wired to the same layout, callback and
            // list as this one.
            SpinnerTxtControl spinnerTxtControl = new SpinnerTxtControl(context, linearLayout, operateControl, controlList);
            spinnerTxtControl.setPosition(1);
            linearLayout.addView(spinnerTxtControl);

            // The view is attached first, and updating the list is left to the caller's
            // addControl.
            operateControl.addControl(controlList, spinnerTxtControl);

        });

        /*选择项目类型*/
        dialog = new IsLoanDialog(context, OrderItemType.getAllName(), (allList, position) -> {
            // The dialog hands back the display name, so the code is looked up by that name. The
            // lambda reads the dialog field, which is already assigned by the time a pick can
            // happen.
            typeCode = OrderItemType.getCodeByName(allList.get(position));
            about.setText(allList.get(position));
            dialog.dismiss();
        }, "项目");

        /*点击删除相应条目*/
        del.setOnClickListener(view -> {
            // A row with position 1 is hidden and passed to delControl. Any other row is removed
            // the same way only while controlList holds more than one entry; otherwise it stays
            // visible and its inputs and type code are wiped.
            if (getPosition() == 1) {
                SpinnerTxtControl.this.setVisibility(GONE);
                operateControl.delControl(controlList, this);

            } else {
                if (getPosition() != 1 && controlList.size() > 1) {
                    SpinnerTxtControl.this.setVisibility(GONE);
                    operateControl.delControl(controlList, this);
                } else {
                    editText.setText("");
                    editAmount.setText("");
                    about.setText("");
                    typeCode = "";
                }
            }

        });

        about.setOnClickListener(view -> {
            dialog.show();
        });
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Reads the widgets at call time: untouched fields give empty strings, and an unpicked type
     * gives the empty code.
     */
    public LevelAboutEntity getLevelAboutInfo() {
        LevelAboutEntity entity = new LevelAboutEntity();
        entity.setAttributeExtend1(editText.getText().toString());
        entity.setAttributeExtend2(editAmount.getText().toString());
        entity.setOrderAttTypeCode(typeCode);
        return entity;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Makes the row read-only: the three inputs stop taking input, and both buttons become
     * invisible but keep their space.
     */
    public void setEnable() {
        about.setEnabled(false);
        editText.setEnabled(false);
        editAmount.setEnabled(false);
        add.setVisibility(INVISIBLE);
        del.setVisibility(INVISIBLE);
    }

    public void clearHint() {
        editText.setHint("");
        editAmount.setHint("");
    }

    public interface OperateControl {
        void addControl(List<SpinnerTxtControl> list, SpinnerTxtControl spinnerTxtControl);

        void delControl(List<SpinnerTxtControl> list, SpinnerTxtControl spinnerTxtControl);
    }

}
