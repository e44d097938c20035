/*
 * A mutable holder for one management-department type: its own code and name plus three maps
 * filled through setters. dist pairs codes with display names and backs getAllName, getCodeByName
 * and getNameByCode. orgDist and orgBrandDist are searched by key to return entity objects. Every
 * lookup walks its map's entries in a linear scan and compares with equals, so the relevant map
 * must be set before the call.
 */
package com.dalnofen.vehiclesales.constance;

import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgBrandInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 管理部类型
 */
public class ManageDistType {
    private String code;
    private String name;
    /**
     * A code-to-name map whose values feed getAllName and the reverse lookup by name.
     */
    private Map<String, String> dist;
    private Map<String, ManageOrgBrandInfoEntity> orgDist;
    /**
     * Keyed by brand code; getObjectByBrandCode searches it to return the matching ItemEntity.
     */
    private Map<String, ItemEntity> orgBrandDist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getDist() {
        return dist;
    }

    public void setDist(Map<String, String> dist) {
        this.dist = dist;
    }

    public Map<String, ManageOrgBrandInfoEntity> getOrgDist() {
        return orgDist;
    }

    public void setOrgDist(Map<String, ManageOrgBrandInfoEntity> orgDist) {
        this.orgDist = orgDist;
    }

    public Map<String, ItemEntity> getOrgBrandDist() {
        return orgBrandDist;
    }

    public void setOrgBrandDist(Map<String, ItemEntity> orgBrandDist) {
        this.orgBrandDist = orgBrandDist;
    }

    /**
     * 获取名称
     * @return List<String> 获取名称集合
     */
    public List<String> getAllName() {
        // Copies the values into a new list, so callers can change the result without touching
        // dist; the order follows dist's iteration order.
        List<String> nameList = new ArrayList<>();
        nameList.addAll(dist.values());
        return nameList;
    }

    /**
     * 获取编码
     */
    public String getCodeByName(String value) {
        // A reverse lookup by value. If two codes share the same name, the one met first in the
        // map's iteration order wins; no match returns an empty string.
        for (Map.Entry<String, String> entry : dist.entrySet()) {
            String key = entry.getKey();
            String item = entry.getValue();
            if (item.equals(value)) {
                return key;
            }
        }
        return "";
    }

    /**
     * 获取名称
     *
     * @return String
     */
    public String getNameByCode(String code) {
        for (Map.Entry<String, String> entry : dist.entrySet()) {
            String key = entry.getKey();
            String item = entry.getValue();
            if (key.equals(code) ) {
                return item;
            }
        }
        return "";
    }

    /**
     * 根据编码获取对象
     *
     */
    public ManageOrgBrandInfoEntity getObjectByCode(String code) {
        // Unlike the string lookups, a missing code here yields null, so callers must check the
        // result before use.
        for (Map.Entry<String, ManageOrgBrandInfoEntity> entry : orgDist.entrySet()) {
            String key = entry.getKey();
            ManageOrgBrandInfoEntity item = entry.getValue();
            if (key.equals(code) ) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据品牌编码获取对象
     *
     * @param brandCode 品牌编码
     * @return ItemEntity 品牌信息
     */
    public ItemEntity getObjectByBrandCode(String brandCode) {
        for (Map.Entry<String, ItemEntity> entry : orgBrandDist.entrySet()) {
            String key = entry.getKey();
            ItemEntity item = entry.getValue();
            if (key.equals(brandCode) ) {
                return item;
            }
        }
        return null;
    }
}
