/*
 * Keeps two queues of views detached from a LinearLayout so they can be reused. Views whose index
 * lies within the adapter's range go to the item list, as does any view on a cyclic wheel; the
 * rest go to the spare list. recycleInvisible walks the layout's children, removes those the
 * filter rejects and returns the updated first position. pollItemView and pollSpareView then
 * return views in first-in, first-out order. Both lists are created on first use and stay null
 * until something is recycled.
 */
package com.zenmevex.view.wheel.scroll;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class ViewRecycler {
    private final WheelView wheelView;

    private List<View> itemViews;
    private List<View> spareViews;

    public ViewRecycler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * The list is created on first use, so callers must store the returned list back into their
     * field.
     */
    private List<View> appendView(View view, List<View> viewLinkedList) {
        List<View> exitViews = viewLinkedList;
        if (exitViews == null) {
            exitViews = new LinkedList<>();
        }
        exitViews.add(view);
        return exitViews;
    }

    /**
     * Takes from the head, so views come back in the order they were recycled; returns null for a
     * null or empty list.
     */
    private View pollView(List<View> views) {
        if (views != null && views.size() > 0) {
            View view = views.get(0);
            views.remove(0);
            return view;
        }
        return null;
    }

    /**
     * For a non-cyclic wheel with count 5, indexes -1 and 5 go to the spare list and index 2 goes
     * to the item list.
     */
    private void recycleView(View view, int itemIndex) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // out-of-range views only count as items when the wheel wraps around
        if ((itemIndex < 0 || itemIndex >= count) && !wheelView.isCyclic()) {
            spareViews = appendView(view, spareViews);
        } else {
            while (itemIndex < 0) {
                itemIndex += count;
            }

            int mIndex = itemIndex % count;
            itemViews = appendView(view, itemViews);
        }
    }

    public void clearViews() {
        if (itemViews != null) {
            itemViews.clear();
        }

        if (spareViews != null) {
            spareViews.clear();
        }
    }

    public View pollSpareView() {
        return pollView(spareViews);
    }

    public View pollItemView() {
        return pollView(itemViews);
    }

    /**
     * i advances only when a child is kept, because removeViewAt shifts the next child into slot
     * i; itemIndex advances for every child so it keeps matching that child's item. Example: first
     * position 3, children for items 3, 4 and 5, and the filter accepts only 5: items 3 and 4 are
     * both removed from slot 0, and the result is 5.
     */
    public int recycleInvisible(LinearLayout linearLayout, int firstItemPosition, PositionFilter filter) {
        int topOffset = firstItemPosition;
        int itemIndex = firstItemPosition;
        for (int i = 0; i < linearLayout.getChildCount(); ) {
            if (!filter.accepts(itemIndex)) {
                recycleView(linearLayout.getChildAt(i), itemIndex);
                linearLayout.removeViewAt(i);
                // Only removals at the top move the first shown item; a removal after a kept child
                // leaves it unchanged.
                if (i == 0) {
                    topOffset++;
                }
            } else { // not invisible
                i++;
            }
            itemIndex++;
        }
        return topOffset;
    }
}
