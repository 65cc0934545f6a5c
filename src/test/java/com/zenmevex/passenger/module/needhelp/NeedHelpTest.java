/*
 * Reaches NeedHelpActivity from a ride's detail screen and checks the 'others' tag. The commit
 * button stays disabled until the typed reason is long enough, a set photo is uploaded once on
 * commit, and the complaint kept by the trip repository joins the tag and the text. The order is
 * then cancelled through the server's control path, so the shared server is not left with this
 * open ride.
 */
package com.zenmevex.passenger.module.needhelp;

import static com.zenmevex.passenger.AppTestSupport.clickText;
import static com.zenmevex.passenger.AppTestSupport.nextStarted;
import static com.zenmevex.passenger.AppTestSupport.orderOf;
import static com.zenmevex.passenger.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.CommentEntity;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** Need help from the detail: the 'others' tag wants 8 characters, the photo is uploaded, the complaint is stored. */
@RunWith(RobolectricTestRunner.class)
public class NeedHelpTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void complaintWithTextAndPhotoIsStored() throws Exception {
        StubServer server = AppTestSupport.server();
        OrderDetailActivity detail = AppTestSupport.rideDetail("13800001205", 4, "accept").get();
        clickText(detail.getWindow().getDecorView(), "需要帮助");
        Intent intent = nextStarted(detail, 5000);
        NeedHelpActivity help = Robolectric.buildActivity(NeedHelpActivity.class, intent).setup().get();

        RecyclerView tags = help.findViewById(R.id.recycler_view);
        // Tags come from the server, so the test waits for the label, then clicks the check box
        // found through the label's parent row.
        waitFor(() -> AppTestSupport.findText(tags, "其他") != null, 5000);
        View commit = help.findViewById(R.id.btn_commit);
        ((View) AppTestSupport.findText(tags, "其他").getParent()).findViewById(R.id.check_help).performClick();
        EditText text = help.findViewById(R.id.etInput);
        text.setText("车开太快");
        // The button is still off with four characters and comes on with eight, so the length gate
        // lies between those two.
        assertFalse(commit.isEnabled());
        text.setText("车开太快了很危险");
        assertTrue(commit.isEnabled());

        File photo = File.createTempFile("complaint", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ((NeedHelpFragment) help.getSupportFragmentManager().getFragments().get(0)).setImagePath(photo.getPath()); // the picker's result
        // Counting right before the commit measures only the upload this commit causes, whatever
        // earlier tests sent to the shared server.
        int uploads = server.countCalls("common/token/uploadComplaintImg");
        commit.performClick();
        // Confirming the dialog is what sends the complaint; the processing panel becoming visible
        // marks the end of the submission.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        waitFor(() -> help.findViewById(R.id.ll_processing).getVisibility() == View.VISIBLE, 5000);

        assertEquals(uploads + 1, server.countCalls("common/token/uploadComplaintImg"));
        // Reads the stored complaint for this order back from the repository: status 1, and the
        // tag joined to the text by a colon.
        CommentEntity stored = Application.getComponent().getTripRepository().loadComments(orderOf(detail)).toBlocking().first();
        assertEquals(1, stored.getStatus());
        assertEquals("其他:车开太快了很危险", stored.getContents());
        AppTestSupport.control("driver/" + orderOf(detail) + "/cancel");
    }
}
