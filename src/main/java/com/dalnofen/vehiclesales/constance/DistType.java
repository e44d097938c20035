package com.dalnofen.vehiclesales.constance;

/**
 * @Description 字典类型：编码与名称的对照表，由 setDist 在运行时填入
 * The lookups (getAllName, getCodeByName, getNameByCode) are the ones of ManageDistType.
 */
public class DistType extends ManageDistType {
}
