/*
 * Shows a passenger's route orders as one list, ongoing orders first and finished ones after, with
 * every row using item_route. setOrders replaces both groups and addOrders appends to them. Either
 * way allOrders is rebuilt as ongoing then finished and passed to replaceAll. The view-type callback from
 * offerMultiItemViewType compares each position with ongoingOrders.size(), so the held ongoing list must always match
 * the head of the shown list.
 */
package com.zenmevex.passenger.module.route.orders;

import android.content.Context;
import android.view.View;

import com.recyclerview.adapter.MultiItemViewType;
import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.vo.OrderVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RouteOrderAdapter extends BaseRecyclerAdapter<OrderVO> {
    /**
     * The pattern gives a two-digit month and day, each followed by its Chinese unit character,
     * then 24-hour hours and minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    private static final int HEADER_TYPE1 = 102;
    private static final int HEADER_TYPE2 = 103;
    private static final int ITEM_TYPE = 101;
    private List<OrderVO> allOrders = new ArrayList<>();
    private List<OrderVO> ongoingOrders = new ArrayList<>();
    private List<OrderVO> finishedOrders = new ArrayList<>();

    public RouteOrderAdapter(Context context) {
        super(context, new ArrayList<>(), null);
    }

    private void onRouteClick(OrderVO order, View view) {
        // Only the order's car type and uuid reach the detail page; the clicked view is not used.
        OrderDetailActivity.startOrderDetail(getContext(), order.getCarType(), order.getUuid());
    }

    /**
     * Example: holding 2 ongoing and 3 finished, adding 1 and 2 gives 3 and 5, so the finished
     * header moves to position 3. A new ongoing order lands ahead of every earlier finished one.
     */
    public void addOrders(List<OrderVO> ongoingOrders, List<OrderVO> finishedOrders) {
        this.ongoingOrders.addAll(ongoingOrders);
        this.finishedOrders.addAll(finishedOrders);
        setOrders(this.ongoingOrders, this.finishedOrders);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, OrderVO order) {
        holder.setText(R.id.tv_start, order.getOriginTitle());
        holder.setText(R.id.tv_end, order.getDestTitle());
        holder.setText(R.id.tv_time, dateFormat.format(new Date(order.getDepartTime())));
        String type;
        if (order.getCarType() != ServiceType.CARPOOL) {
            type = order.getCarType().toString();
        } else {
            // An orderDemand of 1 selects the plain label and any other value selects the
            // airport-marked one. typeJoin 3 gives the same label either way, and an unknown
            // typeJoin leaves the label null.
            int depart = order.getOrderDemand();
            switch (order.getTypeJoin()) {
                case 1:
                    type = depart == 1 ? "经济拼车" : "机场·拼车";
                    break;
                case 2:
                    type = depart == 1 ? "包车" : "机场·包车";
                    break;
                case 3:
                    type = "跨城小件";
                    break;
                case 4:
                    type = depart == 1 ? "二人快车" : "机场·二人";
                    break;
                default:
                    type = null;
                    break;
            }
        }
        holder.setText(R.id.tv_type, type);
        // Carpool and goods orders take their status from joinStatus and closeStatus. A joinStatus
        // up to 500 is drawn in text_primary, so 500 is primary and 501 is text_aid_hint.
        if (order.getCarType() == ServiceType.CARPOOL || order.getCarType() == ServiceType.GOODS) {
            holder.setTextColor(R.id.tv_status, order.getJoinStatus() <= 500
                    ? context.getResources().getColor(R.color.text_primary)
                    : context.getResources().getColor(R.color.text_aid_hint));
            OrderStatus orderStatus = OrderStatus.fromCodes(order.getCloseStatus(), order.getJoinStatus());
            holder.setText(R.id.tv_status,
                    orderStatus != null
                            ? orderStatus.toString()
                            : null);
        } else switch (order.getMainStatus()) {
            case 1:
                holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                holder.setText(R.id.tv_status, context.getString(R.string.order_wait_reply));
                break;
            case 2:
                switch (order.getSubStatus()) {
                    case 200:
                    case 210:
                        holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                        holder.setText(R.id.tv_status, context.getString(R.string.order_wait_car));
                        break;
                    case 220:
                        holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                        holder.setText(R.id.tv_status, context.getString(R.string.arrived_title));
                        break;
                    case 300:
                    case 400:
                        holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                        holder.setText(R.id.tv_status, context.getString(R.string.ongoing));
                        break;
                }
                break;
            case 3:
                holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                holder.setText(R.id.tv_status, context.getString(R.string.order_to_pay));
                break;
            case 4:
                switch (order.getSubStatus()) {
                    case 600:
                        holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_aid_hint));
                        holder.setText(R.id.tv_status, context.getString(R.string.evaluating_title));
                        break;
                    case 610:
                        holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_aid_hint));
                        holder.setText(R.id.tv_status, context.getString(R.string.complete_title));
                        break;
                }
                break;
            case 5:
                holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_aid_hint));
                holder.setText(R.id.tv_status, context.getString(R.string.order_canceled));
                break;
        }

        switch (viewType) {
            case HEADER_TYPE1:
                holder.setVisibility(R.id.tv_header, View.VISIBLE);
                holder.setText(R.id.tv_header, context.getString(R.string.order_ongoing));
                break;
            case HEADER_TYPE2:
                holder.setVisibility(R.id.tv_header, View.VISIBLE);
                holder.setText(R.id.tv_header, context.getString(R.string.order_completed));
                break;
            // Every view type uses item_route, so tv_header exists in plain rows too and must be
            // hidden here.
            default:
                holder.setVisibility(R.id.tv_header, View.GONE);
                break;
        }

        holder.setOnClickListener(R.id.ll_route, v -> onRouteClick(order, v));
    }

    @Override
    protected MultiItemViewType<OrderVO> offerMultiItemViewType() {
        return new MultiItemViewType<OrderVO>() {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_route;
            }

            // The first ongoing and the first finished order carry a section header
            @Override
            public int getItemViewType(int position, OrderVO order) {
                // Example with 2 ongoing and 3 finished orders: position 0 gives HEADER_TYPE1, 1
                // gives ITEM_TYPE, 2 gives HEADER_TYPE2, and 3 and 4 give ITEM_TYPE.
                if (!ongoingOrders.isEmpty() && position == 0) {
                    return HEADER_TYPE1;
                }
                // With no ongoing orders, position 0 lands here, so the first finished row gets
                // the completed header. With no finished orders, this position is never reached.
                if (position == ongoingOrders.size()) {
                    return HEADER_TYPE2;
                }
                return ITEM_TYPE;
            }
        };
    }

    /**
     * The given lists are kept by reference, so a later addOrders appends into the caller's lists.
     * Clearing allOrders first drops every old row.
     */
    public void setOrders(List<OrderVO> ongoing, List<OrderVO> finished) {
        allOrders.clear();
        this.ongoingOrders = ongoing;
        this.finishedOrders = finished;
        allOrders.addAll(ongoing);
        allOrders.addAll(finished);
        replaceAll(allOrders);
    }
}
