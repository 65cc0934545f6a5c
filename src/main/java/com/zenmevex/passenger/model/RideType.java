/*
 * Four ride kinds as plain constants, with no codes or labels.
 */
package com.zenmevex.passenger.model;

//  乘车类型
public enum RideType {
    NOW, BOOKING, RENT, TRANSFER
}
