/*
 * Lists order entries as an avatar with a label, marking the viewer's own order with "我". A tapped
 * entry is passed to the selection listener. setData replaces both the list and the current order
 * uuid, then redraws everything. Rows are inflated from item_order_all_pas, and the nested holder
 * caches their three child views.
 */
package com.zenmevex.passenger.module.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderPassengerAdapter extends RecyclerView.Adapter<OrderPassengerAdapter.PassengerViewHolder> {


    public interface OnPassengerSelectedListener {
        void onPassengerSelected(AllPasOrderInfoEntity passenger);
    }

    private Context context;
    /**
     * Must be set through setData before any row binds, because binding calls equals on it.
     */
    private String currentOrderUuid;
    private OnPassengerSelectedListener listener;
    private List<AllPasOrderInfoEntity> items = new ArrayList<>();

    public OrderPassengerAdapter(Context context, OnPassengerSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_all_pas, parent, false);
        return new PassengerViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        // Type module 3 shows a passenger icon and a count, such as "2人" for two passengers. Any
        // other type shows a goods icon with an empty label. In both cases, the entry whose order
        // uuid matches currentOrderUuid shows "我" instead.
        if (items.get(position).getTypeModule() == 3) {
            holder.avatarView.setBackgroundResource(R.drawable.icon_passenger);
            holder.passengerCountView.setText(String.format(Locale.CHINA, "%d人", items.get(position).getPassengerNum()));
            if (currentOrderUuid.equals(items.get(position).getOrderUuid()))
                holder.passengerCountView.setText("我");

        } else {
            holder.avatarView.setBackgroundResource(R.drawable.icon_goods);
            holder.passengerCountView.setText("");
            if (currentOrderUuid.equals(items.get(position).getOrderUuid()))
                holder.passengerCountView.setText("我");
        }
        // The click handler captures the position at bind time. setData always calls
        // notifyDataSetChanged, so every row is rebound after a change and the captured position
        // matches the current list.
        holder.passengerLayout.setOnClickListener(view -> {
            onItemClick(position, view);
        });
    }

    /**
     * Does nothing when the adapter was created without a listener.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) listener.onPassengerSelected(items.get(position));
    }


    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not shown until setData runs again.
     */
    public void setData(List<AllPasOrderInfoEntity> info, String currentOrderUuid) {
        items.clear();
        items.addAll(info);
        this.currentOrderUuid = currentOrderUuid;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the avatar, count label and click area once per inflated row, so each bind reuses
     * them instead of searching the view tree.
     */
    static class PassengerViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView passengerCountView;
        LinearLayout passengerLayout;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_passenger);
            passengerCountView = itemView.findViewById(R.id.tv_pas_count);
            passengerLayout = itemView.findViewById(R.id.ll_order_passenger);
        }
    }

}
