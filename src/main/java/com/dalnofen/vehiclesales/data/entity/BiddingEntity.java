/*
 * Read-only holder of one organisation code taking part in bidding.
 */
package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 参与竞价的组织
 */
public class BiddingEntity {
    /**
     * 组织编码
     */
    private String orgCode;

    public String getOrgCode() {
        return orgCode;
    }
}
