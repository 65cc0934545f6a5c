/*
 * Binds feedback records into list rows. Each row shows a title shortened to fit, a status label,
 * the full content, a year-month-day creation date and an optional reply. The reply section is
 * collapsed and expanded by tapping either the row body or a separate toggle view. The base
 * adapter starts with an empty list and the item_feedback layout, and convert fills one holder per
 * row.
 */
package com.zenmevex.passenger.module.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.FeedbackVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FeedbackAdapter extends BaseRecyclerAdapter<FeedbackVO> {

    /**
     * One formatter turns each row's creation time into a year-month-day string and is shared by
     * every row this adapter binds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_feedback);
    }


    @Override
    public void convert(ViewHolder holder, int position, int type, FeedbackVO item) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        // Titles longer than 15 characters keep their first 14 and gain "...". A 20-character
        // title shows 14 characters plus the ellipsis, while a title of exactly 15 characters is
        // shown whole.
        if (item.getTitle().length() > 15) {
            tvContent.setText(item.getTitle().substring(0, 14));
            tvContent.append("...");
        } else {
            tvContent.setText(item.getTitle());
        }
        // Status 1 hides the state label and status 2 shows it as replied. Any other status leaves
        // tv_state exactly as it was last set on this view.
        if (item.getStatus() == 1) {
            holder.setVisibility(R.id.tv_state, View.GONE);
        } else if (item.getStatus() == 2) {//已回复
            holder.setVisibility(R.id.tv_state, View.VISIBLE);
            holder.setText(R.id.tv_state, context.getString(R.string.replied));
        }
        holder.setText(R.id.tv_allcontent, item.getContent());
        // The creation time is passed to SimpleDateFormat as a number, which it reads as epoch
        // milliseconds.
        holder.setText(R.id.tv_date, dateFormat.format(Long.valueOf(item.getCreateOn())));
        // An empty or missing reply hides tv_reply. A present reply is shown after the
        // replied_begin prefix.
        if (!TextUtils.isEmpty(item.getReplyContent())) {
            holder.setVisibility(R.id.tv_reply, View.VISIBLE);
            holder.setText(R.id.tv_reply, getContext().getResources().getString(R.string.replied_begin) + item.getReplyContent());
        } else {
            holder.setVisibility(R.id.tv_reply, View.GONE);
        }
        LinearLayout layoutFeedList = (LinearLayout) holder.getView(R.id.ll_reply);
        // Both click targets flip the same ll_reply container between GONE and VISIBLE, so either
        // one undoes the other's expansion.
        holder.setOnClickListener(R.id.ll_content, v -> {
            if (layoutFeedList.getVisibility() == View.GONE) {
                layoutFeedList.setVisibility(View.VISIBLE);
            } else {
                layoutFeedList.setVisibility(View.GONE);
            }
        });
        holder.setOnClickListener(R.id.tv_pick_up, view -> {
            if (layoutFeedList.getVisibility() == View.GONE) {
                layoutFeedList.setVisibility(View.VISIBLE);
            } else {
                layoutFeedList.setVisibility(View.GONE);
            }
        });
    }

}
