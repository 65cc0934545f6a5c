/*
 * Carries a seat limit and the list of offered car levels.
 */
package com.zenmevex.passenger.data.entity

import java.util.ArrayList

class CarTypeData {
    /** 最多可乘坐人数 */
    var maxPassengerSeats: Int = 0
    /** 可选车型列表 */
    var carLevelList = ArrayList<CarTypeEntity>()
}
