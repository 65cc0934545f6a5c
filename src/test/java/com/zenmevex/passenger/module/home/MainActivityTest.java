/*
 * Starts the home screen the way a later launch does, through startMain, and checks its jobs
 * against the test server. These cover the service tabs and their panels, the side menu, ads, the
 * pending-order bar, messages and the offline tip, resuming an order at launch, and a banned
 * account. startMain keeps the activity controller in a field, and closeMain pauses, stops and
 * destroys it after every test. Robolectric never launches started screens, so nextStarted picks
 * up the intent each tap started. Where the started screen itself matters, the test builds it.
 */
package com.zenmevex.passenger.module.home;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.module.home.carpool.CarpoolFragment;
import com.zenmevex.passenger.module.home.express.ExpressFragment;
import com.zenmevex.passenger.module.home.goods.GoodsHomeFragment;
import com.zenmevex.passenger.module.home.special.SpecialHomeFragment;
import com.zenmevex.passenger.module.home.taxi.TaxiHomeFragment;
import com.zenmevex.passenger.module.launch.LaunchActivity;
import com.zenmevex.passenger.service.socket.SocketService;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The home screen's jobs, from the program's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Null until startMain runs; closeMain then skips the teardown.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void serviceTabsComeFromTheConfigAndSwitchThePanelAndCarIcon() {
        MainActivity main = startMain(null);
        TabLayout tabs = main.findViewById(R.id.tl_car_types);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Six tab names are expected, but only the first five have a panel class checked below.
        assertEquals("出租车 专车 跨城拼车 快车 跨城小件 机场专线 ", names.toString());
        Class<?>[] panels = {TaxiHomeFragment.class, SpecialHomeFragment.class, CarpoolFragment.class,
                ExpressFragment.class, GoodsHomeFragment.class};
        for (int i = 0; i < panels.length; i++) {
            tabs.getTabAt(i).select();
            Class<?> shown = panels[i];
            // shown is copied into a local so the lambda can capture it.
            waitFor(() -> shown.isInstance(panel(main)), 5000);
        }

        tabs.getTabAt(1).select();
        // the server's car icon for special cars (marketing/activity/list showType 6) replaces the map's own
        waitFor(() -> app().getMessageRepository().getSnapshot() != null, 10000);
        // Switching to the fourth tab clears the snapshot at once: the null check follows the
        // select without any wait.
        tabs.getTabAt(3).select();
        assertNull(app().getMessageRepository().getSnapshot());
    }

    @Test
    public void sideMenuShowsThePassengerAndAdAndOpensEachScreen() {
        MainActivity main = startMain("13800000001");
        main.findViewById(R.id.img_head_left).performClick();
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        // The drawer animates open. Each round idles the main looper by 20 ms and then steps the
        // drawer, for at most 50 rounds (1 second of looper time), stopping once it is open.
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll(); // what each drawn frame does
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        TextView name = main.findViewById(R.id.tv_menu_name);
        // The menu shows the mobile with its middle digits masked, so only the ending is compared.
        waitFor(() -> name.getText().toString().endsWith("138****0001"), 5000);
        waitFor(() -> main.findViewById(R.id.bv_banner).getVisibility() == View.VISIBLE, 5000);
        main.findViewById(R.id.bv_banner).findViewById(R.id.ad_image).performClick();
        // The banner ad starts a page whose TITLE extra carries the ad's title.
        assertEquals("邀请好友各得10元券", nextStarted(main, 5000).getStringExtra("TITLE"));

        // items and screens are parallel arrays: the i-th menu entry must start the i-th activity,
        // compared by short class name within the app package.
        int[] items = {R.id.ll_menu_head, R.id.tv_menu_trip, R.id.tv_menu_security, R.id.tv_menu_wallet,
                R.id.tv_menu_share, R.id.tv_menu_setting, R.id.tv_menu_help};
        String[] screens = {".module.person.PersonActivity", ".module.route.RouteActivity", ".module.security.SecurityActivity",
                ".module.wallet.WalletActivity", ".module.web.ShareActivity", ".module.setting.SettingActivity",
                ".module.custom.CustomActivity"};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            Intent intent = nextStarted(main, 5000);
            assertEquals(screens[i], intent.getComponent().getShortClassName());
            // Each started screen is built from its own intent and must not be finishing once
            // setup returns.
            Activity screen = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
            assertFalse(screens[i], screen.isFinishing());
        }
    }

    @Test
    public void homeShowsTheServerAdsAndATapIsCountedAndOpensTheH5Page() {
        MainActivity main = startMain(null);
        StubServer server = AppTestSupport.server();
        waitFor(() -> main.findViewById(R.id.card_notice).getVisibility() == View.VISIBLE, 5000);
        // The count is taken before the tap, so the waits below look for exactly one, then two,
        // more countActivity calls.
        int counted = server.countCalls("marketing/activity/countActivity");
        // The tap goes to the parent of the text view that holds the notice title.
        View notice = (View) AppTestSupport.findText(main.findViewById(R.id.notice_view), "春节期间服务时间调整").getParent();
        notice.performClick();
        Intent h5 = nextStarted(main, 5000);
        assertEquals(".module.web.H5Activity", h5.getComponent().getShortClassName());
        // The H5 page gets the server's base URL plus /h5/about.
        assertEquals(server.getBaseUrl() + "/h5/about", h5.getStringExtra("URL"));
        waitFor(() -> server.countCalls("marketing/activity/countActivity") == counted + 1, 5000);

        // the pop-up ad (showType 1) over the home screen
        waitFor(() -> main.findViewById(R.id.rl_content) != null, 5000);
        main.findViewById(R.id.rl_content).findViewById(R.id.ad_image).performClick();
        assertEquals("邀请好友得优惠券", nextStarted(main, 5000).getStringExtra("TITLE"));
        waitFor(() -> server.countCalls("marketing/activity/countActivity") == counted + 2, 5000);
    }

    @Test
    public void aPendingCarpoolOrderShowsInTheOrderBarAndOpensItsDetail() {
        AppTestSupport.login("13800006004");
        // carpoolSeat returns the id of the pending order the bar must open.
        String order = AppTestSupport.carpoolSeat();

        MainActivity main = startMain(null);
        ((TabLayout) main.findViewById(R.id.tl_car_types)).getTabAt(2).select();
        TextView bar = main.findViewById(R.id.tv_home_order);
        waitFor(() -> bar.getVisibility() == View.VISIBLE, 5000);
        // Exactly one pending order is expected in the bar text.
        assertEquals("您有1个待支付的订单", bar.getText().toString());
        bar.performClick();
        Intent detail = nextStarted(main, 5000);
        assertEquals(".module.detail.OrderDetailActivity", detail.getComponent().getShortClassName());
        assertEquals(order, detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void messagesIconOpensMessagesAndTheOfflineTipFollowsTheNetwork() {
        MainActivity main = startMain("13800000001");
        main.findViewById(R.id.img_head_right).performClick();
        assertEquals(".module.message.MessageActivity", startedClass(main));

        View tip = main.findViewById(R.id.tv_home_network_error_tip);
        assertEquals(View.GONE, tip.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The current network info is kept so it can be restored. Clearing it and sending the
        // connectivity broadcast is what makes the screen re-check the network.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> tip.getVisibility() == View.VISIBLE, 3000);
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> tip.getVisibility() == View.GONE, 3000);
    }

    @Test
    public void loggedOutTheMenuAndMessagesLeadToLogin() {
        MainActivity main = startMain(null);
        // With no login, the menu name shows the login prompt, and both the trip entry and the
        // messages icon start the login screen.
        waitFor(() -> "未登录，立即登录".equals(((TextView) main.findViewById(R.id.tv_menu_name)).getText().toString()), 5000);
        main.findViewById(R.id.tv_menu_trip).performClick();
        assertEquals(".module.login.LoginActivity", startedClass(main));
        main.findViewById(R.id.img_head_right).performClick();
        assertEquals(".module.login.LoginActivity", startedClass(main));
    }

    /**
     * Logs in and creates an order with typeModule 4 and typeTime 1, giving only the origin area
     * and both coordinates; the two launch tests use it.
     */
    private static String createRide(String mobile) {
        AppTestSupport.login(mobile);
        OrderParam param = new OrderParam();
        param.setTypeModule(4);
        param.setTypeTime(1);
        param.setOriginAreaCode("330105");
        param.setOriginLat(30.2717);
        param.setOriginLng(120.1636);
        param.setDestLat(30.2589);
        param.setDestLng(120.1516);
        return app().getTripRepository().createOrder(param).toBlocking().first().getUuid();
    }

    private static Dialog shownDialog() {
        // Waits up to 10 seconds for the latest dialog to be showing and returns it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aWaitingOrderAtLaunchReturnsToTheWaitingPanel() {
        // The order exists before the app starts, so the launch finds it and offers to return to
        // it.
        String order = createRide("13800006006");
        MainActivity main = startMain(null);
        Dialog dialog = shownDialog();
        assertNotNull(AppTestSupport.findText(dialog.getWindow().getDecorView(), "您有一个正在等待应答的订单"));
        clickText(dialog.getWindow().getDecorView(), "进入行程");
        waitFor(() -> panel(main) instanceof ExpressFragment
                && main.findViewById(R.id.rl_waiting_lay).getVisibility() == View.VISIBLE, 5000);
        // After returning, the user repository holds the waiting state and this order's id.
        assertEquals(HomeState.WAITING, app().getUserRepository().getState());
        assertEquals(order, app().getUserRepository().getOrderId());
    }

    @Test
    public void anOngoingOrderAtLaunchOpensItsDetail() {
        String order = createRide("13800006016");
        // An accepted order shows a different dialog, and returning opens the detail screen rather
        // than the waiting panel.
        AppTestSupport.control("driver/" + order + "/accept");
        MainActivity main = startMain(null);
        Dialog dialog = shownDialog();
        assertNotNull(AppTestSupport.findText(dialog.getWindow().getDecorView(), "您有一个正在进行中的订单"));
        clickText(dialog.getWindow().getDecorView(), "进入行程");
        Intent detail = nextStarted(main, 5000);
        assertEquals(".module.detail.OrderDetailActivity", detail.getComponent().getShortClassName());
        assertEquals(order, detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void aBannedAccountIsLoggedOutToLoginAndBackTwiceLeaves() {
        String mobile = "13800006007";
        MainActivity main = startMain(mobile);
        // Startup started the socket service, which Robolectric does not run. It is built and
        // created here from the started intent, and destroyed in finally even when an assertion
        // fails.
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class, service).create();
        try {
            AppTestSupport.control("ban/" + mobile);
            clickText(shownDialog().getWindow().getDecorView(), "确定");
            assertEquals(".module.login.LoginActivity", startedClass(main));
            // After the ban is confirmed, the account repository must report logged out.
            assertFalse(app().getAccountRepository().isLoggedIn());
        } finally {
            socket.destroy();
        }

        // The first back press does not finish the screen; the second finishes it within 3
        // seconds.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        waitFor(main::isFinishing, 3000);
    }

    private static AppComponent app() {
        return Application.getComponent();
    }

    /** A later start (agreement and guide done, StartTest covers them): launch screen, then MainActivity.start's intent. */
    private MainActivity startMain(String mobile) {
        // Location and phone-state permissions are granted before the launch screen runs.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Both flags are set to false so the launch takes the later-start path.
        app().getUtils().putBoolean("firstPrivacy", false);
        app().getUtils().putBoolean("LaunchActivity#FIRST_OPEN_APP", false);
        if (mobile != null) {
            AppTestSupport.login(mobile);
        }
        // The launch screen runs only until it starts its next activity, for up to 10 seconds.
        // MainActivity is then built from a plain intent rather than from that one.
        nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get(), 10000);
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible();
        return controller.get();
    }

    private static Fragment panel(MainActivity main) {
        // The fragment held in the car container is the current service panel.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // Loads the class the intent names; a missing class fails the test as an
            // AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String startedClass(Activity from) {
        // Waits up to 5 seconds for the next started intent and returns its short class name.
        return nextStarted(from, 5000).getComponent().getShortClassName();
    }
}
