/*
 * Stand-in for WheelView of cncoderx WheelView (com.cncoderx.wheelview), a library no registry
 * serves. Only what the app calls: a vertical wheel of text entries that is dragged or flung and
 * settles on one entry in the centre; setEntries, setCurrentIndex, getCurrentItem and a changed
 * listener, which hears only the user's drags and flings.
 */
package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private CharSequence[] entries = new CharSequence[0];

    private int currentIndex;

    /** Scroll position in pixels: currentIndex * itemHeight when settled. */
    private int scrollY;

    private final int itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint linePaint = new Paint();

    private final OverScroller scroller;

    private VelocityTracker velocityTracker;

    private float lastY;

    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are not read in this stub: the item height is fixed at 40dp, the text at
     * 16sp and five rows show, while the library takes these and the entries from XML attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFE0E0E0);
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
    }

    public void setEntries(CharSequence... entries) {
        this.entries = entries == null ? new CharSequence[0] : entries;
        if (currentIndex >= this.entries.length) {
            currentIndex = Math.max(0, this.entries.length - 1);
        }
        scroller.forceFinished(true);
        scrollY = currentIndex * itemHeight;
        invalidate();
    }

    public CharSequence getCurrentItem() {
        return entries.length == 0 ? "" : entries[currentIndex];
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        if (entries.length == 0) {
            return;
        }
        // set from code: moves the wheel without telling the listener, only drags and flings do
        index = Math.max(0, Math.min(index, entries.length - 1));
        scroller.forceFinished(true);
        scrollY = index * itemHeight;
        currentIndex = index;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private void updateIndex(int index) {
        if (index != currentIndex) {
            int old = currentIndex;
            currentIndex = index;
            if (listener != null) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int maxScroll() {
        return Math.max(0, (entries.length - 1) * itemHeight);
    }

    private void scrollToPosition(int y) {
        scrollY = Math.max(0, Math.min(y, maxScroll()));
        updateIndex(Math.round(scrollY / (float) itemHeight));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollToPosition(scrollY + (int) (lastY - event.getY()));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, scrollY, 0, velocity, 0, 0, 0, maxScroll());
                // settle on the entry nearest to where the fling would stop
                int target = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                scroller.forceFinished(true);
                scroller.startScroll(0, scrollY, 0, target - scrollY, 400);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToPosition(scroller.getCurrY());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < entries.length; i++) {
            float y = centerY + i * itemHeight - scrollY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            textPaint.setColor(i == currentIndex ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(String.valueOf(entries[i]), centerX, y + baselineShift, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }
}
