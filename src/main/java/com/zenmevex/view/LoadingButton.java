/*
 * Paints a rounded background whose color follows the button's state behind a centered label, and
 * swaps the label for a bouncing loading animation while the button is not clickable. The
 * constructor reads all attributes, adds the label and the loading view as children, and then
 * builds three RoundRectDrawable instances. These are combined in a StateListDrawable for the
 * normal, pressed and disabled states. onLayout keeps each drawable's rectangle sized to the
 * button, and setClickable drives the switch between label and loading animation.
 */
package com.zenmevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevex.base.R;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.view.loadingview.BounceLoading;

public class LoadingButton extends RelativeLayout {

	private final BounceLoading loadingView;
	private final TextView textView;

	private final RoundRectDrawable normalDrawable;
	private final RoundRectDrawable pressedDrawable;
	private final RoundRectDrawable disabledDrawable;

	public LoadingButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
		float radius = array.getDimension(R.styleable.LoadingButton_radius, 0);
		int normalColor = array.getColor(R.styleable.LoadingButton_normal_color, 0);
		// The disabled color defaults to the normal color, so without this attribute the disabled
		// state looks the same as the normal one.
		int disabledColor = array.getColor(R.styleable.LoadingButton_disable_color, normalColor);
		String text = array.getString(R.styleable.LoadingButton_text);
		int textColor = array.getColor(R.styleable.LoadingButton_loading_text_color, 0);
		// The size is read as whole pixels and applied with COMPLEX_UNIT_PX below, so no second
		// density conversion happens. With the default of 0 the label gets text size zero.
		int textSize = array.getDimensionPixelOffset(R.styleable.LoadingButton_text_size, 0);
		// This value is passed as the style to setTypeface, where the Typeface constants give 0
		// normal, 1 bold, 2 italic and 3 bold italic.
		int textTypeface = array.getInt(R.styleable.LoadingButton_text_style, 0);
		array.recycle();

		textView = new TextView(context, attrs);
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setTextColor(textColor);
		textView.setTypeface(Typeface.DEFAULT, textTypeface);

		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(textView, textParams);

		// The loading view fills the whole button and starts hidden until setClickable(false). Its
		// circle radius is 4dp converted to pixels by DensityUtils.
		loadingView = new BounceLoading(context, attrs);
		loadingView.setVisibility(GONE);
		loadingView.setCircleRadius(DensityUtils.dp2px(context, 4.0F));

		LayoutParams loadingParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(loadingView, loadingParams);


		normalDrawable = new RoundRectDrawable(normalColor, radius);
		// The pressed color keeps the normal color's RGB and forces alpha to 0xDC (220 of 255).
		// For example, 0xFF2196F3 becomes 0xDC2196F3, a slightly translucent version of the same
		// color.
		pressedDrawable = new RoundRectDrawable(0xDC000000 | (0x00FFFFFF & normalColor), radius);
		disabledDrawable = new RoundRectDrawable(disabledColor, radius);

		StateListDrawable drawable = new StateListDrawable();
		// StateListDrawable uses the first entry that matches. The two enabled entries exclude
		// each other by the pressed flag, and the last entry covers every disabled state.
		drawable.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, normalDrawable);
		drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, pressedDrawable);
		drawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
		//noinspection deprecation
		setBackgroundDrawable(drawable);
	}


	/**
	 * The drawables ignore their bounds and paint into their own rect, so that rect is refreshed
	 * here after every layout. Before the first layout it is empty and nothing shows.
	 */
	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (normalDrawable != null) {
			normalDrawable.setSize(getWidth(), getHeight());
		}
		if (pressedDrawable != null) {
			pressedDrawable.setSize(getWidth(), getHeight());
		}
		if (disabledDrawable != null) {
			disabledDrawable.setSize(getWidth(), getHeight());
		}
	}

	@Override public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		// Clickability doubles as the loading switch: false hides the label and starts the
		// animation, and true shows the label and stops it. The enabled state, and so the
		// background color, is not touched.
		if (clickable) {
			textView.setVisibility(VISIBLE);
			loadingView.stop();
		} else {
			textView.setVisibility(GONE);
			loadingView.start();
		}
	}

	public void setText(String text) {
		textView.setText(text);
	}

	/**
	 * Fills the rect given through setSize with one color. Alpha and color filters are ignored,
	 * and the drawable always reports itself as translucent.
	 */
	private class RoundRectDrawable extends Drawable {

		private final int   color;
		private final float radius;

		private final Paint paint;
		private final RectF rect;

		RoundRectDrawable(int color, float radius) {
			this.color = color;
			this.radius = radius;

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(color);
			rect = new RectF();
		}

		void setSize(int width, int height) {
			rect.left = 0;
			rect.top = 0;
			rect.right = width;
			rect.bottom = height;
		}

		@Override public void draw(Canvas canvas) {
			// A zero radius uses drawRect; any other radius rounds both corner axes by the same
			// amount.
			if (radius == 0) {
				canvas.drawRect(rect, paint);
			} else {
				canvas.drawRoundRect(rect, radius, radius, paint);
			}
		}

		@Override public void setAlpha(int alpha) {
		}

		@Override public void setColorFilter(ColorFilter cf) {
		}

		@Override public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
