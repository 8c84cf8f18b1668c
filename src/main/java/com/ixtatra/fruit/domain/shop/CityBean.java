package com.ixtatra.fruit.domain.shop;

/**
 * 市: the same GetArea row as ProvincialBean, asked with a province id as pid.
 */
public class CityBean extends ProvincialBean {
}
