// Stand-in for the AMap SDK's com.amap.api.services.geocoder.GeocodeResult: a forward-geocoding answer (never produced by the stand-in).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
