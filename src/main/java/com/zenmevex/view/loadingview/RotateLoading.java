/*
 * Loading indicator of the loading dialog: two arcs turning round the centre while started.
 * start() shows and animates it, stop() halts the animation and hides it.
 */
package com.zenmevex.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();

    /**
     * Start angle of the first arc; the second arc always starts 180 degrees further round, so the
     * two stay opposite each other.
     */
    private float degrees;

    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics()));
        // Hidden until start(), so an idle indicator takes up layout space but shows nothing.
        setVisibility(INVISIBLE);
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * No redraw is requested here: the next onDraw returns early without posting another frame,
     * and that ends the loop.
     */
    public void stop() {
        started = false;
        setVisibility(INVISIBLE);
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        // Shrinks the arc bounds by the stroke width so the thick, round-capped stroke is not
        // clipped at the view's edges.
        float inset = paint.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Each arc sweeps 100 degrees.
        canvas.drawArc(rect, degrees, 100, false, paint);
        canvas.drawArc(rect, degrees + 180, 100, false, paint);
        // The angle advances 10 degrees per frame and wraps at 360: 350 + 10 gives 0.
        degrees = (degrees + 10) % 360;
        // Each frame schedules the next one after about 16 ms; this self-posting keeps the
        // animation running while started is true.
        postInvalidateDelayed(16);
    }
}
