/*
 * One page of over-limit summary rows, together with the response code and message. Each
 * ResaultBean row names an area, shop, brand, brand extension and model and gives the total units.
 * For each of the shop, area and brand limits, it also gives how many units exceeded that limit
 * and the ratio. Every count and ratio is a String, so any arithmetic or sorting on them needs
 * parsing first, and a null or non-numeric value must be handled.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 限价预警汇总（分页）。code 为 "02" 时 msg 为拒绝原因
 */
public class ImposeWarnEntity {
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

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Total rows across all pages, while rows holds only the current page; e.g. records 53 with 20
     * rows per page means three pages.
     */
    public int getRecords() {
        return records;
    }

    public List<ResaultBean> getRows() {
        return rows;
    }

    /**
     * 一行汇总：某片区、门店、车型的台数及超限审批台数与比例
     */
    public static class ResaultBean {
        /**
         * 片区名称
         */
        private String areaName;
        /**
         * 门店编码
         */
        private String shopCode;
        /**
         * 门店名称
         */
        private String shopName;
        /**
         * 品牌延伸编码
         */
        private String brandAnotherCode;
        /**
         * 品牌延伸名称
         */
        private String brandAnotherName;
        /**
         * 品牌编码
         */
        private String brandCode;
        /**
         * 品牌名称
         */
        private String brandName;
        /**
         * 车型编码
         */
        private String modelCode;
        /**
         * 车型名称
         */
        private String modelName;
        /**
         * 总台数
         */
        private String totalNum;
        /**
         * 超门店限价台数
         */
        private String exceedShopNum;
        /**
         * 超门店限价比例
         */
        private String exceedShopRatio;
        /**
         * 超片区限价台数
         */
        private String exceedAreaNum;
        /**
         * 超片区限价比例
         */
        private String exceedAreaRatio;
        /**
         * 超品牌限价台数
         */
        private String exceedBrandNum;
        /**
         * 超品牌限价比例
         */
        private String exceedBrandRatio;

        public String getAreaName() {
            return areaName;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public String getBrandAnotherCode() {
            return brandAnotherCode;
        }

        public String getBrandAnotherName() {
            return brandAnotherName;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getModelName() {
            return modelName;
        }

        /**
         * Counts and ratios arrive as Strings; e.g. totalNum "10" and exceedShopNum "3" need
         * Integer.parseInt before any division.
         */
        public String getTotalNum() {
            return totalNum;
        }

        public String getExceedShopNum() {
            return exceedShopNum;
        }

        /**
         * Returned exactly as stored, so whether it reads "30", "30%" or "0.3" is set by whoever
         * filled it, not by this class.
         */
        public String getExceedShopRatio() {
            return exceedShopRatio;
        }

        public String getExceedAreaNum() {
            return exceedAreaNum;
        }

        public String getExceedAreaRatio() {
            return exceedAreaRatio;
        }

        public String getExceedBrandNum() {
            return exceedBrandNum;
        }

        public String getExceedBrandRatio() {
            return exceedBrandRatio;
        }
    }
}
