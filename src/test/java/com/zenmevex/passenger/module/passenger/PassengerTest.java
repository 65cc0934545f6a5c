/*
 * Exercises PassengerActivity in two roles against the stub server. As the emergency-contact form
 * reached from EmergencyActivity, its saves land in the account's emergency members, read back
 * from the server's state. As a booking's rider form, its entry stays in the local account
 * repository. Each test logs in with its own number, so accounts on the shared server do not
 * collide. submit and fillAndSubmit type a name and a number and press the header's right button,
 * and PhoneContacts answers the contact pick with one fixed row.
 */
package com.zenmevex.passenger.module.passenger;

import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.rowOf;
import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.security.emergency.EmergencyActivity;
import com.zenmevex.passenger.repository.PassengerRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Adding and editing an emergency contact on the PassengerActivity form (typed, picked from the contacts), a booking's rider, the mistakes it refuses. */
@RunWith(RobolectricTestRunner.class)
public class PassengerTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void emergencyContactIsAddedThenEdited() {
        // The uuid is the key of this account's entry in the server state that members reads.
        String uuid = AppTestSupport.login("13700001511").getUuid();
        Activity emergency = openEmergency();
        emergency.findViewById(R.id.ll_add_contact).performClick();
        // Adding starts a fresh PassengerActivity; submit checks that this is what was started
        // before filling it in.
        submit(nextStarted(emergency, 5000), "王五", "13700001512");
        // Saving is asynchronous, so the server state is polled until exactly one member exists.
        waitFor(() -> members(uuid).size() == 1, 5000);
        assertEquals("王五", members(uuid).getJSONObject(0).getString("memberName"));

        emergency = openEmergency();
        View root = emergency.findViewById(R.id.recycler_view);
        // A list row shows the name and the number separated by two spaces, and that text is what
        // the row is found by.
        waitFor(() -> findText(root, "王五  13700001512") != null, 5000);
        rowOf(root, "王五  13700001512").findViewById(R.id.img_edit).performClick();
        Activity edit = Robolectric.buildActivity(PassengerActivity.class, nextStarted(emergency, 5000)).setup().get();
        // The provider is registered for the contacts authority and the read permission is granted
        // before the pick button is pressed, so the form's query of the picked contact succeeds.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        edit.findViewById(R.id.ll_contract).performClick();
        Intent pick = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back contact id 7 as the pick result; the form then queries PhoneContacts, whose
        // single row carries that id.
        Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        edit.findViewById(R.id.tx_head_right).performClick();
        // The picked name reaches the server without its inner space and the number without
        // country code, spaces or dashes, and the edit replaces the member rather than adding a
        // second one.
        waitFor(() -> "赵六".equals(members(uuid).getJSONObject(0).getString("memberName")), 5000);
        assertEquals("13700001513", members(uuid).getJSONObject(0).getString("memberMobile"));
        assertEquals(1, members(uuid).size());
        waitFor(edit::isFinishing, 5000);
    }

    @Test
    public void malformedPhoneEmptyNameAndEmptyClipboardAreRefused() {
        String uuid = AppTestSupport.login("13700001521").getUuid();
        Intent intent = startedBy(a -> PassengerActivity.startWithMember(a, PassengerFragment.KEY_TYPE_EMERGENCY, null));
        // Seven digits are refused with the format tip; the empty name is then checked on the same
        // form.
        Activity form = submit(intent, "王五", "1370000");
        TextView tip = form.findViewById(R.id.tv_error_tip);
        assertEquals("手机号格式不正确", tip.getText().toString());
        fillAndSubmit(form, "", "13700001522");
        assertEquals("请输入联系人姓名", tip.getText().toString());

        EditText mobile = form.findViewById(R.id.et_mobile);
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        // With the clipboard empty, pasting leaves the number typed by the previous submit in
        // place.
        clipboard.clearPrimaryClip();
        mobile.onTextContextMenuItem(android.R.id.paste);
        assertEquals("13700001522", mobile.getText().toString());
        // A URI clip carries no text, so pasting it must not change the field either.
        clipboard.setPrimaryClip(ClipData.newRawUri("photo", Uri.parse("content://media/external/images/media/1")));
        mobile.onTextContextMenuItem(android.R.id.paste);
        assertEquals("13700001522", mobile.getText().toString());
        // Pasted plain text keeps only the number's digits after the country code, dropping the
        // prefix, spaces and dashes.
        clipboard.setPrimaryClip(ClipData.newPlainText("mobile", "+86 137-0000-1523"));
        mobile.onTextContextMenuItem(android.R.id.paste);
        assertEquals("13700001523", mobile.getText().toString());
        // None of the refused submissions may have created an emergency member for this account on
        // the server.
        assertFalse(JSON.toJSONString(JSON.parseObject(control("state")).getJSONObject("accounts").get(uuid)).contains("member"));
    }

    @Test
    public void riderOfABookingStaysOnThePhone() {
        AppTestSupport.login("13700001581");
        Activity form = Robolectric.buildActivity(PassengerActivity.class, startedBy(PassengerActivity::start)).setup().get();
        // A rider with an empty name is accepted and the form closes; the default nickname is the
        // fixed prefix followed by the number's last four digits.
        fillAndSubmit(form, "", "13700001582");
        assertTrue(form.isFinishing());
        PassengerRepository riders = Application.getComponent().getAccountRepository();
        assertEquals("乘客1582", riders.getDefaultPassenger().toBlocking().first().getNickname());

        // A second form lists the saved rider in its history, and tapping that row fills the name
        // field.
        Activity again = Robolectric.buildActivity(PassengerActivity.class, startedBy(PassengerActivity::start)).setup().get();
        View history = again.findViewById(R.id.rv_pass);
        waitFor(() -> findText(history, "13700001582") != null, 5000);
        rowOf(history, "13700001582").performClick();
        assertEquals("乘客1582", ((EditText) again.findViewById(R.id.et_passenger)).getText().toString());
        // The whole server state is searched for the number, so the rider must exist only on the
        // device.
        assertFalse("the rider is not sent to the server", control("state").contains("13700001582"));
    }

    /** The phone's contacts: one person with one number, as the contacts app hands them back. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Ignores the URI, projection, selection and order and returns the same one-row cursor
         * every time, so any contacts query the form makes sees id 7 with a formatted number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{7, "赵 六", "+86 137-0000-1513"});
            return c;
        }

        /**
         * Returning true reports the provider as loaded; insert, delete and update below change
         * nothing, because the tests only read.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds a new EmergencyActivity on each call from the intent its start helper sends with
     * argument 0.
     */
    private static Activity openEmergency() {
        Intent intent = startedBy(a -> EmergencyActivity.start(a, 0));
        return Robolectric.buildActivity(EmergencyActivity.class, intent).setup().get();
    }

    /**
     * Fails early if the intent does not target PassengerActivity, then builds the form and
     * submits it; the form is returned so callers can read its error tip.
     */
    private static Activity submit(Intent intent, String name, String mobile) {
        assertEquals(PassengerActivity.class.getName(), intent.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(PassengerActivity.class, intent).setup().get();
        fillAndSubmit(form, name, mobile);
        return form;
    }

    /**
     * Replaces both fields, then presses the header's right button, which is the form's save
     * action in these tests.
     */
    private static void fillAndSubmit(Activity form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.et_passenger)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        form.findViewById(R.id.tx_head_right).performClick();
    }

    /**
     * Reads one account's emergency members out of the server's JSON state dump, walking accounts,
     * then the uuid, then emergency, then members.
     */
    private static JSONArray members(String passengerUuid) {
        return JSON.parseObject(control("state")).getJSONObject("accounts").getJSONObject(passengerUuid)
                .getJSONObject("emergency").getJSONArray("members");
    }
}
