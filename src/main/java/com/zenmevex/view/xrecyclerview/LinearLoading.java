/*
 * Draws five rounded bars whose heights pulse as a loading indicator. startLoading starts one
 * repeating ValueAnimator per bar, each delayed 100 ms more than the one before. Each animator
 * writes its bar's scale into scales and asks for a redraw, and onDraw scales each bar vertically
 * by that value. stopLoading cancels the animators and hides the view; startLoading does nothing
 * while the view is visible.
 */
package com.zenmevex.view.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class LinearLoading extends View{
    private final int[] delays = new int[]{100, 200, 300, 400, 500};
    /**
     * The vertical scale of each bar, written by the animators and read by onDraw; every bar
     * starts at full height.
     */
    private final float[] scales = new float[]{1, 1, 1, 1, 1};
    private final ArrayList<ValueAnimator> animators = new ArrayList<>();
    private final Paint paint = new Paint();
    public LinearLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#6B7886"));
        paint.setStyle(Paint.Style.FILL);
    }
    /**
     * Update listeners are removed before cancel so that no later update changes scales.
     */
    public void stopLoading() {
        for(ValueAnimator animator: animators) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        setVisibility(View.GONE);
    }

    /**
     * The visibility check stops a second call from starting a second set of animators. Each
     * animator goes from 1 to 0.4 and back to 1 over 1000 ms.
     */
    public void startLoading() {
        if(getVisibility() == View.VISIBLE)
            return;
        setVisibility(View.VISIBLE);
        for(int i=0; i<5; i++) {
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0.4f, 1);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]);
            final int index = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is split into eleven slots with integer division. Bar i is centred at (2i +
        // 1.5) slots, so bar 0 spans slots 1 to 2 and bar 4 spans 9 to 10, with one empty slot
        // between bars. Each bar is 0.8 of the view height and is scaled about its centre.
        float width = getWidth()/11;
        float y = getHeight()/2;
        for(int i=0; i<5; i++) {
            canvas.save();
            canvas.translate(2*(i+1)*width - width / 2, y);
            canvas.scale(1, scales[i]);
            RectF rectF = new RectF(-width/2, -getHeight()/2.5f, width / 2, getHeight()/2.5f);
            canvas.drawRoundRect(rectF, 5f, 5f, paint);
            canvas.restore();
        }
    }
}
