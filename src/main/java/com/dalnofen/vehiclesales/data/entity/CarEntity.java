/*
 * Groups the display data of one vehicle in the nested ResultBean; the outer class has no fields
 * of its own. ResultBean is write-only, with eight String setters and no getters, so values go in
 * but nothing in this class reads them back.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 车辆信息
 */
public class CarEntity {

    /**
     * 一辆车的展示信息
     */
    public static class ResultBean {
        /**
         * 品牌
         */
        private String brand;
        /**
         * 车辆名称
         */
        private String carName;
        /**
         * 车辆编号
         */
        private String carNumber;
        /**
         * 车系
         */
        private String carTrain;
        /**
         * 车型
         */
        private String carType;
        /**
         * 颜色
         */
        private String color;
        /**
         * 排量
         */
        private String displacementName;
        /**
         * 动力
         */
        private String power;

        /**
         * Each setter stores its argument as given, with no trimming or null check.
         */
        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        /**
         * carNumber is a String, so leading zeros or letters in the number are kept as is.
         */
        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setCarTrain(String carTrain) {
            this.carTrain = carTrain;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplacementName(String displacementName) {
            this.displacementName = displacementName;
        }

        public void setPower(String power) {
            this.power = power;
        }
    }
}
