/*
 * Tests the words-to-driver screen reached from the taxi confirm panel. It logs in and picks a
 * destination so the confirm panel shows, then taps four word tags; the fourth must be refused at
 * the 20-character limit. After confirming the three picked tags it calls a taxi, and the order
 * found in server state for this phone must carry the joined words as its remark.
 */
package com.zenmevex.passenger.module.sendword;

import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.startMain;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Words to the driver from the taxi confirm panel: tags up to 20 characters, carried into the created order. */
@RunWith(RobolectricTestRunner.class)
public class SendWordTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void pickedWordsReachTheCreatedOrder() {
        login("13700001404");
        ActivityController<MainActivity> main = startMain();
        main.get().findViewById(R.id.tv_home_dest_address).performClick();
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, nextStarted(main.get(), 2000)).setup().get();
        ((EditText) picker.findViewById(R.id.et_select_address_input)).setText("东站");
        RecyclerView list = picker.findViewById(R.id.rv_address_list);
        waitFor(() -> list.getChildCount() == 1, 5000);
        list.getChildAt(0).performClick();
        // The home screen must go through pause and resume for the chosen destination to bring up
        // its confirm panel.
        main.pause().resume();
        waitFor(() -> main.get().findViewById(R.id.rl_confirm_lay).getVisibility() == View.VISIBLE, 5000);

        main.get().findViewById(R.id.ll_confirm_words).performClick();
        SendWordActivity words = Robolectric.buildActivity(SendWordActivity.class, nextStarted(main.get(), 2000)).setup().get();
        RecyclerView tags = words.findViewById(R.id.rv_money);
        // Four tags come from the server, each shown as a plus sign, a space and its text.
        waitFor(() -> tags.getChildCount() == 4, 5000);
        // Each tag is tapped through its row, the parent of the text view; the tags are 5, 4, 8
        // and 8 characters long.
        for (String tag : new String[]{"我在路边等", "带了行李", "请在小区北门等我", "车上有老人请慢行"}) {
            ((View) findText(tags, "+ " + tag).getParent()).performClick();
        }
        // The first three join to 19 characters with commas; adding the fourth would make 28, past
        // 20, so it is refused with this toast.
        assertEquals("最多可输入20个字", AppTestSupport.lastToast());
        // The counter reads 3, matching the three accepted tags.
        assertEquals("3", ((TextView) words.findViewById(R.id.tv_nums)).getText().toString());
        String picked = "我在路边等,带了行李,请在小区北门等我";
        assertEquals(picked, ((TextView) words.findViewById(R.id.tv_content)).getText().toString());
        // The header's right button confirms the picked words.
        words.findViewById(R.id.tx_head_right).performClick();

        // On resume the home screen shows the words again in the confirm panel.
        main.pause().resume();
        TextView shown = main.get().findViewById(R.id.tv_confirm_words);
        waitFor(() -> picked.contentEquals(shown.getText()), 5000);
        main.get().findViewById(R.id.tv_confirm_call_taxi).performClick();
        // Calling the taxi first opens the recording authorisation screen, and its confirm button
        // must be tapped before the order is created.
        Robolectric.buildActivity(RecordingAuthActivity.class, nextStarted(main.get(), 2000)).setup().get()
                .findViewById(R.id.lbConfirm).performClick();
        // The waiting panel shows the order was created; the order is then looked up in server
        // state by the passenger's phone.
        waitFor(() -> main.get().findViewById(R.id.rl_waiting_lay).getVisibility() == View.VISIBLE, 5000);
        JSONObject order = null;
        for (Object o : JSON.parseObject(control("state")).getJSONArray("orders")) {
            // When several orders match the phone, the last one in the list is kept.
            if ("13700001404".equals(((JSONObject) o).getJSONObject("passenger").getString("mobile"))) order = (JSONObject) o;
        }
        assertEquals(picked, order.getString("remark"));
    }
}
