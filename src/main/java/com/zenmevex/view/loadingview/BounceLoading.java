/*
 * Loading indicator of three dots bouncing one after another, centred in the view. Hidden
 * content is not drawn: start() runs the animation, stop() halts it and clears the dots.
 */
package com.zenmevex.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BounceLoading extends View {

    private static final int COUNT = 3;

    private static final long PERIOD = 900;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float circleRadius;

    private boolean started;

    private long startTime;

    public BounceLoading(Context context) {
        this(context, null);
    }

    public BounceLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
        invalidate();
    }

    public void start() {
        started = true;
        startTime = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        started = false;
        setVisibility(GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        float gap = circleRadius * 3;
        float left = getWidth() / 2f - gap;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            // each dot lags a third of a period behind the previous one
            float phase = ((elapsed + i * PERIOD / COUNT) % PERIOD) / (float) PERIOD;
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.sin(phase * Math.PI));
            canvas.drawCircle(left + i * gap, centerY, circleRadius * scale, paint);
        }
        postInvalidateDelayed(16);
    }
}
