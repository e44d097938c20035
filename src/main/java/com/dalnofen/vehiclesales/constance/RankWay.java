/*
 * Two ordering directions, DESC with code "01" and ASC with "02", each with a Chinese label. The
 * usual static lookups between code and label return an empty string when nothing matches.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:排名-排序方式
 */

public enum RankWay {

    /**
     * 降序
     */
    DESC("01","降序"),
    /**
     * 升序
     */
    ASC("02","升序");


    /**
     * "01" belongs to DESC, so descending is both the first code and the first entry of values()
     * and getAllName.
     */
    private String code;
    private String name;

    RankWay(String code, String name){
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
    return Arrays.stream(RankWay.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * For instance, "升序" gives "02"; the English words "ASC" or "asc" are not labels and give an
   * empty string.
   */
  public static String getCodeByName(String name) {
    List<RankWay> elementGoods = Arrays.stream(RankWay.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  public static String getNameByCode(String code) {
    List<RankWay> elementGoods = Arrays.stream(RankWay.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
