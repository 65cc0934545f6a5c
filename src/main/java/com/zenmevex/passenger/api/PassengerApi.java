/*
 * Declares the passenger account endpoints: wallet and recharge, invoices, coupons, messages,
 * driver ratings, comments and complaints, alarms, error reporting, third-party payment and
 * emergency members. Every method is a Retrofit POST returning an RxJava 1 Observable.
 * Form-encoded methods send each @Field argument as one form field, and Retrofit omits a field
 * whose value is null, so String and boxed arguments act as optional fields. Paged lists take an
 * int nowPage, which as a primitive is always sent.
 */
package com.zenmevex.passenger.api;

import com.zenmevex.passenger.data.entity.BillingEntity;
import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.passenger.data.entity.DetailsEntity;
import com.zenmevex.passenger.data.entity.DriverDetailEntity;
import com.zenmevex.passenger.data.entity.EmergencyInfoEntity;
import com.zenmevex.passenger.data.entity.EmergencyStatusEntity;
import com.zenmevex.passenger.data.entity.GoodsPhotoEntity;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.passenger.data.entity.InvoiceHistoryEntity;
import com.zenmevex.passenger.data.entity.MessageEntity;
import com.zenmevex.passenger.data.entity.MoneyEntity;
import com.zenmevex.passenger.data.entity.OrderEvaluationEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.data.entity.WalletEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 乘客端相关接口
 */

public interface PassengerApi {
    /**
     * Takes no arguments, so Retrofit sends the POST with an empty body; getUserInfo and the two
     * emergency getters below work the same way.
     */
    @POST("wallet/getWallet")
    Observable<WalletEntity> getWallet();

    /**
     * A null areaCode drops the field from the form rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("wallet/listDenominations")
    Observable<List<MoneyEntity>> listDenominations(@Field("areaCode") String areaCode);

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("login/logout")
    Observable<String> logout(@FieldMap HashMap<String,String> params);



    @FormUrlEncoded
    @POST("marketing/isOpenCity")
    Observable<InvitationEntity> isCityOpen(@Field("adCode") String adCode);

    @POST("user/info")
    Observable<PassengerEntity> getUserInfo();

    @FormUrlEncoded
    @POST("user/setInfo")
    Observable<String> setUserInfo(@FieldMap HashMap<String,Object> params);

    /**
     * The single file part carries its own name and filename, because the annotation supplies
     * neither; the reply is taken as a plain String.
     */
    @Multipart
    @POST("user/uploadImage")
    Observable<String> uploadUserImage(@Part MultipartBody.Part file);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 发票
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("wallet/billing")
    Observable<String> createBilling(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("wallet/billingByRoute")
    Observable<List<BillingEntity>> listBillingByRoute(@Field("nowPage") int page);

    /**
     * Same paging contract and BillingEntity list as listBillingByRoute, but against the
     * billingByCharge path.
     */
    @FormUrlEncoded
    @POST("wallet/billingByCharge")
    Observable<List<BillingEntity>> listBillingByCharge(@Field("nowPage") int page);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 我的钱包
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("wallet/account")
    Observable<List<DetailsEntity>> listAccountDetails(@Field("nowPage") int page);



    @FormUrlEncoded
    @POST("wallet/listBillingHistory")
    Observable<List<InvoiceHistoryEntity>> listBillingHistory(@Field("nowPage") int page);

    /**
     * Unlike the Alipay variant below, this also sends a spbillCreateIp field and decodes the
     * reply into a WechatEntity instead of a String.
     */
    @FormUrlEncoded
    @POST("wallet/walletWxPay")
    Observable<WechatEntity> rechargeByWechat(@Field("rechargeId") String id, @Field("spbillCreateIp") String ip);

    @FormUrlEncoded
    @POST("wallet/walletAliPay")
    Observable<String> rechargeByAlipay(@Field("rechargeId") String id);

    /**
     * A null couponId leaves couponUuid out of the form, so the request then carries only
     * orderUuid; getAlipayTradeUrl and getWechatTradeUrl treat couponUuid the same way.
     */
    @FormUrlEncoded
    @POST("wallet/pay")
    Observable<String> payWallet(@Field("orderUuid") String id, @Field("couponUuid") String couponId);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 优惠券
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("coupon/listUsable")
    Observable<List<CouponEntity>> listUsableCoupons(@Field("nowPage") int page, @Field("tripType") Integer type);

    /**
     * totalFare is a double, converted through its default string form, so 12 is sent as "12.0"
     * and 12.5 as "12.5".
     */
    @FormUrlEncoded
    @POST("coupon/listPay")
    Observable<List<CouponEntity>> listPayCoupons(
            @Field("typeModule") int type,
            @Field("totalFare") double money,
            @Field("originCityUuid") String cityId
    );

    @FormUrlEncoded
    @POST("drawCdkeyGift")
    Observable<String> drawCdkeyGift(@Field("code") String code);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 平台消息
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("message/list")
    Observable<List<MessageEntity>> listMessages(@Field("nowPage") int page, @Field("areaID") String cityID);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 乘客订单评价
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST("driEvaluateList")
    Observable<List<OrderEvaluationEntity>> listDriverEvaluations(
            @Field("driverUuid") String id,
            @Field("nowPage") int page
    );

    /**
     * score is a double, so a score of 5 goes out as "5.0"; label and content travel as separate
     * comment and commentStr fields.
     */
    @FormUrlEncoded
    @POST("comment/add")
    Observable<String> addComment(
            @Field("orderUuid") String id,
            @Field("comment") String label,
            @Field("commentStr") String content,
            @Field("score") double score
    );

    /**
     * images travels as one form value, and listenRecording is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("complaint/add")
    Observable<String> addComplaint(
            @Field("orderUuid") String id,
            @Field("complaintStr") String content,
            @Field("images") String images,
            @Field("listenRecording") int hasRecording
    );

    @FormUrlEncoded
    @POST("driInfo")
    Observable<DriverDetailEntity> getDriverInfo(@Field("driverUuid") String driverUuid);

    /**
     * lng and lat are boxed Doubles, so a null coordinate omits its field instead of failing the
     * call.
     */
    @FormUrlEncoded
    @POST("alarm/add")
    Observable<String> addAlarm(@Field("orderUuid") String orderId, @Field("alarmLng") Double lng, @Field("alarmLat") Double lat);

    /**
     * All six arguments are Strings, and any null one is dropped, so the report can go out with
     * only the fields that are set.
     */
    @FormUrlEncoded
    @POST("uploadErrorMsg")
    Observable<String> uploadErrorMessage(@Field("errorTime") String time,
                                          @Field("errorModule") String module,
                                          @Field("errorType") String type,
                                          @Field("errorMsg") String msg,
                                          @Field("terminalId") String terminalId,
                                          @Field("terminalVersion") String terminalVersion);

    @FormUrlEncoded
    @POST("pay/alipay/tradeUrl")
    Observable<String> getAlipayTradeUrl(@Field("orderUuid") String orderId, @Field("couponUuid") String couponId);

    /**
     * Sends the client IP as spbillCreateIp, like rechargeByWechat, and decodes into the same
     * WechatEntity.
     */
    @FormUrlEncoded
    @POST("pay/wx/tradeUrl")
    Observable<WechatEntity> getWechatTradeUrl(
            @Field("orderUuid") String orderId,
            @Field("couponUuid") String couponId,
            @Field("spbillCreateIp") String tripIp
    );


    @POST("emergency/emergencyInfo")
    Observable<EmergencyInfoEntity> getEmergencyInfo();

    @POST("emergency/settingInfo")
    Observable<EmergencyStatusEntity> getEmergencySettings();

    /**
     * emergencyStatus is a primitive int, so a status value is always present in the form.
     */
    @FormUrlEncoded
    @POST("emergency/updateStatus")
    Observable<String> updateEmergencyStatus(
            @Field("emergencyUuid") String id,
            @Field("emergencyStatus") int status
    );

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 紧急联系人
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("emergency/addMember")
    Observable<String> addEmergencyMember(
            @Field("memberName") String name,
            @Field("memberMobile") String mobile
    );

    /**
     * Identifies the member by both emergencyUuid and memberUuid; deleteEmergencyMember below
     * takes the same pair.
     */
    @FormUrlEncoded
    @POST("emergency/updateMember")
    Observable<String> updateEmergencyMember(
            @Field("emergencyUuid") String emergencyId,
            @Field("memberUuid") String memberId,
            @Field("memberName") String name,
            @Field("memberMobile") String mobile
    );

    @FormUrlEncoded
    @POST("emergency/delMember")
    Observable<String> deleteEmergencyMember(
            @Field("emergencyUuid") String emergencyId,
            @Field("memberUuid") String memberId
    );

    /**
     * Same multipart shape as the complaint-image upload in OrderApi2, a passengerMobile text part
     * plus a self-named file part, but on a path without the token segment and decoded into
     * GoodsPhotoEntity.
     */
    @Multipart
    @POST("join/order/parcel/uploadPhoto")
    Observable<GoodsPhotoEntity> uploadGoodsPhoto(@Part("passengerMobile") RequestBody phone, @Part MultipartBody.Part file);
}
