/*
 * A yes/no flag stored as "01" or "02" with the display names 是 and 否. It offers the same name and
 * code lookups as the other constant enums plus an isTrue test. Unmatched lookups return an empty
 * string.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum BooleanType {

    /**
     * Boolean-true
     */
    TRUE("01", "是"),
    /**
     * Boolean-false
     */
    FALSE("02", "否");


    private String code;

    private String name;

    BooleanType(String code, String name){
        this.code = code;
        this.name = name;
    }

    public String getCode(){
        return code;
    }

    public String getName() {
        return name;
    }

  public static List<String> getAllName() {
    return Arrays.stream(BooleanType.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  public static String getCodeByName(String name) {
    List<BooleanType> elementGoods = Arrays.stream(BooleanType.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  public static String getNameByCode(String code) {
    List<BooleanType> elementGoods = Arrays.stream(BooleanType.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

    /**
     * 根据code判断是否为True
     *
     * @param code code
     */
    public static boolean isTrue(String code) {
        // Only the exact code "01" counts as true. "1", which BooleanEnum treats as true, returns
        // false here, and a null code also gives false because equals is called on the constant's
        // code.
        return (TRUE.getCode().equals(code));
    }

}
