/*
 * Rotates through a list of short notice lines, one row per notice, flipping every 3 seconds with
 * the notify_in and notify_out animations, and reports which notice was tapped. setNotices
 * rebuilds all the child rows and keeps the list. Each row is tagged with its index, and onClick
 * uses that index to look up the text in the same list before calling the listener.
 */
package com.zenmevex.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenmevex.base.R;

import java.util.List;

/**
 * 用于显示提示，公告的View
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {

    private List<String> notices;

    private Context context;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 将dip 转为px
     */
    private int dpToPx(float dip) {
        // Converts using the display density and truncates the result. For example, 5dp is 10px at
        // density 2.0, and 7px at density 1.5 because 7.5 is cut down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context
                .getResources()
                .getDisplayMetrics());
    }

    private void init(Context context) {
        this.context = context;
        // The interval is in milliseconds; flipping itself is not started here.
        setFlipInterval(3000);
        int pad = dpToPx(5);
        setPadding(pad, pad, pad, pad);

        Animation inAnimation = AnimationUtils.loadAnimation(this.context, R.anim.notify_in);
        setInAnimation(inAnimation);
        Animation outAnimation = AnimationUtils.loadAnimation(this.context, R.anim.notify_out);
        setOutAnimation(outAnimation);
    }

    public void setNotices(List<String> notices) {
        removeAllViews();
        this.notices = notices;
        // A null list throws here, and an empty list leaves the flipper with no children.
        for (int i = 0; i < notices.size(); ++i) {
            String notice = notices.get(i);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(dpToPx(10), 0, dpToPx(5), 0);
            TextView textView = new TextView(context);
            textView.setSingleLine();
            textView.setText(notice);
            // setTextSize(float) uses scaled pixels, so this is 12sp.
            textView.setTextSize(12.0F);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setGravity(Gravity.CENTER_VERTICAL);

            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.go);
            // Zero width with weight 1 gives the text all the space left after the wrap-content
            // arrow icon, so a long notice is cut with an ellipsis before the icon.
            LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
            layout.addView(textView, txtParams);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(imageView, imgParams);
            // The index stored here is what onClick reads back to find the notice.
            layout.setTag(i);
            layout.setOnClickListener(this);
            addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the row index from setNotices, so the lookup depends on notices still holding
        // that entry. If the list is shortened after setNotices, this can throw
        // IndexOutOfBoundsException.
        int position = (Integer) v.getTag();
        String notice = notices.get(position);
        // With no listener set, taps are dropped.
        if (noticeListener != null) {
            noticeListener.onNoticeClick(position, notice);
        }
    }

    private NoticeClickListener noticeListener;

    public void setOnNoticeClickListener(NoticeClickListener listener) {
        this.noticeListener = listener;
    }

    public interface NoticeClickListener {

        void onNoticeClick(int position, String notices);
    }
}
