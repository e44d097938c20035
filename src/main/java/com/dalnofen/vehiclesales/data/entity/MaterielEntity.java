/*
 * Describes one material for bidding views: its uid, code, name, a bidding flag, inbound and
 * outbound counts, the shops that carry it, and its list of price-competition entries. The class
 * only holds these values, and it nests ShopEntity and BiddingEntity lists without building or
 * checking them.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 物料相关信息
 */
public class MaterielEntity {

    /**
     * 物料唯一标识id
     */
    private String materielUid;
    //    物料编码
    private String materielCode;
    //    该物料下的门店信息
    private List<ShopEntity> shopList;
    //    是否竞价
    private String isBidding;
    /**
     * inCount and outCount are boxed Doubles, so they may be null and can carry fractions.
     * Unboxing them without a null check throws.
     */
    private Double inCount;
    private Double outCount;
    //    物料名称
    private String materielName;
    private List<BiddingEntity> priceCompeteList;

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

    public List<ShopEntity> getShopList() {
        return shopList;
    }

    /**
     * Stores the caller's list reference itself, so changes made later to that list show through
     * getShopList, and the reverse is also true.
     */
    public void setShopList(List<ShopEntity> shopList) {
        this.shopList = shopList;
    }

    public String getIsBidding() {
        return isBidding;
    }

    public void setIsBidding(String isBidding) {
        this.isBidding = isBidding;
    }

    public Double getInCount() {
        return inCount;
    }

    public void setInCount(Double inCount) {
        this.inCount = inCount;
    }

    public Double getOutCount() {
        return outCount;
    }

    public void setOutCount(Double outCount) {
        this.outCount = outCount;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public List<BiddingEntity> getPriceCompeteList() {
        return priceCompeteList;
    }

    /**
     * Like setShopList, this keeps the given list by reference, and null is stored as null.
     */
    public void setPriceCompeteList(List<BiddingEntity> priceCompeteList) {
        this.priceCompeteList = priceCompeteList;
    }
}
