package com.zenmevex.passenger.order;

import com.zenmevex.passenger.data.entity.CancelEntity;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.CommentEntity;
import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.DriverDetailEntity;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.OrderEvaluationEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.data.entity.RouteEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.model.ServiceType;

import h.c_2;

import java.util.HashMap;
import java.util.List;

public interface OrderDataSource {
    c_2<CommentEntity> loadComments(String orderId);
    c_2<WaitEntity> getWaitInfo(String orderId);
    c_2<DriverDetailEntity> getDriverDetail(String orderId);
    c_2<CancelEntity> getCancelInfo(String orderId);
    c_2<OrderEntity> createOrder(OrderParam param);
    c_2<String> submitOrder(String couponUuid, String phone, String code, int payType);
    c_2<RouteEntity> getRoute(int interval);
    c_2<List<OrderEvaluationEntity>> getEvaluations(String orderId, int page);
    c_2<String> requestPayment(String orderId, String couponId);
    c_2<String> rateOrder(String orderId, String content);
    c_2<String> getShareToken(String orderId, String type);
    c_2<CostEntity> getCost(String orderId, String couponId);
    c_2<List<CarTypeEntity>> getCarTypes(ServiceType type);
    c_2<OrderEntity> getOrder(ServiceType type, String orderId);
    c_2<CostEntity> getCostEstimate(ServiceType type, String orderId);
    c_2<WaitEntity> getWaitDetail(ServiceType type, String orderId);
    c_2<String> getAddressByLocation(String cityCode, double lng, double lat);
    c_2<CostEntity> calculateCost(ServiceType type, HashMap<String, Object> params);
    c_2<OrderEntity> fetchOrder(ServiceType type, String orderId);
    void saveOrder(OrderEntity orderEntity);
    c_2<String> submitFeedback(String feedback, int type, String imageUrls, String orderId);
    c_2<List<ResourcesEntity>> getResources(ServiceType serviceType, String type, String cityCode);
    c_2<HomeOrderEntity> getHomeOrder();
    c_2<String> getShareUrl(String orderId, String type);
    void deleteOrder(String orderId);
    c_2<WechatEntity> getWechatPayParams(String orderId, String tradeType);
    c_2<String> getPayStatus(String orderId, String couponUuid);
}
