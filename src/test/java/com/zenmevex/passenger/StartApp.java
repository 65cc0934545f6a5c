package com.zenmevex.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;

import com.zenmevex.passenger.module.launch.LaunchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (README): starts the replacement server, then the launcher activity from the
 * manifest under Robolectric, and follows the screens it opens, printing what each one shows.
 * Run: mvn -q test-compile exec:java@start
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Before Robolectric creates the Application, which reads the server's address (passenger.server). */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        for (int i = 0; i < 4 && screen != null; i++) {
            show(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("=== dialog\n" + AppTestSupport.dump(dialog.getWindow().getDecorView()));
                AppTestSupport.clickText(dialog.getWindow().getDecorView(), "同意");
                ShadowDialog.reset();
            }
            createStartedServices();
            Intent next;
            try {
                next = AppTestSupport.nextStarted(screen, 6000);
            } catch (AssertionError none) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().visible().get();
            if (screen.getClass().getSimpleName().equals("GuideActivity")) {
                show(screen);
                androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp_guide);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                screen.findViewById(R.id.tv_guide_btn).performClick();
            }
        }
    }

    private static final java.util.Set<String> createdServices = new java.util.HashSet<>();

    /**
     * Robolectric only records the services that the app starts; this creates each one once (the socket push, which
     * has no start command), as Android does.
     */
    private static void createStartedServices() throws Exception {
        Intent service;
        while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            if (createdServices.add(name)) {
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create();
            }
        }
    }

    private static void show(Activity a) {
        System.out.println("=== screen of " + a.getClass().getName());
        System.out.print(AppTestSupport.dump(a.getWindow().getDecorView()));
    }
}
