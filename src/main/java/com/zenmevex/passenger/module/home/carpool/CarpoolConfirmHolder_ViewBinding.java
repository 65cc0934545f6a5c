/*
 * Connects a CarpoolConfirmHolder to its inflated layout. The constructor looks up each required
 * view by id, stores it in the holder's fields, and gives six clickable views debounced listeners
 * that all forward to the holder's single onClick. It keeps its own references to those clickable
 * views, because the holder keeps no field for three of them, and unbind needs all six to detach
 * the listeners. unbind clears the holder's fields and the listeners, and it may run only once per
 * instance.
 */
package com.zenmevex.passenger.module.home.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.view.SelectModel;
import com.zenmevex.view.LoadingButton;
import com.zenmevex.view.loadingview.BounceLoading;

public class CarpoolConfirmHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is what makes a second unbind call throw.
     */
    private CarpoolConfirmHolder target;

    /**
     * These view references exist only so unbind can remove the click listeners later.
     */
    private View confirmLocateView;
    private View bookingTimeView;
    private View confirmPersonView;
    private View peopleNumView;
    private View messageView;
    private View extraView;

    /**
     * Every lookup uses the required variant, which throws if the id is missing from source, so
     * the layout must contain each bound view. The description string names the field or method
     * and is used in that error message.
     */
    public CarpoolConfirmHolder_ViewBinding(final CarpoolConfirmHolder target, View source) {
        this.target = target;

        View view;
        target.mLbCarpoolConfirm = Utils.findRequiredViewAsType(source, R.id.lb_carpool_confirm, "field 'mLbCarpoolConfirm'", LoadingButton.class);
        target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
        target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast to the field's
        // type, and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        confirmLocateView = view;
        // A debouncing listener drops clicks that arrive before the previous click has been
        // handled, so rapid taps on any of these rows reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
        target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
        bookingTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'mTvCost'", TextView.class);
        target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
        target.mLlValuationMessage = Utils.findRequiredViewAsType(source, R.id.ll_valuation_message, "field 'mLlValuationMessage'", LinearLayout.class);
        target.mIvDefaultCarLevel = Utils.findRequiredViewAsType(source, R.id.iv_default_car_level, "field 'mIvDefaultCarLevel'", ImageView.class);
        target.mClCost = Utils.findRequiredViewAsType(source, R.id.clCost, "field 'mClCost'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tvExtra, "field 'mTvExtra' and method 'onClick'");
        target.mTvExtra = Utils.castView(view, R.id.tvExtra, "field 'mTvExtra'", TextView.class);
        extraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The person, people-count and message rows are click targets only. No holder field is set
        // for them, so they are kept solely through the references here.
        view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
        confirmPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_people_num, "method 'onClick'");
        peopleNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarpoolConfirmHolder target = this.target;
        // Reading and clearing target up front makes a repeated call fail fast instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLbCarpoolConfirm = null;
        target.mTvConfirmBookingTime = null;
        target.mTvConfirmPerson = null;
        target.mIvConfirmLocate = null;
        target.mLlConfirmBookingTime = null;
        target.mTvPeopleNum = null;
        target.mTvMessage = null;
        target.mSelectModel = null;
        target.mTvCost = null;
        target.mTvCoupons = null;
        target.mBounceLoading = null;
        target.mLlValuationMessage = null;
        target.mIvDefaultCarLevel = null;
        target.mClCost = null;
        target.mTvExtra = null;

        confirmLocateView.setOnClickListener(null);
        confirmLocateView = null;
        bookingTimeView.setOnClickListener(null);
        bookingTimeView = null;
        extraView.setOnClickListener(null);
        extraView = null;
        confirmPersonView.setOnClickListener(null);
        confirmPersonView = null;
        peopleNumView.setOnClickListener(null);
        peopleNumView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}
