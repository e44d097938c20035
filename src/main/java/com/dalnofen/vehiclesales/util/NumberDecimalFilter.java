/*
 * Filters decimal numbers with no sign allowed; the limit on characters after the point is fixed
 * in the constructor. filter runs the same steps as MoneyValueFilter.filter, except the full-width
 * minus rewrite.
 */
package com.dalnofen.vehiclesales.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class NumberDecimalFilter extends DigitsKeyListener {
    private int digits;

    public NumberDecimalFilter(int digits) {
        super(false, true);
        this.digits = digits;
    }

    /**
     * @param source：输入的文字
     * @param start：输入-0，删除-0
     * @param end：输入-文字的长度，删除-0
     * @param dest：原先显示的内容
     * @param dstart：输入-原光标位置，删除-光标删除开始位置
     * @param dend：输入-原光标位置，删除-光标删除结束位置
     * @return：输入-输入的文字，删除-""
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;

        // Zero length means a deletion, or that the parent removed every typed character; the
        // result passes through unchanged.
        if (len == 0) {
            return source;
        }

        // A point typed at position 0 is expanded to "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // While the field is exactly "0", anything except a point is refused, so input such as
        // "05" cannot form.
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }
        int dlen = dest.length();

        // 遍历扫描之前"."的位置
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen - (i + 1) + len > digits)
                        ? ""
                        : new SpannableStringBuilder(source, start, end);
            }
        }
        // 遍历扫描之后"."的位置
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // When the typed text holds a point, the characters after it plus those after dend
                // in dest must not exceed digits. With digits 2, typing "." at cursor 2 of "1234"
                // is accepted, but at cursor 1 it is refused.
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }

        return new SpannableStringBuilder(source, start, end);

    }
}
