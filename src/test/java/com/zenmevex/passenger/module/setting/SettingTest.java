/*
 * Tests the settings screen opened from the home side menu. It logs in and checks the push switch
 * starts on and stays off after a tap, even on a new screen. It follows About and the privacy
 * pages to their H5 URLs. Then it logs out through the confirm dialog and checks that the app, the
 * server state and the resumed home menu all show the user logged out.
 */
package com.zenmevex.passenger.module.setting;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.privacy.PrivacyActivity;
import com.zenmevex.passenger.module.web.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings from the side menu: the push switch is kept, About and privacy open their pages, logging out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void pushSwitchIsKeptAndLogoutReturnsToALoggedOutHome() {
        // refreshConfig(true) is awaited through toBlocking, so the config call has finished
        // before the login and the home screen.
        Application.getComponent().getCarRepository().refreshConfig(true).toBlocking().first();
        // The session token is kept to check later that the server state no longer holds it.
        String token = AppTestSupport.login("13700000053").getToken();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView menuName = main.get().findViewById(R.id.tv_menu_name);
        // Once the profile loads, the menu name starts with 乘客 and the phone's last four digits,
        // 0053 for 13700000053.
        waitFor(() -> menuName.getText().toString().startsWith("乘客0053"), 5000);
        main.get().findViewById(R.id.tv_menu_setting).performClick();
        Intent intent = nextStarted(main.get(), 5000);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Home is paused and stopped while settings runs; the restart at the end brings it back.
        main.pause().stop();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        CompoundButton push = setting.findViewById(R.id.sw_push);
        assertTrue("push starts on", push.isChecked());
        push.performClick();
        // A second screen built with the same Intent reads the stored setting, so the off state
        // proves the tap was saved and not only shown.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertFalse("the switch was kept", ((CompoundButton) again.findViewById(R.id.sw_push)).isChecked());

        again.findViewById(R.id.ll_about).performClick();
        Intent about = nextStarted(again, 5000);
        assertEquals(H5Activity.class.getName(), about.getComponent().getClassName());
        // The About URL carries a query after /h5/common/about, so the check is containment and
        // not equality.
        assertTrue(about.getStringExtra("URL").contains("/h5/common/about?"));
        again.findViewById(R.id.llPrivacy).performClick();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, nextStarted(again, 5000)).setup().get();
        privacy.findViewById(R.id.llPrivacy).performClick();
        assertTrue(nextStarted(privacy, 5000).getStringExtra("URL").endsWith("/h5/privacyPolicy"));

        View logout = again.findViewById(R.id.ll_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // Logging out only proceeds after 确定 in the confirmation dialog.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent login = nextStarted(again, 5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The logout row is hidden once the user is logged out.
        assertEquals(View.GONE, logout.getVisibility());
        assertFalse(Application.getComponent().getAccountRepository().isLoggedIn());
        // The token must appear nowhere in the server state.
        assertFalse("the server ended the session", control("state").contains(token));

        // Bringing home back through restart, start and resume must refresh the menu to 未登录.
        main.restart().start().resume();
        waitFor(() -> menuName.getText().toString().startsWith("未登录"), 5000);
    }
}
