/*
 * WeChat pay entry. The WeChat open SDK is not part of this build, so no payment can be made here:
 * pay() tells the user and posts the failed pay result (PlainEnvelope 2), as the Alipay helper does.
 */
package com.zenmevex.passenger.model;

import android.content.Context;

import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.envelope.PlainEnvelope;
import com.zenmevex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WechatPayHelper {

    private static WechatPayHelper instance;

    public static WechatPayHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WechatPayHelper.class) {
                if (instance == null) {
                    instance = new WechatPayHelper();
                }
            }
        }
        return instance;
    }

    public void pay(WechatEntity entity) {
        ToastUtils.getInstance().show("暂不支持微信支付");
        EventBus.getDefault().post(new PlainEnvelope(2));
    }
}
