/*
 * Maps approval-status codes "01" to "05" and "99" to their Chinese display names, and back again.
 * The static helpers scan values() in declaration order, so getAllName lists the labels from 已保存
 * to 不审批. The lookups return an empty string instead of null for an unmatched input.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description 审批状态
 */

public enum ApproveStatus {

    /**
     * 已保存
     */
    SAVED("01", "已保存"),
    /**
     * 待审批
     */
    PENDING_APPROVAL("02", "待审批"),
    /**
     * 审批中
     */
    UNDER_APPROVAL("03", "审批中"),
    /**
     * 已审批
     */
    APPROVED("04", "已审批"),
    /**
     * 已驳回
     */
    REJECTED("05", "已驳回"),
    /**
     * 不审批
     */
    NO_AUDIT("99", "不审批");
    /**
     * A two-digit code kept as a string; NO_AUDIT uses "99", outside the "01" to "05" run of the
     * other constants.
     */
    private String code;
    private String name;

    ApproveStatus(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }


    /**
     * 获取名称
     *
     * @return List<String>
     */
    public static List<String> getAllName() {
        return Arrays.stream(ApproveStatus.values()).map(p -> p.getName())
                .collect(Collectors.toList());
    }

    /**
     * 获取编码
     *
     * @return String
     */
    public static String getCodeByName(String name) {
        // The comparison is exact and case-sensitive, so "待审批" gives "02" while a label with extra
        // spaces gives an empty string.
        List<ApproveStatus> elementGoods = Arrays.stream(ApproveStatus.values())
                .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
        return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
    }

    /**
     * 获取名称
     *
     * @return String
     */
    public static String getNameByCode(String code) {
        List<ApproveStatus> elementGoods = Arrays.stream(ApproveStatus.values())
                .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
        return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
    }

}
