/*
 * Rates a paid ride through EvaluatingDialog and checks what the server stores. rideDetail drives
 * a ride to its end and opens the detail. Paying and then waiting past the 3 s cache lets
 * pause/resume refetch the order, which makes the rating dialog appear. The rate helper fills and
 * submits the dialog. The first submission, with a sensitive word, must end in the refusal toast.
 * The stars then reopen the dialog for a clean rating. The test polls the server order until
 * subStatus is 610 before comparing the stored score, tag and content. Last, it checks that the
 * completed stars turn read-only and open EvaluatedDialog with the saved text.
 */
package com.zenmevex.passenger.view.dialog;

import static com.zenmevex.passenger.AppTestSupport.findText;
import static com.zenmevex.passenger.AppTestSupport.lastToast;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.serverOrder;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Rating a paid ride from its detail: a sensitive word is refused with its toast, a clean rating is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class EvaluatingDialogTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Fills whichever EvaluatingDialog is showing: it sets five pre-stars, picks the tag chip
     * found by its text, types the text and confirms. It returns that dialog.
     */
    private static Dialog rate(String tag, String text) {
        // The dialog appears asynchronously, so the helper waits until the latest dialog is both
        // the right type and visible.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EvaluatingDialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rb_evaluating_pre_stars)).setRating(5); // the first stars open the form
        findText(dialog.getWindow().getDecorView(), tag).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        ((EditText) dialog.findViewById(R.id.et_evaluating)).setText(text);
        // Submitting happens here. Whether the text is refused shows only through the toast or the
        // server afterwards.
        dialog.findViewById(R.id.tv_evaluating_confirm).performClick();
        return dialog;
    }

    @Test
    public void ratingIsStoredAndShown() throws InterruptedException {
        ActivityController<OrderDetailActivity> controller = AppTestSupport.rideDetail("13800000001", 4, "accept", "start", "end");
        OrderDetailActivity detail = controller.get();
        Application.getComponent().getTripRepository().getShareToken(orderOf(detail), null).toBlocking().first(); // paid from the balance
        Thread.sleep(3100); // OrderRepositoryImpl answers a reload within 3 s from its cache
        // After the wait, the reload on resume sees the paid order and brings up the rating dialog
        // that rate() waits for.
        controller.pause().resume();

        rate("车内整洁", "司机是个傻瓜");
        // The refusal toast names the offending word.
        waitFor(() -> "评价含有敏感词,敏感词：傻瓜".equals(lastToast()), 5000);
        ((RatingBar) detail.findViewById(R.id.rb_completed_stars)).setRating(5); // the stars open the dialog again
        rate("准时到达", "司机很专业");
        // The server copy is polled, so the stored comment below is read only after the server has
        // moved the order on.
        waitFor(() -> serverOrder(orderOf(detail)).getIntValue("subStatus") == 610, 5000);

        JSONObject comment = serverOrder(orderOf(detail)).getJSONObject("comment");
        // The score is 5 because rate() sets five stars.
        assertEquals(5, comment.getIntValue("score"));
        assertEquals("准时到达", comment.getString("evaluateTag"));
        assertEquals("司机很专业", comment.getString("content"));
        // The stars become an indicator only after the detail refreshes with the rating, which
        // happens asynchronously.
        waitFor(() -> ((RatingBar) detail.findViewById(R.id.rb_completed_stars)).isIndicator(), 5000);
        detail.findViewById(R.id.ll_completed_stars).performClick();
        Dialog evaluated = ShadowDialog.getLatestDialog();
        // Exact class comparison: a subclass of EvaluatedDialog would fail here.
        assertEquals(EvaluatedDialog.class, evaluated.getClass());
        assertNotNull(findText(evaluated.getWindow().getDecorView(), "司机很专业"));
        assertEquals(View.VISIBLE, findText(evaluated.getWindow().getDecorView(), "准时到达").getVisibility());
    }
}
