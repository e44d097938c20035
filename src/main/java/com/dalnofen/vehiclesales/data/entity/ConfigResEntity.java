/*
 * Holds boutique entries, all of the nested OrderConfigResEntity.BoutiqueGrossInfoResEntity type,
 * split into an added list, an updated list, a deleted list and a final list, plus a change
 * marker. Setters store each list reference as given and getters return that same list, so edits
 * made through a getter change this object's state.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

public class ConfigResEntity {
    /**
     * 新增精品信息
     */
    private List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> addList;
    /**
     * 更新精品信息
     */
    private List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> updateList;
    /**
     * 删除精品信息
     */
    private List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> delList;
    /**
     * 最终精品列表
     */
    private List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> finalBoutiqueInfoList;
    /**
     * 是否更改状态
     */
    private String isChange;

    /**
     * A list that was never set is null, not empty, so callers iterating it need a null check
     * first.
     */
    public List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> getAddList() {
        return addList;
    }

    public void setAddList(List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> addList) {
        this.addList = addList;
    }

    public List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> getUpdateList() {
        return updateList;
    }

    public void setUpdateList(List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> updateList) {
        this.updateList = updateList;
    }

    public List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> getDelList() {
        return delList;
    }

    public void setDelList(List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> delList) {
        this.delList = delList;
    }

    public List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> getFinalBoutiqueInfoList() {
        return finalBoutiqueInfoList;
    }

    public void setFinalBoutiqueInfoList(List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> finalBoutiqueInfoList) {
        this.finalBoutiqueInfoList = finalBoutiqueInfoList;
    }

    /**
     * isChange is a String rather than a boolean, so the values that mean changed or unchanged are
     * decided by whoever fills it, not by this class.
     */
    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }
}
