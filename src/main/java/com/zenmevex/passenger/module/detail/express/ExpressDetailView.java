/*
 * Contract through which the presenter pushes express order detail state to the screen. It extends
 * PageView with display callbacks for pricing, trip status, driver and order data, tags, payment
 * state, ads, WeChat data and coupons, plus a second message hook and a second loading hook.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.model.TripStatus;
import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface ExpressDetailView extends PageView {
    void showMessage2(String dialogMessage);

    void showNeedHelp(String orderUuid);

    void showStatus(int i, String orderFlowTitle, String orderFlowMessage);

    void showDriver(DriverVO driver);

    void showOrder(OrderVO order);

    void showTags(List<TagVO> tagVOList);

    void hideLoading2();

    void showPayment(TripStatus tripStatus);

    void showAds(List<AdFixedVO> ads);

    void showWechat(WechatEntity entity);

    void showCoupon(CouponVO coupon);
}
