/*
 * Lists the operations a map screen's view must offer so the presenter can drive it: moving the
 * camera, placing car and pin markers, drawing walk, drive and carpool routes, showing addresses,
 * estimates, tips and ads, and presenting carpool orders and driver details. It extends PageView,
 * so implementers also meet that contract. MapModule supplies an implementation to the presenter
 * factory.
 */
package com.zenmevex.passenger.module.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.DriverCarVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.view.admanager.AdEntity;

import java.util.List;

public interface MapFragmentView extends PageView {
    void moveToLocation(AMapLocation location);

    void showCar(CarVO carVO);

    void showTip(String msg);

    void showAds(List<AdEntity> adEntityList);

    void showCarMarker(CarVO carVO);

    void showNearbyCars(List<CarVO> carVOList);

    void animateCamera2(LatLng latLng, boolean isCarpool);

    /**
     * Returns the added AMap Marker, so the caller keeps a handle to it.
     */
    Marker addNailMarker(LocationVO locationVO, boolean showInfoWindow);

    void setLocationType(LocationVO.LocationVOType locationVOType);

    void showPickupAddress(String pickupAddress);

    void showDestinationAddress(String destinationAddress);

    void hideTips();

    /**
     * Unlike drawRoute and drawDriveRoute, which take only the two end points, this one receives
     * the path already computed as a list of LatLng.
     */
    void drawRouteWithPoints(LocationVO from, LocationVO to, List<LatLng> points);

    void setNailVisible(boolean visible);

    void showEstimate(String value);

    void refreshMap();

    void showDriveRoute(DriveRouteResult result);

    void stopLocating();

    void hideBubble();

    void drawDriveRoute(LocationVO start, LocationVO end);

    void drawWalkRoute(LocationVO start, LocationVO end);

    void moveCameraTo(LocationVO end);

    void showNoCarTip();

    void showCarpoolOrder(CarpoolOrderVO value);

    void clearRoute();

    void setCarpoolMode(boolean carpoolMode);

    void resetMap();

    void showCarpoolDetail(CarpoolOrderVO value);

    void clearMap();

    void hideNail();

    void drawRoute(LocationVO start, LocationVO end);

    /**
     * Route points arrive as LatLonPoint from the AMap search library, not as the LatLng used by
     * drawRouteWithPoints.
     */
    void showDriverRoute(DriverCarVO driver, AllPasOrderInfoEntity order, List<LatLonPoint> points);

    /**
     * Takes an unbuilt LatLngBounds.Builder, so the caller only includes points and the
     * implementer builds the bounds.
     */
    void zoomToBounds(LatLngBounds.Builder builder);

    void drawCarpoolRoute(LocationVO start, LocationVO end);

    void showMapPadding(int right, int bottom);

    /**
     * 显示拼车订单状态
     */
    void showCarpoolStatus(CarpoolOrderVO order);

    /**
     * 显示司机信息
     */
    void showDriverInfo(DriverCarVO driver, AllPasOrderInfoEntity order);

    /**
     * 显示车辆和司机信息
     */
    void showDriveRouteWithCar(DriveRouteResult result, CarVO car);

    /**
     * 显示车辆和司机信息
     */
    void showDriveRouteWithDriver(DriveRouteResult result, DriverCarVO driver);
}
