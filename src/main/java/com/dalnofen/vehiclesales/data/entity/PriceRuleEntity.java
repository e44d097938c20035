/*
 * Result of a price configuration lookup. It holds a code, a message, and a ResultBean with the
 * price uid, three prices and the list of price approval configs.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 价格配置查询结果，code 为 "-1" 表示库存被锁定
 */
public class PriceRuleEntity {

    /** 结果编码 */
    private String code;

    /** 提示信息 */
    private String msg;

    /** 价格配置 */
    private ResultBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getData() {
        return data;
    }

    /**
     * 价格配置
     */
    public static class ResultBean {

        /** 价格配置uid */
        private String priceUid;

        /** 指导价 */
        private BigDecimal materielPrice;

        /** 标准价 */
        private BigDecimal standardPrice;

        /** 新车成本 */
        private BigDecimal newCarCost;

        /** 价格审批配置 */
        private List<PriceApproveConfigEntity> priceApproveConfigList;

        public String getPriceUid() {
            return priceUid;
        }

        /**
         * All three prices are BigDecimal and may be null. Compare them with compareTo, not
         * equals, because equals also compares scale: 2.0 and 2.00 are not equal.
         */
        public BigDecimal getMaterielPrice() {
            return materielPrice;
        }

        public BigDecimal getStandardPrice() {
            return standardPrice;
        }

        public BigDecimal getNewCarCost() {
            return newCarCost;
        }

        /**
         * Returned as stored, with no copy, and it may be null when no approval config came back.
         * Check it before iterating.
         */
        public List<PriceApproveConfigEntity> getPriceApproveConfigList() {
            return priceApproveConfigList;
        }
    }
}
