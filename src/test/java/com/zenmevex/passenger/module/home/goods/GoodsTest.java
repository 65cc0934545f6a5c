/*
 * Drives the parcel tab of the main screen under Robolectric: entering and validating sender and
 * receiver on the address screen, the sender history kept in preferences, a receiver chosen from
 * that history in an area, pricing a described parcel with a photo, and sending it or failing on
 * the photo upload. start() stores the controller in main, which view, click and text read.
 * Address and line screens are built by hand from intents taken with nextStarted, with the screen
 * beneath paused until they finish. priceAParcel and enterReceiver chain these steps, so the two
 * sending tests share one setup and differ only in what happens on the send tap.
 */
package com.zenmevex.passenger.module.home.goods;

import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.login;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.GoodsHistoryEntity;
import com.zenmevex.passenger.module.carpool.selectline.SelectLineActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.utils.PreferenceUtils;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The parcel panel: sender and receiver, the parcel, following it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void theSenderIsCheckedThenKeptAndTheNewestHistoryComesFirst() {
        login("13700001101");
        start();
        waitFor(() -> "杭州市区".equals(text(R.id.tv_goods_origin_address)), 5000);
        for (String name : new String[]{"张三", "李四"}) {
            click(R.id.ll_goods_origin);
            Intent intent = nextStarted(main.get(), 2000);
            assertEquals(GoodsAddressActivity.class.getName(), intent.getComponent().getClassName());
            main.pause();
            GoodsAddressActivity address = Robolectric.buildActivity(GoodsAddressActivity.class, intent).setup().get();
            EditText mobile = address.findViewById(R.id.et_goods_mobile);
            ((EditText) address.findViewById(R.id.et_goods_name)).setText(name);
            // Seven digits must bring up the pass_phone_error tip and keep the screen open.
            mobile.setText("1380000");
            AppTestSupport.click(address.findViewById(R.id.tv_goods_address_confirm));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pass_phone_error),
                    ((TextView) address.findViewById(R.id.tv_error_tip)).getText().toString());
            mobile.setText("13800001234");
            AppTestSupport.click(address.findViewById(R.id.tv_goods_address_confirm));
            waitFor(address::isFinishing, 2000);
            main.resume();
            waitFor(() -> text(R.id.tv_goods_origin_name).contains(name), 5000);
        }
        // The history sits in preferences under GOODS_HISTORY, newest first: after 张三 then 李四, 李四
        // is at index 0.
        List<GoodsHistoryEntity> history = new PreferenceUtils(RuntimeEnvironment.getApplication()).getList("GOODS_HISTORY", GoodsHistoryEntity.class);
        assertEquals("李四", history.get(0).getUserVO().getName());
        assertEquals("张三", history.get(1).getUserVO().getName());
    }

    @Test
    public void theReceiverOnTheDestinationLine() {
        login("13700001102");
        start();
        enterReceiver("王五");
        waitFor(() -> text(R.id.tv_goods_dest_name).contains("王五"), 5000);
    }

    @Test
    public void aReceiverInAnAreaFromTheHistoryShowsTheAreaBesideTheAddress() {
        // A history entry whose line is an area (type 1) with a receiver, written to preferences
        // before the screens are started.
        CarpoolLineVO area = new CarpoolLineVO();
        area.setUuid("site-sh");
        area.setName("上海市区");
        area.setType(1);
        AddressVO square = new AddressVO();
        square.setTitle("人民广场");
        square.setLat(31.2304);
        square.setLng(121.4737);
        PassengerVO receiver = new PassengerVO();
        receiver.setName("周八");
        receiver.setMobile("13800005678");
        GoodsHistoryEntity entry = new GoodsHistoryEntity();
        entry.setLineVO(area);
        entry.setAddressVO(square);
        entry.setUserVO(receiver);
        new PreferenceUtils(RuntimeEnvironment.getApplication()).putList("GOODS_HISTORY", List.of(entry));
        login("13700001105");
        start();
        waitFor(() -> "杭州市区".equals(text(R.id.tv_goods_origin_address)), 5000);
        // the sender first: an area is checked against the origin line
        click(R.id.ll_goods_origin);
        Intent sender = nextStarted(main.get(), 2000);
        main.pause();
        ActivityController<GoodsAddressActivity> address = Robolectric.buildActivity(GoodsAddressActivity.class, sender).setup();
        ((EditText) address.get().findViewById(R.id.et_goods_name)).setText("张三");
        ((EditText) address.get().findViewById(R.id.et_goods_mobile)).setText("13800001234");
        AppTestSupport.click(address.get().findViewById(R.id.tv_goods_address_confirm));
        waitFor(address.get()::isFinishing, 2000);
        main.resume();
        click(R.id.ll_goods_dest);
        address = Robolectric.buildActivity(GoodsAddressActivity.class, nextStarted(main.get(), 2000)).setup();
        View screen = address.get().getWindow().getDecorView();
        View row = findText(screen, "人民广场");
        // Climbs from the matched label to the row that is a direct child of the RecyclerView,
        // because that row takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        TextView areaLabel = screen.findViewById(R.id.tv_goods_area);
        waitFor(() -> "人民广场".contentEquals(((TextView) screen.findViewById(R.id.tv_goods_address)).getText()), 5000);
        assertTrue(areaLabel.isShown());
        // The area label is the area's name followed by a "·" separator, placed beside the
        // address.
        assertEquals("上海市区·", areaLabel.getText().toString());
        // Choosing from the history fills in everything, so confirm is enabled without further
        // typing.
        assertTrue(screen.findViewById(R.id.tv_goods_address_confirm).isEnabled());
    }

    @Test
    public void aParcelWithItsPhotoIsPricedByTheServerThenSent() throws Exception {
        priceAParcel("13700001103", "赵六");
        // agree to the terms and send
        click(R.id.iv_goods_agree);
        click(R.id.tv_goods_confirm_call);
        Intent detail = nextStarted(main.get(), 5000);
        assertEquals(".module.detail.OrderDetailActivity", detail.getComponent().getShortClassName());
        JSONObject order = AppTestSupport.serverOrder(detail.getStringExtra("ORDER_ID"));
        assertEquals("赵六", order.getString("receiverName"));
        assertEquals("食品,5公斤以内,中件", order.getString("parcelInfoName"));
        assertEquals("易碎", order.getString("remark"));
        // The server keeps the fare as "40.00", while the panel showed 一口价40.0元.
        assertEquals("40.00", order.getString("totalFare"));
        // The uploaded photo keeps the .png suffix of the temporary file.
        assertTrue(order.getString("parcelPhoto").endsWith(".png"));
    }

    @Test
    public void aPhotoThatCannotBeUploadedSaysSoAndSendsNothing() throws Exception {
        File photo = priceAParcel("13700001104", "孙七");
        click(R.id.iv_goods_agree);
        // Deleting the photo after pricing leaves nothing to upload when the parcel is sent.
        assertTrue(photo.delete());
        click(R.id.tv_goods_confirm_call);
        String failed = RuntimeEnvironment.getApplication().getString(R.string.network_error);
        // The network_error toast must show, and no screen may be started, so no order detail
        // opens.
        waitFor(() -> ShadowToast.getLatestToast() != null && findText(ShadowToast.getLatestToast().getView(), failed) != null, 5000);
        assertNull(Shadows.shadowOf(main.get()).getNextStartedActivity());
    }

    /** A parcel to the receiver on the Shanghai line, with its photo and its description, priced by the server. */
    private File priceAParcel(String mobile, String receiver) throws Exception {
        login(mobile);
        start();
        enterReceiver(receiver);
        waitFor(() -> view(R.id.ll_goods_msg).isShown(), 5000);
        // the photo: the picker answers with the compressed file
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the picker ignores an open within 600 ms of the last one on the clock, which each test starts anew
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(R.id.ll_goods_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        // The picker's intent is discarded; its result is delivered through the callback below.
        nextStarted(main.get(), 2000);
        main.pause();
        File photo = File.createTempFile("parcel", ".png");
        // Writes a few bytes so the file exists and is not empty.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getAbsolutePath());
        // Calls the picker's result listener directly with one item whose compressed path is the
        // file, as if it had just been picked.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        main.resume();
        // the parcel: the line's tags from the server; undescribed, it has no price and cannot be sent
        click(R.id.ll_goods_write_msg);
        waitFor(() -> AppTestSupport.dialogShows("食品"), 5000);
        // Before the parcel is described, the send button is hidden.
        assertFalse(view(R.id.tv_goods_confirm_call).isShown());
        View tags = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.clickText(tags, "食品");
        // Chooses the 中件 size tag, which carries a 10 yuan surcharge on its label.
        AppTestSupport.clickText(tags, "中件+10元");
        ((EditText) tags.findViewById(R.id.et_mgs_input)).setText("易碎");
        tags.findViewById(R.id.tv_goods_msg_confirm).performClick();
        // The summary joins the chosen tags and the remark with commas.
        assertEquals("食品,5公斤以内,中件,易碎", text(R.id.tv_goods_msg));
        waitFor(() -> view(R.id.ll_goods_price).isShown(), 5000);
        assertEquals("一口价40.0元", text(R.id.tv_goods_price));
        return photo;
    }

    /** The receiver's line and contact, entered on the address screen that the panel opens. */
    private void enterReceiver(String name) {
        waitFor(() -> "杭州市区".equals(text(R.id.tv_goods_origin_address)), 5000);
        click(R.id.ll_goods_dest);
        Intent intent = nextStarted(main.get(), 2000);
        main.pause();
        ActivityController<GoodsAddressActivity> address = Robolectric.buildActivity(GoodsAddressActivity.class, intent).setup();
        assertEquals("寄到哪", ((TextView) address.get().findViewById(R.id.tv_goods_address)).getText().toString()); // no line chosen yet
        // Tapping the address opens the line picker, and the address screen stays paused until the
        // picker finishes.
        AppTestSupport.click(address.get().findViewById(R.id.tv_goods_address));
        Intent pick = nextStarted(address.get(), 2000);
        address.pause();
        SelectLineActivity lines = Robolectric.buildActivity(SelectLineActivity.class, pick).setup().get();
        waitFor(() -> findText(lines.getWindow().getDecorView(), "上海市区") != null, 5000);
        findText(lines.getWindow().getDecorView(), "上海市区").performClick();
        waitFor(lines::isFinishing, 2000);
        address.resume();
        // The address field shows the chosen line before a name and mobile are entered.
        waitFor(() -> "上海市区".contentEquals(((TextView) address.get().findViewById(R.id.tv_goods_address)).getText()), 5000);
        ((EditText) address.get().findViewById(R.id.et_goods_name)).setText(name);
        ((EditText) address.get().findViewById(R.id.et_goods_mobile)).setText("13800005678");
        AppTestSupport.click(address.get().findViewById(R.id.tv_goods_address_confirm));
        waitFor(address.get()::isFinishing, 2000);
        main.resume();
    }

    /** The program's start: the launch screen, then the main screen on the parcel tab. */
    private void start() {
        main = AppTestSupport.startOn(4);
        // The origin view exists only once the main screen has reached the parcel panel.
        waitFor(() -> view(R.id.tv_goods_origin_address) != null, 5000);
    }

    private void click(int id) {
        view(id).performClick();
        // Runs the work the click posted to the main looper before the next step reads the screen.
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return main.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
