package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 管控管理合作商信息；字段与 ManageOrgBrandInfoEntity 相同
 */
public class ManageControlOrgInfoEntity extends ManageOrgBrandInfoEntity {
}
