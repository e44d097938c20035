/*
 * Dialog with a single NumberPicker whose range depends on type. Type 0 picks a year from 1900 to
 * 2200, starting at the current year. Type 1 picks a month from 1 to 12, starting at the current
 * month. Confirm hands the picked number to InterConfirm as a string, and cancel dismisses the
 * dialog.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

import java.util.Calendar;

public class YearDialog extends Dialog {
    private NumberPicker picker;
    private TextView confirm;
    private TextView cannel;
    private Context context;
    private InterConfirm inter;
    /**
     * Only 0 and 1 are handled; any other value leaves the picker at the widget's default range.
     */
    private int type;
    public YearDialog(Context context, InterConfirm inter, int type) {
        super(context);
        this.context = context;
        this.inter = inter;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_year);
        picker = (NumberPicker) findViewById(R.id.year_picker);
        confirm = (TextView) findViewById(R.id.confirm);
        cannel = (TextView) findViewById(R.id.cannel);

        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        // Adding 1 converts Calendar's zero-based month to 1-12, so March gives 2 + 1 = 3.
        final int month = calendar.get(Calendar.MONTH) + 1;
        if (type==0){
            picker.setMaxValue(2200);
            picker.setMinValue(1900);
            // The value is set after the range so that it falls inside it.
            picker.setValue(year);
        }else if (type==1){
            picker.setMaxValue(12);
            picker.setMinValue(1);
            picker.setValue(month);
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends, for example, "3" for March with no zero padding, and leaves the dialog
                // open.
                inter.confirm(String.valueOf(picker.getValue()));

            }
        });

        //取消事件
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YearDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives the picked value as a decimal string.
     */
    public interface InterConfirm {
        void confirm(String data);
    }
}
