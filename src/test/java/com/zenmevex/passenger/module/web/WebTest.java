/*
 * Checks H5Activity titles and the invite page's share bridge. Two H5 pages are launched through
 * the activity's own launch helpers. The test checks the header text and the URL that the shadow
 * WebView last loaded. The invite page is opened with the logged-in token. Its JS interface is
 * then called directly with the data that the served page embeds. WeChat is installed in the
 * shadow package manager first, so that the WeChat share starts an ACTION_SEND intent. QQ is left
 * uninstalled, so that the QQ share ends in the toast.
 */
package com.zenmevex.passenger.module.web;

import static com.zenmevex.passenger.AppTestSupport.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.model.ProtocolType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** H5 pages with their titles, and the invite page whose JS bridge shares through ShareSDK. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void pagesLoadWithTheirTitlesAndTheInvitePageShares() throws Exception {
        String base = AppTestSupport.server().getBaseUrl();
        // The 16-character title is passed on purpose to test truncation.
        Intent intent = startedBy(a -> H5Activity.launchWithTitle(a, ProtocolType.ACTIVITY_CENTER, base + "/h5/about", "一二三四五六七八九十一二三四五六"));
        H5Activity titled = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // A title longer than 15 characters must show its first 15 followed by "...".
        assertEquals("一二三四五六七八九十一二三四五...", title(titled));
        // The shadow WebView only records the URL, so this proves the activity loaded the URL it
        // was given, not that the page rendered.
        assertEquals(base + "/h5/about", Shadows.shadowOf((WebView) titled.findViewById(R.id.web_view)).getLastLoadedUrl());
        intent = startedBy(a -> H5Activity.launch(a, ProtocolType.USER_AGREEMENT, base + "/h5/userAgreement"));
        // Launched without a title, so the header comes from the protocol type alone.
        assertEquals("用户协议", title(Robolectric.buildActivity(H5Activity.class, intent).setup().get()));

        PassengerEntity me = AppTestSupport.login("13700001571");
        String token = me.getToken();
        // The token from this login goes into the page URL, and the same intent's "url" extra is
        // fetched again below.
        intent = startedBy(a -> ShareActivity.launch(a, base + "/yue/share_passenger?appid=YOUR_APP_ID&token=" + token + "&isopen=1"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        WebView web = share.findViewById(R.id.web_view);
        ShadowWebView page = Shadows.shadowOf(web);
        // The shadow WebView does not load pages, so the title callback is fired by hand to check
        // that the activity copies a received title into its header.
        page.getWebChromeClient().onReceivedTitle(web, "邀请好友");
        assertEquals("邀请好友", title(share));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The object registered under the name "share" is the ShareActivity itself, so its wechat
        // and qq methods are what the page's script would call.
        ShareActivity bridge = (ShareActivity) page.getJavascriptInterface("share");
        String html;
        // The page is fetched from the test server directly, because the shadow WebView runs no
        // script that could hand the data over.
        try (InputStream in = new URL(intent.getStringExtra("url")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The +6 skips the six characters of "var d=", so a page ending "var d={...};</script>"
        // yields "{...}". Both markers must be present, or the indices become wrong.
        String shareData = html.substring(html.indexOf("var d=") + 6, html.indexOf(";</script>")); // what its buttons pass
        bridge.wechat(shareData);
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The invite text must carry the logged-in passenger's uuid as inviter.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("inviter=" + me.getUuid()));

        bridge.qq(shareData);
        // The toast uses a custom view, so its text is read from its tvToast child rather than
        // from the toast's own text.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null
                && "没有安装QQ".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText()), 3000);
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString();
    }
}
