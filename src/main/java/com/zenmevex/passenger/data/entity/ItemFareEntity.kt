/*
 * One serializable fare line: item label, cost as text, and a colored flag.
 */
package com.zenmevex.passenger.data.entity

import java.io.Serializable

data class ItemFareEntity(
    val item: String,
    val cost: String,
    val colored: Boolean
) : Serializable
