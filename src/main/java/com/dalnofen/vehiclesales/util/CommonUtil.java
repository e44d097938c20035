/*
 * Static display and validation helpers: regex checks for mobile and citizen ID numbers, ID
 * masking, money, decimal and date formatting, a role check on the logged-in user, permission
 * group labels and a yes/no code list. Most formatters return "" instead of formatting when
 * ObjectUtil.isEmpty flags the input. All money and date output goes through the shared static
 * DecimalFormat and DateFormat fields.
 */
package com.dalnofen.vehiclesales.util;

import android.Manifest;
import android.content.Context;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class CommonUtil {

    /**
     * Optional prefix 0, 86 or +86, then 1, a digit from 3 to 9 and nine more digits;
     * "13800000000" and "+8613800000000" both match.
     */
    public final static String PATTERN_MOBILE = "^(?:0|86|\\+86)?1[3-9]\\d{9}$";
    /**
     * Eighteen characters: six digits not starting with 0, a year starting 1 or 2, month 00 to 12,
     * day 00 to 31, three digits, then a digit or X/x.
     */
    public final static String PATTERN_CITIZEN_ID = "^[1-9]\\d{5}[1-2]\\d{3}((0\\d)|(1[0-2]))(([012]\\d)|3[0-1])\\d{3}(\\d|X|x)$";

    /**
     * Comma grouping with exactly two decimals, e.g. 1234567.891 formats as "1,234,567.89".
     */
    public final static DecimalFormat decimalFormat = new DecimalFormat(",##0.00");

    /**
     * Comma grouping with no decimals; fractions are rounded with DecimalFormat's default
     * half-even mode.
     */
    public final static DecimalFormat decimalFormatNoZero = new DecimalFormat(",##0");

    public final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public final static DateFormat dateFormatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static boolean isPhoneNumber(String phone) {
        return isPatternMatch(PATTERN_MOBILE, phone);
    }

    public static boolean isIDCardNumber(String cardNumber) {
        return isPatternMatch(PATTERN_CITIZEN_ID, cardNumber);
    }

    public static String idCardNumberMask(String cardNumber) {
        if (!ObjectUtil.isEmpty(cardNumber)) {
            // \d+ is greedy and backtracks just enough to leave four word characters, so the first
            // four digits and the last four characters survive.
            Pattern p = Pattern.compile("(\\d{4})\\d+(\\w{4})");
            // The middle is always replaced by five asterisks whatever its length, e.g.
            // "110101199003071234" becomes "1101*****1234"; input shorter than nine characters has
            // no match and is returned unchanged.
            String result = p.matcher(cardNumber).replaceAll("$1*****$2");

            return result;
        }
        return cardNumber;
    }

    public static boolean isPatternMatch(String pattern, String value) {
        // The pattern is compiled on every call, and matches() requires the whole value to fit,
        // not just a substring.
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(value);
        return m.matches();
    }

    public static String getYuanValue(BigDecimal value) {
        if (ObjectUtil.isEmpty(value)) {
            return "";
        }
        // Adds the yuan sign before the two-decimal grouped form, e.g. 1234.5 gives "￥1,234.50".
        return String.format("￥%s", decimalFormat.format(value));
    }
    /**
     * 保留原有的小数位
     */
    public static String decimalToString(BigDecimal value) {
        if (ObjectUtil.isEmpty(value)) {
            return "";
        }
        // toPlainString keeps large whole numbers out of exponent form: 12.500 gives "12.5", and
        // 100 gives "100" instead of "1E+2".
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 保留原有的小数位
     */
    public static String decimalToString(String value) {
        if (ObjectUtil.isEmpty(value)) {
            return "";
        }
        // new BigDecimal throws NumberFormatException for text that is not a plain decimal number,
        // such as "12a".
        return decimalToString(new BigDecimal(value));
    }

    /**
     * 保留原有的小数位
     */
    public static String decimalToString(double value) {
        if (ObjectUtil.isEmpty(value)) {
            return "";
        }
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 prints as "0.1".
        return decimalToString(BigDecimal.valueOf(value));
    }

    public static String getYuanValue(String value) {
        if (ObjectUtil.isEmpty(value)) {
            return "";
        }
        BigDecimal decimal = BigDecimal.ZERO;
        if (!ObjectUtil.isEmpty(value)) {
            decimal = new BigDecimal(value);
        }
        // "1234.5" gives "￥1,234.50"; the text must parse as a BigDecimal.
        return String.format("￥%s", decimalFormat.format(decimal));
    }

    public static String getYuanValueNoZero(String value) {
        if (ObjectUtil.isEmpty(value)) {
            return "";
        }
        BigDecimal decimal = BigDecimal.ZERO;
        if (!ObjectUtil.isEmpty(value)) {
            decimal = new BigDecimal(value);
        }
        // Rounds half-even to whole yuan, so "1234.5" gives "￥1,234" and "1235.5" gives "￥1,236".
        return String.format("￥%s", decimalFormatNoZero.format(decimal));
    }

    public static String dateFormat(Date date) {
        if (ObjectUtil.isEmpty(date)) {
            return "";
        }
        return dateFormat.format(date);
    }

    public static String dateFormatTime(Date date) {
        if (ObjectUtil.isEmpty(date)) {
            return "";
        }
        return dateFormatTime.format(date);
    }

    /**
     * true：门店员工
     */
    public static boolean isOperator() {
        // Requires BaseApplication.userInfo, its data and its role list to be non-null, since all
        // three are dereferenced directly.
        List<String> collect = BaseApplication.userInfo.getData().getRoleList().stream()
                .map(roleEntity -> {
                    return roleEntity.getRoleCode();
                }).collect(Collectors.toList());
        // True only when the user holds none of the listed role codes, so a user with an empty
        // role list counts as an operator.
        return !(
                collect.contains("menu_007")
                        || collect.contains("ds-001")
                        || collect.contains("ds-002")
                        || collect.contains("ds-003")
                        || collect.contains("ds-004")
                        || collect.contains("ds-005")
                        || collect.contains("ds-006")
                        || collect.contains("menu-003")
                        || collect.contains("menu-002")
                        || collect.contains("menu-000")
                        || collect.contains("menu_004")
                        || collect.contains("menu_008")
                        || collect.contains("menu-005")
                        || collect.contains("menu_006")
                        || collect.contains("menu-013")
                        || collect.contains("ds-010"));
    }

    /**
     * 根据权限获取权限名称
     *
     * @param context Context
     * @param perm    权限
     */
    public static String getPermissionName(Context context, String perm) {
        // perm must be non-null, because equals is called on it; each check matches one permission
        // group and returns that group's label.
        if (perm.equals(Manifest.permission.CAMERA)) return context.getString(R.string.permission_camera_label);
        if (perm.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                || perm.equals(Manifest.permission.ACCESS_COARSE_LOCATION))
            return context.getString(R.string.permission_location_label);
        if (perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                || perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return context.getString(R.string.permission_storage_label);
        if (perm.equals(Manifest.permission.READ_PHONE_STATE)
                || perm.equals(Manifest.permission.CALL_PHONE)
                || perm.equals(Manifest.permission.READ_CALL_LOG)
                || perm.equals(Manifest.permission.WRITE_CALL_LOG)
                || perm.equals(Manifest.permission.ADD_VOICEMAIL)
                || perm.equals(Manifest.permission.USE_SIP)
                || perm.equals(Manifest.permission.PROCESS_OUTGOING_CALLS))
            return context.getString(R.string.permission_phone_label);
        if (perm.equals(Manifest.permission.READ_CALENDAR)
                || perm.equals(Manifest.permission.WRITE_CALENDAR))
            return context.getString(R.string.permission_calendar_label);

        if (perm.equals(Manifest.permission.READ_CONTACTS)
                || perm.equals(Manifest.permission.WRITE_CONTACTS)
                || perm.equals(Manifest.permission.GET_ACCOUNTS))
            return context.getString(R.string.permission_contacts_label);
        if (perm.equals(Manifest.permission.RECORD_AUDIO))
            return context.getString(R.string.permission_microphone_label);
        if (perm.equals(Manifest.permission.BODY_SENSORS))
            return context.getString(R.string.permission_sensors_label);
        if (perm.equals(Manifest.permission.SEND_SMS)
                || perm.equals(Manifest.permission.RECEIVE_SMS)
                || perm.equals(Manifest.permission.READ_SMS)
                || perm.equals(Manifest.permission.RECEIVE_WAP_PUSH)
                || perm.equals(Manifest.permission.RECEIVE_MMS))
            return context.getString(R.string.permission_sms_label);

        // Any permission not listed above gets an empty label.
        return "";
    }

    public static List<CodeMasterEntity> getBooleanList() {
        // A fresh list is built on every call, ordered with the TRUE entry first and the FALSE
        // entry second.
        List<CodeMasterEntity> list = new ArrayList<>();
        CodeMasterEntity trueOne = new CodeMasterEntity();
        trueOne.setCode(BooleanEnum.TRUE.getCode());
        trueOne.setName("是");
        CodeMasterEntity falseOne = new CodeMasterEntity();
        falseOne.setCode(BooleanEnum.FALSE.getCode());
        falseOne.setName("否");
        list.add(trueOne);
        list.add(falseOne);
        return list;
    }

}
