/*
 * Contract for injecting RouteFragment's dependencies; DaggerRouteComponent implements it.
 */
package com.zenmevex.passenger.module.route;

public interface RouteComponent {

	void inject(RouteFragment fragment) ;
}
