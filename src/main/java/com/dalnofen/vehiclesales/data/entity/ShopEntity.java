/*
 * Describes one dealer shop that holds stock of a material: its code, name, type and coordinate
 * text, plus separate vehicle lists for in-stock and in-transit cars. The class has getters only,
 * so nothing in it changes these values once they are filled.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 有某物料库存的经销店，含在库与在途车辆
 */
public class ShopEntity {

    /** 经销店编码 */
    private String shopCode;

    /** 经销店名称 */
    private String shopName;

    /** 经销店类型，"01" 为本店 */
    private String shopType;

    /** 经销店坐标（"经度,纬度"） */
    private String meterielCoordinate;

    /** 在库车辆 */
    private List<InLibraryEntity> inLibraryList;

    /** 在途车辆 */
    private List<OnWayEntity> onWayList;

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public String getMeterielCoordinate() {
        return meterielCoordinate;
    }

    public List<InLibraryEntity> getInLibraryList() {
        return inLibraryList;
    }

    public List<OnWayEntity> getOnWayList() {
        return onWayList;
    }
}
