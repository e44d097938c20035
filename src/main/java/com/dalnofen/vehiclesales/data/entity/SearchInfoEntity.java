/*
 * Holds a set of vehicle lookup values as independent Strings: displacementCode, brandCode,
 * modelCode, specificationCode, two color names, speedCode, driveCode, powerCode and
 * brandAnotherCode. Each field is null until set, and no method checks that the values agree with
 * one another. Implementing Serializable lets the object go through Java serialization, which
 * works because every field is a String.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;

/**
 * 描述：物料清单
 */
public class SearchInfoEntity implements Serializable{

    /**
     * 排量
     */
    private String displacementCode;
    /**
     * 品牌
     */
    private String brandCode;
    /**
     * 车型
     */
    private String modelCode;
    /**
     * 配置
     */
    private String specificationCode;
    /**
     * 外饰颜色
     */
    private String outColorAnotherName;
    /**
     * 内饰颜色
     */
    private String insideColorAnotherName;
    /**
     * 变速箱
     */
    private String speedCode;
    /**
     * 驱动方式
     */
    private String driveCode;
    /**
     * 吸气方式
     */
    private String powerCode;
    /**
     * 品牌别名
     */
    private String brandAnotherCode;

    public String getDisplacementCode() {
        return displacementCode;
    }

    public void setDisplacementCode(String displacementCode) {
        this.displacementCode = displacementCode;
    }

    /**
     * brandCode and brandAnotherCode are separate fields; setting one leaves the other unchanged.
     */
    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getSpecificationCode() {
        return specificationCode;
    }

    public void setSpecificationCode(String specificationCode) {
        this.specificationCode = specificationCode;
    }

    /**
     * Color names are stored as given, with no trimming or case change, so "Red" and "red " are
     * distinct values.
     */
    public String getOutColorAnotherName() {
        return outColorAnotherName;
    }

    public void setOutColorAnotherName(String outColorAnotherName) {
        this.outColorAnotherName = outColorAnotherName;
    }

    public String getInsideColorAnotherName() {
        return insideColorAnotherName;
    }

    public void setInsideColorAnotherName(String insideColorAnotherName) {
        this.insideColorAnotherName = insideColorAnotherName;
    }

    public String getSpeedCode() {
        return speedCode;
    }

    public void setSpeedCode(String speedCode) {
        this.speedCode = speedCode;
    }

    public String getDriveCode() {
        return driveCode;
    }

    public void setDriveCode(String driveCode) {
        this.driveCode = driveCode;
    }

    public String getPowerCode() {
        return powerCode;
    }

    /**
     * Any string, null or empty, is stored; this class holds no list of allowed codes.
     */
    public void setPowerCode(String powerCode) {
        this.powerCode = powerCode;
    }

    public String getBrandAnotherCode() {
        return brandAnotherCode;
    }

    public void setBrandAnotherCode(String brandAnotherCode) {
        this.brandAnotherCode = brandAnotherCode;
    }
}
