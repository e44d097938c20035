/*
 * Order lifecycle states with codes "01" to "07", each with a Chinese label. Static helpers
 * translate between code and label by scanning values() in declaration order. Lookups that find
 * nothing return an empty string, never null.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:订单状态
 */

public enum OrderStatus {

    /**
     * 已保存
     */
    SAVED("01","已保存"),
    /**
     * 已提交
     */
    SUBMITTED("02","已提交"),
    /**
     * 已同步
     */
    SYNCHRONIZED("03","已同步"),
    /**
     * 已取消
     */
    CANCELED("04","已取消"),
    /**
     * 已出库
     */
    RETRIEVED("05","已出库"),
    /**
     * 已退货
     */
    RETURNED("06","已退货"),

    /**
     * 竞价预定
     */
    PRE_BIDDING("07","竞价预定");

    /**
     * A string code such as "07" for PRE_BIDDING; the lookups compare it with equals, so leading
     * zeros matter.
     */
    private String code;
    private String name;

    OrderStatus(String code, String name){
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
    return Arrays.stream(OrderStatus.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * 获取编码
   *
   * @return String
   */
  public static String getCodeByName(String name) {
    // Takes the first constant whose label equals the argument exactly; for example, "已出库" gives
    // "05". The labels are unique, so the first match is the only match.
    List<OrderStatus> elementGoods = Arrays.stream(OrderStatus.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  /**
   * 获取名称
   *
   * @return String
   */
  public static String getNameByCode(String code) {
    // A code outside "01" to "07", or null, matches nothing and returns an empty string.
    List<OrderStatus> elementGoods = Arrays.stream(OrderStatus.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
