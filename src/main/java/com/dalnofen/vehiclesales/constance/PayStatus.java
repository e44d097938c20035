/*
 * Payment and refund states with codes "01" to "08", each paired with a Chinese label. Static
 * helpers list the labels and translate between code and label. The helpers scan values() in
 * declaration order and return an empty string when no constant matches.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum PayStatus {
    /**
     * 已提交
     */
    SUBMIT("01", "已提交"),
    /**
     * 待收款
     */
    IN_PAY("02", "待收款"),
    /**
     * 收款完成
     */
    PAY_SUCCESS("03", "收款完成"),
    /**
     * 收款失败
     */
    PAY_DEFEATED("04", "收款失败"),
    /**
     * 退款中
     */
    IN_REFUND("05", "退款中"),
    /**
     * 退款成功
     */
    REFUND_SUCCESS("06", "退款成功"),
    /**
     * 退款失败
     */
    REFUND_DEFEATED("07", "退款失败"),
    /**
     * 已取消
     */
    CANCEL("08", "已取消");

    private String code;
    private String name;

    PayStatus(String code, String name) {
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
    return Arrays.stream(PayStatus.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * An exact match on the label; for example, "退款成功" gives "06", and a null name gives an empty
   * string.
   */
  public static String getCodeByName(String name) {
    List<PayStatus> elementGoods = Arrays.stream(PayStatus.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  /**
   * The inverse of getCodeByName: "08" gives "已取消", and any string outside the eight codes gives
   * an empty string.
   */
  public static String getNameByCode(String code) {
    List<PayStatus> elementGoods = Arrays.stream(PayStatus.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }
}
