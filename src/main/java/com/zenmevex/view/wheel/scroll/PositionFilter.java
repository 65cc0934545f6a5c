/*
 * The run of item positions a WheelView shows, from first for count items; ViewRecycler keeps
 * the item views whose positions it accepts and recycles the rest.
 */
package com.zenmevex.view.wheel.scroll;

public class PositionFilter {

    private final int first;

    private final int count;

    public PositionFilter(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return first + count - 1;
    }

    public int getCount() {
        return count;
    }

    public boolean accepts(int position) {
        return position >= first && position <= getLast();
    }
}
