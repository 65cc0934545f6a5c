/*
 * Runs the parcel-booking screen. It finds the carpool line that serves the sender's origin and
 * restores the stored origin and destination lines and addresses. It then fetches sender details,
 * parcel tags and a price valuation, and finally uploads a parcel photo and submits the order.
 * Most state lives in the shared BookingPresenter store, but originLine, destLine, the parcel
 * codes and names, the tag lists and calculationUuid are kept here and read by isOrderReady,
 * requestValuation and submitOrder. Map and UI events arrive over the default EventBus only while
 * the presenter is resumed, and results go back both to the view and out as FullEnvelope posts.
 */
package com.zenmevex.passenger.module.home.goods;

import com.orhanobut.logger.Logger;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.data.entity.GoodsMsgTagEntity;
import com.zenmevex.passenger.data.entity.GoodsPhotoEntity;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.passenger.util.RetryPolicy;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on its supertypes for the active flag, the disposables container and the handleError and
 * handleRequestError helpers, none of which are declared here.
 */
public class GoodsOrderPresenter extends BasePresenter implements Listener {
    private final GoodsHomeView view;
    private final LocationRepository locationRepository;
    private final CarpoolRepository carpoolRepository;
    private final PassengerRepository passengerRepository;
    /**
     * Shared booking state that this presenter reads and writes: current state, service type,
     * return and pending lines, origin and destination addresses, sender, receiver and the order
     * note that is uploaded as the parcel photo.
     */
    private final BookingPresenter orderFormStore;
    private final AddressRepository addressRepository;
    /**
     * Used only by localizeText, which hands a key to getTextValue.
     */
    private final ConfigManager textLocalizer;

    /**
     * Local copies of the chosen lines. requestValuation and loadParcelTags read both UUIDs
     * without a null check, so both must be set before either is called; isOrderReady requires
     * both.
     */
    private CarpoolLineVO originLine;
    private CarpoolLineVO destLine;
    /**
     * Zero means no departure time was chosen, and submitOrder then sends null instead of 0.
     */
    private long departTime;
    /**
     * Filled from the store's zone id in onResume and passed as the third argument of getNearLines
     * in onLocationReceived; the map path in onMapEvent passes 1 there instead.
     */
    private int searchRadius;
    private String parcelTypeCode, parcelWeightCode, parcelVolumeCode, remark,
            parcelTypeName, parcelWeightName, parcelVolumeName;
    private String parcelPhotoPath;
    /**
     * Comes from the parcel tag response; loadTagsFromEntity turns a missing value into "", and an
     * empty value keeps isOrderReady false.
     */
    private String calculationUuid;
    /**
     * Null until loadTagsFromEntity first runs; after that each list is non-null, possibly empty.
     */
    private List<GoodsMsgTagEntity.ParcelTagBean> parcelTypeTags,
            parcelWeightTags;
    private List<GoodsMsgTagEntity.ParcelVolumeTagBean> parcelVolumeTags;

    GoodsOrderPresenter(GoodsHomeView view_,
                        LocationRepository lr,
                        PassengerRepository passengerRepository_,
                        CarpoolRepository cr,
                        BookingPresenter store_,
                        AddressRepository ar,
                        ConfigManager t) {
        view = view_;
        locationRepository = lr;
        passengerRepository = passengerRepository_;
        carpoolRepository = cr;
        orderFormStore = store_;
        addressRepository = ar;
        textLocalizer = t;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume; EventBus refuses a second registration of the
        // same subscriber, so every resume must be matched by this pause.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Registration comes first so that the 1001 envelope posted further down can reach
        // onMapEvent on this instance.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        orderFormStore.setServiceType(ServiceType.GOODS);
        // The zone id is stored under searchRadius and used later as the near-line lookup
        // argument.
        searchRadius = orderFormStore.getZoneId();
        view.switchTab(orderFormStore.getState());
        // Active and on the home tab: load the sender, then either locate the device when there is
        // no origin yet or reuse the origin already in the store.
        if (active && orderFormStore.getState() == HomeState.HOME) {
            ensureSenderInfo(orderFormStore.getState());
            if (orderFormStore.getOriginAddress() == null) {
                // The location result goes to onLocationReceived, which looks up the line at that
                // point; a locate failure shows the locate error string.
                disposables.add(locationRepository.locate()
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onLocationReceived,
                                this::showLocateError));
            } else {
                view.showHomeAddress(orderFormStore.getOriginAddress());
                orderFormStore.setCarpoolLineAlt(orderFormStore.getReturnLine());
                // Posting the origin point as a 1001 envelope runs onMapEvent, which skips the
                // network lookup when the point matches the current origin line's centre.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FullEnvelope(
                        1001,
                        orderFormStore.getOriginAddress().getLatlng()));
            }
        }
        // Not active on the home tab: show sender and receiver and restore both stored lines from
        // the repository instead of locating again.
        if (!active && orderFormStore.getState() == HomeState.HOME) {
            ensureSenderInfo(orderFormStore.getState());
            showReceiver(orderFormStore.getState());
            // Any failure is replaced by a plain "no line" error before onLineLoadError reports
            // it.
            disposables.add(carpoolRepository.getLine(AddressType.ORIGIN)
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .onErrorResumeNext(Observable.error(new Throwable("no line")))
                    .subscribe(this::onOriginLineLoaded,
                            this::onLineLoadError));
            // Destination failures go to onDestinationError, which also wipes the destination-side
            // state.
            disposables.add(carpoolRepository.getLine(AddressType.DESTINATION)
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .onErrorResumeNext(Observable.error(new Throwable("No address line")))
                    .subscribe(this::onDestinationLoaded,
                            this::onDestinationError));
        }
        if (!active && orderFormStore.getOrderNote() != null) {
            view.showPhotoPath(orderFormStore.getOrderNote());
        }
        // Re-prices on every resume once all order inputs are present; the volume code is what is
        // passed as the carType argument.
        if (isOrderReady()) {
            requestValuation(parcelVolumeCode);
        }
        // Message tab: the same two line loads, but with handlers that update the message-side
        // views and post location types.
        if (orderFormStore.getState() == HomeState.MESSAGE) {
            ensureSenderInfo(orderFormStore.getState());
            showReceiver(orderFormStore.getState());
            disposables.add(carpoolRepository.getLine(AddressType.ORIGIN)
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onOriginLoaded, this::onOriginError));
            disposables.add(carpoolRepository.getLine(AddressType.DESTINATION)
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .onErrorResumeNext(Observable.error(new Throwable("No address line")))
                    .subscribe(this::onDestinationLineLoaded, this::onDestinationLoadError));
        }
    }

    /**
     * Every store getter below is dereferenced directly, so the return line, pending line, sender,
     * receiver, both addresses and the last location must all be non-null before this runs.
     */
    public void submitOrder()  {
        JSONObject requestBody = new JSONObject();
        // The zero sentinel set by setDepartTime(0) is sent as null.
        requestBody.put("departTime", departTime == 0 ? null : departTime);
        // Site UUIDs come from the store's return and pending lines, not from the originLine and
        // destLine fields.
        requestBody.put("originSiteUuid", orderFormStore.getReturnLine().getUuid());
        requestBody.put("destSiteUuid", orderFormStore.getPendingCarpoolLine().getUuid());
        requestBody.put("sysWayCalculationUuid",calculationUuid);
        requestBody.put("senderName", orderFormStore.getPassenger().getName());
        requestBody.put("senderMobile", orderFormStore.getPassenger().getMobile());
        requestBody.put("receiverName", orderFormStore.getOtherPassenger().getName());
        requestBody.put("receiverMobile", orderFormStore.getOtherPassenger().getMobile());
        requestBody.put("originCity", orderFormStore.getOriginAddress().getCityName());
        requestBody.put("originAddress", orderFormStore.getOriginAddress().getTitle());
        requestBody.put("originDetailAddress", orderFormStore.getOriginAddress().getAddress());
        requestBody.put("originLat", orderFormStore.getOriginAddress().getLat());
        requestBody.put("originLng", orderFormStore.getOriginAddress().getLng());
        requestBody.put("originAreaCode", orderFormStore.getOriginAddress().getAdCode());
        requestBody.put("destCity", orderFormStore.getDestAddress().getCityName());
        requestBody.put("destAddress", orderFormStore.getDestAddress().getTitle());
        requestBody.put("destDetailAddress", orderFormStore.getDestAddress().getAddress());
        requestBody.put("destLat", orderFormStore.getDestAddress().getLat());
        requestBody.put("destLng", orderFormStore.getDestAddress().getLng());
        requestBody.put("passengerLat", locationRepository.getLastLocation().getLatitude());
        requestBody.put("passengerLng", locationRepository.getLastLocation().getLongitude());
        requestBody.put("parcelTypeCode", parcelTypeCode);
        requestBody.put("parcelWeightCode", parcelWeightCode);
        requestBody.put("parcelVolumeCode", parcelVolumeCode);
        // The three display names are joined with commas, e.g. "Docs", "1kg", "Small" becomes
        // "Docs,1kg,Small".
        requestBody.put("parcelInfoName", parcelTypeName + ","
                + parcelWeightName + ","
                + parcelVolumeName);
        requestBody.put("remark", remark);
        // When reached through uploadParcelPhoto, this holds the path returned by the upload just
        // before this call.
        requestBody.put("parcelPhoto", parcelPhotoPath);
        requestBody.put("orderSource", "1");
        // Loading is shown on subscribe and hidden after success or failure; success stores the
        // order id and resets the store to home.
        carpoolRepository.submitOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> setSubmitting()).doAfterTerminate(view::hideLoading)
                .subscribe(this::onOrderCreated, this::onSubmitError);
    }

    private void setSubmitting() {
        view.setLoading(true);
    }

    private void onSubmitError(Throwable e) {
        // Error code 20002 shows the server's message in a one-button dialog; this cast requires
        // the view to be a GoodsHomeFragment. Any other error goes to the shared request-error
        // handling.
        if (e instanceof RequestError && ((RequestError) e).getErrCode() == 20002) {
            new AlertDialogBuilder(((GoodsHomeFragment) view).getActivity())
                    .build()
                    .setContent(e.getMessage())
                    .setConfirmButton("好的", AlertDialogBuilder::dismiss)
                    .show();
        } else {
            handleRequestError(e, view);
        }
    }


    /**
     * Posts a 102 envelope with different numeric arguments for the message and waiting tabs;
     * other states post nothing.
     */
    public void showOrderTip() {
        if (orderFormStore.getState() == HomeState.MESSAGE) {
            // With no destination yet, only recentres on the origin and returns, so no tip is
            // posted.
            if (orderFormStore.getDestAddress() == null) {
                orderFormStore.postLatLng(new LatLng(orderFormStore.getOriginAddress().getLat(),
                        orderFormStore.getOriginAddress().getLng()));
                return;
            }
            EventBus.getDefault().post(new FullEnvelope(
                    102, 96, 320));
        } else if (orderFormStore.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new FullEnvelope(
                    102, 135, 50));
        }
    }

    /**
     * Recentres on the fix, then asks for nearby lines and keeps the one that covers this point.
     * Success goes to onLocatedLineFound; a closed city or any other failure goes to
     * onOrderFlowError.
     */
    private void onLocationReceived(AMapLocation location) {
        orderFormStore.postLatLng(new LatLng(location.getLatitude(),
                location.getLongitude()));
        disposables.add(carpoolRepository.getNearLines(location.getLatitude(),
                location.getLongitude(),
                searchRadius,
                null,
                1)
                .flatMap(this::findMatchingLine)
                .compose(RxTransformers.throttleClick())
                .subscribe(x -> onLocatedLineFound(location, x),
                        this::onOrderFlowError));
    }

    private void onLineLoadError(Throwable e) {
        handleRequestError(e, view);
    }

    /**
     * Returns the first line whose matchCurPoint flag is set and saves it as the repository's
     * origin line. An empty list fails with the city-not-open error, and so does a list with no
     * matching entry, e.g. [A(false), B(true)] yields B while [A(false)] fails.
     */
    private Observable<CarpoolLineVO> findMatchingLine(List<CarpoolLineEntity> lines) {
        if (lines.isEmpty()) {
            return cityNotOpenResult();
        }
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getMatchCurPoint()) {
                return Observable.just(lines.get(i))
                        .doOnNext(this::saveOrigin)
                        .map(CarpoolLineVO::createFrom);
            }
            // The last index was checked without a match, so the point is treated as not covered.
            if (lines.size() - 1 == i) {
                return cityNotOpenResult();
            }
        }
        return cityNotOpenResult();
    }

    private void saveOrigin(CarpoolLineEntity x) {
        carpoolRepository.setLine(AddressType.ORIGIN, x);
    }

    /**
     * Makes the found line the origin in the view, the store and both store line slots.
     */
    private void onLocatedLineFound(AMapLocation location, CarpoolLineVO x) {
        if (x != null) {
            view.showCarpoolLineInfo(x);
            originLine = x;
            orderFormStore.setCarpoolLine(x);
            orderFormStore.setReturnLine(originLine);
            // A type 1 line gets its address by reverse geocoding the device point and posts a
            // bare 200. Any other type uses the line itself as the origin address and posts 200
            // with the line name.
            if (originLine.getType() == 1) {
                locateByLatLng(new LatLng(location.getLatitude(),
                        location.getLongitude()));
                org.greenrobot.eventbus.EventBus.getDefault().post(new FullEnvelope(
                        200));
            } else {
                orderFormStore.setOriginAddress(AddressVO.createFrom(originLine));
                orderFormStore.setFavoriteAddress(AddressVO.createFrom(originLine));
                org.greenrobot.eventbus.EventBus.getDefault().post(new FullEnvelope(
                        200, x.getName()));
            }
        }
    }

    private void locateByLatLng(LatLng latLng) {
        // first() takes one geocode result; if the source completes empty, RxJava fails it with
        // "Sequence contains no elements", which onLocateByAddressError checks for.
        locationRepository.reverseGeocode(latLng)
                .first()
                .retryWhen(new RetryPolicy())
                .doOnNext(addressRepository::setPickup)
                .doOnError(this::onReverseGeocodeError)
                .map(AddressVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::applyGeocodedAddress,
                        this::onLocateByAddressError);
    }

    private void onReverseGeocodeError(Throwable e) {
        // Clears the stored pickup, so a later getPickup does not return an address for a point
        // that could not be geocoded.
        addressRepository.setPickup(null);
    }

    private void applyGeocodedAddress(AddressVO a) {
        view.showHomeAddress(a);
        orderFormStore.setOriginAddress(a);
        orderFormStore.setFavoriteAddress(a);
    }

    private void onLocateByAddressError(Throwable e) {
        // An empty geocode result enables the form and posts 307. Any other failure clears the
        // shown address and posts 202.
        if ("Sequence contains no elements".equals(e.getMessage())) {
            view.enableForm();
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    new FullEnvelope(307));
        } else {
            view.showHomeAddress(null);
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    new FullEnvelope(202));
        }
    }

    /**
     * Keeps the new order's UUID in the store before resetting it to the home state.
     */
    private void onOrderCreated(CarpoolOrderEntity z) {
        orderFormStore.setOrderId(z.getUuid());
        orderFormStore.resetToHome();
    }

    private void showLocateError(Throwable e) {
        handleError(e, R.string.locate_error, view);
    }

    /**
     * onOrderFlowError recognises this case only by comparing the message with the same string
     * resource, so the message must stay the localised city_not_open text.
     */
    private Observable<CarpoolLineVO> cityNotOpenResult() {
        return Observable.error(new Error(ResUtils.getString(R.string.city_not_open)));
    }

    /**
     * When the store already has a sender with both name and mobile, it is shown at once.
     * Otherwise the current passenger is fetched, written into the store and then shown, and a
     * failure shows an empty sender.
     */
    public void ensureSenderInfo(HomeState state) {
        Observable<PassengerVO> request;
        Action1<PassengerVO> onSender;
        Action1<Throwable> onSenderError;
        if (orderFormStore.getPassenger() != null) {
            if (orderFormStore.getPassenger().getName() == null || orderFormStore.getPassenger().getMobile() == null) {
                request = passengerRepository.getCurrentPassenger()
                        .map(PassengerVO::createFrom)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::bindPassengerInfoSynced).onErrorResumeNext(Observable.error(new Throwable("No Sender")));
                onSender = x -> applySenderInfo(state, x);
                onSenderError = e -> onSenderLookupFailed(state, e);
            } else {
                view.hidePassenger(orderFormStore.getPassenger(), state);
                // Returning here also keeps the unassigned request and callbacks below from being
                // used.
                return;
            }
        } else {
            request = passengerRepository.getCurrentPassenger()
                    .map(PassengerVO::createFrom)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::bindPassengerInfo).onErrorResumeNext(Observable.error(new Throwable("No Sender")));
            onSender = x -> onSenderLoadedAndSet(state, x);
            onSenderError = e -> onSenderFetchFailed(state, e);
        }
        // One subscription serves whichever branch assigned the request and callbacks.
        request.subscribe(onSender, onSenderError);
    }

    /**
     * Writes the fetched passenger into both the passenger and passenger-detail slots of the
     * store.
     */
    private void bindPassengerInfo(PassengerVO x) {
        orderFormStore.setPassenger(x);
        orderFormStore.setPassengerDetail(x);
    }

    private void bindPassengerInfoSynced(PassengerVO x) {
        orderFormStore.setPassenger(x);
        orderFormStore.setPassengerDetail(x);
    }

    private void applySenderInfo(HomeState state, PassengerVO x) {
        view.hidePassenger(x, state);
    }

    private void onSenderLookupFailed(HomeState state, Throwable e) {
        // Only the replaced "No Sender" error clears the sender view; other messages are ignored.
        if (e.getMessage().equals("No Sender")) {
            view.hidePassenger(null, state);
        }
    }

    private void onSenderLoadedAndSet(HomeState state, PassengerVO x) {
        view.hidePassenger(x, state);
    }

    private void onSenderFetchFailed(HomeState state, Throwable e) {
        if (e.getMessage().equals("No Sender")) {
            view.hidePassenger(null, state);
        }
    }

    /**
     * Uploads the file named by the store's order note under the sender's mobile, so a sender must
     * be set. Only a successful upload leads to submitOrder; an upload failure shows the network
     * error and no order is sent.
     */
    public void uploadParcelPhoto() {
        carpoolRepository.uploadGoodsImage(
                orderFormStore.getOrderNote(),
                orderFormStore.getPassenger().getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPhotoPicked,
                        this::showNetworkError);
    }

    private void onPhotoPicked(GoodsPhotoEntity e) {
        // Keeps the server-side photo path for the parcelPhoto field, then submits right away.
        parcelPhotoPath = e.getPhotoPath();
        submitOrder();
    }

    public PassengerVO getSender() {
        return orderFormStore.getPassenger();
    }

    public PassengerVO getReceiver() {
        return orderFormStore.getOtherPassenger();
    }

    public void showReceiver(HomeState state) {
        // Passes the stored receiver, or null when there is none.
        view.showPassenger(orderFormStore.getOtherPassenger() != null ? orderFormStore.getOtherPassenger() : null, state);
    }

    /**
     * True only when both lines, both addresses, all three parcel codes, the calculation UUID and
     * the order note are present. After resetOrderState the codes and UUID are "", so this returns
     * false until tags and choices are set again.
     */
    public boolean isOrderReady() {
        return originLine != null
                && destLine != null
                && orderFormStore.getOriginAddress() != null
                && orderFormStore.getDestAddress() != null
                && !TextUtils.isEmpty(parcelTypeCode)
                && !TextUtils.isEmpty(parcelWeightCode)
                && !TextUtils.isEmpty(parcelVolumeCode)
                && !TextUtils.isEmpty(calculationUuid)
                && !TextUtils.isEmpty(orderFormStore.getOrderNote());
    }

    /**
     * Uses the originLine and destLine fields, so both must be non-null. Errors are replaced by a
     * fixed message and then open a retry dialog.
     */
    public void requestValuation(String carType) {
        carpoolRepository.getReserveGoodsEvaluation(originLine.getUuid(),
                destLine.getUuid(),
                carType,
                calculationUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.error(new Throwable("valuationInfo is empty")))
                .subscribe(view::showGoodsEvaluation, this::showDataLoadError);
    }

    /**
     * The cancel button only dismisses; the confirm button retries through retryValuation.
     */
    private void showDataLoadError(Throwable e) {
        new AlertDialogBuilder(view.getContext())
                .build()
                .setContent("数据加载失败，请重试")
                .setCancelButton("取消", AlertDialogBuilder::dismiss)
                .setConfirmButton("继续约车", this::retryValuation)
                .show();
    }

    private void retryValuation(AlertDialogBuilder dialog) {
        dialog.dismiss();
        // Retries with the parcel volume code, the same argument onResume passes.
        requestValuation(parcelVolumeCode);
    }

    public AddressVO getOriginAddress() {
        return orderFormStore.getOriginAddress();
    }

    public AddressVO getDestAddress() {
        return orderFormStore.getDestAddress();
    }

    /**
     * Reads the store's return line, which is where the origin line is kept.
     */
    public CarpoolLineVO getOriginLine() {
        return orderFormStore.getReturnLine();
    }

    /**
     * Reads the store's pending line, which is where the destination line is kept.
     */
    public CarpoolLineVO getDestinationLine() {
        return orderFormStore.getPendingCarpoolLine();
    }

    /**
     * Also refreshes the shown time; 0 is used by resets and destination changes to clear it.
     */
    public void setDepartTime(long departTime_) {
        departTime = departTime_;
        view.showMessageTime(departTime);
    }

    /**
     * Called with empty strings by resetOrderState, which makes isOrderReady false.
     */
    public void setParcelCodes(String parcelTypeCode_,
                               String parcelWeightCode_,
                               String parcelVolumeCode_,
                               String remark_) {
        parcelTypeCode = parcelTypeCode_;
        parcelWeightCode = parcelWeightCode_;
        parcelVolumeCode = parcelVolumeCode_;
        remark = remark_;
    }

    public String localizeText(String key) {
        return textLocalizer.getTextValue(key);
    }

    public void setParcelNames(String parcelTypeName_,
                               String parcelWeightName_,
                               String parcelVolumeName_) {
        parcelTypeName = parcelTypeName_;
        parcelWeightName = parcelWeightName_;
        parcelVolumeName = parcelVolumeName_;
    }

    /**
     * Loads the parcel type, weight and volume tags for the current line pair; both line fields
     * must be set. Success replaces the tag lists and calculation UUID, then resets the message
     * view.
     */
    public void loadParcelTags() {
        carpoolRepository.getGoodsMsglist(originLine.getUuid(),
                destLine.getUuid())
                .onErrorResumeNext(Observable.error(new Throwable("No Tag")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTagsLoaded,
                        this::showNetworkError);
    }

    private void onTagsLoaded(GoodsMsgTagEntity ms) {
        loadTagsFromEntity(ms);
        view.resetMessage();
    }

    private void showNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Handles the line found for a point picked on the map.
     */
    private void onMapLineFound(FullEnvelope envelope, CarpoolLineVO x) {
        if (x != null) {
            // Only a different line UUID replaces the origin and clears the destination, because
            // the old destination was chosen for the old origin. Selecting the same line again
            // keeps the destination.
            if (originLine == null || !originLine.getUuid().equals(x.getUuid())) {
                view.showCarpoolLineInfo(x);
                originLine = x;
                orderFormStore.setCarpoolLine(x);
                orderFormStore.setReturnLine(originLine);
                clearDestination();
            }
            if (x.getType() == 1) {
                EventBus.getDefault().post(new FullEnvelope(
                        200));
                // The payload is the LatLng carried by the 1001 envelope that started this lookup.
                locateByLatLng((LatLng) envelope.payload);
            } else {
                EventBus.getDefault().post(new FullEnvelope(
                        200, x.getName()));
            }
        }
    }

    /**
     * throttleFirst lets through at most one fix per one-second window, and each passing fix is
     * posted as a 106 envelope. Errors are only logged.
     */
    public void startLocationPolling() {
        disposables.add(locationRepository.locate()
                .compose(RxTransformers.throttleClick())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(location -> EventBus.getDefault().post(new FullEnvelope(
                        106, location)),
                        Logger::d));
    }

    /**
     * Handles 1001 map-centre envelopes only while on the home tab; other codes and states are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(FullEnvelope envelope) {
        if (envelope.code == 1001 && orderFormStore.getState() == HomeState.HOME) {
            LatLng latLng = (LatLng) envelope.payload;
            if (latLng == null) {
                return;
            }
            // Without an origin line, the comparison point falls back to 0, 0.
            double lat = originLine == null ? 0 : originLine.getCenterLat();
            double lon = originLine == null ? 0 : originLine.getCenterLng();
            // Both axes must differ by less than 0.000005 degrees. For example, a centre latitude
            // of 30.123456 and a point at 30.1234589 differ by 0.0000029, so the current line is
            // reused and no lookup is made.
            if (Math.abs(lat - latLng.latitude) < 0.000005 && Math.abs(lon - latLng.longitude) < 0.000005) {
                if (originLine.getType() == 2) {
                    EventBus.getDefault().post(new FullEnvelope(
                            200, originLine.getName()));
                } else {
                    EventBus.getDefault().post(new FullEnvelope(
                            200));
                }
                return;
            }
            // Uses a fixed 1 as the lookup argument rather than searchRadius; results and failures
            // follow the same paths as the located-device lookup.
            carpoolRepository.getNearLines(latLng.latitude,
                    latLng.longitude,
                    1,
                    null,
                    1)
                    .flatMap(this::findMatchingLineWithSave)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(x -> onMapLineFound(envelope, x),
                            this::onOrderFlowError);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope envelope) {
        // Code 3 resets and returns to the home tab with location polling, 11 switches to the
        // message tab, and 100 resets and opens the order detail whose id is the string payload.
        // Other codes do nothing.
        switch (envelope.code) {
            case 3:
                resetOrderState();
                view.switchTab(HomeState.HOME);
                startLocationPolling();
                break;
            case 11:
                view.switchTab(HomeState.MESSAGE);
                break;
            case 100:
                resetOrderState();
                view.openOrderDetail((String) envelope.payload);
                break;
        }
    }

    /**
     * Clears the destination side, receiver, note, photo, message text, time, parcel choices and
     * tags. The origin line and origin address are kept.
     */
    private void resetOrderState() {
        orderFormStore.setRecentAddress(null);
        orderFormStore.setPendingCarpoolLine(null);
        orderFormStore.setDestAddress(null);
        orderFormStore.setOtherPassenger(null);
        orderFormStore.setOrderNote(null);
        view.showPhotoPath(null);
        showReceiver(orderFormStore.getState());
        orderFormStore.setMessageText("");
        view.showMessageTime(0);
        carpoolRepository.setLine(AddressType.DESTINATION, null);
        setParcelCodes("", "", "", "");
        setParcelNames("", "", "");
        // An empty entity leaves the tag lists empty and the calculation UUID blank through the
        // normalisation in loadTagsFromEntity.
        loadTagsFromEntity(new GoodsMsgTagEntity());
    }

    private void loadTagsFromEntity(GoodsMsgTagEntity tags) {
        // Missing or empty values become "" or a new empty list, so the getters below return
        // non-null values once this has run.
        calculationUuid = !TextUtils.isEmpty(tags.getSysWayCalculationUuid()) ? tags.getSysWayCalculationUuid() : "";
        parcelTypeTags = tags.getParcelType() != null && tags.getParcelType().size() > 0 ? tags.getParcelType() : new ArrayList<>();
        parcelWeightTags = tags.getParcelWeight() != null && tags.getParcelWeight().size() > 0 ? tags.getParcelWeight() : new ArrayList<>();
        parcelVolumeTags = tags.getParcelVolume() != null && tags.getParcelVolume().size() > 0 ? tags.getParcelVolume() : new ArrayList<>();
    }

    public List<GoodsMsgTagEntity.ParcelTagBean> getParcelTypeTags() {
        return parcelTypeTags;
    }

    public List<GoodsMsgTagEntity.ParcelTagBean> getParcelWeightTags() {
        return parcelWeightTags;
    }

    public List<GoodsMsgTagEntity.ParcelVolumeTagBean> getParcelVolumeTags() {
        return parcelVolumeTags;
    }

    /**
     * Same matching rule as findMatchingLine, used by the map-driven lookup in onMapEvent; the
     * chosen line is also saved as the repository's origin.
     */
    private Observable<CarpoolLineVO> findMatchingLineWithSave(List<CarpoolLineEntity> lines) {
        if (lines.isEmpty()) {
            return cityNotOpenResult();
        }
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getMatchCurPoint()) {
                return Observable.just(lines.get(i))
                        .doOnNext(this::saveOriginSelected)
                        .map(CarpoolLineVO::createFrom);
            }
            if (lines.size() - 1 == i) {
                return cityNotOpenResult();
            }
        }
        return cityNotOpenResult();
    }

    private void saveOriginSelected(CarpoolLineEntity x) {
        carpoolRepository.setLine(AddressType.ORIGIN, x);
    }

    private void onOrderFlowError(Throwable err) {
        // A closed city is recognised by comparing the error message with the city_not_open
        // string. Either way the selection is cleared first; a closed city then enables the form
        // and posts 307, and any other failure posts 203.
        boolean closedCity = ResUtils.getString(R.string.city_not_open).equals(err.getMessage());
        clearAllSelections();
        if (closedCity) {
            view.enableForm();
            EventBus.getDefault().post(new FullEnvelope(
                    307));
        } else {
            EventBus.getDefault().post(new FullEnvelope(
                    203));
        }
    }

    /**
     * Clears the origin line in this presenter, the store, the view and both repositories, then
     * the destination through clearDestination.
     */
    private void clearAllSelections() {
        originLine = null;
        orderFormStore.setCarpoolLine(null);
        orderFormStore.setReturnLine(null);
        orderFormStore.setOriginAddress(null);
        orderFormStore.setFavoriteAddress(null);
        view.showCarpoolLineInfo(null);
        view.showHomeAddress(null);
        addressRepository.setPickup(null);
        carpoolRepository.setLine(AddressType.ORIGIN, null);
        clearDestination();
    }

    /**
     * Clears the pending line, recent address, stored destination address and destination line.
     * The destLine field and the store's destination address are left as they are.
     */
    private void clearDestination() {
        orderFormStore.setPendingCarpoolLine(null);
        orderFormStore.setRecentAddress(null);
        view.hideCarpoolLineInfo(null);
        addressRepository.setDestination(null);
        carpoolRepository.setLine(AddressType.DESTINATION, null);
    }

    private void onAddressLookupError(Throwable e) {
        // "no address" is the message substituted upstream when the stored pickup lookup fails,
        // and it just clears the shown address.
        if (e.getMessage().equals("no address")) {
            view.showHomeAddress(null);
        } else {
            handleRequestError(e, view);
        }
    }

    /**
     * Filter predicate: a null address clears the origin view and is dropped, so
     * applyOriginAddress only ever sees a non-null value.
     */
    private Boolean validateOriginAddress(AddressVO a) {
        if (a == null) {
            view.showOriginAddress(null);
        }
        return a != null;
    }

    private void applyOriginAddressFromLine(AddressVO a) {
        view.showHomeAddress(a);
        // The area code is what is stored as the city name.
        orderFormStore.setCityName(a.getAdCode());
        orderFormStore.setOriginAddress(a);
        orderFormStore.setFavoriteAddress(a);
        orderFormStore.postLatLng(a.getLatlng());
    }

    private void onOriginError(Throwable e) {
        handleRequestError(e, view);
    }

    /**
     * Home-tab restore of the origin line: shows it and recentres on its centre. A type 1 line
     * then loads the stored pickup address. Other types use the line itself as the origin and
     * clear the free-address view and the stored pickup.
     */
    private void onOriginLineLoaded(CarpoolLineVO x) {
        originLine = x;
        view.showCarpoolLineInfo(originLine);
        orderFormStore.setCarpoolLine(originLine);
        orderFormStore.postLatLng(new LatLng(x.getCenterLat(), x.getCenterLng()));
        if (x.getType() == 1) {
            addressRepository.getPickup()
                    .map(AddressVO::createFrom)
                    .onErrorResumeNext(Observable.error(new Throwable("no address")))
                    .compose(RxTransformers.throttleClick())
                    .filter(this::onDestLoadedFilter)
                    .subscribe(this::applyOriginAddressFromLine,
                            this::onAddressLoadError);
        } else {
            orderFormStore.setOriginAddress(AddressVO.createFrom(x));
            orderFormStore.setFavoriteAddress(AddressVO.createFrom(x));
            view.showHomeAddress(null);
            addressRepository.setPickup(null);
        }
    }

    private void onAddressLoadError(Throwable e) {
        if (e.getMessage().equals("no address")) {
            view.showHomeAddress(null);
        } else {
            handleRequestError(e, view);
        }
    }

    /**
     * Same null filtering as validateOriginAddress, but it clears the home address view instead of
     * the origin view.
     */
    private Boolean onDestLoadedFilter(AddressVO a) {
        if (a == null) {
            view.showHomeAddress(null);
        }
        return a != null;
    }

    /**
     * Message-tab restore of the origin line. Unlike onOriginLineLoaded, it updates the message
     * line view, posts the ORIGIN location type and does not clear the home address view.
     */
    private void onOriginLoaded(CarpoolLineVO x) {
        originLine = x;
        view.updateCarpoolLine(originLine);
        orderFormStore.postLocationType(LocationVO.LocationVOType.ORIGIN);
        orderFormStore.postLatLng(new LatLng(x.getCenterLat(), x.getCenterLng()));
        if (x.getType() == 1) {
            addressRepository.getPickup()
                    .map(AddressVO::createFrom)
                    .onErrorResumeNext(Observable.error(new Throwable("no address")))
                    .compose(RxTransformers.throttleClick())
                    .filter(this::validateOriginAddress)
                    .subscribe(this::applyOriginAddress,
                            this::onAddressLookupError);
        } else {
            orderFormStore.setOriginAddress(AddressVO.createFrom(x));
            orderFormStore.setFavoriteAddress(AddressVO.createFrom(x));
            addressRepository.setPickup(null);
        }
    }

    /**
     * Sets only the favourite address in the store, not the origin address.
     */
    private void applyOriginAddress(AddressVO a) {
        view.showOriginAddress(a);
        orderFormStore.setCityName(a.getAdCode());
        orderFormStore.setFavoriteAddress(a);
        orderFormStore.postLatLng(a.getLatlng());
    }

    /**
     * Message-tab restore of the destination line. A type 1 line shows the stored destination
     * address before switching to the message state; other types switch directly. The store's
     * destination address is not written here.
     */
    private void onDestinationLineLoaded(CarpoolLineVO x) {
        orderFormStore.postLocationType(LocationVO.LocationVOType.ORIGIN);
        destLine = x;
        view.showCarpoolLineMessage(destLine);
        if (x.getType() == 1) {
            disposables.add(addressRepository.getDestination()
                    .map(AddressVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::applyDestAddressFromLine,
                            this::onDestLoadError));
        } else {
            orderFormStore.showMessageState();
        }

    }

    /**
     * Resets the location type to DEST and clears the message line view before clearing the
     * destination state.
     */
    private void onDestinationLoadError(Throwable e) {
        orderFormStore.postLocationType(LocationVO.LocationVOType.DEST);
        view.showCarpoolLineMessage(null);
        handleRequestError(e, view);
        clearDestination();
    }

    private void onDestLoadError(Throwable e) {
        handleRequestError(e, view);
    }

    /**
     * Home-tab restore of the destination line into the destLine field and the store's pending
     * line.
     */
    private void onDestinationLoaded(CarpoolLineVO x) {
        destLine = x;
        orderFormStore.setPendingCarpoolLine(destLine);
        view.hideCarpoolLineInfo(destLine);
        // A type 1 line loads the stored destination address; other types use the line itself.
        // Both paths set the destination, switch to the message state, clear inputs and reset the
        // departure time.
        if (x.getType() == 1) {
            disposables.add(addressRepository.getDestination()
                    .map(AddressVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::applyDestinationAddress,
                            this::onAddressError));
        } else {
            orderFormStore.setDestAddress(AddressVO.createFrom(x));
            orderFormStore.showMessageState();
            setDepartTime(0);
            view.clearInputs();
        }
    }

    /**
     * Reports the error, then drops the stored destination so a broken line is not kept.
     */
    private void onDestinationError(Throwable e) {
        handleRequestError(e, view);
        clearDestination();
    }

    private void applyDestAddressFromLine(AddressVO a) {
        view.showDestinationAddress(a);
        orderFormStore.showMessageState();
    }

    /**
     * Unlike applyDestAddressFromLine, this one also stores the destination, clears the inputs and
     * resets the departure time to 0.
     */
    private void applyDestinationAddress(AddressVO a) {
        orderFormStore.setDestAddress(a);
        orderFormStore.showMessageState();
        view.clearInputs();
        setDepartTime(0);
    }

    private void onAddressError(Throwable e) {
        handleRequestError(e, view);
    }
}
