/*
 * Stand-in for ExtensiblePageIndicator (com.merhold.extensiblepageindicator), a library no
 * registry serves. Only what the app calls: a row of dots, one per ViewPager page, the current
 * page's dot drawn wider. initViewPager attaches it to the pager.
 */
package com.merhold.extensiblepageindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtensiblePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;

    private int current;

    public ExtensiblePageIndicator(Context context) {
        this(context, null);
    }

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot colour is fixed white in this stub, while the library takes the indicator
        // colours from XML attributes.
        paint.setColor(Color.WHITE);
    }

    public void initViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        if (viewPager.getAdapter() != null) {
            // pages added or removed later change the number of dots
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }
            });
        }
        current = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float selectedExtra = radius * 2;
        float total = count * step + selectedExtra;
        float x = (getWidth() - total) / 2f + step / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == current ? 255 : 120);
            if (i == current) {
                canvas.drawRoundRect(x - radius, y - radius, x + radius + selectedExtra, y + radius,
                        radius, radius, paint);
                x += selectedExtra;
            } else {
                canvas.drawCircle(x, y, radius, paint);
            }
            x += step;
        }
    }

    /**
     * Scroll progress is ignored in this stub, so the wide dot only jumps when a page is selected,
     * while the library stretches it smoothly as the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
