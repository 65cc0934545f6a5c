/*
 * Builds a title bar from an inflated layout. Its title, colors, background, optional left and
 * right icons and right text come from XML attributes, with fallbacks from the HeadViewDefStyle
 * style and from color resources. Tapping the left image finishes the hosting Activity, so the
 * view must be created with an Activity context; otherwise that tap throws ClassCastException.
 * After construction, the setters and getters let callers change texts and visibilities or attach
 * their own handlers to the exposed child views.
 */
package com.zenmevex.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.zenmevex.base.R;
import com.zenmevex.utils.DensityUtils;

/**
 * App头布局自定义控件
 */
public class HeadView extends FrameLayout {

	private final ImageView leftImage;
	private final ImageView rightImage;
	private final TextView titleText;
	private final TextView rightText;

	public HeadView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeadView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		View.inflate(context, R.layout.head_view, this);

		// 使用自定义属性，调整适合符合自己应用的自定义控件
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.HeadView, defStyle, R.style.HeadViewDefStyle);
		
		titleText = (TextView) findViewById(R.id.tv_head_title);
		leftImage = (ImageView) findViewById(R.id.img_head_left);
		rightImage = (ImageView) findViewById(R.id.img_head_right);
		rightText = (TextView) findViewById(R.id.tx_head_right);

		// 设置标题
		String title = typedArray.getString(R.styleable.HeadView_head_title);
		titleText.setText(title);
		
		// Each color falls back to its color resource only when neither the XML tag nor the
		// HeadViewDefStyle style supplies a value.
		int textColor = typedArray.getColor(
				R.styleable.HeadView_title_text_color, context.getResources()
						.getColor(R.color.head_title));
		titleText.setTextColor(textColor);
		
		int rightTxtColor = typedArray.getColor(R.styleable.HeadView_right_text_color,  context.getResources().getColor(R.color.head_right));
		rightText.setTextColor(rightTxtColor);
		
		int backGroundColor = typedArray.getColor(
				R.styleable.HeadView_head_background_color, context
						.getResources().getColor(R.color.head_background));
		setBackgroundColor(backGroundColor);

		// 设置左边图标，是否可见
		int leftImageId = typedArray.getResourceId(
				R.styleable.HeadView_left_image, 0);
		if (leftImageId != 0) {
			leftImage.setImageResource(leftImageId);
			leftImage.setVisibility(View.VISIBLE);
		}
		// 设置右边图标，是否可见
		int rightImageId = typedArray.getResourceId(
				R.styleable.HeadView_right_image, 0);
		// The right icon and right text exclude each other: setting an icon hides the text, and
		// the text block below then hides the icon. When both attributes are given, the text wins.
		if (rightImageId != 0) {
			rightImage.setImageResource(rightImageId);
			rightImage.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
		}
		
		// 设置右边文字，是否可见
		String rightTextStr = typedArray.getString(R.styleable.HeadView_right_text);
		// A missing attribute (null) and an empty string are treated alike, and both leave the
		// layout's default visibility.
		if (!TextUtils.isEmpty(rightTextStr)) {
			rightText.setText(rightTextStr);
			rightText.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.GONE);
		}

		// 设置阴影
		ViewCompat.setElevation(HeadView.this,
				DensityUtils.dp2px(context, 3.0F));
		// Elevation and translation Z are both set to 3dp, so the drawn Z depth adds up to 6dp.
		ViewCompat.setTranslationZ(HeadView.this,
				DensityUtils.dp2px(context, 3.0F));
		// 设置左部按钮， 点击销毁该活动
		leftImage.setOnClickListener(v -> ((Activity) context).finish());
		// 回收TypedArray
		typedArray.recycle();
	}
	
	public View getLeftView() {
		return leftImage;
	}

	/**
	 * Returns true only for VISIBLE; INVISIBLE and GONE both give false.
	 */
	public boolean getLeftVisibility() {
		return leftImage.getVisibility() == View.VISIBLE;
	}
	
	public View getRightTextView() {
		return rightText;
	}

	public View getRightView() {
		return rightImage;
	}
	
	public void setLeftVisibility(boolean isVisibility) {
		// INVISIBLE keeps the space the icon occupies, whereas the right-side setters below use
		// GONE and release it.
		leftImage.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
	}
	
	public void setRightImageVisibility(boolean isVisibility) {
		rightImage.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * resId is a string resource id, not a number to display.
	 */
	public void setRightTxt(int resId) {
		rightText.setText(resId);
	}

	public void setRightTxt(String txt) {
		rightText.setText(txt);
	}
	
	public void setRightTxtVisibility(boolean isVisibility) {
		rightText.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
	}

	public void setTitle(int titleId) {
		titleText.setText(titleId);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

}
