/*
 * Holds the parsed result of a vehicle material query: a status code, two separate message strings
 * and one ResultBean payload describing a single vehicle. ResultBean is a plain holder of brand,
 * model, specification, colour, drivetrain, VIN and price values, and every accessor passes the
 * stored value through unchanged. Its only logic is isSame, which decides whether two payloads
 * describe the same kind of vehicle. It does this by comparing just four codes: alternate brand,
 * brand, model and specification. No state is shared between instances, and no call order is
 * required beyond filling fields before comparing.
 */
package com.dalnofen.vehiclesales.data.entity;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;

/**
 * 车辆信息 实体
 */
public class QueryMaterielEntity {

    /**
     * Kept as a raw String; nothing in this class checks or interprets its value.
     */
    private String code;

    private String msg;

    /**
     * Held apart from msg; neither accessor falls back to the other, so a caller wanting either
     * text must read both.
     */
    private String message;

    /**
     * Stays null until setData is called, so callers must check it before reading any payload
     * field.
     */
    private ResultBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    /**
     * Payload for one vehicle; most values come as a code and name pair, and some have an extra
     * "Another" pair alongside the regular one.
     */
    public static class ResultBean {

        private String materielUid;
        private String materielName;
        private String materielCode;
        private String brandCode;
        private String brandAnotherCode;
        private String brandName;
        private String brandAnotherName;
        private String modelCode;
        private String modelName;
        private String specificationCode;
        private String specificationName;
        private String outerColorCode;
        private String outerColorName;
        private String insideColorCode;
        private String insideColorName;
        /**
         * Not used by isSame, so two beans with different VINs can still count as the same.
         */
        private String meterielVin;
        /**
         * The only non-String field here; isSame ignores it, as it does all colour, displacement,
         * drive, power and speed values.
         */
        private BigDecimal materielPrice;
        private String displacementCode;
        private String displacementName;
        private String driveCode;
        private String driveName;
        private String powerCode;
        private String powerName;
        private String mnemonicCode;
        private String outColorAnotherCode;
        private String outColorAnotherName;
        private String insideColorAnotherCode;
        private String insideColorAnotherName;
        private String speedCode;
        private String speedName;

        /**
         * All accessors below store and return the raw value with no defaulting, so any field
         * never set reads back as null.
         */
        public String getMnemonicCode() {
            return mnemonicCode;
        }

        public void setMnemonicCode(String mnemonicCode) {
            this.mnemonicCode = mnemonicCode;
        }

        public String getMeterielVin() {
            return meterielVin;
        }

        public void setMeterielVin(String meterielVin) {
            this.meterielVin = meterielVin;
        }

        /**
         * Returns the stored BigDecimal reference itself, or null if unset.
         */
        public BigDecimal getMaterielPrice() {
            return materielPrice;
        }

        public void setMaterielPrice(BigDecimal materielPrice) {
            this.materielPrice = materielPrice;
        }

        public String getMaterielUid() {
            return materielUid;
        }

        public void setMaterielUid(String materielUid) {
            this.materielUid = materielUid;
        }

        public String getMaterielCode() {
            return materielCode;
        }

        public void setMaterielCode(String materielCode) {
            this.materielCode = materielCode;
        }

        public String getMaterielName() {
            return materielName;
        }

        public void setMaterielName(String materielName) {
            this.materielName = materielName;
        }

        public String getBrandAnotherCode() {
            return brandAnotherCode;
        }

        public void setBrandAnotherCode(String brandAnotherCode) {
            this.brandAnotherCode = brandAnotherCode;
        }

        public String getBrandAnotherName() {
            return brandAnotherName;
        }

        public void setBrandAnotherName(String brandAnotherName) {
            this.brandAnotherName = brandAnotherName;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSpecificationCode() {
            return specificationCode;
        }

        public void setSpecificationCode(String specificationCode) {
            this.specificationCode = specificationCode;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public String getOutColorAnotherCode() {
            return outColorAnotherCode;
        }

        public void setOutColorAnotherCode(String outColorAnotherCode) {
            this.outColorAnotherCode = outColorAnotherCode;
        }

        public String getOutColorAnotherName() {
            return outColorAnotherName;
        }

        public void setOutColorAnotherName(String outColorAnotherName) {
            this.outColorAnotherName = outColorAnotherName;
        }

        public String getOuterColorCode() {
            return outerColorCode;
        }

        public void setOuterColorCode(String outerColorCode) {
            this.outerColorCode = outerColorCode;
        }

        public String getOuterColorName() {
            return outerColorName;
        }

        public void setOuterColorName(String outerColorName) {
            this.outerColorName = outerColorName;
        }

        public String getInsideColorAnotherCode() {
            return insideColorAnotherCode;
        }

        public void setInsideColorAnotherCode(String insideColorAnotherCode) {
            this.insideColorAnotherCode = insideColorAnotherCode;
        }

        public String getInsideColorAnotherName() {
            return insideColorAnotherName;
        }

        public void setInsideColorAnotherName(String insideColorAnotherName) {
            this.insideColorAnotherName = insideColorAnotherName;
        }

        public String getInsideColorCode() {
            return insideColorCode;
        }

        public void setInsideColorCode(String insideColorCode) {
            this.insideColorCode = insideColorCode;
        }

        public String getInsideColorName() {
            return insideColorName;
        }

        public void setInsideColorName(String insideColorName) {
            this.insideColorName = insideColorName;
        }

        public String getSpeedCode() {
            return speedCode;
        }

        public void setSpeedCode(String speedCode) {
            this.speedCode = speedCode;
        }

        public String getSpeedName() {
            return speedName;
        }

        public void setSpeedName(String speedName) {
            this.speedName = speedName;
        }

        public String getDisplacementCode() {
            return displacementCode;
        }

        public void setDisplacementCode(String displacementCode) {
            this.displacementCode = displacementCode;
        }

        public String getDisplacementName() {
            return displacementName;
        }

        public void setDisplacementName(String displacementName) {
            this.displacementName = displacementName;
        }

        public String getDriveCode() {
            return driveCode;
        }

        public void setDriveCode(String driveCode) {
            this.driveCode = driveCode;
        }

        public String getDriveName() {
            return driveName;
        }

        public void setDriveName(String driveName) {
            this.driveName = driveName;
        }

        public String getPowerCode() {
            return powerCode;
        }

        public void setPowerCode(String powerCode) {
            this.powerCode = powerCode;
        }

        public String getPowerName() {
            return powerName;
        }

        public void setPowerName(String powerName) {
            this.powerName = powerName;
        }

        /**
         * Compares only brandAnotherCode, brandCode, modelCode and specificationCode, each under
         * the same three-way rule, and returns true only when all four agree; names, colours, VIN
         * and price play no part.
         */
        public boolean isSame(ResultBean bean) {
            // Rejects a missing argument first so the bean.getX() calls below are never made on
            // it.
            if (ObjectUtil.isEmpty(bean)) {
                return false;
            }
            // Two codes agree when both are empty per ObjectUtil.isEmpty, or when both are
            // non-empty and String.equals (case-sensitive) holds; one empty and one filled gives
            // false. For example, empty vs empty is true, "A" vs "A" is true, "A" vs "a" is false,
            // and "A" vs empty is false.
            boolean esSameBrandAnother = ObjectUtil.isEmpty(bean.getBrandAnotherCode()) && ObjectUtil.isEmpty(this.getBrandAnotherCode()) ?
                    true : !ObjectUtil.isEmpty(bean.getBrandAnotherCode()) && !ObjectUtil.isEmpty(this.getBrandAnotherCode()) ?
                    this.getBrandAnotherCode().equals(bean.getBrandAnotherCode()) : false;
            // Same three-way rule as above, applied to brandCode.
            boolean esSameBrand = ObjectUtil.isEmpty(bean.getBrandCode()) && ObjectUtil.isEmpty(this.getBrandCode()) ?
                    true : !ObjectUtil.isEmpty(bean.getBrandCode()) && !ObjectUtil.isEmpty(this.getBrandCode()) ?
                    this.getBrandCode().equals(bean.getBrandCode()) : false;
            // Same rule for modelCode; both sides empty still counts as a match here.
            boolean esSameModel = ObjectUtil.isEmpty(bean.getModelCode()) && ObjectUtil.isEmpty(this.getModelCode()) ?
                    true : !ObjectUtil.isEmpty(bean.getModelCode()) && !ObjectUtil.isEmpty(this.getModelCode()) ?
                    this.getModelCode().equals(bean.getModelCode()) : false;
            // Same rule for specificationCode; all four flags are evaluated before the final
            // check.
            boolean esSameSpeci = ObjectUtil.isEmpty(bean.getSpecificationCode()) && ObjectUtil.isEmpty(this.getSpecificationCode()) ?
                    true : !ObjectUtil.isEmpty(bean.getSpecificationCode()) && !ObjectUtil.isEmpty(this.getSpecificationCode()) ?
                    this.getSpecificationCode().equals(bean.getSpecificationCode()) : false;
            // Every flag must hold. Example: brand "B1" on both, alternate brand empty on both,
            // model "M1" on both, specification "S1" vs "S2" gives esSameSpeci false, so the
            // result is false.
            if (esSameBrandAnother && esSameBrand && esSameModel && esSameSpeci) {
                return true;
            }
            return false;
        }
    }
}
