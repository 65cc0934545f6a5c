/*
 * Shows an intersection image in an ImageView that swallows every touch and logs drawing failures
 * instead of throwing them.
 */
package com.amap.api.navi.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.amap.api.col._3nsl.ad;
import com.amap.api.navi.model.IntersectionImage;

public class ZoomInIntersectionView extends ImageView {	
	private Bitmap intersectionBitmap;
	protected ZoomInIntersectionView() {
		super(null);
	}	
	@Override  
	protected void onDraw(Canvas canvas) {
		// A failure while drawing is caught and reported through ad.r, so it does not propagate
		// out of onDraw.
		try {
			super.onDraw(canvas);
		} catch (Throwable e) {
			e.printStackTrace();
			ad.r(e, "ZoomInIntersectionView", "onDraw");
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch, so none reaches the views underneath.
		return true;
	}
	
	
	public void setIntersectionBitMap(IntersectionImage bitmap) {
		// A null image throws here; the exception is caught and printed, and the previous image
		// stays displayed.
		try {
			intersectionBitmap = bitmap
					.getBitmap();
			setImageBitmap(intersectionBitmap);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
