/*
 * Connects a GoodsDetailHolder to its inflated layout. The constructor finds every required child
 * view under source and stores it in the holder's fields. It also routes clicks on the locate
 * icon, the four detail buttons and the call icon to the holder's onEvent. The clickable views are
 * kept in this object's own fields so that unbind can detach their listeners and clear every
 * holder field. unbind may run only once; a second call throws.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;

public class GoodsDetailHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind. A null value here is how unbind detects
     * that it has already run.
     */
    private GoodsDetailHolder holder;
    /**
     * Kept only so unbind can remove the listener; the holder's mIvDetailLocate field points at
     * the same view.
     */
    private View locateView;
    private View btn0View;
    private View btn1View;
    private View btn2View;
    private View btn3View;
    private View callView;

    public GoodsDetailHolder_ViewBinding(final GoodsDetailHolder holder, View source) {
        this.holder = holder;
        // Each required lookup fails at construction, with the quoted field description, if the id
        // is missing or the view has another type, so a holder field is never left null.
        holder.mTvDetailTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip_title, "field 'mTvDetailTipTitle'",
                TextView.class);
        holder.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'",
                TextView.class);
        holder.mTvCarpoolDriverDetails = Utils.findRequiredViewAsType(source, R.id.tv_carpool_driver_details,
                "field 'mTvCarpoolDriverDetails'", TextView.class);
        View view;
        // This view is both a field and a click target. It is found once as a plain View, cast for
        // the field, then reused for the listener; the description names both uses.
        view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method " +
                "'onEvent'");
        holder.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'",
                ImageView.class);
        locateView = view;
        // The debouncing listener ignores further clicks until the main thread has run the posted
        // re-enable, so a quick double tap reaches onEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onEvent(v);
            }
        });
        holder.mRlDefaultDriver = Utils.findRequiredViewAsType(source, R.id.rl_default_driver, "field " +
                "'mRlDefaultDriver'", RelativeLayout.class);
        holder.mLlDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_driver_info, "field " +
                "'mLlDriverInfo'", LinearLayout.class);
        holder.mLlCarpoolTitle = Utils.findRequiredViewAsType(source, R.id.ll_carpool_title, "field " +
                "'mLlCarpoolTitle'", LinearLayout.class);
        holder.mTvFindPas = Utils.findRequiredViewAsType(source, R.id.tv_find_passenger, "field 'mTvFindPas'",
                TextView.class);
        holder.mRvAllPassenger = Utils.findRequiredViewAsType(source, R.id.rv_all_passenger, "field " +
                "'mRvAllPassenger'", RecyclerView.class);
        holder.mLlDetailBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom_tip, "field " +
                "'mLlDetailBottomTip'", LinearLayout.class);
        holder.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mTvBottomTip'",
                TextView.class);
        // The four bottom buttons are bound here only for clicks; their fields arrive later
        // through mOnGoingBtns. All five click targets share onEvent, which receives the clicked
        // view.
        view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
        btn0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onEvent'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onEvent(v);
            }
        });
        // The same four ids are looked up again to build mOnGoingBtns in btn0 to btn3 order, so
        // list index n is tv_detail_btnn. Required lookups throw rather than return null, so the
        // list always holds four entries.
        holder.mOnGoingBtns = Utils.listFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn0,
                "field 'mOnGoingBtns'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn1,
                "field 'mOnGoingBtns'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id
                .tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), Utils.<TextView>findRequiredViewAsType
                (source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
    }

    @Override
    public void unbind() {
        // The holder field is nulled before anything else, so any later call hits the exception.
        GoodsDetailHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mTvDetailTipTitle = null;
        holder.mTvDetailTip = null;
        holder.mTvCarpoolDriverDetails = null;
        holder.mIvDetailLocate = null;
        holder.mRlDefaultDriver = null;
        holder.mLlDriverInfo = null;
        holder.mLlCarpoolTitle = null;
        holder.mTvFindPas = null;
        holder.mRvAllPassenger = null;
        holder.mLlDetailBottomTip = null;
        holder.mTvBottomTip = null;
        holder.mOnGoingBtns = null;
        // Removing the listeners stops the views from holding anonymous listeners that capture the
        // holder.
        locateView.setOnClickListener(null);
        locateView = null;
        btn0View.setOnClickListener(null);
        btn0View = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
