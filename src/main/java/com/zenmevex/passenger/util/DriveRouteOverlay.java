/*
 * Draws a computed driving route on an AMap as polylines and removes them again. The constructor
 * stores the map, the path and the given start, end and waypoints, and showRoute then turns the
 * path's steps into LatLng points. Those points become one plain-coloured line, or
 * traffic-coloured pieces when trafficColored is set and the steps carry traffic data. Every
 * polyline added goes through drawPolyline into the polylines list, which is what clear uses to
 * take them off the map.
 */
package com.zenmevex.passenger.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.zenmevex.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示经过算路的{@link DrivePath}的浮层
 */
public class DriveRouteOverlay {

	/**
	 * Target map; showRoute draws nothing while it is null.
	 */
	private AMap map;
	private DrivePath drivePath;
	protected LatLng startPoint;
	protected LatLng endPoint;
	private List<LatLonPoint> waypoints;
	private PolylineOptions routeOptions;
	private List<TMC> trafficList;
	/**
	 * Only the step polyline points, without startPoint and endPoint; filled by showRoute and read
	 * by drawTrafficPolylines.
	 */
	private List<LatLng> routePoints;
	private List<Marker> extraMarkers = new ArrayList<Marker>();
	private boolean trafficColored = false;

	private float lineWidth = 17.0f;
	protected boolean visible = true;

	/**
	 * Removed from the map by clear, as are polylines.
	 */
	protected List<Marker> markers = new ArrayList<Marker>();
	protected List<Polyline> polylines = new ArrayList<Polyline>();

	public DriveRouteOverlay(AMap map, DrivePath drivePath, LatLng startPoint, LatLng endPoint, List<LatLonPoint> waypoints) {
		this.map = map;
		this.drivePath = drivePath;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.waypoints = waypoints;
	}

	/**
	 * Null options are ignored; each polyline the map returns is recorded so clear can remove it
	 * later.
	 */
	private void drawPolyline(PolylineOptions options) {
		if (options == null) {
			return;
		}
		Polyline polyline = map.addPolyline(options);
		if (polyline != null) {
			polylines.add(polyline);
		}
	}

	/**
	 * 绘制带路况颜色的线条
	 * 路段畅通	绿色
	 * 路段缓行	黄色
	 * 路段拥堵	红色
	 * 路段严重拥堵	#990033
	 * 其他路况	#537edc
	 */
	private void drawTrafficPolylines(List<TMC> trafficList) {
		if (map == null) {
			return;
		}

		// Splits routePoints into consecutive pieces whose straight-line lengths match each TMC's
		// distance, and gives each piece its traffic colour.
		if (routePoints != null && routePoints.size() > 0 && trafficList != null && trafficList.size() > 0) {
			// This local startPoint is the running start of the current piece; this.startPoint is
			// the route's given origin.
			LatLng startPoint = routePoints.get(0);
			List<LatLng> trafficLine = new ArrayList<LatLng>();
			// Dotted connectors join the given start and end to the first and last computed route
			// points.
			drawPolyline(new PolylineOptions().add(this.startPoint, startPoint).setDottedLine(true));
			drawPolyline(new PolylineOptions().add(routePoints.get(routePoints.size() - 1), endPoint).setDottedLine(true));
			int trafficIndex = 0;
			double trafficDistance = 0;
			for (int i = 0; i < routePoints.size() && trafficIndex < trafficList.size(); i++) {
				TMC traffic = trafficList.get(trafficIndex);
				LatLng endPoint = routePoints.get(i);
				double distance = AMapUtils.calculateLineDistance(startPoint, endPoint);
				trafficDistance += distance;
				// 允许1m的误差

				double error = 1;

				// When a point overshoots the traffic piece's length by more than 1 m, the
				// boundary is cut inside the segment. Example: TMC distance 100, segment 60→130 m:
				// distance = 70 − 30 = 40, so the cut is 40 m past the previous point.
				if (trafficDistance > traffic.getDistance() + error) {
					distance = distance - (trafficDistance - traffic.getDistance());

					startPoint = interpolate(startPoint, endPoint, distance);
					trafficLine.add(startPoint);
					// Reprocesses the same point, measured from the interpolated cut, so the rest
					// of the segment counts toward the next TMC.
					i--;

				} else {
					trafficLine.add(endPoint);

					startPoint = endPoint;

				}
				// Ends the piece when its length is reached or the points run out; the last TMC
				// also takes every remaining point.
				if (trafficDistance >= traffic.getDistance() || i == routePoints.size() - 1) {

					// 最后一段路况补充剩余的路线点
					if (trafficIndex == trafficList.size() - 1 && i < routePoints.size() - 1) {

						for (i = i + 1; i < routePoints.size(); i++) {

							trafficLine.add(routePoints.get(i));
						}
					}
					trafficIndex++;
					if (traffic.getStatus().equals("畅通")) {

						drawPolyline(new PolylineOptions().addAll(trafficLine).width(lineWidth).color(Color.GREEN));

					} else if (traffic.getStatus().equals("缓行")) {

						drawPolyline(new PolylineOptions().addAll(trafficLine).width(lineWidth).color(Color.YELLOW));

					} else if (traffic.getStatus().equals("拥堵")) {

						drawPolyline(new PolylineOptions().addAll(trafficLine).width(lineWidth).color(Color.RED));

					} else if (traffic.getStatus().equals("严重拥堵")) {

						drawPolyline(new PolylineOptions().addAll(trafficLine).width(lineWidth).color(Color.parseColor("#990033")));
					} else {

						drawPolyline(new PolylineOptions().addAll(trafficLine).width(lineWidth).color(Color.parseColor("#537edc")));
					}
					// Reset for the next piece, which starts at the cut or at the last point, so
					// adjacent colours join.
					trafficLine.clear();

					trafficLine.add(startPoint);
					trafficDistance = 0;
				}
				if (i == routePoints.size() - 1) {
					drawPolyline(new PolylineOptions().add(endPoint, this.endPoint).setDottedLine(true));
				}
			}
		}
	}

	private LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

	/**
	 * Linear interpolation in latitude and longitude by the fraction distance/totalDistance.
	 * Example: 40 m of a 100 m segment gives a point 0.4 of the way from start to end.
	 */
	private LatLng interpolate(LatLng start, LatLng end, double distance) {
		double totalDistance = AMapUtils.calculateLineDistance(start, end);
		double percentage = distance / totalDistance;
		return new LatLng(start.latitude + percentage * (end.latitude - start.latitude), start.longitude + percentage * (end.longitude - start.longitude));
	}

	private void createRouteOptions(Context context) {
		// Fresh options on each call, so points from an earlier showRoute are not carried over.
		routeOptions = null;
		routeOptions = new PolylineOptions();
		routeOptions.color(context.getResources().getColor(R.color.map_route)).width(lineWidth);
	}

	private void drawRouteLine() {
		drawPolyline(routeOptions);
	}

	/**
	 * 显示此{@link DrivePath}的路线
	 */
	public void showRoute(Context context) {
		// Runs before the null checks, so a valid context is needed even when nothing is drawn.
		createRouteOptions(context);
		try {
			if (map == null) {
				return;
			}

			if (lineWidth == 0) {
				return;
			}

			if (drivePath == null) {
				return;
			}

			routePoints = new ArrayList<LatLng>();
			trafficList = new ArrayList<TMC>();
			List<DriveStep> driveSteps = drivePath.getSteps();

			// The plain line runs startPoint → every step point → endPoint; routePoints gets only
			// the step points.
			routeOptions.add(startPoint);

			for (DriveStep step : driveSteps) {
				List<LatLonPoint> stepPoints = step.getPolyline();
				List<TMC> stepTraffic = step.getTMCs();
				// TMCs from all steps are concatenated in step order to match the order of the
				// points.
				trafficList.addAll(stepTraffic);

				for (LatLonPoint latlonPoint : stepPoints) {
					routeOptions.add(toLatLng(latlonPoint));
					routePoints.add(toLatLng(latlonPoint));
				}
			}
			routeOptions.add(endPoint);
			if (trafficColored && trafficList.size() > 0) {
				drawTrafficPolylines(trafficList);
			} else {
				drawRouteLine();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 移除此驾车路径浮层的所有线与Marker
	 */
	public void clear() {
		// Removes every recorded marker and polyline from the map; only extraMarkers is emptied
		// afterwards.
		try {
			for (Marker marker : markers) {
				marker.remove();
			}
			for (Polyline p : polylines) {
				p.remove();
			}

			if (extraMarkers != null && extraMarkers.size() > 0) {
				for (int i = 0; i < extraMarkers.size(); i++) {
					extraMarkers.get(i).remove();
				}
				extraMarkers.clear();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
