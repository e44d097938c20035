/*
 * Two-way lookup between approval-process codes and their display names: GP1 uses "01" and GP3
 * uses "03". Each static helper streams values() in declaration order. When nothing matches, the
 * helper returns an empty string rather than null.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:审批流程类型
 */
public enum  ApprovalProcessType {
    
    /**
     * GP1
     */
    GP1("01", "GP1"),
    /**
     * GP3
     */
    GP3("03", "GP3");

    private String code;
    private String name;

    ApprovalProcessType(String code, String name){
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
    return Arrays.stream(ApprovalProcessType.values()).map(p -> p.getName())
        .collect(Collectors.toList());
  }

  /**
   * Returns the code of the first constant whose name equals the argument exactly. For example,
   * "GP3" gives "03", while a null or unknown name matches nothing and yields an empty string.
   */
  public static String getCodeByName(String name) {
    List<ApprovalProcessType> elementGoods = Arrays.stream(ApprovalProcessType.values())
        .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
  }

  public static String getNameByCode(String code) {
    List<ApprovalProcessType> elementGoods = Arrays.stream(ApprovalProcessType.values())
        .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
    return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
  }
}
