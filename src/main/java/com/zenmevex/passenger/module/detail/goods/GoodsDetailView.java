/*
 * Lists the rendering calls for the goods detail page on top of PageView. These cover dialogs,
 * ads, title, order status, coupon, driver, tags, a message, a WechatEntity and the carpool order.
 * GoodsDetailModule holds the implementation, and the presenter factory receives it through
 * GoodsDetailViewFactory.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface GoodsDetailView extends PageView {
    void showDialog(int id, String title, String content);

    void showAds(List<AdFixedVO> content);

    void showTitle(String title);

    void showStatus(OrderStatus orderStatus);

    void showCoupon(CouponVO coupon);

    void showDriver(DriverVO driverVO);

    void showTags(List<TagVO> datas);

    void showMessage3(String message);

    void showWechat(WechatEntity wechatInfoEntity);

    void showCarpoolOrder(CarpoolOrderVO carpoolOrder);
}
