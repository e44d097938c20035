/*
 * Callback pair through which a shared-store list reports hiding or showing a store at a group and
 * child position.
 */
package com.dalnofen.vehiclesales.util;

import com.dalnofen.vehiclesales.data.entity.ShopEntity;

import java.util.List;

/**
 * 共享门店的显示与隐藏：回调给出门店列表和所在的组、子项位置
 */
public interface HideShareUtiil {
    void hideShareStore(List<ShopEntity> list, int groupPosition, int childPosition);

    void showShareStore(List<ShopEntity> list, int groupPosition, int childPosition);
}
