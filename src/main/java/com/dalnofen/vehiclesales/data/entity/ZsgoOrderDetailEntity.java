package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 小订（ZSGO）订单详情。现有代码只把它用作接口的返回类型，没有读取字段
 */
public class ZsgoOrderDetailEntity {
}
