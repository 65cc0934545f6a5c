/*
 * Wraps an inflated layout that holds a count label and subtract/add images, and forwards image
 * taps to a CountViewListener. The view never changes the count itself. The owner reacts to
 * onSubtractClick or onAddClick, then pushes the new value through setCount and swaps between
 * enabled and disabled icons with setSubEnable and setAddEnable.
 */
package com.zenmevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevex.base.R;

public class CountView extends RelativeLayout implements View.OnClickListener{

	private final TextView tv_count;
	private final ImageView iv_reduce;
	private final ImageView iv_add;
	private CountViewListener countViewListener;
	
	public CountView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//获得控件布局文件
		LayoutInflater.from(context).inflate(R.layout.change_number, this);
		//获得控件相应的属性
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountView);
		
		tv_count = (TextView) findViewById(R.id.tv_count);
		iv_reduce = (ImageView) findViewById(R.id.iv_left);
		iv_add = (ImageView) findViewById(R.id.iv_right);

		iv_reduce.setOnClickListener(this);
		iv_add.setOnClickListener(this);
		
		// A custom image is applied and made visible only when the subtract attribute names a
		// resource. With the default 0, the layout's own image and visibility remain.
		int reduceImgId = typedArray.getResourceId(R.styleable.CountView_subtract, 0);
		if (reduceImgId != 0 ) {
			iv_reduce.setImageResource(reduceImgId);
			iv_reduce.setVisibility(VISIBLE);
		}
		
		int addImgId = typedArray.getResourceId(R.styleable.CountView_add, 0);
		if (addImgId != 0 ) {
			iv_add.setImageResource(addImgId);
			iv_add.setVisibility(VISIBLE);
		}
		typedArray.recycle();
	}

	@Override
	public void onClick(View v) {
		// Taps are routed by view id; when no listener is set they are ignored.
		if (v.getId() == R.id.iv_left) {
			if(countViewListener!=null){
				countViewListener.onSubtractClick(v);
			}
		} else if (v.getId() == R.id.iv_right) {
			if(countViewListener!=null){
				countViewListener.onAddClick(v);
			}
		} 
	}
	
	/**
	 * Only the icon changes here. The image stays clickable, so taps on a "disabled" add button
	 * still reach the listener.
	 */
	public void setAddEnable(boolean enable){
		if (enable) {
			iv_add.setImageResource(R.drawable.people_icon_add);
		}else {
			iv_add.setImageResource(R.drawable.people_icon_add_dis);
		}
	}
	
	public void setCount(int num){
		// Concatenating with an empty string turns the number into text, so 7 becomes "7". Passing
		// the int straight to setText would make it be read as a string resource id.
		tv_count.setText(""+num);
	}

	/**
	 * This overload takes the custom listener type. It does not replace the root view's normal
	 * View click listener.
	 */
	public void setOnClickListener(CountViewListener listener){
		countViewListener = listener;
	}
	
	public void setSubEnable(boolean enable){
		if (enable) {
			iv_reduce.setImageResource(R.drawable.people_icon_subtract);
		}else {
			iv_reduce.setImageResource(R.drawable.people_icon_subtract_dis);
		}
	}
	
	public interface CountViewListener{
		
		public void onSubtractClick(View v);
		public void onAddClick(View v);
	}
}
