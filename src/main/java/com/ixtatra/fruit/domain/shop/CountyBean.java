package com.ixtatra.fruit.domain.shop;

/**
 * 县: the same GetArea row as ProvincialBean, asked with a city id as pid.
 */
public class CountyBean extends ProvincialBean {
}
