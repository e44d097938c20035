/*
 * Holds one system message in the nested ResultBean; the outer class has no fields. The message's
 * Date getter returns the stored instance itself, so changing it changes the message.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.Date;

/**
 * @description: 系统消息
 */
public class InformationEntity {

    /**
     * 一条系统消息
     */
    public static class ResultBean {
        /**
         * 时间
         */
        private Date date;
        /**
         * 内容
         */
        private String info;

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
