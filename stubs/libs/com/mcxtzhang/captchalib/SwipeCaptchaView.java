/*
 * Stand-in for SwipeCaptchaView (com.mcxtzhang.captchalib), a library no registry serves. Only
 * what the app calls: an image with a square gap cut at a random place; the cut-out piece starts
 * at the left edge and is moved by setCurrentSwipeValue. matchCaptcha reports success when the
 * piece lies over the gap (within a few pixels), failure otherwise.
 */
package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

public class SwipeCaptchaView extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Random random = new Random();

    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int pieceSize;

    private final float tolerance;

    private Bitmap piece;

    private int gapX;

    private int gapY;

    private int swipeValue;

    private OnCaptchaMatchCallback callback;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        pieceSize = (int) (50 * density);
        tolerance = 3 * density;
        setScaleType(ScaleType.FIT_XY);
        gapPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    /**
     * Places a new gap and cuts the matching piece out of the current image; the view must be
     * laid out and hold its image.
     */
    public void createCaptcha() {
        int width = getWidth();
        int height = getHeight();
        Drawable drawable = getDrawable();
        if (width <= pieceSize * 2 || height <= pieceSize || drawable == null) {
            piece = null;
            invalidate();
            return;
        }
        gapX = pieceSize + random.nextInt(width - pieceSize * 2);
        gapY = random.nextInt(height - pieceSize);
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        super.onDraw(canvas);
        piece = Bitmap.createBitmap(full, gapX, gapY, pieceSize, pieceSize);
        full.recycle();
        swipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    public void matchCaptcha() {
        if (callback == null || piece == null) {
            return;
        }
        if (Math.abs(swipeValue - gapX) < tolerance) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null) {
            return;
        }
        canvas.drawRect(gapX, gapY, gapX + pieceSize, gapY + pieceSize, gapPaint);
        canvas.drawBitmap(piece, swipeValue, gapY, null);
        canvas.drawRect(swipeValue, gapY, swipeValue + pieceSize, gapY + pieceSize, borderPaint);
    }
}
