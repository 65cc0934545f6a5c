/*
 * Vertical wheel of text items. The item views live in an off-screen LinearLayout that is drawn
 * shifted by the scroll offset; WheelScroller turns touches and flings into scroll deltas, and
 * ViewRecycler keeps the views of items that scroll out for reuse. When a scroll ends the wheel
 * is justified so that one item sits in the centre band, and every change of the current item is
 * reported to the changing listeners.
 */
package com.zenmevex.view.wheel.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmevex.view.picker.adapter.ArrayWheelAdapter;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;

    /**
     * Index into the adapter, kept within 0..count-1 by setCurrentItem and setViewAdapter.
     */
    private int currentItem = 0;

    private int visibleItems = DEF_VISIBLE_ITEMS;

    /**
     * Zero until a row has been measured; once non-zero, getItemHeight returns it without reading
     * the rows again.
     */
    private int itemHeight = 0;

    /**
     * When true, positions wrap modulo the item count instead of showing empty rows past either
     * end.
     */
    private boolean isCyclic = false;

    private LinearLayout itemsLayout;

    /**
     * Adapter position of itemsLayout's child 0; it may be negative or past the last item, where
     * the child is an empty row.
     */
    private int firstItem;

    private ArrayWheelAdapter<?> viewAdapter;

    private final ViewRecycler recycle = new ViewRecycler(this);

    private final WheelScroller scroller;

    private boolean isScrollingPerformed;

    /**
     * Pixels the rows are drawn shifted downward; positive while dragging down, which reveals
     * earlier items.
     */
    private int scrollingOffset;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    private final Paint linePaint = new Paint();

    private final WheelScroller.ScrollListener scrollingListener = new WheelScroller.ScrollListener() {
        @Override
        public void onScrollStarted() {
            isScrollingPerformed = true;
        }

        @Override
        public void onScroll(int delta) {
            doScroll(delta);
            int height = getHeight();
            // Clamps the offset to one view height either way and stops the scroller, so a fling
            // cannot carry the rows further.
            if (scrollingOffset > height) {
                scrollingOffset = height;
                scroller.stop();
            } else if (scrollingOffset < -height) {
                scrollingOffset = -height;
                scroller.stop();
            }
        }

        @Override
        public void onScrollFinished() {
            // justify: bring the nearest item back into the centre band
            if (Math.abs(scrollingOffset) > 1) {
                scroller.smoothScrollBy(scrollingOffset, 0);
            }
        }

        @Override
        public void onScrollStopped() {
            // Clearing the offset after the scroll ends leaves the current item drawn exactly in
            // the centre band.
            isScrollingPerformed = false;
            scrollingOffset = 0;
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scrollingListener is a field initializer, so it already exists when the constructor body
        // hands it to the scroller.
        scroller = new WheelScroller(context, scrollingListener);
        linePaint.setColor(0xFFE0E0E0);
        // The stroke width is the display density, i.e. one dp in pixels.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Views made by the previous adapter are dropped so that the new adapter is never given
        // them back.
        recycle.clearViews();
        if (itemsLayout != null) {
            itemsLayout.removeAllViews();
        }
        scrollingOffset = 0;
        // Clamps the current item to the new last index without notifying listeners; e.g. current
        // 7 with a 3-item adapter becomes 2, and an empty adapter gives 0.
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Calls are ignored while there is no adapter or it has no items.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        // Out-of-range indexes wrap when cyclic (count 5: -7 becomes -2, then 3; 12 becomes 2),
        // and are silently ignored otherwise.
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        // Listeners hear only real changes. The offset is reset here, which is why doScroll saves
        // it before calling this and restores it afterwards.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    /**
     * The fallback of the view height divided by visibleItems is not cached and is at least 1, so
     * doScroll never divides by zero; e.g. height 250 with 5 visible gives 50.
     */
    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            if (itemHeight != 0) {
                return itemHeight;
            }
        }
        return Math.max(1, getHeight() / visibleItems);
    }

    private void createItemsLayout() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Recycles every child (a filter with count 0 accepts nothing, since its last is first - 1),
     * then adds rows from currentItem + visibleItems/2 down to currentItem - visibleItems/2. Each
     * row goes to the front, so children stay in ascending order; e.g. current 3 with 5 visible
     * adds 5,4,3,2,1 and firstItem ends at 1.
     */
    private void buildViewForMeasuring() {
        if (itemsLayout != null) {
            recycle.recycleInvisible(itemsLayout, firstItem, new PositionFilter(0, 0));
        } else {
            createItemsLayout();
        }
        int addItems = visibleItems / 2;
        for (int i = currentItem + addItems; i >= currentItem - addItems; i--) {
            if (addViewItem(i, true)) {
                firstItem = i;
            }
        }
    }

    /**
     * Measures the rows first without limits to get their natural width. It settles the width by
     * the mode, then measures again at that exact width so that MATCH_PARENT rows fill it.
     */
    private int calculateLayoutWidth(int widthSize, int mode) {
        createItemsLayout();
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();
        if (mode != MeasureSpec.EXACTLY) {
            width = Math.max(width, getSuggestedMinimumWidth());
            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        } else {
            width = widthSize;
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        buildViewForMeasuring();
        int width = calculateLayoutWidth(widthSize, widthMode);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height, the wheel is the first row's measured height times
            // visibleItems; e.g. 40px rows with 5 visible give 200, capped by an AT_MOST size.
            View first = itemsLayout.getChildAt(0);
            if (first != null) {
                itemHeight = first.getMeasuredHeight();
            }
            height = Math.max(itemHeight * visibleItems, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // itemsLayout is never attached as a child; it is only laid out at the wheel's size here
        // and drawn by hand in onDraw.
        layoutItems(r - l, b - t);
    }

    private void layoutItems(int width, int height) {
        itemsLayout.layout(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // When the rows changed, they are measured and laid out again before drawing, so that
            // new rows have a size and position.
            if (rebuildItems()) {
                calculateLayoutWidth(getWidth(), MeasureSpec.EXACTLY);
                layoutItems(getWidth(), getHeight());
            }
            canvas.save();
            // Puts the current row in the middle; e.g. current 10, firstItem 8, row 40, height 200
            // gives 2*40 + (40-200)/2 = 0, so that row's 80..120 stays centred. The scroll offset
            // then shifts everything down.
            int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
            canvas.translate(0, -top + scrollingOffset);
            itemsLayout.draw(canvas);
            canvas.restore();

            // the band of the selected item
            float center = getHeight() / 2f;
            // The two lines mark the centre band, one item high, around the vertical middle.
            float half = getItemHeight() / 2f;
            canvas.drawLine(0, center - half, getWidth(), center - half, linePaint);
            canvas.drawLine(0, center + half, getWidth(), center + half, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when disabled or empty, so the parent does not get them either.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // During a drag the parent is stopped from intercepting, so a scrolling container
            // around the wheel does not take over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.handleTouch(event);
    }

    /**
     * Turns the accumulated offset into whole-item moves; e.g. row 40, offset 0, delta 65 gives
     * count 1, and the 25px remainder (over half a row) moves one more item, so pos is current-2,
     * count 2 and the offset left is 65-80 = -15.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;

        int itemHeight = getItemHeight();
        int count = scrollingOffset / itemHeight;

        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();

        int fixPos = scrollingOffset % itemHeight;
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // Without wrapping, the position stops at the ends and count keeps only the moves
            // made, so the excess stays in the offset; e.g. current 1, row 40, offset 100 ends at
            // item 0 with offset 60.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }

        // setCurrentItem zeroes scrollingOffset, so the offset is taken first and reduced by the
        // moved items afterwards.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }

        scrollingOffset = offset - count * itemHeight;
        // An offset above the height is folded to offset % height + height; e.g. height 200 and
        // offset 450 give 250.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * Grows the range one row above and below the current item until it covers the height; e.g.
     * height 200 with 40px rows stops at 5 rows from current-2. A scroll adds a row on the
     * revealed side plus one per whole row of offset.
     */
    private PositionFilter getItemsRange() {
        int first = currentItem;
        int count = 1;
        while (count * getItemHeight() < getHeight()) {
            first--;
            count += 2;
        }
        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;
            int emptyItems = scrollingOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new PositionFilter(first, count);
    }

    /**
     * Drops rows outside the range, then prepends or appends rows until the children match it; it
     * returns true when the layout changed and needs measuring again.
     */
    private boolean rebuildItems() {
        boolean updated;
        PositionFilter range = getItemsRange();
        if (itemsLayout != null) {
            int first = recycle.recycleInvisible(itemsLayout, firstItem, range);
            updated = firstItem != first;
            firstItem = first;
        } else {
            createItemsLayout();
            updated = true;
        }

        if (!updated) {
            // Even with no rows dropped, the layout still changes if it does not yet start at the
            // range's first position or hold its count.
            updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }

        // Prepends rows only when the range reaches above the kept rows while the kept first row
        // is still inside it; otherwise the range's first position becomes the start.
        if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
            for (int i = firstItem - 1; i >= range.getFirst(); i--) {
                if (!addViewItem(i, true)) {
                    break;
                }
                firstItem = i;
            }
        } else {
            firstItem = range.getFirst();
        }

        int first = firstItem;
        // Appends rows at firstItem + i until the child count matches the range; first advances
        // only while adding fails with the layout still empty.
        for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
            if (!addViewItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
                first++;
            }
        }
        firstItem = first;
        return updated;
    }

    /**
     * first inserts the row at the front, as rows are prepended from the bottom up.
     */
    private boolean addViewItem(int index, boolean first) {
        View view = getItemView(index);
        if (view != null) {
            if (first) {
                itemsLayout.addView(view, 0);
            } else {
                itemsLayout.addView(view);
            }
            return true;
        }
        return false;
    }

    /**
     * When cyclic, every index is valid once the adapter has items.
     */
    private boolean isValidItemIndex(int index) {
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (isCyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }

    private View getItemView(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int count = viewAdapter.getItemsCount();
        if (!isValidItemIndex(index)) {
            // Positions past either end show an empty row built from a spare view.
            return viewAdapter.getEmptyItem(recycle.pollSpareView(), itemsLayout);
        }
        // Wraps the position into range; e.g. with 5 items, -2 becomes 3 and 7 becomes 2.
        while (index < 0) {
            index = count + index;
        }
        index %= count;
        return viewAdapter.getItem(index, recycle.pollItemView(), itemsLayout);
    }
}
