/*
 * Runs a swipeable onboarding pager whose pages come from two parallel resource arrays, one of
 * layouts and one of background images. onCreate builds one page per index that has both ids,
 * stores them in guideViews, and only then sets the adapter, which serves pages straight from that
 * list. The last page's click records the guide as seen, opens MainActivity and closes this
 * screen.
 */
package com.zenmevex.passenger.module.guide;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends PortraitBaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    /**
     * Filled by the injection call in onCreate; finishGuide reads it.
     */
    PreferenceUtils preferenceStore;

    //存放ViewPager中的view
    private List<View> guideViews;
    /**
     * Serves the prebuilt views themselves, so isViewFromObject can compare by identity; getCount
     * reads guideViews, so the list must exist before the adapter is set.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return guideViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(guideViews.get(position));
            return guideViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideViews.get(position));
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        Application.getComponent().inject(this);

        guideViews = new ArrayList<>();

        TypedArray guideLayouts = getResources().obtainTypedArray(R.array.guide_layouts);
        TypedArray guideBackgrounds = getResources().obtainTypedArray(R.array.guide_backgrounds);

        //obtain the layout length
        int length = Math.max(guideLayouts.length(), guideBackgrounds.length());

        // With two arrays of three entries each, pages are built for i = 0, 1 and 2, and only i =
        // 2 (2 + 1 == 3) asks for the enter button; an index where either id reads as the default
        // 0 adds no page.
        for (int i = 0; i < length; i++) {
            View view = createGuideView(guideLayouts.getResourceId(i, 0), guideBackgrounds.getResourceId(i, 0), i + 1 == length);
            if (view != null) {
                guideViews.add(view);
            }
        }

        // The ids are plain ints, so they stay usable after the arrays are released.
        guideLayouts.recycle();
        guideBackgrounds.recycle();

        mVpGuide.setAdapter(pagerAdapter);

    }

    /**
     * Returns null when either id is 0, and the caller then skips that index; the view is inflated
     * without attaching because instantiateItem attaches it later.
     */
    private View createGuideView(int layoutRes, int backgroundRes, boolean isShowEnterButton) { // the layout can't be zero.
        if (layoutRes != 0 && backgroundRes != 0) {

            View view = getLayoutInflater().inflate(layoutRes, mVpGuide, false);
            ImageView imageView = view.findViewById(R.id.img_guide);

            if (isShowEnterButton) {
                View enterBtn = view.findViewById(R.id.tv_guide_btn);
                // Without a tv_guide_btn view, the whole page takes the click.
                if (enterBtn == null) enterBtn = view;
                enterBtn.setOnClickListener(this::finishGuide);
            }

            ImageLoader.getInstance().with(this).loadResource(backgroundRes).into(imageView);

            return view;
        }
        return null;
    }

    private void finishGuide(View view) {
        // Writes false under this key; the finish() below removes the guide so Back does not
        // return to it.
        preferenceStore.putBoolean("LaunchActivity#FIRST_OPEN_APP", Boolean.FALSE);
        MainActivity.start(this);
        finish();
    }
}
