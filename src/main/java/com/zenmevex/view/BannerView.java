/*
 * Shows a swipeable strip of ad images with a page indicator, and reports a tap on an image to a
 * listener. setInfoList refills the shared infoList, shows or hides the indicator, and tells the
 * inner adapter to rebuild. The adapter inflates one page per entry, tags each image with its
 * AdFixedVO and attaches the shared click listener, which reads that tag back and forwards it.
 * Touch dispatch also checks infoList and the current page to decide whether the parent may take
 * over a swipe.
 */
package com.zenmevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.zenmevex.base.R;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

      private final Context                context;
      private       View                   contentView;
      private       ExtensiblePageIndicator pageIndicator;
      private       ViewPager              viewPager;
      private BannerPagerAdapter adapter;
      private final   List<AdFixedVO> infoList          = new ArrayList<>();
      /**
       * One listener is shared by every page image. It relies on instantiateItem having stored the
       * page's AdFixedVO under the R.id.imageloader_uri tag key, and it does nothing if that tag
       * or the item listener is missing.
       */
      private final   View.OnClickListener  imageClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                  AdFixedVO info = (AdFixedVO) v.getTag(R.id.imageloader_uri);
                  if (info != null && itemClickListener != null) {
                        itemClickListener.onItemClick(v, info);
                  }
            }
      };
      private BannerItemClickListener itemClickListener;

      public BannerView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
      }

      public BannerView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.context = context;
            initViews();
      }

      private void initViews() {
            // The layout is attached directly to this view (attachToRoot is true), so the returned
            // view is this BannerView itself and the lookups below search its new children.
            contentView = LayoutInflater.from(context).inflate(R.layout.ad_fixed_manager, this, true);
            viewPager = contentView.findViewById(R.id.view_pager);
            pageIndicator = contentView.findViewById(R.id.page_indicator);
            adapter = new BannerPagerAdapter();
            viewPager.setAdapter(adapter);
            pageIndicator.initViewPager(viewPager);
      }

      @Override public boolean dispatchTouchEvent(MotionEvent ev) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                  // The parent is blocked from intercepting on every page except the last, so
                  // swipes stay inside the banner until the final image. For example, with 3 items
                  // pages 0 and 1 give true and page 2 gives false. With an empty list size()-1 is
                  // -1, so the result is always true.
                  boolean disallowIntercept = viewPager.getCurrentItem() != infoList.size() - 1;
                  //getParent禁止接收事件
                  getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
            }
            // Default dispatch still runs, so the pager receives every event whatever was decided
            // above.
            return super.dispatchTouchEvent(ev);
      }

      public BannerView setItemClickListener(BannerItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
      }

      /**
       * Entries are copied into the internal list, so later changes to the caller's list are not
       * seen until the next call. The indicator is hidden when there are zero or one entries.
       */
      public void setInfoList(List<AdFixedVO> list) {
            infoList.clear();
            infoList.addAll(list);
            pageIndicator.setVisibility(infoList.size() <= 1 ? GONE : VISIBLE);
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
            // re-create every page instead of keeping stale ones.
            adapter.notifyDataSetChanged();
      }

      public interface BannerItemClickListener {
            void onItemClick(View view, AdFixedVO info);
      }

      /**
       * Pages are built on demand from infoList by position. The page view itself is the key
       * object handed to the pager, which is why isViewFromObject compares by identity.
       */
      private class BannerPagerAdapter extends PagerAdapter {

          @Override
          public int getCount() {
              return infoList.size();
          }

          @Override
          public void destroyItem(ViewGroup container, int position, Object object) {
              // The object is the same page view that instantiateItem returned and added.
              container.removeView((View) object);
          }

          @Override
          public Object instantiateItem(ViewGroup container, int position) {
              AdFixedVO info = infoList.get(position);
              // The page is inflated without a parent and added to the container by hand, because
              // instantiateItem must add the page view itself.
              View contentView = LayoutInflater.from(context).inflate(R.layout.ad_manager_item,
                      null);
              ImageView imageView = contentView.findViewById(R.id.ad_image);
              container.addView(contentView);
              // Stores the item on the image so the shared imageClickListener can tell which ad
              // was tapped.
              imageView.setTag(R.id.imageloader_uri, info);
              imageView.setOnClickListener(imageClickListener);
              ImageLoader.getInstance().with(context).loadUrl(info.getImg())
                      .into(imageView);
              return contentView;
          }

          @Override
          public boolean isViewFromObject(View view, Object object) {
              return view == object;
          }

          @Override
          public int getItemPosition(Object object) {
              return POSITION_NONE;
          }
      }
}
