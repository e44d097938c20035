package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: getJoke 接口的返回结果；没有调用方读取其内容
 */
public class JokeEntity {
}
