/*
 * Contract for views that validate their input through checkValue, throwing OrderCheckException,
 * and return it as a map.
 */
package com.dalnofen.vehiclesales.control;

import com.dalnofen.vehiclesales.exception.OrderCheckException;

import java.util.Map;

public interface IParamView {


    /**
     * 对页面的相关属性信息进行校验
     */
    void  checkValue() throws OrderCheckException;

    /**
     * 获取页面的参数信息
     */
    Map<String,Object> getParam();
}
