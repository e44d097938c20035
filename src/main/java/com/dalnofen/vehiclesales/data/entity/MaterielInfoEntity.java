package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 车辆展示接口（codeMaster/queryList）返回的一项；没有调用方读取其内容
 */
public class MaterielInfoEntity {
}
