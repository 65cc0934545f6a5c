/*
 * Inflates x_footer_view and switches between four states: hidden, a load-more prompt, loading
 * with the LinearLoading animation running, and a finished message. It starts gone and only
 * showLoadMore makes it visible, so showLoading and showLoadComplete only change what an already
 * visible footer shows.
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevex.base.R;

public class LoadMoreFooter extends LinearLayout {
    private LinearLoading loadingView;
    private TextView footerText;

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflating into this adds the layout's views as children, so the findViewById lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.x_footer_view, this);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerText = findViewById(R.id.tv_footer);
        loadingView = findViewById(R.id.x_load_view);
        setVisibility(GONE);
    } 
    public void hide() {
        setVisibility(GONE);
    }
    public void showLoadMore() {
        setVisibility(VISIBLE);
        footerText.setText("上拉加载更多...");
        loadingView.stopLoading();
    }
    public void showLoadComplete() {
        footerText.setText("加载完成");
        loadingView.stopLoading();
    }
    public void showLoading() {
        footerText.setText("正在加载...");
        loadingView.startLoading();
    }
}
