/*
 * Shows a dismissible ad carousel as a full-screen overlay added directly into the activity's
 * decor view instead of a dialog window. The constructor inflates the layout, sizes the content
 * box from the screen metrics and attaches a ViewPager whose adapter builds one image page per
 * AdEntity. show() adds the overlay and slides it in, while the close button or dismiss() fades it
 * out and removes it. Each page image carries its AdEntity as a view tag, and one shared click
 * listener reads that tag to report the tapped ad to the listener set through
 * setOnAdClickListener.
 */
package com.zenmevex.view.admanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.zenmevex.base.R;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.ImageLoader;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Description：轮播图弹窗
 */

public class AdBannerPopup {

    private final Activity activity;

    private final List<AdEntity> ads;

    private final ViewGroup decorView;

    /**
     * Filled once in initView and reused by show(), so the slide-in distance matches the size the
     * content box was laid out for.
     */
    private final DisplayMetrics metrics;

    /**
     * The overlay root: created in the constructor, added to the decor view by show() and removed
     * again when the fade-out in dismiss() ends.
     */
    private View view;

    public AdBannerPopup(Activity activity, List<AdEntity> ads) {
        this.metrics = new DisplayMetrics();
        this.activity = activity;
        this.ads = ads;

        // The overlay goes into the decor view so it covers the whole window, above the activity's
        // own content.
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.ad_manager, null);

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        ExtensiblePageIndicator pageIndicator = view.findViewById(R.id.page_indicator);

        RelativeLayout contentLayout = view.findViewById(R.id.rl_content);
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The content box is 75% of the screen wide, 60% high, centered horizontally and pushed
        // down by 20% of the height. On a 1080x1920 screen that is 810x1152 with a 384 px top
        // margin, leaving 384 px below it.
        int width = (int) (metrics.widthPixels * 0.75f);
        int height = (int) (metrics.heightPixels * 0.6f);

        RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(width, height);
        contentLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLp.topMargin = (int) (metrics.heightPixels * 0.2f);
        contentLayout.setLayoutParams(contentLp);

        ImageView closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        viewPager.setAdapter(new AdPagerAdapter());
        pageIndicator.initViewPager(viewPager);
        // The indicator is hidden for zero or one ad, since there is nothing to page between.
        pageIndicator.setVisibility(ads.size() <= 1 ? View.GONE : View.VISIBLE);
    }

    public void dismiss() {
        // Fades the whole overlay to transparent over 500 ms and only then removes it from the
        // decor view, so the view stays attached until the animation ends.
        view.animate()
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        decorView.removeView(view);
                    }
                })
                .setDuration(500)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    /**
     * Read at click time, so it may be set before or after show(). While it is null, taps on ads
     * do nothing.
     */
    private OnAdClickListener listener;

    public AdBannerPopup setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setAlpha(1f);
        decorView.addView(view, lp);

        // Slides the overlay down from a third of the screen height above its place. -heightPixels
        // / 3 is integer division, so 1920 gives -640 px, and the overshoot tension of 2 makes it
        // pass 0 before settling.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, ViewGroup.TRANSLATION_Y, -metrics.heightPixels / 3, 0);
        animator.setDuration(500);
        animator.setInterpolator(new OvershootInterpolator(2));
        animator.start();
    }

    public interface OnAdClickListener {
        void onAdClick(View view, AdEntity data);
    }

    /**
     * Shared by every page image. The AdEntity comes from the tag set in instantiateItem, so a
     * view without that tag, or a missing listener, produces no callback.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AdEntity data = (AdEntity) v.getTag(R.id.imageloader_uri);
            if (data != null && listener != null) {
                listener.onAdClick(v, data);
            }
        }
    };

    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdEntity entity = ads.get(position);

            // Each page is inflated without a parent and added to the container by hand;
            // destroyItem removes the same view.
            View view = LayoutInflater.from(activity).inflate(R.layout.ad_manager_item, null);
            ImageView adImage = view.findViewById(R.id.ad_image);
            container.addView(view);

            // Stores the ad under the same key itemClickListener reads, which links the image back
            // to its data.
            adImage.setTag(R.id.imageloader_uri, entity);
            adImage.setOnClickListener(itemClickListener);
            ImageLoader.getInstance()
                    .with(activity)
                    .loadUrl(entity.getImg())
                    .transform(new RoundedCornersTransformation(Glide.get(activity).getBitmapPool(), DensityUtils.dp2px(activity, 5), 0))
                    .into(adImage);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
