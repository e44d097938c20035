/*
 * One page of over-limit orders, with the response code and message in the same object. records
 * counts all matching orders, while rows holds only this page. Each row gives an order's GP1 and
 * GP3 prices, the amount by which each exceeds its limit, a rebate price and the sales manager's
 * opinion.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 限价预警明细（分页）。code 为 "02" 时 msg 为拒绝原因
 */
public class ImposeWarnDetailEntity {
    /**
     * 返回码
     */
    private String code;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 总记录数
     */
    private int records;
    /**
     * 当前页数据
     */
    private List<ResaultBean> rows;

    /**
     * A String code, so test it with equals("02"), not ==.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * An int, so an absent total reads as 0 rather than null.
     */
    public int getRecords() {
        return records;
    }

    /**
     * Holds only the current page, so its size can be below records; null if never set.
     */
    public List<ResaultBean> getRows() {
        return rows;
    }

    /**
     * 一张超限订单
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
         * 订单编号
         */
        private String orderCode;
        /**
         * 配置名称
         */
        private String specificationName;
        /**
         * GP1
         */
        private BigDecimal gpOnePrice;
        /**
         * 返利价格
         */
        private BigDecimal rebatePrice;
        /**
         * GP1超限额
         */
        private BigDecimal spreadOnePrice;
        /**
         * GP3
         */
        private BigDecimal gpThreePrice;
        /**
         * GP3超限额
         */
        private BigDecimal spreadThreePrice;
        /**
         * 销售经理意见
         */
        private String saleManagerOpinion;

        public String getAreaName() {
            return areaName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public BigDecimal getGpOnePrice() {
            return gpOnePrice;
        }

        public BigDecimal getRebatePrice() {
            return rebatePrice;
        }

        /**
         * Kept as an exact BigDecimal and null when not supplied, so check it before any
         * arithmetic.
         */
        public BigDecimal getSpreadOnePrice() {
            return spreadOnePrice;
        }

        public BigDecimal getGpThreePrice() {
            return gpThreePrice;
        }

        public BigDecimal getSpreadThreePrice() {
            return spreadThreePrice;
        }

        public String getSaleManagerOpinion() {
            return saleManagerOpinion;
        }
    }
}
