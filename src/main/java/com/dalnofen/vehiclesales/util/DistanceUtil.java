/*
 * Computes the great-circle distance in kilometres between two longitude/latitude points on a
 * sphere of radius EARTH_RADIUS, rounded half-up to two decimals.
 */
package com.dalnofen.vehiclesales.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 两点距离计算
 */
public class DistanceUtil {

    /**
     * 地球半径，单位千米
     */
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * 两个经纬度坐标之间的距离（千米，保留两位小数）
     *
     * @param lng1 点1经度
     * @param lat1 点1纬度
     * @param lng2 点2经度
     * @param lat2 点2纬度
     */
    public static Double DistanceOfTwoPoints(Double lng1, Double lat1, Double lng2, Double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula on the latitude difference a and the longitude difference b, both in
        // radians. Example: two points one degree of latitude apart on one meridian give b = 0 and
        // s = a = 0.0174533, and 0.0174533 × 6378.137 = 111.3195, returned as 111.32.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        return BigDecimal.valueOf(s).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
