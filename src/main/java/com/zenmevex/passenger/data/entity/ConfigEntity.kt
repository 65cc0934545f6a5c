/*
 * Carries a config version number and several optional config payloads, each held as a string.
 */
package com.zenmevex.passenger.data.entity

class ConfigEntity {
    var version: Int = 0
    var commonConfig: String? = null
    var passengerConfig: String? = null
    var driverConfig: String? = null
    var riskControlConfig: String? = null
    var h5UrlConfig: String? = null
}
