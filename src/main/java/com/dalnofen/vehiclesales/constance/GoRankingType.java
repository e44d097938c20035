package com.dalnofen.vehiclesales.constance;

/**
 * @description:GO成绩类型
 */
public enum GoRankingType {

  /**
   * 管理
   */
  MANAGER,

  /**
   * 品牌
   */
  BRAND,

  /**
   * 门店
   */
  SHOP
}
