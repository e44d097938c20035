package com.dalnofen.vehiclesales.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 输入范围限制：输入后的数值须在 [min, max] 之间
 */
public class MinMaxDecimalFilter implements InputFilter {
    private BigDecimal min;
    private BigDecimal max;

    public MinMaxDecimalFilter(int min, int max) {
        // Whole-number bounds, both ends included.
        this.min = new BigDecimal(min);
        this.max = new BigDecimal(max);
    }

    /**
     * @param source：输入的文字
     * @param start：输入-0，删除-0
     * @param end：输入-文字的长度，删除-0
     * @param dest：原先显示的内容
     * @param dstart：输入-原光标位置，删除-光标删除开始位置
     * @param dend：输入-原光标位置，删除-光标删除结束位置
     * @return：null 接受输入，"" 拒绝输入
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after this edit.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // An empty field or a lone point is still being typed, so it is let through.
        if (result.isEmpty() || ".".equals(result)) {
            return null;
        }
        try {
            // Each intermediate text must also be in range. With min 0 and max 100, "1.5" passes,
            // "101" is refused, and "-" is refused because it is not a number.
            BigDecimal value = new BigDecimal(result);
            // compareTo ignores scale, so 100.00 counts as equal to a max of 100.
            if (value.compareTo(min) >= 0 && value.compareTo(max) <= 0) {
                return null;
            }
        } catch (NumberFormatException e) {
            // Not a number: rejected below.
        }
        return "";
    }
}
