/*
 * Shows a direction image turned by a whole number of degrees about the point at half of viewWidth
 * and viewHeight. setRotate truncates the angle and redraws only when the value changes. onDraw
 * sets that rotation on the image matrix and puts drawFilter on the canvas before the normal
 * ImageView drawing.
 */
package com.amap.api.navi.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.widget.ImageView;

public class DirectionView extends ImageView
{
  private int rotation;
  private Bitmap directionBitmap;
  private int viewWidth;
  private int viewHeight;
  private PaintFlagsDrawFilter drawFilter;

  public Bitmap getDirectionBitmap() {
    return this.directionBitmap;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    try {
      this.viewWidth = getWidth();
      this.viewHeight = getHeight();
      getImageMatrix().setRotate(this.rotation, this.viewWidth / 2.0F, this.viewHeight / 2.0F);
      canvas.setDrawFilter(this.drawFilter);
      super.onDraw(canvas);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public void setDirectionBitmap(Bitmap bitmap)
  {
    this.directionBitmap = bitmap;
    setImageBitmap(this.directionBitmap);
  }

  public void setRotate(float degrees) {
    try {
      // Truncation means 10.9 and then 10.2 both become 10, so the second call skips invalidate.
      int value = (int)degrees;
      if (this.rotation == value) {
        return;
      }
      this.rotation = value;
      invalidate();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  protected DirectionView() {
    super(null);
  }
}
