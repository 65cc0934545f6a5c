/*
 * Stand-in for OnWheelChangedListener of cncoderx WheelView (com.cncoderx.wheelview), a library no
 * registry serves: told the old and the new index when the selected entry changes.
 */
package com.cncoderx.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}
