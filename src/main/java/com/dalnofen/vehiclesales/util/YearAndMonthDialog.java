/*
 * Dialog with a year picker and a month picker that reports the chosen pair to OnSelectListener as
 * strings. The month picker shows the twelve two-digit months plus one extra last entry. When that
 * entry is chosen, confirm sends its text as the month.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

import java.util.Calendar;

public class YearAndMonthDialog extends Dialog {

    /**
     * Index i holds month i + 1, which matches the zero-based numbering of Calendar.MONTH; index
     * 12 is the extra entry.
     */
    private static final String[] MONTH_DATA = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12","全部"};

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private TextView confirm;
    private TextView cancel;
    private OnSelectListener onSelectListener;

    public YearAndMonthDialog(Context context, OnSelectListener onSelectListener) {
        super(context);
        this.onSelectListener = onSelectListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_year_and_month);
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        confirm = findViewById(R.id.confirm);
        cancel = findViewById(R.id.cancel);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // The range runs from two years before to three years after the current year, that is Y -
        // 2 through Y + 3.
        yearPicker.setMinValue(year - 2);
        yearPicker.setMaxValue(year + 3);
        yearPicker.setValue(year);

        monthPicker.setDisplayedValues(MONTH_DATA);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(MONTH_DATA.length - 1);
        // Calendar.MONTH is zero-based, so March gives 2, which selects "03".
        monthPicker.setValue(month);

        confirm.setOnClickListener(v -> {
            // Confirm passes the values on but does not dismiss; only cancel closes the dialog
            // here.
            onSelectListener.onSelect(String.valueOf(yearPicker.getValue()), MONTH_DATA[monthPicker.getValue()]);
        });

        cancel.setOnClickListener(v -> dismiss());
    }

    public interface OnSelectListener{
        void onSelect(String year, String month);
    }
}
