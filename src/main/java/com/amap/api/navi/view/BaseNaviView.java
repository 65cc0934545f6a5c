/*
 * Provides a navigation map view: a FrameLayout that hosts a TextureMapView and registers itself
 * with the AMap for map load, camera, touch, marker, polyline, resource-request and single-click
 * events. initMap must run first, because it builds mapView and aMap; onCreate, onResume, onPause,
 * saveState and onDestroy then forward to the map view and only print any exception, including one
 * from a map that was never built. Day or night map type follows viewOptions through applyMapStyle
 * and updateMapType, and ConfigObserver calls onConfigChanged to re-evaluate it. Lane guidance
 * views are attached separately and shown or hidden from drive way data.
 */
package com.amap.api.navi.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.col._3nsl.ad;
import com.amap.api.col._3nsl.e6;
import com.amap.api.col._3nsl.g6;
import com.amap.api.col._3nsl.t6;
import com.amap.api.col._3nsl.x6;
import com.amap.api.col._3nsl.z6;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.MapTypeListener;
import com.amap.api.navi.NaviManager;
import com.amap.api.navi.NaviViewOptions;
import com.amap.api.navi.model.DriveWayInfo;
import com.amap.api.navi.view.observer.ConfigObserver;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.base.ae.gmap.AMapAppRequestParam;
import com.autonavi.base.ae.gmap.AMapAppResourceItem;
import com.autonavi.base.ae.gmap.ResourceCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseNaviView extends FrameLayout
		implements View.OnClickListener, View.OnLongClickListener, AMap.AMapAppResourceRequestListener,
		AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener,
		AMap.OnPolylineClickListener, AMap.SignleClickInterceptorListener, ConfigObserver.Listener {

	protected static final String TAG = BaseNaviView.class.getSimpleName();

	protected Context context;
	protected Activity activity;

	protected TextureMapView mapView;
	protected AMap aMap;

	protected NaviManager naviManager;
	protected ConfigObserver styleManager;

	protected AMap.OnMarkerClickListener markerClickListener;
	protected AMap.OnPolylineClickListener polylineClickListener;
	protected AMap.OnMapLoadedListener mapLoadedListener;
	protected AMap.OnCameraChangeListener cameraChangeListener;
	protected AMap.OnMapTouchListener mapTouchListener;


	protected WeakHandler handler;
	protected int minLevel = Integer.MAX_VALUE;
	protected int maxLevel = Integer.MAX_VALUE;
	protected float anchorX = 0.5f, anchorY = 0.75f;

	protected NaviViewOptions viewOptions = new NaviViewOptions();
	/**
	 * Notified by updateMapType with the resulting map type after every call; addListener keeps
	 * out null and duplicate entries.
	 */
	protected List<MapTypeListener> listeners = new ArrayList<MapTypeListener>();


	protected boolean enabled = true;
	/**
	 * Set by onNaviStart, cleared by onNaviStop and reported by isRunning.
	 */
	protected boolean running = false;
	/**
	 * Mode 1 gives a render rate of 10 in initMap and is required for lane info to show;
	 * restoreMapMode picks camera mode 2 only when this is 2, otherwise 3.
	 */
	protected int mapShowMode = 1;

	protected int naviMode = 0;



	public BaseNaviView(Context context) {
		super(context);
	}



	public int getMapShowMode() {
		return mapShowMode;
	}

	public void onCreate(Bundle state) {
		try {
			mapView.onCreate(state);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void initMap(Context context) {
		try {
			// If the given context is a z6, its base context is used instead, so the activity
			// lookup, the singletons and the map view below all receive that unwrapped context.
			this.context = (context instanceof z6) ? ((z6) context).getBaseContext() : context;
			this.activity = x6.C(this.context);

			naviManager = NaviManager.getInstance(this.context);

			handler = new WeakHandler(this);

			styleManager = ConfigObserver.getInstance();

			// The map view is built on the application context, so it does not hold the activity
			// itself.
			mapView = new TextureMapView(this.context.getApplicationContext());
			addView(mapView);
			aMap = mapView.getMap();

			// Registering this view for every callback is why onDestroy has to remove listeners;
			// only the resource and single-click listeners are removed there.
			aMap.addOnMapLoadedListener(this);
			aMap.addOnCameraChangeListener(this);
			aMap.addOnMapTouchListener(this);
			aMap.addOnMarkerClickListener(this);
			aMap.addOnPolylineClickListener(this);
			// Read once here: with mapShowMode 1 the map renders at 10, otherwise -1 is passed,
			// and changing mapShowMode later does not reapply it.
			aMap.setRenderFps(1 == mapShowMode ? 10 : -1);
			aMap.addAMapAppResourceListener(this);
			aMap.addSignleClickInterceptorListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setNaviMode(int mode) {

	}

	public int getNaviMode() {
		return this.naviMode;
	}

	public void onNaviStart() {
		running = true;
	}

	public void setSpeed(String spped) {

	}

	protected void updateLaneInfoVisibility() {
		
		if (null != laneInfoView) {
			// Because && binds tighter than ?:, all four conditions must hold for VISIBLE: layout
			// visible, lane info option on, laneInfoShown set by setMonitorBitmap, and mapShowMode
			// 1. For example, data arriving while mapShowMode is 2 still leaves the view GONE.
			laneInfoView.setVisibility(
					viewOptions.isLayoutVisible() && viewOptions.isLaneInfoShow() && laneInfoShown
							&& mapShowMode == 1 ? VISIBLE : GONE);
		}
	}

	public void zoomIn() {
		try {
			// The camera mode is reset before the zoom animation starts, so the zoom by one level
			// is applied in the restored mode.
			restoreMapMode();
			CameraUpdate cu = CameraUpdateFactory.zoomIn();
			aMap.animateCamera(cu);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void zoomOut() {
		try {
			restoreMapMode();
			CameraUpdate cu = CameraUpdateFactory.zoomOut();
			aMap.animateCamera(cu);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs on the main looper and holds the view only weakly, so a pending message does not keep a
	 * discarded view alive; message 0 switches the camera to mode 1 and any other message is
	 * ignored.
	 */
	public static class WeakHandler extends Handler {
		private WeakReference<BaseNaviView> viewRef;

		public WeakHandler(BaseNaviView view) {
			super(Looper.getMainLooper());
			viewRef = new WeakReference<BaseNaviView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				BaseNaviView v = viewRef.get();
				// The view has been collected, so the message is dropped.
				if (v == null)
					return;
				switch (msg.what) {
				case 0:
					v.setCameraMode(1);
					break;
				default:
					break;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public void addListener(MapTypeListener listener) {
		if (listener != null &&
				!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setCameraMode(int mode) {

	}

	public void refreshView() {

	}

	public void restoreMapMode() {
		// For example, mapShowMode 1 gives camera mode 3 and mapShowMode 2 gives camera mode 2.
		int cameraMode = mapShowMode != 2 ? 3 : 2;
		setCameraMode(cameraMode);
	}

	/**
	 * True after setMonitorBitmap and false after hideLaneInfo; one of the four conditions that
	 * updateLaneInfoVisibility checks.
	 */
	private boolean laneInfoShown = false;
	/**
	 * Both are set through setDriveWayView; driveWayView is shown or hidden directly, while
	 * laneInfoView only changes visibility through updateLaneInfoVisibility.
	 */
	private DriveWayView driveWayView, laneInfoView;

	public void setMonitorBitmap(DriveWayInfo info) {
		// Null data is ignored and leaves the current visibility and laneInfoShown untouched.
		if (null == info) {
			return;
		}
		try {
			if (null != driveWayView) {
				driveWayView.loadDriveWayInfo(info);
				driveWayView.setVisibility(View.VISIBLE);
			}
			if (null != laneInfoView) {
				laneInfoView.loadDriveWayInfo(info);
			}
			// The flag is set even when neither view is attached, so a lane info view attached
			// later can show once visibility is next updated.
			laneInfoShown = true;
			updateLaneInfoVisibility();
		} catch (Throwable e) {
			e.printStackTrace();
			ad.r(e, TAG, "setMonitorBitmap");
		}
	}

	public void hideLaneInfo() {
		try {
			if (null != driveWayView) {
				driveWayView.setVisibility(View.GONE);
			}
			laneInfoShown = false;
			updateLaneInfoVisibility();
		} catch (Throwable e) {
			e.printStackTrace();
			ad.r(e, TAG, "hideLaneInfo");
		}
	}

	public void setDriveWayView(DriveWayView view, boolean isLaneInfo) {
		if (view == null) {
			return;
		}
		try {
			// The flag chooses which slot is filled and the other slot is left as it was;
			// attaching a view does not update its visibility by itself.
			if (isLaneInfo) {
				this.laneInfoView = view;
				return;
			}
			driveWayView = view;
		} catch (Throwable e) {
			e.printStackTrace();
			ad.r(e, TAG, "setDriveWayView");
		}
	}

	public void applyMapStyle() {
		String stylePath = viewOptions.getMapStylePath();
		// A null or empty path uses the built-in day or night type from updateMapType; otherwise
		// the custom style is loaded from that file path.
		if (TextUtils.isEmpty(stylePath)) {
			updateMapType();
		} else {
			aMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true).setStyleDataPath(stylePath));
		}
		// only follow configuration changes while no custom style is set
		if (TextUtils.isEmpty(stylePath) && viewOptions.isAutoNightMode()) {
			// Registering makes ConfigObserver call onConfigChanged, which re-runs updateMapType
			// on configuration changes.
			styleManager.register(context, this);
			return;
		}
		// Unregistering covers both a custom style and a fixed day or night setting, so
		// configuration changes cannot replace them.
		styleManager.unregister(context, this);
	}

	public void updateMapType() {
		try {
			// Night mode always gives type 6; automatic mode gives 6 when t6.j() is true and 4
			// otherwise; with both off the type is 4. setMapType is called only when the current
			// type differs.
			if (!viewOptions.isNightMode()) {
				if (viewOptions.isAutoNightMode()) {
					if (t6.j()) {
						if (aMap.getMapType() != 6) {
							aMap.setMapType(6);
						}
					} else if (aMap.getMapType() != 4) {
						aMap.setMapType(4);
					}
				} else if (aMap.getMapType() != 4) {
					aMap.setMapType(4);
				}
			} else if (aMap.getMapType() != 6) {
				aMap.setMapType(6);
			}
			// Listeners hear the current type on every call, even when it did not change.
			for (MapTypeListener listener : listeners) {
				listener.onMapTypeChanged(aMap.getMapType());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}




	public int getLockTilt() {
		return viewOptions.getLockTilt();
	}

	public int getLockZoom() {
		return viewOptions.getLockZoom();
	}

	public void setLockTilt(int tilt) {
		// An unchanged value returns early, so refreshView runs only on a real change; setLockZoom
		// below follows the same rule.
		if (tilt == viewOptions.getLockTilt()) {
			return;
		}
		viewOptions.setLockTilt(tilt);
		refreshView();
	}

	public void setLockZoom(int zoom) {
		if (zoom == viewOptions.getLockZoom()) {
			return;
		}
		viewOptions.setLockZoom(zoom);
		refreshView();
	}

	public AMap getMap() {
		return aMap;
	}

	public NaviViewOptions getViewOptions() {
		return viewOptions;
	}

	public void setViewOptions(NaviViewOptions options) {
		// A null argument keeps the current options. The object from getViewOptions is the live
		// instance, so changing it directly does not trigger onViewOptionsChanged.
		if (options == null) {
			return;
		}
		this.viewOptions = options;
		onViewOptionsChanged();
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isLandscape() {
		// Landscape when the activity requests landscape or its current configuration is
		// landscape, then falling back to the context configuration; a missing activity or
		// context, or any exception, yields false.
		try {
			if (null != activity
					&& (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == activity.getRequestedOrientation() ||
					Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation)) {
				return true;
			}
			if (null != context
					&& Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
				return true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public void onResetState() {

	}

	public void setTrafficPanel(TrafficPanelView panel, boolean show) {

	}

	public void setLaneInfo(LaneInfoView laneInfo, boolean show) {

	}

	public void setLaneView(LaneView laneView, boolean show) {

	}

	public void setRouteInfo(RouteInfoView routeInfo, boolean show) {

	}

	public void setIntersectionView(ZoomInIntersectionView intersectionZoomImageView, boolean show) {

	}

	public void setBarVisible(boolean show) {

	}

	public void setCenterPoint(double latitude, double longitude) {

	}

	public void setCarOverlayVisible(boolean show) {

	}

	public void setIsLandscapeScreen(boolean landscape) {

	}


	public void saveState(Bundle state) {
		try {
			mapView.onSaveInstanceState(state);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onDestroy() {
		try {
			// Passing null clears every pending message, so the handler cannot call setCameraMode
			// after destruction.
			if (null != handler) {
				handler.removeCallbacksAndMessages(null);
			}

			if (null != styleManager) {
				styleManager.unregister(context, this);
			}

			if (null != aMap) {
				aMap.removeAMapAppResourceListener(this);
				aMap.removeSignleClickInterceptorListener(this);
			}
			this.removeAllViews();

			// For an e6 instance the map view is destroyed only when naviViewModel is true; for
			// any other instance it is always destroyed.
			if (this instanceof e6) {
				if (naviViewModel) {
					mapView.onDestroy();
				}
			} else {
				mapView.onDestroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onPause() {
		try {
			mapView.onPause();
			// resumed and the foreground flag passed to AMapNaviCoreManager are updated together
			// with the map pause; onResume below sets both back to true.
			resumed = false;
			AMapNaviCoreManager.setTheAppInForeground(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onResume() {
		try {
			mapView.onResume();
			resumed = true;
			AMapNaviCoreManager.setTheAppInForeground(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onLayoutChanged(boolean changed, int width, int height) {

	}

	@Override
	public void onConfigChanged() {
		// Reached only while applyMapStyle has this view registered, that is with no custom style
		// and automatic night mode on.
		updateMapType();
	}

	public void onMapVisibilityChanged(boolean visibility, int naviType, int mode) {

	}

	public void onCameraSizeChanged(boolean changed, boolean support, int cameraSize, int mapHeight) {

	}

	/**
	 * True between onResume and onPause; starts false.
	 */
	protected boolean resumed = false;

	public void setViewPadding(Rect rect, int width, int height) {

	}

	public void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
		this.polylineClickListener = listener;
	}

	public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
		this.markerClickListener = listener;
	}

	public void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
		this.mapLoadedListener = listener;
	}

	public void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
		this.mapTouchListener = listener;
	}

	public void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
		this.cameraChangeListener = listener;
	}

	@Override
	public void onCameraChange(CameraPosition position) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {

	}

	@Override
	public void onMapLoaded() {

	}

	@Override
	public boolean isInterceptorSignleClick(MotionEvent event) {
		return false;
	}

	@Override
	public void onTouch(MotionEvent point) {
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public boolean onLongClick(View view) {
		return false;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	@Override
	public void onPolylineClick(Polyline polyline) {
	}

	@Override
	public void onRequest(AMapAppRequestParam info) {
		// The resource is resolved through g6.a; a null result or a size of 0 or less reports
		// failure with the request URL, anything else reports success. A null request or callback
		// gets no answer at all.
		if (info != null) {
			ResourceCallback callback = info.getCallback();
			if (callback != null) {
				AMapAppResourceItem resourceItem = g6.a(context,
						info);
				if (resourceItem == null || resourceItem.getSize() <= 0) {
					callback.callFailed(info.getUrl());
				} else {
					callback.callSuccess(resourceItem);
				}
			}
		}
	}

	public void onNaviStop() {
		try {
			// Clears the running flag and resets the displayed speed to "0"; on this class
			// setSpeed has no effect unless it is overridden.
			running = false;
			setSpeed("0");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onViewOptionsChanged() {

	}

	/**
	 * Consulted only by onDestroy, and only when this instance is an e6.
	 */
	protected boolean naviViewModel = false;

	public void setNaviViewModel(boolean naviViewModel) {
		this.naviViewModel = naviViewModel;
	}

	public void setNaviViewChangeListener(CrossImageListener listener) {

	}

	public interface CrossImageListener {
		public void showOrHideCrossImage(boolean isShow);

		public void speedViewShowOrHideIntervalSegment(boolean isShow, float intervalTime);
	}


	public void setTrafficLine(boolean enable) {
		// The option is stored and also applied to the map at once, so the traffic layer changes
		// without waiting for a refresh.
		viewOptions.setTrafficLine(enable);
		aMap.setTrafficEnabled(enable);
	}


	public void setSpeedViewVisibility(int visibility) {

	}

	public void setMargins(int left, int top, int right, int bottom) {
		
	}

	public void setLimitView(LimitView limitText, boolean show) {

	}

	public void setTrafficLightsVisible(boolean display) {

	}

	public void setShowTrafficLightView(boolean display) {

	}

	public void setNaviSpeedView(TextView speedView) {

	}

	public void setShowDriveCongestion(boolean display) {

	}
}
