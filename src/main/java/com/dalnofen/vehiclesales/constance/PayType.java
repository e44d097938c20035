/*
 * Payment methods keyed by one-digit codes "0" to "5", unlike the two-digit codes used by the
 * other enums, with label lists and code-label lookups. getAllName lists every label, while
 * getPayName and getRefundName return fixed, hand-picked subsets.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:支付类型
 */


public enum PayType {


    /**
     * pos机刷卡
     */
    POS("0", "自助终端"),
    /**
     * 现金
     */
    CASH("1", "现金"),
    /**
     * 银企
     */
    ENTERPRISE("2", "银企"),
    /**
     * 转账
     */
    TRANSFER("3", "转账"),

/**
     * 认领
     */
  CLAIM("4", "认领"),

  /**
     * GO
     */
    GO("5","星辰GO订金");


    private String code;
    private String name;

    PayType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
  public static List<String> getAllName() {
    return Arrays.stream(PayType.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * Builds a new mutable list holding the labels of POS, CASH and TRANSFER, in that order;
   * ENTERPRISE, CLAIM and GO are left out.
   */
  public static List<String> getPayName() {
    List<String> list = new ArrayList<>();
    list.add(POS.getName());
    list.add(CASH.getName());
    list.add(TRANSFER.getName());
    return list;
    }


    /**
     * Holds only two entries, POS then ENTERPRISE; CASH is not included here, although getPayName
     * includes it.
     */
    public static List<String> getRefundName() {
        List<String> list = new ArrayList<>();
        list.add(POS.getName());
        list.add(ENTERPRISE.getName());
        return list;

    }

  public static String getCodeByName(String name) {
    List<PayType> elementGoods = Arrays.stream(PayType.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  /**
   * The codes are single digits, so "1" gives "现金" but "01" gives an empty string.
   */
  public static String getNameByCode(String code) {
    List<PayType> elementGoods = Arrays.stream(PayType.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
