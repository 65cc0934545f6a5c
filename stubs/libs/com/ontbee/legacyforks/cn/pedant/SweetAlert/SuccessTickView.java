/*
 * Stand-in for SuccessTickView of the SweetAlert fork (com.ontbee.legacyforks), a library no
 * registry serves. Only what the app calls: a green tick that startTickAnim draws stroke by
 * stroke.
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SuccessTickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float progress = 1f;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFA5DC86);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startTickAnim() {
        progress = 0f;
        Animation tick = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                progress = interpolatedTime;
                invalidate();
            }
        };
        tick.setDuration(750);
        tick.setStartOffset(100);
        startAnimation(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        paint.setStrokeWidth(Math.min(w, h) / 12f);
        // short stroke from the left to the bottom point, then the long stroke up to the right
        float x0 = w * 0.25f, y0 = h * 0.55f, x1 = w * 0.42f, y1 = h * 0.72f, x2 = w * 0.75f, y2 = h * 0.35f;
        float first = Math.min(progress * 3f, 1f);
        canvas.drawLine(x0, y0, x0 + (x1 - x0) * first, y0 + (y1 - y0) * first, paint);
        if (progress > 1f / 3f) {
            float second = (progress - 1f / 3f) * 1.5f;
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * second, y1 + (y2 - y1) * second, paint);
        }
    }
}
