/*
 * Thin data layer over one PassengerApi. Each Observable method forwards its arguments to a single
 * API call and returns that call's Observable unchanged, so subscription, threading and error
 * handling stay with the caller. Only two methods add logic: getCoupons turns an optional
 * ServiceType into a nullable code, and getBillings picks one of two listing calls by a numeric
 * type. The only local state is memberList, a list handed in and out by reference without any API
 * traffic.
 */
package com.zenmevex.passenger.datasource;

import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.data.entity.BillingEntity;
import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.passenger.data.entity.DetailsEntity;
import com.zenmevex.passenger.data.entity.EmergencyInfoEntity;
import com.zenmevex.passenger.data.entity.EmergencyStatusEntity;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.passenger.data.entity.InvoiceHistoryEntity;
import com.zenmevex.passenger.data.entity.MessageEntity;
import com.zenmevex.passenger.data.entity.MoneyEntity;
import com.zenmevex.passenger.data.entity.WalletEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.MemberInfoVO;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountRepository {

    /**
     * Set once by the constructor; every remote method below goes through this client.
     */
    private PassengerApi userApi;

    /**
     * Starts as an empty list, so getMemberList returns a non-null list until setMemberList stores
     * something else.
     */
    private List<MemberInfoVO> memberList = new ArrayList<>();

    public AccountRepository(PassengerApi userApi) {
        this.userApi = userApi;
    }

    public Observable<String> getAvatarUrl(String fileName, String url) {
        return userApi.addEmergencyMember(fileName, url);
    }

    /**
     * 获取优惠券信息,今日可用，不可用的优惠
     */
    public Observable<List<CouponEntity>> getCoupons(int type, ServiceType serviceType) {
        // A null serviceType is sent as a null code, so getCode is never called with null and the
        // API's second argument is null in that case.
        Integer code = serviceType != null ? ServiceType.getCode(serviceType) : null;
        return userApi.listUsableCoupons(type, code);
    }

    /**
     * 获得可用的优惠券
     */
    public Observable<List<CouponEntity>> getUsableCoupons(ServiceType type, double price, String couponId) {
        // Unlike getCoupons, type is handed to ServiceType.getCode without a null check.
        return userApi.listPayCoupons(ServiceType.getCode(type), price, couponId);
    }

    public Observable<String> getInvite(String fileName, String url) {
        return userApi.deleteEmergencyMember(fileName, url);
    }

    public Observable<String> getBalanceInfo(String keywords) {
        return userApi.drawCdkeyGift(keywords);
    }

    /**
     * 获取明细
     */
    public Observable<List<DetailsEntity>> getDetails(int currentFlatNum) {
        return userApi.listAccountDetails(currentFlatNum);
    }

    public Observable<List<MoneyEntity>> getMoneyRecords(String accountId) {
        return userApi.listDenominations(accountId);
    }

    public Observable<EmergencyInfoEntity> getEmergencyInfo() {
        return userApi.getEmergencyInfo();
    }

    /**
     * 是否允许短信通知
     */
    public Observable<EmergencyStatusEntity> getEmergencyStatus() {
        return userApi.getEmergencySettings();
    }

    /**
     * Returns the stored reference rather than a copy, so changes a caller makes to the list are
     * seen by every later caller.
     */
    public List<MemberInfoVO> getMemberList() {
        return memberList;
    }

    public Observable<WalletEntity> getWallet() {
        return userApi.getWallet();
    }

    public Observable<InvitationEntity> getInvitation(String token) {
        return userApi.isCityOpen(token);
    }


    public Observable<List<BillingEntity>> getBillings(int type, int currentFlatNum) {
        // Type 1 lists billing by route and type 2 by charge. Any other value yields
        // Observable.empty(), which completes without emitting a list. For example, getBillings(3,
        // 1) makes no API call, and subscribers get onCompleted but no onNext.
        if (type == 1) {
            return userApi.listBillingByRoute(currentFlatNum);
        } else if (type == 2) {
            return userApi.listBillingByCharge(currentFlatNum);
        }
        return Observable.empty();
    }

    /**
     * 开票记录
     */
    public Observable<List<InvoiceHistoryEntity>> getInvoiceHistory(int currentFlatNum) {
        return userApi.listBillingHistory(currentFlatNum);
    }

    public Observable<List<MessageEntity>> getMessages(int currentFlatNum, String type) {
        return userApi.listMessages(currentFlatNum, type);
    }

    public Observable<String> getPayResult(HashMap<String,Object> params) {
        return userApi.createBilling(params);
    }

    /**
     * Replaces the reference outright; passing null makes getMemberList return null afterwards.
     */
    public void setMemberList(List<MemberInfoVO> memberList) {
        this.memberList = memberList;
    }

    public Observable<String> submitInvoice(String token, String title, String id, String type) {
        return userApi.updateEmergencyMember(token, title, id, type);
    }


    public Observable<String> getCouponText(String token, int id) {
        return userApi.updateEmergencyStatus(token, id);
    }

    public Observable<String> getRefundText(String deposit) {
        return userApi.rechargeByAlipay(deposit);
    }

    public Observable<WechatEntity> getWechatOrder(String deposit) {
        // The second argument is a fixed string literal, not a value supplied by the caller.
        return userApi.rechargeByWechat(deposit, "192.168.1.1");
    }
}
