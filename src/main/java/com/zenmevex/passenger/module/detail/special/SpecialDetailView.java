/*
 * Lists the screen updates a special detail page must support. It covers status, title, driver,
 * order, coupon, tags, WeChat data and ads, most of them passed as prepared value objects such as
 * DriverVO or OrderVO, along with an error message display, and it extends PageView.
 */
package com.zenmevex.passenger.module.detail.special;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.model.TripStatus;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

/**
 * 行程详情
 *
 */
public interface SpecialDetailView extends PageView {
    void showDetail(TripStatus tripStatus);

    void showTitle(String title);

    void showStatus(int status, String statusText, String statusTip);

    void showDriver(DriverVO driverVO);

    void showOrder(OrderVO order);

    void showCoupon(CouponVO coupon);

    void showTags(List<TagVO> tags);

    void showError(String msg);

    void showWechat(WechatEntity wechat);

    /**
     * 显示广告
     *
     * @param ads 广告列表
     */
    void showAds(List<AdFixedVO> ads);

    void hideLoading3();

}
