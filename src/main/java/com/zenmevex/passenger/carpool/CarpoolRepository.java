/*
 * Wraps the carpool, order, passenger and fare service interfaces behind one class that the
 * carpool screens call for rides, parcels, fares and uploads. Most methods only forward their
 * arguments, or pack them into a fastjson JSONObject or multipart parts, and return the service's
 * rx Observable as is. The only state is lineCache, which holds one chosen line per address slot.
 * setLine stores a line for a slot and getLine reads it back, so setLine must run for a slot
 * before getLine can succeed for it.
 */
package com.zenmevex.passenger.carpool;

import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.CarpoolApi;
import com.zenmevex.passenger.api.FareApi;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.api.OrderApi2;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.data.entity.CarPoolTagEntity;
import com.zenmevex.passenger.data.entity.CarTypeData;
import com.zenmevex.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.zenmevex.passenger.data.entity.CarpoolWayEntity;
import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.DeparTimeConfigEntity;
import com.zenmevex.passenger.data.entity.FareEntity;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.data.entity.GoodsMsgTagEntity;
import com.zenmevex.passenger.data.entity.GoodsPhotoEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.util.ResUtils;

import rx.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarpoolRepository {

    /**
     * Service interfaces passed in by the constructor; goodsApi is used only by uploadGoodsImage.
     */
    private CarpoolApi carpoolApi;
    private OrderApi2 orderApi;
    private PassengerApi goodsApi;
    private FareApi fareApi;

    /**
     * Keys are "LINE_ORIGIN", "LINE_ORIGIN_PICK" or "LINE_DEST", so the cache holds at most three
     * entries. setLine and getLine each compute the key with the same type-to-key mapping, so a
     * change to one mapping must be made in the other.
     */
    private HashMap<String, CarpoolLineEntity> lineCache = new HashMap<>();

    public CarpoolRepository(CarpoolApi carpoolApi, OrderApi2 orderApi,
                             PassengerApi goodsApi, FareApi fareApi) {

        this.carpoolApi = carpoolApi;
        this.orderApi = orderApi;
        this.goodsApi = goodsApi;
        this.fareApi = fareApi;
    }

    /**
     * Forwards orderId and time to carpoolApi.cancelJoinOrder and returns that Observable.
     */
    public Observable<String> queryOrderState(String orderId, String time) {
        return carpoolApi.cancelJoinOrder(orderId, time);
    }

    public Observable<CarpoolOrderEntity> submitOrder(JSONObject body) {
        return orderApi.createParcelOrder(body);
    }

    /**
     * Passes the OrderParam getters to createJoinOrder by position. Their order must match that
     * interface's parameter order, because swapping two values of the same type would still
     * compile.
     */
    public Observable<CarpoolOrderEntity> reserveOrder(OrderParam param) {

        return
            carpoolApi.createJoinOrder(param.getTypeTime(), param.getDeparTime(), param.getOriginUuid(),
                param.getDestUuid(), param.getTypeJoin(), param.getCarModelUuid(),
                param.getAdultNum(), param.getOriginAreaCode(), param.getOriginCity(),
                param.getOriginAddress(), param.getOriginDetailAddress(),
                param.getOriginLng(), param.getOriginLat(), param.getDestCity(),
                param.getDestAddress(), param.getDestDetailAddress(), param.getDestLng(),
                param.getDestLat(), param.getActualName(), param.getActualMobile(),
                param.getPassengerLng(), param.getPassengerLat(), param.getRemark(),
                param.getOrderSource(), param.getOrderDemand()
                );
    }

    public Observable<List<CarPoolTagEntity>> getTags(int businessType, int identity, int tagType) {
        JSONObject body = new JSONObject();
        body.put("businessType", businessType);
        body.put("identity", identity);
        body.put("tagType", tagType);
        return fareApi.getCarpoolTags(body);
    }

    public Observable<DeparTimeConfigEntity> getDepartureConfig(JSONObject body) {
        return orderApi.getDepartureTimeConfig(body);
    }

    public Observable<CarpoolOrderEntity> getOrder(String orderId) {
        return carpoolApi.getJoinOrderInfo(orderId);
    }

    /**
     * identity is fixed at 1 here, unlike getTags, where the caller chooses it.
     */
    public Observable<FareEntity> getOrderMoney(String orderUuid, String couponUuid) {

        JSONObject param = new JSONObject();
        param.put("orderUuid", orderUuid);
        param.put("identity", 1);
        param.put("couponUuid", couponUuid);
        return fareApi.getFareItems(param);
    }

    public Observable<GoodsMsgTagEntity> getGoodsMsglist(String originSite, String destSite) {

        JSONObject body = new JSONObject();
        body.put("originSiteUuid", originSite);
        body.put("destSiteUuid", destSite);
        return orderApi.getParcelTags(body);
    }

    /**
     * The key is chosen as in setLine: ORIGIN gives "LINE_ORIGIN", ORIGIN_PICK gives
     * "LINE_ORIGIN_PICK", and any other value, null included, gives "LINE_DEST". A missing entry
     * becomes an error Observable rather than an empty one. Its message is "no airport" for
     * ORIGIN_PICK and the localized locate_error text for any other type.
     */
    public Observable<CarpoolLineEntity> getLine(AddressType type) {

        CarpoolLineEntity obj = lineCache.get(
                type == AddressType.ORIGIN ? "LINE_ORIGIN" :
                type == AddressType.ORIGIN_PICK ? "LINE_ORIGIN_PICK" : "LINE_DEST");
        if (obj == null) {
            return Observable.error(new Throwable(
                    type == AddressType.ORIGIN_PICK ? "no airport" : ResUtils.getString(R.string.locate_error)));
        }
        return Observable.just(obj);
    }

    /**
     * Reads when type, count and reserveCost are all zero, and updates otherwise. For example, (0,
     * 0, 0.0) calls getWayInfo, while (0, 1, 0.0) or (0, 0, 5.5) calls updateWayStatus with all
     * four values.
     */
    public Observable<CarpoolWayEntity> getLineSite(String order, int type, int count, double reserveCost) {
        return (type == 0 && count == 0 && reserveCost == 0) ?
                carpoolApi.getWayInfo(order) :
                carpoolApi.updateWayStatus(order, type, count, reserveCost);
    }

    public Observable<GoodsEvaluationEntity> getReserveGoodsEvaluation(String oSiteUuid, String dSiteUuid,
                                                                String parcel, String sysWayUuid) {
        JSONObject request = new JSONObject();
        request.put("originSiteUuid", oSiteUuid);
        request.put("destSiteUuid", dSiteUuid);
        request.put("parcelVolumeCode", parcel);
        request.put("sysWayCalculationUuid", sysWayUuid);

        return orderApi.evaluateParcel(request);
    }

    public Observable<List<CarpoolOrderEntity>> getMyOrders(int businessType, Integer orderType) {
        return carpoolApi.listHomeOrders(businessType, orderType);
    }

    public Observable<CarpoolInfoBySiteEntity> getLineModels(String origin, String dest) {
        return carpoolApi.getWayInfoBySite(origin, dest);
    }

    /**
     * Passes null for both filters, while getAirports passes 2 and the caller's type to the same
     * endpoint.
     */
    public Observable<List<CarpoolLineEntity>> getCities(String cityCode) {
        return carpoolApi.listDestWays(cityCode, null, null);
    }

    public Observable<List<CarpoolLineEntity>> getAirports(String cityCode, int type) {
        return carpoolApi.listDestWays(cityCode, 2, type);
    }

    /**
     * Only type 2 uses the transfer endpoint, and only that endpoint receives status; for any
     * other type, status is dropped.
     */
    public Observable<List<CarpoolLineEntity>> getNearLines(double lat, double lng, int type, Integer status, int searchType) {
        return type == 2 ?
                carpoolApi.listOriginWaysByTransfer(lat, lng, type, status, searchType) :
                carpoolApi.listOriginWays(lat, lng, type, searchType);
    }

    public Observable<CarTypeData> getCarModels(String origin, String dest) {
        return carpoolApi.listCarLevels(origin, dest);
    }

    public Observable<CarpoolPointMatchedByAreaSiteCheckEntity> checkSiteMatch(double lat, double lng, String city, String area) {
        return carpoolApi.matchPointByArea(lat, lng, city, area);
    }

    /**
     * Replaces any earlier line for the slot. A null entity is stored as well, but getLine then
     * fails for that slot as if nothing had been set.
     */
    public void setLine(AddressType addr, CarpoolLineEntity entity) {
        lineCache.put(
                addr == AddressType.ORIGIN ? "LINE_ORIGIN" :
                addr == AddressType.ORIGIN_PICK ? "LINE_ORIGIN_PICK" : "LINE_DEST", entity);
    }

    /**
     * The order id goes in a text/plain part. The file goes in an image/jpeg part under the field
     * "images", named after the file. OkHttp reads the file's bytes when the request body is
     * written, not here.
     */
    public Observable<String> uploadImage(String order, File image) {
        MediaType textType = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(textType, order);

        // 创建RequestBody，用于封装 Part 参数类型
        MediaType imageType = MediaType.parse("image/jpeg");
        RequestBody imageBody = RequestBody.create(imageType, image);

        // 创建 MultipartBody.Part，用于添加到请求的 body 中
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("images", image.getName(), imageBody);

        return orderApi.uploadComplaintImage(body, imagePart);
    }

    public Observable<GoodsPhotoEntity> uploadGoodsImage(String image, String order) {

        File file = new File(image);
        // 创建RequestBody，用于封装参数
        RequestBody parcelUuid = RequestBody.create(MediaType.parse("multipart/form-data"), order);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "parcelPhoto", file.getName(), requestFile);

        return goodsApi.uploadGoodsPhoto(parcelUuid, body);
    }

    /**
     * Uses a subset of the fields that reserveOrder sends. As there, the arguments are positional
     * and must follow computeJoinCost's parameter order.
     */
    public Observable<CostEntity> getOrderCost(OrderParam order) {
        return carpoolApi.computeJoinCost(
                order.getOriginUuid(), order.getDestUuid(), order.getTypeJoin(),
                order.getCarModelUuid(), order.getAdultNum(), order.getDeparTime(),
                order.getOriginLat(), order.getOriginLng(), order.getDestLat(), order.getDestLng()
                );
    }

}
