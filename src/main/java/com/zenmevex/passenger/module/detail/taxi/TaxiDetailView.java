/*
 * Lists the display callbacks the taxi detail presenter can drive: order, driver, WeChat, tags,
 * status, coupon, trip detail and ads, plus error text and hiding progress. The module holds the
 * implementation, and the view provider hands it to the presenter factory.
 */
package com.zenmevex.passenger.module.detail.taxi;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.model.TripStatus;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface TaxiDetailView extends PageView {
    void showTitle(String totalPrice);

    void showOrder(OrderVO orderVO);

    void showDriver(DriverVO driverVO);

    void showWechat(WechatEntity wechatEntity);

    void showTags(List<TagVO> tags);

    void showError(String s);

    void showStatus(int number, String orderPrice, String paid);

    void showCoupon(CouponVO couponVO);

    void showOrderDetail(TripStatus tripStatus);

    void showAds(List<AdFixedVO> adFixedVOS);

    void hideProgress();
}
