/*
 * Plays a short rotation on an arrow icon to show the expanded or collapsed state.
 */
package com.zenmevex.passenger.util;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class ArrowRotator {

    public static void rotateArrow(ImageView arrow, boolean expand) {

        float fromDegree = 0,
                toDegree = 0;
        // Expanding turns the arrow from 180 to 360 degrees and collapsing turns it from 0 to 180,
        // so each call starts where the opposite call ended.
        if (expand) {
            fromDegree = 180;
            toDegree = 360;
        } else {
            fromDegree = 0;
            toDegree = 180;
        }

        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        RotateAnimation ra = new RotateAnimation(fromDegree, toDegree, pivotX, pivotY);
        ra.setDuration(100);
        // fillAfter keeps the arrow at its end angle once the 100 ms animation finishes.
        ra.setFillAfter(true);
        arrow.startAnimation(ra);
    }
}
