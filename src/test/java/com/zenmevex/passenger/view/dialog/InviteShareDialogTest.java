/*
 * Holds two detail-screen tests. The share test pays for a finished ride and dismisses the rating
 * dialog that the reload brings up, so that the next latest dialog is the share dialog. It reads
 * the plate number from the server order. It then chooses the WeChat share twice: first with no
 * WeChat package, expecting a toast, then with the package installed in the shadow package
 * manager, expecting an intent to that package whose text holds the plate. The call test uses a
 * ride driven only to accept. The first call must pass through the private-number notice. After
 * the dialog record is reset, a second call must dial directly and show no dialog.
 */
package com.zenmevex.passenger.view.dialog;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.lastToast;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a finished trip through ShareSDK's WeChat, and the private-number notice before the first call to the driver. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareDialogTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void shareTheTripToWechat() throws InterruptedException {
        ActivityController<OrderDetailActivity> controller = AppTestSupport.rideDetail("13800000001", 4, "accept", "start", "end");
        OrderDetailActivity detail = controller.get();
        Application.getComponent().getTripRepository().getShareToken(orderOf(detail), null).toBlocking().first(); // paid from the balance
        Thread.sleep(3100); // OrderRepositoryImpl answers a reload within 3 s from its cache
        controller.pause().resume();
        // Pausing and resuming the finished, paid ride brings up the rating dialog. It is
        // dismissed so that clickText acts on the share dialog, not on the rating dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EvaluatingDialog, 5000);
        ShadowDialog.getLatestDialog().dismiss();
        // The plate comes from the server's order, so the shared text is checked against the real
        // driver's data.
        String plate = serverOrder(orderOf(detail)).getJSONObject("driver").getString("plateNum");

        detail.findViewById(R.id.tv_completed_share).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享给微信好友");
        assertEquals("没有安装微信", lastToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Each tap on share opens a new share dialog, so the latest dialog is looked up again.
        detail.findViewById(R.id.tv_completed_share).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享给微信好友");
        Intent shared = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", shared.getPackage());
        // The shared text is passed as the assertion message, so a failure shows what was actually
        // sent.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains(plate));
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void firstCallShowsThePrivateNumberNotice() {
        // Driven only to accept, so the detail shows an active ride with the driver's call button.
        OrderDetailActivity detail = AppTestSupport.rideDetail("13800001208", 4, "accept").get();
        JSONObject driver = serverOrder(orderOf(detail)).getJSONObject("driver");
        detail.findViewById(R.id.iv_driver_info_call).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_private_number_confirm).performClick();
        // Confirming the notice must dial the driver's mobile from the server order as a "tel:"
        // URI.
        assertEquals("tel:" + driver.getString("mobile"), nextStarted(detail, 5000).getDataString());

        // Clears the recorded dialogs, so a null latest dialog below proves that no notice opened
        // on the second call.
        ShadowDialog.reset();
        detail.findViewById(R.id.iv_driver_info_call).performClick(); // later calls go straight out
        assertEquals("tel:" + driver.getString("mobile"), nextStarted(detail, 5000).getDataString());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Cancels the accepted ride through the server's driver control.
        AppTestSupport.control("driver/" + orderOf(detail) + "/cancel");
    }
}
