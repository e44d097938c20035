/*
 * Identity-document types keyed by two-digit codes, with name-to-code and code-to-name lookups
 * over values(). The codes skip "04" and "06", so those inputs find no constant and the lookups
 * return an empty string.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:证件类型
 */

public enum CardType {

    /**
     * 居民身份证
     */
    IDCARD("01","居民身份证"),
    /**
     * 军官证
     */
    TAXES("02","军官证"),

    /**
     * 统一社会信用代码
     */
    SOCIAL("03","统一社会信用代码"),

    /**
     * 护照
     */
    HUZHAO("05","护照"),

    /**
     * 台湾来往大陆通行证
     */
    TB("07","台湾来往大陆通行证"),

    /**
     * 澳门来往大陆通行证
     */
    AT("08","澳门来往大陆通行证"),

    /**
     * 香港来往大陆通行证
     */
    GT("09","香港来往大陆通行证");



    /**
     * Codes run from 01 to 03, then 05, then 07 to 09.
     */
    private String code;
    private String name;

    CardType(String code, String name){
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
    // The returned list follows declaration order, from 居民身份证 to 香港来往大陆通行证.
    return Arrays.stream(CardType.values()).map(p -> p.getName())
            .collect(Collectors.toList());
}

  /**
   * 获取编码
   *
   * @return String
   */
  public static String getCodeByName(String name) {
    // Scans every constant, keeps the matches and takes the first. For example, "护照" yields "05",
    // while a null name yields an empty string.
    List<CardType> elementGoods = Arrays.stream(CardType.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  /**
   * 获取名称
   *
   */
  public static String getNameByCode(String code) {
    List<CardType> elementGoods = Arrays.stream(CardType.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
