/*
 * Stand-in for Wheel3DView of cncoderx WheelView (com.cncoderx.wheelview), a library no registry
 * serves. The real one draws the wheel curved; this plain stand-in draws it flat like WheelView.
 */
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;

public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
