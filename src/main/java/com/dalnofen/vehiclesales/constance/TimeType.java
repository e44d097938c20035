package com.dalnofen.vehiclesales.constance;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description:销售数据-时间维度
 */

public enum TimeType {

    /**
     * 月度
     */
    MONTH(1, "月度"),
    /**
     * 年度
     */
    YEAR(0, "年度");


    /**
     * The code is the YearDialog type: 0 picks a year, 1 picks a month.
     */
    private int code;
    private String name;

    TimeType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The code is not the ordinal. MONTH is declared first but returns 1 and YEAR returns 0, so
     * reordering the constants leaves the codes unchanged.
     */
    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 月度 then 年度, in declaration order.
     */
    public static List<String> getAllName() {
        return Arrays.stream(TimeType.values()).map(p -> p.getName())
                .collect(Collectors.toList());
    }

    /**
     * Exact name match. An unknown name gives null.
     */
    public static TimeType getByName(String name) {
        // A null name matches nothing, since equals(null) is false, so it also gives null.
        return Arrays.stream(TimeType.values())
                .filter(r -> r.getName().equals(name)).findFirst().orElse(null);
    }

}
