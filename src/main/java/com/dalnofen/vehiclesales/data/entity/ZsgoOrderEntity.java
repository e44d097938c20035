/*
 * One page of deposit (ZSGO) orders: two int counters, total and records, and the rows of the
 * current page as ResaultBean items. Each ResaultBean carries the deposit id and code, status and
 * payment fields, an unbind marker, brand, model and shop codes, and customer details. The
 * structure is read-only; neither level has setters.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 小订（ZSGO）订单分页列表
 */
public class ZsgoOrderEntity {

    /** 总页数 */
    private int total;

    /** 总记录数 */
    private int records;

    /** 当前页的小订 */
    private List<ResaultBean> rows;

    public int getTotal() {
        return total;
    }

    public int getRecords() {
        return records;
    }

    /**
     * The list is returned as held, with no empty-list default, so it is null when never filled.
     */
    public List<ResaultBean> getRows() {
        return rows;
    }

    /**
     * 列表中的一条小订
     */
    public static class ResaultBean {

        /** 小订uid */
        private long depositUid;

        /** 小订编号 */
        private String depositCode;

        /** 状态 */
        private String status;

        /** 支付状态 */
        private String payStatus;

        /** 支付时间 */
        private String payTime;

        /** 是否解绑，1 为已解绑 */
        private int isUnbind;

        /** 品牌编码 */
        private String brandCode;

        /** 品牌名称 */
        private String brandName;

        /** 车型 */
        private String modelName;

        /** 经销店编码 */
        private String shopCode;

        /** 客户姓名 */
        private String customerName;

        /** 客户电话 */
        private String customerPhone;

        /** 客户证件号 */
        private String customerCardNo;

        /** 客户来源 */
        private String customerSource;

        /**
         * A long id, the same type ZSGoOrderListEntity uses for its depositUid.
         */
        public long getDepositUid() {
            return depositUid;
        }

        public String getDepositCode() {
            return depositCode;
        }

        public String getStatus() {
            return status;
        }

        public String getPayStatus() {
            return payStatus;
        }

        /**
         * The pay time is kept as text and is not parsed here.
         */
        public String getPayTime() {
            return payTime;
        }

        /**
         * Kept as an int rather than a boolean; only the value 1 has a stated meaning.
         */
        public int getIsUnbind() {
            return isUnbind;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerCardNo() {
            return customerCardNo;
        }

        public String getCustomerSource() {
            return customerSource;
        }
    }
}
