/*
 * Drives the main screen through Robolectric against the shared stub server to check the home map.
 * Each test first walks LaunchActivity through its consent dialog into MainActivity and keeps the
 * activity and its AMap in fields. It then idles the main looper past the map's delayed location
 * request. The tests move the camera or call the bubble controller directly, then poll with
 * waitFor until the address line, the nail label, the car markers, the polylines or the info
 * window show the change. The permission test skips the grant, so the permission dialog appears
 * instead.
 */
package com.zenmevex.passenger.module.map;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.launch.LaunchActivity;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.LocationVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/** The home map: my position and the pickup pin, nearby cars, routes and bubbles; the permission branch. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    /**
     * Set by startMain and read by text, moveTo and carsShown, so every test must call startMain
     * before using any of them.
     */
    private MainActivity main;
    private AMap map;

    /**
     * Starts or reuses the stub server once per class, before any activity asks it for the
     * agreement, config or cities.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** The program's start (agreement, config and open cities fetched) up to the main screen, then 10 s on. */
    private void startMain(boolean locationGranted) {
        // Granting before the launch matters: with the permissions missing, the map opens the
        // permission dialog that the last test looks for.
        if (locationGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        }
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Dismisses the agreement dialog; without this click the launch never goes on to fetch its
        // data or start the next screen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        // Waits up to 10 s for LaunchActivity to start its successor; the returned intent is
        // dropped because MainActivity is built directly on the next line.
        nextStarted(launch, 10000);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        map = ((MapView) main.findViewById(R.id.map_view)).getMap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the map asks for the location after 10 s
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void moveTo(double lat, double lng) {
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
    }

    @Test
    public void myPositionAndThePickupPinFollowTheCamera() {
        startMain(true);
        // the stand-in device's position, reverse-geocoded by the search replacement
        waitFor(() -> text(R.id.tv_home_origin_address).equals("武林街道武林广场"), 10000);
        // After the first fix the camera target must sit within 1e-4 degrees of the position that
        // the address check above resolved.
        LatLng at = map.getCameraPosition().target;
        assertEquals(30.2717, at.latitude, 1e-4);
        assertEquals(120.1636, at.longitude, 1e-4);
        assertEquals("在这里上车", text(R.id.tv_map_nail));

        // Moving the camera alone must trigger a new reverse geocode of the new target; the answer
        // arrives asynchronously, hence the polling.
        moveTo(30.2589, 120.1516);
        waitFor(() -> text(R.id.tv_home_origin_address).equals("北山街道断桥残雪"), 10000);

        moveTo(36.6619, 117.0211); // Jinan: a city the config does not open
        waitFor(() -> text(R.id.tv_map_nail).equals("当前城市暂未开通服务"), 10000);
    }

    @Test
    public void nearbyCarsFromTheServerArePolledEvery15sAroundThePickup() {
        StubServer server = AppTestSupport.server();
        startMain(true);
        waitFor(() -> carsShown().contains("drv-1"), 10000); // the seed's taxi near 武林广场
        // The count is taken only after the first cars are shown, so the next wait can pass only
        // on a fresh poll; 17000 ms leaves 2 s of slack over the 15 s interval.
        int calls = server.countCalls("map/around");
        waitFor(() -> server.countCalls("map/around") > calls, 17000);

        moveTo(39.9037, 116.3977); // 天安门广场: Beijing's taxi instead
        // The check uses equals rather than contains: the markers near the old pickup must be
        // removed, not only the new car added.
        waitFor(() -> carsShown().equals(Collections.singleton("drv-5")), 10000);
    }

    /**
     * Collects the car ids of on-screen markers whose attached object is a CarVO, skipping other
     * markers such as the pickup pin; it returns an empty set when no car is shown.
     */
    private Set<String> carsShown() {
        Set<String> ids = new HashSet<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof CarVO) {
                ids.add(((CarVO) m.getObject()).getCarId());
            }
        }
        return ids;
    }

    @Test
    public void routeBetweenTwoAddressesAndTheDriversBubble() {
        startMain(true);
        MapBubbleController bubbles = Application.getComponent().getOrderRepository();
        LatLng from = new LatLng(30.2717, 120.1636);
        LatLng to = new LatLng(30.2589, 120.1516);
        // Calling the controller directly skips the address screens; the drawn route must start
        // exactly at the origin and end exactly at the destination.
        bubbles.notifyRouteChanged302(new LocationVO(from, "武林广场", LocationVO.LocationVOType.ORIGIN),
                new LocationVO(to, "断桥残雪", LocationVO.LocationVOType.DEST));
        waitFor(() -> map.getPolylines().size() > 0, 5000);
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(from, route.get(0));
        assertEquals(to, route.get(route.size() - 1));

        // the driver on the way: its route to the pickup, distance and minutes in the car's bubble
        LatLng car = new LatLng(30.28, 120.16);
        bubbles.showRouteDistanceAndTime(new CarVO(car, ServiceType.TAXI, "drv-1"));
        waitFor(() -> map.getShownInfoWindow() != null, 5000);
        // Expected distance from the car to the pickup, in km. The minutes assume 30 km/h and are
        // truncated, so 1.2 km gives 1.2 / 30 * 60 = 2.4, shown as 2 minutes.
        double km = AMapUtils.calculateLineDistance(car, from) / 1000.0;
        String bubble = ((TextView) map.getShownInfoWindow().findViewById(R.id.tv_bubble_info)).getText().toString();
        assertEquals(String.format("距您%.2f公里，约%d分钟", km, (int) (km / 30 * 60)), bubble);
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForIt() {
        startMain(false);
        // Without the location grant, the main screen's latest dialog must hold the
        // permission-request title.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "权限申请"));
    }
}
