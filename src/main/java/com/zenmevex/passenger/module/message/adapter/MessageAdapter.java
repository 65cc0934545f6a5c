/*
 * Binds each MessageVO to an item_message row in a list that starts empty. The picture URL is
 * loaded into img_huodong, with a placeholder shown until the image arrives. The title is passed
 * to setText with tv_title. The content row is filled only when the content is non-empty.
 */
package com.zenmevex.passenger.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.MessageVO;
import com.zenmevex.utils.ImageLoader;

import java.util.ArrayList;

public class MessageAdapter extends BaseRecyclerAdapter<MessageVO> {

    public MessageAdapter(Context context) {
        super(context,new ArrayList<MessageVO>(),R.layout.item_message);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int layoutPosition, MessageVO item) {
        ImageView imgAvatar = holder.getView(R.id.img_huodong);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageLoader.getInstance()
                .with(context)
                .loadUrl(item.getPic())
                .placeholder(R.drawable.huodong_pic_zhanwei)
                .into(imgAvatar);
        holder.setText(R.id.tv_title,
                item.getTitle());

        // Null and empty content both hide the row with GONE, so it takes no space. The VISIBLE
        // branch restores a row hidden on an earlier bind if the same view is bound again.
        if (!TextUtils.isEmpty(item.getContent())){
            tvContent.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content,item.getContent());
        }else {
            tvContent.setVisibility(View.GONE);
        }
    }

}
