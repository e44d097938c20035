/*
 * Order add-on item types with two-digit codes and Chinese labels, and static lookups between the
 * two. getAllName leaves out the used-car label, while the code and name lookups still cover every
 * constant, including USED_CAR. Unmatched input yields an empty string.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:订单项目类型
 */

public enum OrderItemType {

    /**
     * 金融
     */
    FINANCE("01","金融"),
    /**
     * 保险
     */
    INSURE("02","保险"),
    /**
     * 上牌
     */
    VEHICLE_LICENSING("03", "上牌"),
    /**
     * 精品
     */
    TOP("04", "精品"),
    /**
     * 二手车
     */
    USED_CAR("05", "二手车"),

    /**
     * 厂家延保
     */
    EXTENDED_WARRANTY("07", "厂家延保"),

    /**
     * 养车套餐
     */
    DOUBLE_PROTECTION("08", "养车套餐"),

    /**
     * 其他
     */
    OTHER("06","其他");


    /**
     * OTHER is declared last but carries code "06", below EXTENDED_WARRANTY's "07" and
     * DOUBLE_PROTECTION's "08", so declaration order and code order differ.
     */
    private String code;
    private String name;

    OrderItemType(String code, String name){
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
   * 获取名称（不含二手车）
   *
   * @return List<String>
   */
  public static List<String> getAllName() {
    // Filters by comparing each label with USED_CAR's, which leaves seven entries in declaration
    // order, ending with 厂家延保, 养车套餐, 其他.
    return Arrays.stream(OrderItemType.values()).map(p -> p.getName()).filter(p -> !p.equals(OrderItemType.USED_CAR.getName()))
        .collect(Collectors.toList());
  }

  /**
   * 获取编码
   *
   * @return String
   */
  public static String getCodeByName(String name) {
    // The name 二手车 still resolves to "05" here even though getAllName omits it.
    List<OrderItemType> elementGoods = Arrays.stream(OrderItemType.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  /**
   * 获取名称
   *
   * @return String
   */
  public static String getNameByCode(String code) {
    List<OrderItemType> elementGoods = Arrays.stream(OrderItemType.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
