/*
 * Holds the latest app version from the server as a plain int.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 服务端最新版本信息
 */
public class VersionInfoEntity {

    /** 版本号 */
    private int appVersion;

    public int getAppVersion() {
        return appVersion;
    }
}
