/*
 * Serializable fare summary with total, coupon deduction, a join status and itemized fare lines.
 */
package com.zenmevex.passenger.data.entity

import java.io.Serializable

data class FareEntity(
    /** 支付总费用 */
    val totalFare: Double,
    val joinStatus: Int,
    /** 优惠券 */
    val couponFare: Double,
    val fareItemList: List<ItemFareEntity>
) : Serializable
