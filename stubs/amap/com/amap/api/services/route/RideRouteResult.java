// Stand-in for the AMap SDK's com.amap.api.services.route.RideRouteResult: a result type of the route listener (never produced by the stand-in).
package com.amap.api.services.route;

public class RideRouteResult {
}
