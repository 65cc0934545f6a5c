// Stand-in for the AMap SDK's com.amap.api.maps.model.Marker: a marker the map keeps until it is removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float anchorU;
    private float anchorV;
    private boolean draggable;
    private boolean visible;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private boolean infoWindowEnable = true;
    private float rotateAngle;
    private Object object;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.draggable = options.isDraggable();
        this.visible = options.isVisible();
        this.rotateAngle = options.getRotateAngle();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            infoWindowShown = false;
            if (map != null) {
                map.removeMarker(this);
            }
        }
    }

    public void destroy() {
        remove();
        object = null;
    }

    /** True once remove() or destroy() took it off the map. */
    public boolean isRemoved() {
        return removed;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Does not ask the view to redraw, so the marker shows at its new place only after something
     * else invalidates the map; setIcon, setVisible and setAnchor behave the same way, whereas the
     * SDK updates the marker on screen.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** A null icon is ignored, as on the SDK. */
    public void setIcon(BitmapDescriptor icon) {
        if (icon == null) {
            return;
        }
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        if (!enable) {
            hideInfoWindow();
        }
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    /** Asks the map's InfoWindowAdapter for the window, as the SDK does when it shows one. */
    public void showInfoWindow() {
        if (removed || !infoWindowEnable) {
            return;
        }
        infoWindowShown = true;
        if (map != null) {
            // With no InfoWindowAdapter set, the map keeps a null window and draws nothing,
            // whereas the SDK falls back to its own window showing the title and snippet.
            map.showInfoWindowOf(this);
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        if (map != null) {
            map.hideInfoWindowOf(this);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
