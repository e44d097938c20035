/*
 * Carries one page of price-average data: records is the total count across all pages and rows
 * holds only the current page, so the number of rows can be smaller than records. Each row is a
 * ResaultBean keyed by area, shop, brand extension, model and specification. It carries four
 * averages (GP1, GP3, discount difference, gross profit), each paired with a difference value.
 * Every member is a getter, so nothing in these classes changes the data once it is populated.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 价格均值数据（分页）
 */
public class AverageDataEntity {
    /**
     * 总记录数
     */
    private int records;
    /**
     * 当前页数据
     */
    private List<ResaultBean> rows;

    /**
     * Total over every page, not the size of rows; e.g. records 45 with 20 rows on this page means
     * 25 more rows lie on other pages.
     */
    public int getRecords() {
        return records;
    }

    /**
     * Not initialised here, so it is null unless filled; check it before iterating.
     */
    public List<ResaultBean> getRows() {
        return rows;
    }

    /**
     * 一行均值数据；均值与差额为空时页面显示 "-"
     */
    public static class ResaultBean {
        /**
         * 片区名称
         */
        private String areaName;
        /**
         * 门店名称
         */
        private String shopName;
        /**
         * 品牌延伸名称
         */
        private String brandAnotherName;
        /**
         * 车型名称
         */
        private String modelName;
        /**
         * 配置名称
         */
        private String specificationName;
        /**
         * GP1均值
         */
        private BigDecimal gpOnePriceAverage;
        /**
         * GP1均值差额
         */
        private BigDecimal gpOnePriceAverageDifferance;
        /**
         * GP3均值
         */
        private BigDecimal gpThreePriceAverage;
        /**
         * GP3均值差额
         */
        private BigDecimal gpThreePriceAverageDifferance;
        /**
         * 折扣差均值
         */
        private BigDecimal discountDifferenceAverage;
        /**
         * 折扣差均值差额
         */
        private BigDecimal discountDifferenceAverageDifferance;
        /**
         * 毛利均值
         */
        private BigDecimal grossProfitAverage;
        /**
         * 毛利均值差额
         */
        private BigDecimal grossProfitAverageDifferance;

        public String getAreaName() {
            return areaName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getBrandAnotherName() {
            return brandAnotherName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public BigDecimal getGpOnePriceAverage() {
            return gpOnePriceAverage;
        }

        /**
         * Difference paired with the GP1 average above. Like every BigDecimal here, it is null
         * when absent rather than zero, so arithmetic on it needs a null check.
         */
        public BigDecimal getGpOnePriceAverageDifferance() {
            return gpOnePriceAverageDifferance;
        }

        public BigDecimal getGpThreePriceAverage() {
            return gpThreePriceAverage;
        }

        public BigDecimal getGpThreePriceAverageDifferance() {
            return gpThreePriceAverageDifferance;
        }

        public BigDecimal getDiscountDifferenceAverage() {
            return discountDifferenceAverage;
        }

        public BigDecimal getDiscountDifferenceAverageDifferance() {
            return discountDifferenceAverageDifferance;
        }

        public BigDecimal getGrossProfitAverage() {
            return grossProfitAverage;
        }

        public BigDecimal getGrossProfitAverageDifferance() {
            return grossProfitAverageDifferance;
        }
    }
}
