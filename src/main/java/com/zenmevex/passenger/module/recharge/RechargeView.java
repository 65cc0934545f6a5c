/*
 * Callbacks that RechargePresenter uses to drive the recharge screen: show the amount list, unlock
 * the charge button, and open either payment flow.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.module.vo.MoneyVO;

import java.util.List;

public interface RechargeView extends PageView {
    void showMoneyList(List<MoneyVO> list);

    void resetChargeButton();

    void openWechatPay(WechatEntity entity);

    void openAlipay(String alipay);
}
