/*
 * Binds the pay panel's views by id onto a CarpoolPayHolder and sends taps on the locate icon, the
 * pay button and the contact text to its onClick. The constructor must run on the inflated panel
 * before the holder reads its fields. unbind clears those fields and the three kept listeners
 * once, and it throws if called again.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.LoadingButton;

/**
 * The three View fields keep the clickable views so that unbind can detach their listeners. This
 * includes the contact text, which has no holder field.
 */
public class CarpoolPayHolder_ViewBinding implements Unbinder {
    private CarpoolPayHolder target;
    private View viewIvConfirmLocate;
    private View viewLbCarpoolPaying;
    private View viewTvPayingContract;

    public CarpoolPayHolder_ViewBinding(final CarpoolPayHolder target, View source) {
        this.target = target;

        View view;
        // One required lookup feeds both the field and the click handler. castView checks the
        // type, so changing the layout to a different widget class fails here.
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        viewIvConfirmLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDepartTime = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'mTvDepartTime'", TextView.class);
        target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
        target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'mTvModel'", TextView.class);
        target.mImgModel = Utils.findRequiredViewAsType(source, R.id.ivModel, "field 'mImgModel'", ImageView.class);
        target.mTvPayingMoney = Utils.findRequiredViewAsType(source, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        // The pay button must be a LoadingButton, the type the countdown writes its remaining-time
        // text to.
        view = Utils.findRequiredView(source, R.id.lb_carpool_paying, "field 'mLbPaying' and method 'onClick'");
        target.mLbPaying = Utils.castView(view, R.id.lb_carpool_paying, "field 'mLbPaying'", LoadingButton.class);
        viewLbCarpoolPaying = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for clicks only, because the holder keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_paying_contract, "method 'onClick'");
        viewTvPayingContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the holder's fields first, then detaches each listener so the views no longer
     * reference the holder. target is cleared before either step, so a second call hits the guard.
     */
    @Override
    public void unbind() {
        CarpoolPayHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvConfirmLocate = null;
        target.mTvDepartTime = null;
        target.mTvPeopleNum = null;
        target.mTvConfirmPerson = null;
        target.mTvModel = null;
        target.mImgModel = null;
        target.mTvPayingMoney = null;
        target.mLbPaying = null;

        viewIvConfirmLocate.setOnClickListener(null);
        viewIvConfirmLocate = null;
        viewLbCarpoolPaying.setOnClickListener(null);
        viewLbCarpoolPaying = null;
        viewTvPayingContract.setOnClickListener(null);
        viewTvPayingContract = null;
    }
}
