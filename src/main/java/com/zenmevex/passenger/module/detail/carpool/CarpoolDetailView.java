/*
 * Declares the screen callbacks that CarpoolDetailPresenter drives: order, driver, status and
 * coupon display after each order reload, results of cancel, payment, feedback and the ad or tag
 * loads, and socket messages. Loading, error and message display are inherited through PageView.
 */
package com.zenmevex.passenger.module.detail.carpool;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface CarpoolDetailView extends PageView {

    void showOrderCanceled(String cancelDetail);

    void showOrder(CarpoolOrderVO order);

    void showDriver(DriverVO driver);

    void onRefresh();

    void showCoupon(CouponVO coupon);

    void showTags(List<TagVO> tags);

    void showWechat(WechatEntity wechatEntity);

    /**
     * loadCarpoolInfo passes the order uuid as this argument.
     */
    void showContactPhone(String phone);

    void showAds(List<AdFixedVO> ads);

    /**
     * The presenter passes payway and the two feedback values it was given, in this order.
     */
    void showPayResult(int action, String feedbackId, String feedbackCategoryId);

    void showOrderStatus(OrderStatus orderStatus, String orderUuid);

    void showSocketMessage(String message);
}
