/*
 * Order types keyed by codes "01" to "05" with Chinese labels such as 订单 and 库存现车, and static
 * lookups that convert between them. Each lookup streams values(), keeps the exact equals matches
 * and returns the first one, or an empty string.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description: 订单类型
 */

public enum OrderType {

    /**
     * 订单
     */
    ORDERED("01", "订单"),

    /**
     * 预售
     */
    PRE_SELL("02", "预售"),

    /**
     * 竞价
     */
    BIDDING("03", "竞价"),

    /**
     * 在途
     */
    ON_WAY("04", "在途"),

    /**
     * 库存现车
     */
    SELL("05", "库存现车");

    /**
     * Two-digit codes; the lookups never parse them as numbers.
     */
    private String code;
    private String name;

    OrderType(String code, String name) {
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
        // Builds a fresh list on each call, in declaration order, with 订单 first and 库存现车 last.
        return Arrays.stream(OrderType.values()).map(p -> p.getName())
                .collect(Collectors.toList());
    }

    /**
     * 获取编码
     *
     * @return String
     */
    public static String getCodeByName(String name) {
        List<OrderType> elementGoods = Arrays.stream(OrderType.values())
                .filter(r -> r.getName().equals(name)).collect(Collectors.toList());
        return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getCode();
    }

    /**
     * 获取名称
     *
     * @return String
     */
    public static String getNameByCode(String code) {
        // For example, "04" gives "在途", while "4" matches nothing because codes are compared as
        // whole strings.
        List<OrderType> elementGoods = Arrays.stream(OrderType.values())
                .filter(r -> r.getCode().equals(code)).collect(Collectors.toList());
        return ObjectUtil.isEmpty(elementGoods) ? "" : elementGoods.get(0).getName();
    }
}
