/*
 * Three constants with no fields or behaviour beyond their names.
 */
package com.zenmevex.passenger.model;

//  城市的开通状态
public enum CityState {
    CITY_OPEN, CITY_CLOSED, CITY_FAILED
}
