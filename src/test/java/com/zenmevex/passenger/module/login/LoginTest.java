/*
 * Tests phone and SMS-code login under Robolectric against the stub server. One path runs from the
 * side-menu head to a menu that shows the passenger; the other runs through refusals caught on the
 * device and then an account the server bans. Before each test, the car repository's config is
 * refreshed and blocked on, so screens built afterwards already have it. control() reads state out
 * of the stub server, such as the code issued for a number or the stored passengers. Call counts
 * show that refused input never reached the server.
 */
package com.zenmevex.passenger.module.login;

import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.home.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Log in with phone and SMS code from the side menu; the checked mistakes and the banned account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void startFetchedTheConfig() {
        // Blocks until the first config value arrives, so the screens never start without config.
        Application.getComponent().getCarRepository().refreshConfig(true).toBlocking().first();
    }

    @Test
    public void menuHeadOpensLoginAndTheServersCodeLogsIn() {
        // Fine location is granted before main is built so the home can get a position, which is
        // later found stored with the passenger.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = main.get().findViewById(R.id.tv_menu_name);
        assertTrue(name.getText().toString().startsWith("未登录"));
        main.get().findViewById(R.id.ll_menu_head).performClick();
        Intent intent = nextStarted(main.get(), 5000);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Main is paused and stopped as if the login screen covered it, then restarted below to
        // check that the menu refreshes.
        main.pause().stop();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.et_login_phone, "13700000051");
        click(login, R.id.tx_login_verify_btn);
        TextView resend = login.findViewById(R.id.tx_login_verify_btn);
        // After a send, the button shows a countdown ending in 秒 and stays disabled while it runs.
        waitFor(() -> resend.getText().toString().endsWith("秒"), 5000);
        assertFalse("the 60 s countdown holds the button", resend.isEnabled());
        // The code comes from the stub server's record of the SMS for that number.
        type(login, R.id.et_login_verify, control("sms/13700000051"));
        click(login, R.id.ll_agreemanet);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        waitFor(login::isFinishing, 5000);
        assertTrue(Application.getComponent().getAccountRepository().isLoggedIn());
        // Finds this passenger in the stub server's state dump; a lastLng above 100 shows a
        // longitude from the home was sent with the login.
        JSONObject stored = JSON.parseObject(control("state")).getJSONArray("passengers").stream().map(JSONObject.class::cast)
                .filter(p -> "13700000051".equals(p.getString("mobile"))).findFirst().get();
        assertTrue("the home's location went with the login: " + stored, stored.getDoubleValue("lastLng") > 100);

        main.restart().start().resume();
        // The menu must now show the passenger's name and the number with its middle four digits
        // masked.
        waitFor(() -> name.getText().toString().startsWith("乘客0051"), 5000);
        assertTrue(name.getText().toString().endsWith("137****0051"));
    }

    @Test
    public void mistakesAreRefusedAndABannedAccountGetsTheForbiddenDialog() {
        StubServer server = AppTestSupport.server();
        // Both counts are taken first, so the later sum shows that none of the refused attempts
        // made a request.
        int sent = server.countCalls("identifyCode/send");
        int logins = server.countCalls("login/login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tx_login_verify_btn);
        assertEquals("请输入手机号", lastToast());
        // A 7-digit number is refused as malformed before any code is requested.
        type(login, R.id.et_login_phone, "1390000");
        click(login, R.id.tx_login_verify_btn);
        assertEquals("请输入正确的手机号", lastToast());

        type(login, R.id.et_login_phone, "13900000009");
        assertFalse("no code, no login", login.findViewById(R.id.btn_login).isEnabled());
        // With a 2-digit code, the unchecked agreement is reported first; the code's length is
        // checked only after the box is ticked.
        type(login, R.id.et_login_verify, "12");
        click(login, R.id.btn_login);
        assertTrue(lastToast().contains("勾选"));
        click(login, R.id.ll_agreemanet);
        assertTrue(((CheckBox) login.findViewById(R.id.chk_agree)).isChecked());
        click(login, R.id.btn_login);
        assertEquals("请输入4位验证码", lastToast());
        assertEquals("nothing was sent", sent + logins, server.countCalls("identifyCode/send") + server.countCalls("login/login"));

        // A proper send, then the stub server's code for a number that the server has banned.
        click(login, R.id.tx_login_verify_btn);
        waitFor(() -> server.countCalls("identifyCode/send") > sent, 5000);
        String code = control("sms/13900000009");
        type(login, R.id.et_login_verify, code);
        click(login, R.id.btn_login);
        // (a loading dialog may show first)
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的账号已被禁用，如有疑问请联系客服") != null, 5000);
        // The ban dialog must keep the login screen open and leave the passenger logged out.
        assertFalse(login.isFinishing());
        assertFalse(Application.getComponent().getAccountRepository().isLoggedIn());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Drains the main looper after the click so its toast or state change is visible to the next
     * check.
     */
    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String lastToast() {
        // Toasts use a custom view, so the text is read from that view's tvToast text view in the
        // base module.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.zenmevex.base.R.id.tvToast))
                .getText().toString();
    }
}
