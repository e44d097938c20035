/*
 * Purchase channels whose display names equal the constant identifiers, paired with codes "01" to
 * "06", plus static lookups between code and name. Unmatched input returns an empty string.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:购买渠道
 */

public enum PurchaseChannel {

    FU("01", "FU"),
    BB("02", "BB"),
    PU("03", "PU"),
    PUB("04", "PUB"),

    RF("05", "RF"),

    RP("06", "RP");

    /**
     * A two-digit string code; for example, the constant named PUB carries "04".
     */
    private String code;
    private String name;

    PurchaseChannel(String code, String name){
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
    return Arrays.stream(PurchaseChannel.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * Matches the whole name, so "PU" gives "03" and does not also pick up PUB; lowercase "pu"
   * matches nothing.
   */
  public static String getCodeByName(String name) {
    List<PurchaseChannel> elementGoods = Arrays.stream(PurchaseChannel.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  public static String getNameByCode(String code) {
    List<PurchaseChannel> elementGoods = Arrays.stream(PurchaseChannel.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }

}
