/*
 * An image view that shows one of two states. When both bitmaps are set, setChecked swaps the
 * displayed bitmap; otherwise it toggles the view's selected state, and applyDrawables picks image
 * and background from the drawable pairs. setBitmaps stores the pair and reapplies the current
 * checked flag so the display follows at once.
 */
package com.amap.api.navi.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class CheckableImageView extends ImageView {
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    private Drawable checkedBackground;
    private Drawable uncheckedBackground;
    private Bitmap checkedBitmap;
    private Bitmap uncheckedBitmap;
    private boolean checked;

    protected CheckableImageView() {
        super(null);
    }

    public void applyDrawables(boolean checked) {
        // Once both bitmaps exist, bitmap mode wins and the drawable pairs are left untouched.
        if (checkedBitmap != null && uncheckedBitmap != null) {
            return;
        }
        setImageDrawable(checked ? checkedDrawable : uncheckedDrawable);
        setBackground(checked ? checkedBackground : uncheckedBackground);
    }

    public void setBitmaps(Bitmap unchecked, Bitmap checked) {
        try {
            checkedBitmap = checked;
            uncheckedBitmap = unchecked;
            // Reapplies the stored flag, so a view that is already checked shows the new checked
            // bitmap right away.
            setChecked(this.checked);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setChecked(boolean checked) {
        try {
            this.checked = checked;
            Bitmap bitmap;
            // Both bitmaps are needed; with only one of them set, the selected state is toggled
            // instead.
            if (checkedBitmap != null && uncheckedBitmap != null) {
                bitmap = checked ? checkedBitmap : uncheckedBitmap;
                setImageBitmap(bitmap);
            } else {
                setSelected(checked);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
