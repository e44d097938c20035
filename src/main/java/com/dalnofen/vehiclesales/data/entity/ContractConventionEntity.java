/*
 * Wraps a single ResultBean holding six service description strings for an order's agreement;
 * everything is read through getters only.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 订单服务约定信息
 */
public class ContractConventionEntity {
    /**
     * 约定内容，未填写过时为空
     */
    private ResultBean data;

    /**
     * Returns the stored bean itself, so changes made through it reach this object.
     */
    public ResultBean getData() {
        return data;
    }

    /**
     * 六条服务描述
     */
    public static class ResultBean {
        /**
         * The six descriptions are independent Strings numbered One to Six, and any one of them
         * may be null on its own.
         */
        private String serviceDescribeOne;
        private String serviceDescribeTwo;
        private String serviceDescribeThree;
        private String serviceDescribeFour;
        private String serviceDescribeFive;
        private String serviceDescribeSix;

        public String getServiceDescribeOne() {
            return serviceDescribeOne;
        }

        public String getServiceDescribeTwo() {
            return serviceDescribeTwo;
        }

        public String getServiceDescribeThree() {
            return serviceDescribeThree;
        }

        public String getServiceDescribeFour() {
            return serviceDescribeFour;
        }

        public String getServiceDescribeFive() {
            return serviceDescribeFive;
        }

        public String getServiceDescribeSix() {
            return serviceDescribeSix;
        }
    }
}
