/*
 * Told when a WheelView's current item changes, with the old and the new item index.
 */
package com.zenmevex.view.wheel.scroll;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
