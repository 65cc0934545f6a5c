/*
 * Renders one turn-guidance update into a card whose views come in pairs, a main view and a Sub
 * view that get the same text, plus two layouts that setExpanded swaps between. updateGuideInfo is
 * the entry point. It fills the distance texts and the turn icon, looks for an optional second
 * action bitmap, and then calls updateRoadNames, which may overwrite the road name with the first
 * entry from f(). The second action icon depends on two pieces of shared state: the flag set
 * through setSecondActionVisible and the bitmap found on the last update. updateSecondAction shows
 * the icon only when both are present.
 */
package com.amap.api.navi.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.col._3nsl.c6;
import com.amap.api.col._3nsl.c7;
import com.amap.api.col._3nsl.x6;
import com.amap.api.navi.model.e0;

public class GuideCardView extends NaviBasePanel {

    private ImageView primaryIcon;

    private ImageView secondaryIcon;

    private ImageView actionIcon;

    private TextView distanceText;

    private TextView remainingText;

    private TextView roadNameText;

    private TextView nextRoadText;

    private TextView actionText;

    private TextView roadNameSubText;

    private TextView nextRoadSubText;

    private TextView actionSubText;

    private TextView secondaryLabel;

    private RelativeLayout collapsedLayout;

    private RelativeLayout expandedLayout;

    /**
     * Set only by setSecondActionVisible; it decides whether updateGuideInfo looks for a second
     * action bitmap at all.
     */
    private boolean secondActionVisible;

    /**
     * Holds the bitmap found for the second action on the last updateGuideInfo, or null. It is
     * cleared at the start of each update so an icon from an earlier step is not shown again.
     */
    private Bitmap secondBitmap;

    /**
     * The labels default to 进入 and switch to 去往 only when f().b() has at least one name, and only
     * the first entry of each array is used. A null guideInfo or a null f() hides both next-road
     * views and leaves the road-name views unchanged.
     */
    private void updateRoadNames(e0 guideInfo) {
        this.actionText.setText("进入");
        actionSubText.setText("进入");
        if (guideInfo != null && guideInfo.f() != null) {
            String[] roadNames = guideInfo.f().a();
            String[] nextRoadNames = guideInfo.f().b();
            if (roadNames != null && roadNames.length > 0) {
                roadNameText.setText(roadNames[0]);
                roadNameSubText.setText(roadNames[0]);
            }
            if (nextRoadNames != null && nextRoadNames.length > 0) {
                this.actionText.setText("去往");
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
     * The action icon and its label are shown or hidden together. Enabling the flag before any
     * update keeps both hidden until the next updateGuideInfo finds a bitmap.
     */
    private void updateSecondAction() {
        final boolean contains = secondActionVisible && secondBitmap != null;
        actionIcon.setVisibility(contains ? View.VISIBLE : View.GONE);
        secondaryLabel.setVisibility(contains ? View.VISIBLE : View.GONE);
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

    public void setCameraInfo(c6 cameraInfo) {
        throw null;
    }

    public void updateGuideInfo(e0 guideNaviInfo) {
        int distance = guideNaviInfo.c();
        SpannableStringBuilder distanceBuilder;
        // Distances below 10 show the text 现在 instead of a number: a c() of 9 gives 现在, while 10
        // goes through x6.d. The same threshold drives both text views, with 40/25 passed for one
        // and 25/15 for the other.
        if (distance < 10) {
            distanceBuilder = x6.f("现在", 40, "", 25);
        } else {
            distanceBuilder = x6.d(distance, 40, 25);
        }
        distanceText.setText(distanceBuilder);
        SpannableStringBuilder remainingBuilder;
        if (distance < 10) {
            remainingBuilder = x6.f("现在", 25, "", 15);
        } else {
            remainingBuilder = x6.d(distance, 25, 15);
        }
        remainingText.setText(remainingBuilder);
        // Set from i() first; updateRoadNames, which runs last, replaces this when f().a() has a
        // name.
        roadNameText.setText(guideNaviInfo.i());
        roadNameSubText.setText(guideNaviInfo.i());

        Bitmap bitmap = guideNaviInfo.g();
        // Without a bitmap in g(), a drawable id is taken from originLine.a at index h() and
        // decoded from the resources returned by c7.g.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(c7.g(getContext()), originLine.a[guideNaviInfo.h()]);
        }
        secondaryIcon.setImageBitmap(bitmap);
        primaryIcon.setImageBitmap(bitmap);

        secondBitmap = null;
        // The second bitmap comes from H(), or else from originLine.a at index I() when I() is
        // non-zero. With neither, secondBitmap stays null and the icon is hidden.
        if (secondActionVisible) {
            Bitmap map = guideNaviInfo.H();
            if (map == null) {
                if (guideNaviInfo.I() != 0) {
                    map = BitmapFactory.decodeResource(c7.g(getContext()), originLine.a[guideNaviInfo.I()]);
                }
            }
            if (map != null) {
                this.actionIcon.setImageBitmap(map);
                this.secondBitmap = map;
            }
        }
        updateSecondAction();

        // Must run after the roadNameText assignment above so that names from f() take precedence.
        updateRoadNames(guideNaviInfo);
    }

    @Override
    public void setGPSViewVisible(boolean isShow) {
        throw null;
    }

    public void setSecondActionVisible(boolean visible) {
        this.secondActionVisible = visible;
        this.updateSecondAction();
    }

}
