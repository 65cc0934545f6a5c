/*
 * Fixed defaults for car type choice: three offered service types, the default one, and a default
 * map center coordinate.
 */
package cartypes

import com.amap.api.maps.model.LatLng
import com.zenmevex.passenger.model.ServiceType

class CarTypeConfig {
    companion object {
        val carTypes = arrayOf(
            ServiceType.CARPOOL,
            ServiceType.EXPRESS,
            ServiceType.SPECIAL
        )
        val defaultCarType = ServiceType.EXPRESS
        val defaultCenter = LatLng(37.0, 117.0)
    }
}
