// Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdate: a camera move, worked out against the map's current camera and size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Target {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx);
    }

    private final Target target;

    CameraUpdate(Target target) {
        this.target = target;
    }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        return target.apply(current, widthPx, heightPx);
    }
}
