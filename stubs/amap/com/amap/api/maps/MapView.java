// Stand-in for the AMap SDK's com.amap.api.maps.MapView: a real FrameLayout holding the stand-in AMap; it draws a plain picture of
// the map's state (background, polylines, markers, my location) instead of map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.setContext(context);
        map = new AMap(this);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, and the map exists from the constructor on; the AMap SDK's
     * MapView needs onCreate to set its map up before it shows anything.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.destroy();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isResumed() {
        return resumed;
    }

    /**
     * Leaves out the camera's tilt and bearing and each marker's rotate angle, which the SDK
     * applies when it draws the map.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        if (camera == null || camera.target == null) {
            return;
        }
        for (Polyline polyline : map.getPolylines()) {
            if (!polyline.isVisible()) {
                continue;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            paint.setPathEffect(polyline.isDottedLine() ? new DashPathEffect(new float[]{polyline.getWidth(), polyline.getWidth()}, 0) : null);
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                float[] a = toScreen(camera, points.get(i - 1));
                float[] b = toScreen(camera, points.get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMapScreenMarkers()) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] p = toScreen(camera, marker.getPosition());
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p[0] - bitmap.getWidth() * marker.getAnchorU(), p[1] - bitmap.getHeight() * marker.getAnchorV(), paint);
            } else {
                paint.setColor(Color.rgb(0x33, 0x66, 0xCC));
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        android.view.View window = map.getShownInfoWindow();
        Marker owner = map.getInfoWindowMarker();
        if (window != null && owner != null && owner.getPosition() != null) {
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            window.measure(spec, spec);
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            float[] p = toScreen(camera, owner.getPosition());
            int iconHeight = owner.getIcon() == null || owner.getIcon().getBitmap() == null ? 0 : owner.getIcon().getBitmap().getHeight();
            canvas.save();
            canvas.translate(p[0] - window.getMeasuredWidth() / 2f, p[1] - iconHeight * owner.getAnchorV() - window.getMeasuredHeight());
            window.draw(canvas);
            canvas.restore();
        }
    }

    private float[] toScreen(CameraPosition camera, LatLng point) {
        Point centre = map.getPointToCenter();
        double x = Projection.x(point.longitude, camera.zoom) - Projection.x(camera.target.longitude, camera.zoom);
        double y = Projection.y(point.latitude, camera.zoom) - Projection.y(camera.target.latitude, camera.zoom);
        return new float[]{(float) (centre.x + x), (float) (centre.y + y)};
    }
}
