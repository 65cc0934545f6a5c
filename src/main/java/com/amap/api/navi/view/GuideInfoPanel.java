/*
 * Fills a guidance panel from one guide update, mirroring distance, road names and turn icon into
 * main and Sub views, and shows a road-info text, a limit distance and a speed limit.
 * updateGuideInfo chooses where the limit values come from by reading a_2.k(getContext()).p().c().
 * It renders those values through toHtmlText and the x6 helpers, and it finishes with
 * updateRoadNames so that names from f() override i(). updateButtons and setSpeedLevel switch the
 * panel between the controls used when naviMode is 2 and those used otherwise, and setExpanded
 * toggles between two layouts.
 */
package com.amap.api.navi.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.col._3nsl.c6;
import com.amap.api.col._3nsl.c7;
import com.amap.api.col._3nsl.x6;
import com.amap.api.navi.a_2;
import com.amap.api.navi.model.e0;
import com.amap.api.navi.model.t;

public class GuideInfoPanel extends NaviBasePanel {

    private ImageView primaryIcon;

    private TextView distanceText;

    private TextView remainingText;

    private TextView roadNameText;

    private TextView nextRoadText;

    private TextView actionText;

    private TextView speedText;

    private TextView limitText;

    private TextView speedLimitText;

    private ImageView speedLimitIcon;

    private TextView roadNameSubText;

    private TextView nextRoadSubText;

    private TextView actionSubText;

    private ImageView secondaryIcon;

    private RelativeLayout collapsedLayout;

    private LinearLayout expandedLayout;

    private View gpsView;

    private Button continueButton;

    private TextView simSpeedButton;

    /**
     * Returns null for negative input, and also when building or parsing the HTML throws, so
     * callers may get null text. On API 24 and above the flagged Html.fromHtml overload is used;
     * below that, the one-argument form is used.
     */
    private Spanned toHtmlText(int carDirection) {
        if (carDirection < 0) {
            return null;
        }
        Spanned spanned = null;
        try {
            String htmlString =
                    x6.p(
                            x6.z(carDirection), "#FFFFFF", "#FFFFFF");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(htmlString);
            }
        } catch (Exception e) {
        }
        return spanned;
    }

    /**
     * Labels start as 进入 and become 去往 only when f().b() is non-empty, and only the first name of
     * each array is shown. A null guideInfo or a null f() hides the next-road views and keeps the
     * current road names.
     */
    private void updateRoadNames(e0 guideInfo) {
        actionText.setText("进入");
        actionSubText.setText("进入");
        if (guideInfo != null && guideInfo.f() != null) {
            String[] roadNames = guideInfo.f().a();
            String[] nextRoadNames = guideInfo.f().b();
            if (roadNames != null && roadNames.length > 0) {
                roadNameText.setText(roadNames[0]);
                roadNameSubText.setText(roadNames[0]);
            }
            if (nextRoadNames != null && nextRoadNames.length > 0) {
                actionText.setText("去往");
                actionSubText.setText("去往");

                nextRoadText.setVisibility(View.VISIBLE);
                nextRoadText.setText(nextRoadNames[0]);
                nextRoadSubText.setVisibility(View.VISIBLE);
                nextRoadSubText.setText(nextRoadNames[0]);
            } else {
                nextRoadText.setVisibility(View.GONE);
                nextRoadSubText.setVisibility(View.GONE);
            }
        } else {
            nextRoadText.setVisibility(View.GONE);
            nextRoadSubText.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the two layouts is visible after each call.
     */
    public void setExpanded(boolean isExpand) {
        if (isExpand) {
            collapsedLayout.setVisibility(View.GONE);
            expandedLayout.setVisibility(View.VISIBLE);
        } else {
            collapsedLayout.setVisibility(View.VISIBLE);
            expandedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only levels 1, 2 and 3 set a label; any other value leaves the previous text in place.
     */
    public void setSpeedLevel(int lvl) {
        switch (lvl) {
            case 3:
                simSpeedButton.setText("高速");
                break;
            case 1:
                simSpeedButton.setText("低速");
                break;
            case 2:
                simSpeedButton.setText("中速");
                break;
        }
    }

    public void updateCameraInfo(c6 cameraInfo) {
        throw null;
    }

    /**
     * naviMode 2 shows only the simulation speed control. Otherwise, continueNavigation true shows
     * speedText and gpsView and hides continueButton, while false shows continueButton alone;
     * simSpeedButton is hidden in both cases.
     */
    public void updateButtons(boolean continueNavigation, int naviMode) {
        if (naviMode == 2) {
            continueButton.setVisibility(View.GONE);
            speedText.setVisibility(View.GONE);
            gpsView.setVisibility(View.GONE);
            simSpeedButton.setVisibility(View.VISIBLE);
        } else {
            continueButton.setVisibility(continueNavigation ? View.GONE : View.VISIBLE);
            speedText.setVisibility(continueNavigation ? View.VISIBLE : View.GONE);
            gpsView.setVisibility(continueNavigation ? View.VISIBLE : View.GONE);
            simSpeedButton.setVisibility(View.GONE);
        }
    }

    public void updateGuideInfo(e0 guideNaviInfo) {
        int distance = guideNaviInfo.c();
        SpannableStringBuilder distanceBuilder;
        // Under 10, both distance fields show 现在 rather than a number: a c() of 9 shows 现在, while
        // 10 goes through x6.d. The two fields are given 33/20 and 28/18.
        if (distance < 10) {
            distanceBuilder = x6.f("现在", 33, "", 20);
        } else {
            distanceBuilder = x6.d(distance, 33, 20);
        }
        distanceText.setText(distanceBuilder);
        roadNameText.setText(guideNaviInfo.i());
        SpannableStringBuilder remainingBuilder;
        if (distance < 10) {
            remainingBuilder = x6.f("现在", 28, "", 18);
        } else {
            remainingBuilder = x6.d(distance, 28, 18);
        }
        remainingText.setText(remainingBuilder);
        roadNameSubText.setText(guideNaviInfo.i());

        t roadLimitInfo = null;
        // Only the first entry of o() is used. A null or empty array leaves roadLimitInfo null,
        // which forces the fallback branch below.
        if (guideNaviInfo.o() != null && guideNaviInfo.o().length > 0) {
            roadLimitInfo = guideNaviInfo.o()[0];
        }

        // values read before a failure are kept, the rest stay 0
        int carDirection = 0;
        int limitDistance = 0;
        int limitSpeed = 0;
        try {
            int naviType = a_2.k(getContext()).p().c();
            // When the type is 1 and a limit entry exists, the values come from that entry (b, a,
            // c). Otherwise they come from the guide info itself (m, l, n).
            if (naviType == 1 && roadLimitInfo != null) {
                carDirection = roadLimitInfo.b();
                limitDistance = roadLimitInfo.a();
                limitSpeed = roadLimitInfo.c();
            } else {
                carDirection = guideNaviInfo.m();
                limitDistance = guideNaviInfo.l();
                limitSpeed = guideNaviInfo.n();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A negative carDirection yields null, which clears speedText.
        Spanned roadSpannable = toHtmlText(carDirection);
        speedText.setText(roadSpannable);


        int index = 0;
        // index lowers the values passed to x6 by one once the limit distance prints as seven or
        // more characters: 123456 keeps 22, while 1234567 gives 21.
        if (String.valueOf(limitDistance).length() < 7) {
            index = 0;
        } else {
            index = 1;
        }
        SpannableStringBuilder spssBelowAuto =
                x6.d(limitDistance, 22 - index, 22 - index);
        limitText.setText(spssBelowAuto);

        if (this.speedLimitText != null) {
            // The speed-limit text and icon show together only for a positive speed with a limit
            // distance below 100000. For example, speed 60 at 500 shows them, while speed 0 or
            // distance 100000 hides both. The null check above skips the whole block when
            // speedLimitText is absent.
            if (limitSpeed > 0 && limitDistance < 100000) {
                this.speedLimitText.setVisibility(View.VISIBLE);
                this.speedLimitIcon.setVisibility(View.VISIBLE);
                this.speedLimitText.setText(x6.f(String.valueOf(limitSpeed), 22 - index, "", 22 - index));
            } else {
                this.speedLimitText.setVisibility(View.GONE);
                this.speedLimitIcon.setVisibility(View.GONE);
            }
        }


        Bitmap bitmap = guideNaviInfo.g();
        // Without a bitmap in g(), the drawable id at index h() of originLine.a is decoded
        // instead.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(c7.g(getContext()), originLine.a[guideNaviInfo.h()]);
        }

        primaryIcon.setImageBitmap(bitmap);
        secondaryIcon.setImageBitmap(bitmap);

        // Runs last so that names from f() replace the i() text set above.
        updateRoadNames(guideNaviInfo);
    }

    /**
     * The returned button's visibility is driven by updateButtons.
     */
    public Button getContinueButton() {
        return continueButton;
    }

    public TextView getSimSpeedButton() {
        return simSpeedButton;
    }

    @Override
    public void setGPSViewVisible(boolean isShow) {
        throw null;
    }
}
