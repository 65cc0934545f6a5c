/*
 * Tests the security centre and emergency contacts screens against the test server, reading the
 * server's stored account state through control("state") to check what the app sent. The first
 * test adds two contacts, checks the centre's status texts, opens the contacts screen, turns
 * auto-share on and deletes both contacts. The second checks three things: sharing is refused with
 * no contacts, the add row disappears at ten contacts and returns at nine, and contacts removed on
 * the server vanish when the screen resumes.
 */
package com.zenmevex.passenger.module.security;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.rowOf;
import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.security.emergency.EmergencyActivity;
import com.zenmevex.passenger.module.security.emergency.EmergencyContactAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Security centre (emergency status, recording authorisation) and the emergency contacts with auto-share. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void securityCentreShowsStatusAndContactsShareAndDelete() {
        String uuid = AppTestSupport.login("13700001501").getUuid();
        AccountRepository account = Application.getComponent().getRouteRepository();
        // These two getAvatarUrl calls on the account repository give the logged-in account the
        // contacts the screens below list; each row reads name, two spaces, then the phone.
        account.getAvatarUrl("张三", "13700001502").toBlocking().first();
        account.getAvatarUrl("李四", "13700001503").toBlocking().first();

        Intent intent = startedBy(a -> SecurityActivity.start(a));
        Activity security = Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
        TextView status = security.findViewById(R.id.tv_security_status);
        // The status text loads asynchronously, so the test waits for 已设置 instead of asserting it
        // at once.
        waitFor(() -> "已设置".contentEquals(status.getText()), 5000);
        assertEquals("未开启行程自动分享", ((TextView) security.findViewById(R.id.tv_security_text)).getText().toString());
        assertEquals("未授权", ((TextView) security.findViewById(R.id.tvAuth)).getText().toString());

        security.findViewById(R.id.rl_security).performClick();
        Intent emergencyIntent = nextStarted(security, 5000);
        assertEquals(EmergencyActivity.class.getName(), emergencyIntent.getComponent().getClassName());
        Activity emergency = Robolectric.buildActivity(EmergencyActivity.class, emergencyIntent).setup().get();
        View root = emergency.findViewById(R.id.recycler_view);
        waitFor(() -> findText(root, "李四  13700001503") != null, 5000);

        SwitchCompat share = emergency.findViewById(R.id.switch_open);
        // The switch is checked on the server side: emergencyStatus in the account's stored state
        // must become 1.
        share.performClick();
        waitFor(() -> emergencyOf(uuid).getIntValue("emergencyStatus") == 1, 5000);

        // Each deletion needs 确定 in the confirmation dialog and is awaited before the next one
        // starts, since the rows rowOf searches change as contacts go.
        for (String row : new String[]{"张三  13700001502", "李四  13700001503"}) {
            rowOf(root, row).findViewById(R.id.img_delete).performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            waitFor(() -> findText(root, row) == null, 5000);
        }
        // Deleting the last contact turns sharing off by itself: the switch unchecks, members
        // becomes an empty JSON array and emergencyStatus is back to 0.
        waitFor(() -> !share.isChecked(), 5000);
        assertEquals("[]", emergencyOf(uuid).getString("members"));
        assertEquals(0, emergencyOf(uuid).getIntValue("emergencyStatus"));
    }

    @Test
    public void sharingNeedsAContactAndTenContactsAtMost() {
        String uuid = AppTestSupport.login("13700001591").getUuid();
        // Counting against this baseline keeps the later equality check unaffected by updateStatus
        // calls made before this point.
        int updates = AppTestSupport.server().countCalls("emergency/updateStatus");
        Activity none = Robolectric.buildActivity(EmergencyActivity.class, startedBy(a -> EmergencyActivity.start(a, 0))).setup().get();
        SwitchCompat share = none.findViewById(R.id.switch_open);
        // With zero contacts the switch stays off and a toast gives the reason; the unchanged call
        // count shows no status update reached the server.
        share.performClick();
        assertFalse(share.isChecked());
        assertEquals("没有设置紧急联系人，不能设置哦",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        assertEquals(updates, AppTestSupport.server().countCalls("emergency/updateStatus"));

        AccountRepository account = Application.getComponent().getRouteRepository();
        // Ten contacts, 联系人10 to 联系人19 with phones 13700001610 to 13700001619, fill the list to
        // the limit.
        for (int i = 10; i < 20; i++) {
            account.getAvatarUrl("联系人" + i, "137000016" + i).toBlocking().first();
        }
        ActivityController<EmergencyActivity> screen = Robolectric.buildActivity(EmergencyActivity.class, startedBy(a -> EmergencyActivity.start(a, 0))).setup();
        Activity full = screen.get();
        View root = full.findViewById(R.id.recycler_view);
        EmergencyContactAdapter contacts = (EmergencyContactAdapter) ((RecyclerView) root).getAdapter();
        waitFor(() -> findText(root, "联系人10  13700001610") != null, 5000);
        // At ten contacts the adapter has no footer, the add row; deleting one brings it back and
        // leaves 9 items.
        assertFalse("no add row with 10 contacts", contacts.hasFooterView());
        rowOf(root, "联系人10  13700001610").findViewById(R.id.img_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(contacts::hasFooterView, 5000);
        assertEquals(9, contacts.getData().size());

        // the contacts removed on another phone are gone when the screen shows again
        JSONObject emergency = emergencyOf(uuid);
        // getInvite is called with the emergency's uuid and each member's uuid, both read from
        // server state; the test relies on it removing that member on the server, outside this
        // screen.
        for (Object member : emergency.getJSONArray("members")) {
            account.getInvite(emergency.getString("emergencyUuid"), ((JSONObject) member).getString("memberUuid")).toBlocking().first();
        }
        // Pausing and resuming the same controller makes the screen reload its contacts, after
        // which the adapter's data must be empty.
        screen.pause().resume();
        waitFor(() -> contacts.getData().isEmpty(), 5000);
    }

    /**
     * Walks the server's state JSON: accounts keyed by passenger uuid, then that account's
     * emergency object. A missing account makes getJSONObject return null, and the next call on it
     * throws NullPointerException.
     */
    private static JSONObject emergencyOf(String passengerUuid) {
        return JSON.parseObject(control("state")).getJSONObject("accounts").getJSONObject(passengerUuid).getJSONObject("emergency");
    }
}
