/*
 * Connects RechargeFragment's annotated view fields and its click handler to the inflated layout,
 * and disconnects them again. ButterKnife.bind in the fragment's onCreateView creates this
 * binding. The constructor looks up each required view, casts it to its field type, and routes
 * clicks on the two payment rows and the charge button into target.onClick. unbind clears the
 * fields and listeners and may run only once.
 */
package com.zenmevex.passenger.module.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.LoadingButton;

public class RechargeFragment_ViewBinding implements Unbinder {
    private RechargeFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View wechatView;
    private View alipayView;
    private View chargeView;

    public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        wechatView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has
        // processed the current one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        // These views have no click handlers, so only the field is assigned.
        target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
        target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
        target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
        target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", LoadingButton.class);
        chargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    }

    @Override
    public void unbind() {
        RechargeFragment t = target;

        // A second unbind throws rather than silently doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        t.llWechat = null;
        t.llAlipay = null;
        t.imgWechat = null;
        t.imgAlipay = null;
        t.rvMoney = null;
        t.btnCharge = null;
        t.mHeadView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        chargeView.setOnClickListener(null);
        chargeView = null;
    }
}
