/*
 * Purchase deal types 新购, 增购 and 换购 with codes "01" to "03", plus static lookups between code and
 * display name. Each lookup filters values() and takes the first hit, returning an empty string
 * when nothing matches.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:成交类型
 */

public enum DealType {

    /**
     * 新购
     */
    NEW("01","新购"),
    /**
     * 增购
     */
    ADD("02","增购"),
    /**
     * 换购
     */
    CHANGE("03","换购");

    private String code;
    private String name;

    DealType(String code, String name){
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
   */
  public static List<String> getAllName() {
    // Returns a new list of the three labels in declaration order: 新购, 增购, 换购.
    return Arrays.stream(DealType.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * 获取编码
   *
   * @return String
   */
  public static String getCodeByName(String name) {
    List<DealType> elementGoods = Arrays.stream(DealType.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  /**
   * 获取名称
   *
   * @return String
   */
  public static String getNameByCode(String code) {
    // An exact string match on the code: "03" gives "换购", but "3" or null gives an empty string.
    List<DealType> elementGoods = Arrays.stream(DealType.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
