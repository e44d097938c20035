package com.dalnofen.vehiclesales.constance;

/**
 * @description:go成绩排行展示项
 */
public enum  GoRankingItemShow {

  /**
   * 品牌
   */
  BRAND,

  /**门店
   *
   */
  SHOP,

  /**
   * 销售
   */
  SALE

}
