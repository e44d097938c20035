/*
 * Four field options with codes "01" to "04" and Chinese labels, plus static helpers that list the
 * labels and translate between code and label. The lookups scan values() and return an empty
 * string when nothing matches.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:排名-排序字段
 */

public enum RankOrder {

    /**
     * 订单日期
     */
    ORDER_DATE("01","订单日期"),
    /**
     * 类型
     */
    ORDER_TYPE("02","类型"),
    /**
     * 未交车时长
     */
    REMAIN_TIME("03","未交车时长"),
    /**
     * 销售顾问
     */
    SALES_CONSULTANT("04","销售顾问");


    private String code;
    private String name;

    RankOrder(String code, String name){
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
    return Arrays.stream(RankOrder.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * For example, "未交车时长" gives "03". The label must match exactly, so a trimmed or translated form
   * returns an empty string.
   */
  public static String getCodeByName(String name) {
    List<RankOrder> elementGoods = Arrays.stream(RankOrder.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  /**
   * The inverse lookup: "04" gives "销售顾问", while null or an unknown code gives an empty string.
   */
  public static String getNameByCode(String code) {
    List<RankOrder> elementGoods = Arrays.stream(RankOrder.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
