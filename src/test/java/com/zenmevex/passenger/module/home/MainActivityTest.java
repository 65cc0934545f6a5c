package com.zenmevex.passenger.module.home;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.zenmevex.passenger.module.home.express.ExpressFragment;
import com.zenmevex.passenger.module.home.special.SpecialHomeFragment;
import com.zenmevex.passenger.module.home.taxi.TaxiHomeFragment;
import com.zenmevex.passenger.module.launch.LaunchActivity;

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
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The home screen's jobs, from the program's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        assertEquals("出租车 专车 跨城拼车 快车 跨城小件 ", names.toString());
        waitFor(() -> panel(main) instanceof TaxiHomeFragment, 5000);

        tabs.getTabAt(1).select();
        // the special panel, and the server's car icon for special cars (marketing/activity/list showType 6)
        waitFor(() -> panel(main) instanceof SpecialHomeFragment && app().getMessageRepository().getSnapshot() != null, 10000);
        tabs.getTabAt(3).select();
        waitFor(() -> panel(main) instanceof ExpressFragment, 5000);
        assertEquals(null, app().getMessageRepository().getSnapshot());
    }

    @Test
    public void sideMenuShowsThePassengerAndAdAndOpensEachScreen() {
        MainActivity main = startMain("13800000001");
        main.findViewById(R.id.img_head_left).performClick();
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll(); // what each drawn frame does
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        TextView name = main.findViewById(R.id.tv_menu_name);
        waitFor(() -> name.getText().toString().endsWith("138****0001"), 5000);
        waitFor(() -> main.findViewById(R.id.bv_banner).getVisibility() == View.VISIBLE, 5000);

        int[] items = {R.id.ll_menu_head, R.id.tv_menu_trip, R.id.tv_menu_security, R.id.tv_menu_wallet,
                R.id.tv_menu_share, R.id.tv_menu_setting, R.id.tv_menu_help};
        String[] screens = {".module.person.PersonActivity", ".module.route.RouteActivity", ".module.security.SecurityActivity",
                ".module.wallet.WalletActivity", ".module.web.ShareActivity", ".module.setting.SettingActivity",
                ".module.custom.CustomActivity"};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            Intent intent = nextStarted(main, 5000);
            assertEquals(screens[i], intent.getComponent().getShortClassName());
            Activity screen = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
            assertFalse(screens[i], screen.isFinishing());
        }
    }

    private static AppComponent app() {
        return Application.getComponent();
    }

    /** A later start (agreement and guide done, StartTest covers them): launch screen, then MainActivity.start's intent. */
    private MainActivity startMain(String mobile) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        app().getUtils().putBoolean("firstPrivacy", false);
        app().getUtils().putBoolean("LaunchActivity#FIRST_OPEN_APP", false);
        if (mobile != null) {
            AppTestSupport.login(mobile);
        }
        nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get(), 10000);
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible();
        return controller.get();
    }

    private static Fragment panel(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String startedClass(Activity from) {
        return nextStarted(from, 5000).getComponent().getShortClassName();
    }
}
