/*
 * Callbacks the route presenter uses: showRoutes replaces the list after a refresh, and
 * appendRoutes adds a loaded page.
 */
package com.zenmevex.passenger.module.route;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.RouteVO;

public interface RouteView extends PageView {

    void showRoutes(RouteVO routeVO);

    void appendRoutes(RouteVO routeVO);
}
