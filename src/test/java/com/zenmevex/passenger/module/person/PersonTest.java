/*
 * Walks from the side menu of MainActivity into PersonActivity and edits the profile. It sets a
 * new nickname and the sex chosen in a dialog, and delivers an avatar by calling the picture
 * selector's result listener directly. After saving, the passenger entry in the server's state
 * must hold the new values, and a fresh PersonActivity must show them again.
 */
package com.zenmevex.passenger.module.person;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Edit my profile from the side menu's head: nickname, sex and a picked avatar, read back from the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void menuHeadOpensProfileAndChangesAreKeptByTheServer() throws Exception {
        // Loads the config first, blocking until its first result, before the main screen is
        // built.
        Application.getComponent().getCarRepository().refreshConfig(true).toBlocking().first();
        String uuid = AppTestSupport.login("13700000052").getUuid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView menuName = main.findViewById(R.id.tv_menu_name);
        // The menu name is only required to start with the nickname, so text appended after it
        // does not matter.
        waitFor(() -> menuName.getText().toString().startsWith("乘客0052"), 5000);
        main.findViewById(R.id.ll_menu_head).performClick();
        Intent intent = nextStarted(main, 5000);
        assertEquals(PersonActivity.class.getName(), intent.getComponent().getClassName());

        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        EditText name = person.findViewById(R.id.et_name);
        waitFor(() -> name.getText().toString().equals("乘客0052"), 5000);
        // The phone number is shown masked, with its middle four digits replaced by stars.
        assertEquals("137****0052", ((TextView) person.findViewById(R.id.tv_phone)).getText().toString());
        name.setText("小明");
        person.findViewById(R.id.ll_sex).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        assertEquals("女", ((TextView) person.findViewById(R.id.tv_sex)).getText().toString());

        // the avatar: album picked in the photo dialog, the picker hands back its compressed photo
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        person.findViewById(R.id.img_avatar).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // Only the class-name prefix is checked, so any activity of the picture selector library
        // passes.
        assertTrue(nextStarted(person, 5000).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // A real 8x8 PNG is written to the cache directory, so the upload has a readable image
        // file.
        File photo = new File(person.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calling the registered result listener hands the pick to the screen as the selector
        // would, without the selector activity ever running.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        person.findViewById(R.id.tx_head_right).performClick();
        // Saving finishes the screen; the server state is read only after that.
        waitFor(person::isFinishing, 5000);
        JSONObject stored = JSON.parseObject(control("state")).getJSONArray("passengers").stream().map(JSONObject.class::cast)
                .filter(p -> uuid.equals(p.getString("uuid"))).findFirst().get();
        assertEquals("小明", stored.getString("nickname"));
        // The server keeps sex as the code 2 for the choice picked in the dialog above.
        assertEquals("2", stored.getString("sex"));
        // The face value is checked only for its extension, and the assertion message shows the
        // actual value on failure.
        assertTrue(stored.getString("face"), stored.getString("face").endsWith(".png"));

        // opened again, the screen shows what user/info answers
        PersonActivity again = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        EditText name2 = again.findViewById(R.id.et_name);
        waitFor(() -> name2.getText().toString().equals("小明"), 5000);
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
    }
}
