/*
 * Groups four feature settings (data view, magic type, restore and save-as-image), each as its own
 * entity object with a plain getter and setter and no default value.
 */
package com.dalnofen.vehiclesales.data.entity;

public class FeatureEntity {
    private DataViewEntity dataview;
    private MagicTypeEntity magicType;
    private RestoreEntity restore;
    private SaveAsImageEntity saveAsImage;

    /**
     * The data view accessors are spelled getDataview and setDataview, matching the lower-case
     * field name dataview exactly.
     */
    public DataViewEntity getDataview() {
        return dataview;
    }

    public void setDataview(DataViewEntity dataview) {
        this.dataview = dataview;
    }

    public MagicTypeEntity getMagicType() {
        return magicType;
    }

    public void setMagicType(MagicTypeEntity magicType) {
        this.magicType = magicType;
    }

    public RestoreEntity getRestore() {
        return restore;
    }

    public void setRestore(RestoreEntity restore) {
        this.restore = restore;
    }

    public SaveAsImageEntity getSaveAsImage() {
        return saveAsImage;
    }

    public void setSaveAsImage(SaveAsImageEntity saveAsImage) {
        this.saveAsImage = saveAsImage;
    }
}
