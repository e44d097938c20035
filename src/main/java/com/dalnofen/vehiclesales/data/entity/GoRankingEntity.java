/*
 * Carries a ranking: three totals (small orders, big orders, cancellations) and a list of
 * OrderBean rows that break them down by brand, shop or sales adviser. Counts are BigDecimal
 * rather than int, and every member is a read-only getter.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: GO+ 排行：合计与排行明细
 */
public class GoRankingEntity {
    /**
     * 小订合计
     */
    private BigDecimal smallSum;
    /**
     * 大订合计
     */
    private BigDecimal bigSum;
    /**
     * 退订合计
     */
    private BigDecimal cancelSum;
    /**
     * 排行明细
     */
    private List<OrderBean> orderList;

    public BigDecimal getSmallSum() {
        return smallSum;
    }

    public BigDecimal getBigSum() {
        return bigSum;
    }

    public BigDecimal getCancelSum() {
        return cancelSum;
    }

    /**
     * Not initialised here, so it is null unless populated; iterate only after a null check.
     */
    public List<OrderBean> getOrderList() {
        return orderList;
    }

    /**
     * 一行排行：按品牌、门店或销售顾问统计
     */
    public static class OrderBean {
        /**
         * 品牌编码
         */
        private String brandCode;
        /**
         * 品牌名称
         */
        private String brandName;
        /**
         * 门店名称
         */
        private String shopName;
        /**
         * 门店编码
         */
        private String shopCode;
        /**
         * 销售顾问名称
         */
        private String saleName;
        /**
         * 小订数
         */
        private BigDecimal smallCount;
        /**
         * 大订数
         */
        private BigDecimal bigCount;
        /**
         * 退订数
         */
        private BigDecimal cancelCount;

        public String getBrandCode() {
            return brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopCode() {
            return shopCode;
        }

        /**
         * Any of the name and code getters can return null, since nothing here requires them to be
         * set.
         */
        public String getSaleName() {
            return saleName;
        }

        /**
         * Counts are BigDecimal, so compare them with compareTo, not equals; e.g. 5 and 5.0 are
         * not equal under equals but compare as 0.
         */
        public BigDecimal getSmallCount() {
            return smallCount;
        }

        public BigDecimal getBigCount() {
            return bigCount;
        }

        public BigDecimal getCancelCount() {
            return cancelCount;
        }
    }
}
