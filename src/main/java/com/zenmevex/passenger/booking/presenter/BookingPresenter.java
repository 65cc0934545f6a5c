/*
 * Holds the booking state for the passenger home screen and moves it between the HOME, CONFIRM,
 * MESSAGE and WAITING screen states. Each change is made by posting coded envelopes on the default
 * EventBus for other components to act on. showConfirm, showMessageState and startOrder each set
 * the state, post markers and loading flags, and after a 500 ms timer post the map padding for
 * whatever state is current when the timer fires. startOrder also fetches the order from
 * OrderRepository and back-dates the countdown from it. Back presses are routed by the current
 * state, and backToHome and resetToHome return to HOME and clear the repository destination. The
 * rest is get/set state read by other code, plus getScheduledTime, which rounds the clock up to a
 * bookable slot.
 */
package com.zenmevex.passenger.booking.presenter;

import android.content.Context;

import cartypes.CarTypeConfig;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.utils.ToastUtils;

import com.orhanobut.logger.Logger;
import rx.Observable;
import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BookingPresenter {
    private final Context context;
    /**
     * showConfirm and showMessageState post this as the origin marker through
     * LocationVO.createFrom, so set it before either call; only setOriginAddress assigns it in
     * this class.
     */
    private AddressVO originAddress;//下单开始地址
    private AddressVO destAddress;//下单目的地址
    private AddressVO recentAddress;
    private AddressVO favoriteAddress;
    private CarpoolLineVO carpoolLine;
    private CarpoolLineVO carpoolLineAlt;
    private CarpoolLineVO returnLine;
    /**
     * Current screen state, HOME at construction; onBackPressed, handleBackEvent and the delayed
     * padding refresh all switch on it.
     */
    private HomeState state;
    /**
     * When true, adds 45 to the padding value in the default case and for SPECIAL in CONFIRM or
     * MESSAGE; setExtraFee alone does not post new padding.
     */
    private boolean extraFee;
    private ServiceType serviceType;
    private RideType orderMode;
    private final AddressRepository repository;
    private final OrderRepository orderService;
    /**
     * Volatile because the order-fetch subscription writes it and other code reads it through
     * getCountdownStart; it stays 0 from startOrder until the order has loaded.
     */
    private volatile long countdownStart;
    private String orderId;
    private int statusCode;
    private String cityName;
    private int pageNumber;
    private int seatCount;
    private CarpoolLineVO pendingCarpoolLine;
    private PassengerVO passengerDetail;
    private PassengerVO otherPassenger;
    private PassengerVO passenger;
    /**
     * Set by the first HOME back press and cleared by a 2 s Rx timer callback, which runs on the
     * timer's scheduler rather than the caller's thread, hence volatile.
     */
    private volatile boolean exitPending;
    private String couponCode;
    /**
     * Null until getScheduledTime computes a value or setScheduledTime stores one; a stored value
     * is kept only while it is at least 15 minutes ahead of now.
     */
    private Long scheduledTime;
    private Long scheduledEndTime;
    private String orderNote;
    private String messageText;
    /**
     * The same list object for the presenter's whole life; setMessages refills it in place.
     */
    private List<String> messages;
    private int zoneId;
    private int seatLimit;
    private int maxSeats;
    private Boolean confirmed;
    /**
     * Starts empty and getServiceSwitches hands it out live, so callers fill and read it directly.
     */
    private Map<ServiceType, Boolean> serviceSwitches;
    private boolean initialized;

    /**
     * Defaults are state HOME, a NOW ride, the configured default car type, one seat as both limit
     * and maximum, zone 1, no extra fee and no scheduled time; orderId, addresses and passengers
     * stay null until set.
     */
    public BookingPresenter(Context context,AddressRepository repository,OrderRepository orderService) {
        this.initialized = false;
        this.exitPending = false;
        this.scheduledTime = null;
        this.scheduledEndTime = null;
        this.extraFee = false;
        this.serviceType = CarTypeConfig.Companion.getDefaultCarType();
        this.state = HomeState.HOME;
        this.orderMode = RideType.NOW;
        this.messageText = "";
        this.messages = new ArrayList<>();
        this.seatLimit = 1;
        this.maxSeats = 1;
        this.context = context;
        this.confirmed = false;
        this.serviceSwitches = new HashMap<ServiceType, Boolean>();
        this.zoneId = 1;
        this.repository = repository;
        this.orderService = orderService;
    }

    /**
     * Ignores the timer value and reads the state field when the timer fires, so if the state
     * changed during the 500 ms the padding follows the newer state.
     */
    private void refreshOnConfirmDelay(final Long millis) {
        updateMapPadding(state);
    }

    /**
     * Success path of startOrder's fetch: posts both end points from the order's coordinates and
     * address text, then back-dates the countdown.
     */
    private void onOrderLoaded(final OrderEntity order) {
        final LatLng originLatLng = new LatLng(order.getOriginLat(), order.getOriginLng());
        final LatLng destLatLng = new LatLng(order.getDestLat(), order.getDestLng());
        postLocations(new LocationVO(originLatLng, order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN), new LocationVO(destLatLng, order.getDestAddress(), LocationVO.LocationVOType.DEST));


        // Back-dates the start so that now minus countdownStart continues from the order's
        // countdown. For example, a countdown of 30000 loaded at time T stores T - 30000, and 5 s
        // later the elapsed value reads 35000.
        this.countdownStart = System.currentTimeMillis() - order.getCountdown();
        // Posted last, after the locations and countdownStart are in place, so a listener can read
        // getCountdownStart when it receives this.
        EventBus.getDefault().post(new CodePayloadEnvelope(10));
    }

    private void refreshOnWaitingDelay(final Long millis) {
        updateMapPadding(this.state);
    }

    private void refreshOnMessageDelay(final Long millis) {
        updateMapPadding(this.state);
    }

    /**
     * Sends both markers in one envelope with code 300, unlike postLocation, which sends one
     * marker per envelope along with a map-region flag.
     */
    private void postLocations(final LocationVO originLocation, final LocationVO destLocation) {
        EventBus.getDefault().post(new FullEnvelope(300,originLocation,destLocation));
    }

    /**
     * Timer callback that closes the two-second exit window; the tick value is ignored.
     */
    private void clearExitPending(final Long millis) {
        this.exitPending = false;
    }

    /**
     * Posts a code-102 envelope whose last two values depend on state, service type and extraFee.
     * For example, CONFIRM with SPECIAL and extraFee gives (96, 263), CONFIRM with TAXI gives (96,
     * 258), and WAITING always gives (135, 50).
     */
    private void updateMapPadding(final HomeState state) {
        switch (state) {
            case CONFIRM:
            case MESSAGE: {
                final ServiceType serviceType = this.serviceType;
                int n = 218;
                // TAXI, SPECIAL and CARPOOL/GOODS each get their own value; any other service type
                // keeps 218.
                if (serviceType == ServiceType.TAXI) {
                    n = 258;
                } else if (serviceType == ServiceType.SPECIAL) {
                    int n2;
                    if (this.extraFee) {
                        n2 = 45;
                    } else {
                        n2 = 0;
                    }
                    n = n2 + 218;
                } else if (serviceType == ServiceType.CARPOOL || serviceType == ServiceType.GOODS) {
                    n = 320;
                }
                EventBus.getDefault().post(new FullEnvelope(102, 96, n));
                break;
            }
            case WAITING: {
                EventBus.getDefault().post(new FullEnvelope(102, 135, 50));
                break;
            }
            default: {
                // Any state other than CONFIRM, MESSAGE or WAITING, HOME included, ignores the
                // service type and uses 218, or 263 with extraFee.
                EventBus.getDefault().post(new FullEnvelope(102, 96, 218 + (this.extraFee ? 45 : 0)));
                break;
            }
        }
    }

    public int getSeatCount() {
        return this.seatCount;
    }

    /**
     * A null argument is replaced with a new PassengerVO, so after any call getPassenger is
     * non-null; before the first call it is null.
     */
    public void setPassenger(final PassengerVO passengerDetail) {
        this.passenger = ((passengerDetail == null) ? new PassengerVO() : passengerDetail);
    }

    /**
     * Returns the live list, not a copy, so later setMessages calls change what the caller holds.
     */
    public List<String> getMessages() {
        return this.messages;
    }

    public void setSeatCount(final int seatCount) {
        this.seatCount = seatCount;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    /**
     * Clears and refills the existing list instead of replacing it, so references obtained from
     * getMessages stay current.
     */
    public void setMessages(final List<String> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public void setPageNumber(final int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Unlike backToHome, this leaves the loading flag alone, posts a refresh and sends code 100
     * with the current orderId, which is null if no order was started or set.
     */
    public void resetToHome() {
        this.state = HomeState.HOME;
        this.repository.setDestination(null);
        postClearLocations();
        postRefresh();
        EventBus.getDefault().post(new CodePayloadEnvelope(100, this.orderId));


    }

    public void setCouponCode(final String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Order of steps: the state is set before anything is posted, then come code 4, the origin and
     * destination markers with region update, loading off and a refresh; the padding follows 500
     * ms later.
     */
    public void showConfirm() {
        this.state = HomeState.CONFIRM;
        EventBus.getDefault().post(new CodePayloadEnvelope(4));
        postLocation(LocationVO.createFrom(this.originAddress, LocationVO.LocationVOType.ORIGIN), true);
        postLocation(LocationVO.createFrom(this.destAddress, LocationVO.LocationVOType.DEST), true);
        postLoading(false);
        postRefresh();
        // The padding is deferred to this timer, and errors from it are only logged.
        Observable.timer(500L, TimeUnit.MILLISECONDS).compose(RxTransformers.throttleClick()).subscribe(this::refreshOnConfirmDelay, Logger::d);
    }

    /**
     * Enters WAITING for the given order id; the order details arrive asynchronously through
     * onOrderLoaded.
     */
    public void startOrder(final String orderId) {
        this.orderId = orderId;
        this.state = HomeState.WAITING;
        // Clears any previous countdown so readers see 0 until the new order loads.
        this.countdownStart = 0L;
        EventBus.getDefault().post(new CodePayloadEnvelope(5));
        postLoading(false);
        // On a fetch error only a log line is written, which leaves countdownStart at 0 and posts
        // no markers.
        this.orderService.fetchOrder(null, orderId).compose(RxTransformers.throttleClick()).subscribe(this::onOrderLoaded, Logger::d);


        Observable.timer(500L, TimeUnit.MILLISECONDS).compose(RxTransformers.throttleClick()).subscribe(this::refreshOnWaitingDelay, Logger::d);
        // Posted right away, without waiting for the fetch or the timer.
        EventBus.getDefault().post(new TripleEnvelope(1));
    }

    /**
     * Follows the same sequence as showConfirm but enters MESSAGE and posts code 11; both states
     * share the same padding values.
     */
    public void showMessageState() {
        this.state = HomeState.MESSAGE;
        EventBus.getDefault().post(new CodePayloadEnvelope(11));
        postLocation(LocationVO.createFrom(this.originAddress, LocationVO.LocationVOType.ORIGIN), true);
        postLocation(LocationVO.createFrom(this.destAddress, LocationVO.LocationVOType.DEST), true);
        postLoading(false);
        postRefresh();

        Observable.timer(500L, TimeUnit.MILLISECONDS).compose(RxTransformers.throttleClick()).subscribe(this::refreshOnMessageDelay, Logger::d);
    }

    public boolean isExtraFee() {
        return this.extraFee;
    }

    public void postClearLocations() {
        EventBus.getDefault().post(new FullEnvelope(301));
    }

    public void postLocationType(final LocationVO.LocationVOType locationVOType) {
        EventBus.getDefault().post(new FullEnvelope(104, locationVOType));

    }

    public void postRefresh() {
        EventBus.getDefault().post(new FullEnvelope(115));
    }

    public void postLatLng(final LatLng latLng) {
        EventBus.getDefault().post(new FullEnvelope(101, latLng));
    }

    public void postLoading(final boolean visible) {
        EventBus.getDefault().post(new FullEnvelope(105, visible));
    }

    /**
     * updateMapRegion is passed through in the envelope; showConfirm and showMessageState always
     * pass true.
     */
    public void postLocation(final LocationVO locationVO, final boolean updateMapRegion) {
        EventBus.getDefault().post(new FullEnvelope(103, locationVO, updateMapRegion));
    }

    /**
     * Shows loading, unlike resetToHome, and posts code 306 as well only for a RENT order with
     * EXPRESS or SPECIAL.
     */
    public void backToHome() {
        this.repository.setDestination(null);
        this.state = HomeState.HOME;
        EventBus.getDefault().post(new CodePayloadEnvelope(3));
        postClearLocations();
        postLoading(true);
        // For any other ride type or service type nothing more is posted; the early return for
        // EXPRESS has the same effect as falling through.
        if (this.orderMode == RideType.RENT) {
            final ServiceType serviceType = this.serviceType;
            if (serviceType == ServiceType.EXPRESS) {
                EventBus.getDefault().post(new FullEnvelope(306));
                return;
            }
            if (serviceType == ServiceType.SPECIAL) {
                EventBus.getDefault().post(new FullEnvelope(306));
            }
        }
    }

    public String getCityName() {
        return this.cityName;
    }

    /**
     * In HOME a double press exits; CONFIRM and MESSAGE go back to HOME, WAITING posts code 8, and
     * a state not listed does nothing.
     */
    public void onBackPressed() {
        switch (this.state) {
            case HOME: {
                // A second press inside the window exits: presses at 0 s and 1.5 s post code 7,
                // while presses at 0 s and 2.5 s show the toast twice.
                if (this.exitPending) {
                    EventBus.getDefault().post(new CodePayloadEnvelope(7));
                    return;
                }
                this.exitPending = true;
                ToastUtils.getInstance().show(this.context.getString(R.string.re_click_exit_application));
                // Each first press starts its own timer, and exitPending is cleared 2 s later.
                Observable.timer(2L, TimeUnit.SECONDS).subscribe(this::clearExitPending, Logger::d);
                break;
            }
            case CONFIRM:
            case MESSAGE: {
                this.backToHome();
                break;
            }
            case WAITING: {
                EventBus.getDefault().post(new CodePayloadEnvelope(8));
                break;
            }
        }
    }

    public Map<ServiceType, Boolean> getServiceSwitches() {
        return this.serviceSwitches;
    }

    /**
     * Routes the same way as onBackPressed except in HOME, which posts code 1 at once with no exit
     * window.
     */
    public void handleBackEvent() {
        switch (this.state) {
            case HOME: {
                EventBus.getDefault().post(new CodePayloadEnvelope(1));
                break;
            }
            case CONFIRM:
            case MESSAGE: {
                this.backToHome();
                break;
            }
            case WAITING: {
                EventBus.getDefault().post(new CodePayloadEnvelope(8));
                break;
            }
        }
    }

    // Earliest bookable time: the next ten-minute mark plus ten more minutes, seconds cleared
    public long getScheduledTime() {
        // Reuses the stored value unless it is missing or less than 900000 ms (15 minutes) ahead;
        // otherwise it rounds the clock up to a slot roughly 19 to 29 minutes away.
        if (this.scheduledTime == null || this.scheduledTime < System.currentTimeMillis() + 900000L) {
            final Calendar instance = Calendar.getInstance();
            final Date date = new Date(System.currentTimeMillis());
            final String format = new SimpleDateFormat("yyyy").format(date);
            final String format2 = new SimpleDateFormat("MM").format(date);
            final String format3 = new SimpleDateFormat("dd").format(date);
            final String format4 = new SimpleDateFormat("HH").format(date);
            final String format5 = new SimpleDateFormat("mm").format(date);
            final String format6 = new SimpleDateFormat("ss").format(date);
            try {
                // Two-digit strings compare like numbers here. Minutes 00, 01-10, 11-20 and 21-30
                // map to :20, :30, :40 and :50 of the same hour, so 14:07:33 parses as 14:30:33.
                if (format5.compareTo("00") == 0) {
                    if (format4.compareTo("24") >= 0) {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + "00" + "20" + format6));
                        instance.add(5, 1);
                    } else {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + format4 + "20" + format6));
                    }
                } else if (format5.compareTo("00") > 0 && format5.compareTo("10") <= 0) {
                    if (format4.compareTo("24") >= 0) {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + "00" + "30" + format6));
                        instance.add(5, 1);
                    } else {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + format4 + "30" + format6));
                    }
                } else if (format5.compareTo("10") > 0 && format5.compareTo("20") <= 0) {
                    if (format4.compareTo("24") >= 0) {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + "00" + "40" + format6));
                        instance.add(5, 1);
                    } else {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + format4 + "40" + format6));
                    }
                } else if (format5.compareTo("20") > 0 && format5.compareTo("30") <= 0) {
                    if (format4.compareTo("24") >= 0) {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + "00" + "50" + format6));
                        instance.add(5, 1);
                    } else {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + format4 + "50" + format6));
                    }
                } else if (format5.compareTo("30") > 0 && format5.compareTo("40") <= 0) {
                    // From minute 31 the slot moves into the next hour: 31-40 go to :00, 41-50 to
                    // :10 and 51-59 to :20. The hour is incremented as a number and padded again,
                    // so "09" becomes "10".
                    final String s = new DecimalFormat("00").format(Integer.parseInt(format4) + 1);
                    // Hour 23 becomes "24", which is not a valid hour, so today's date is parsed
                    // with hour 00 and one day is added (field 5 is Calendar.DATE). For example,
                    // 23:35 gives 00:00 tomorrow and 23:55 gives 00:20 tomorrow.
                    if (s.compareTo("24") >= 0) {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + "00" + "00" + format6));
                        instance.add(5, 1);
                    } else {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + s + "00" + format6));
                    }
                } else if (format5.compareTo("40") > 0 && format5.compareTo("50") <= 0) {
                    final String s2 = new DecimalFormat("00").format(Integer.parseInt(format4) + 1);
                    if (s2.compareTo("24") >= 0) {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + "00" + "10" + format6));
                        instance.add(5, 1);
                    } else {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + s2 + "10" + format6));
                    }
                } else if (format5.compareTo("50") > 0) {
                    final DecimalFormat decimalFormat = new DecimalFormat("00");
                    final String s3 = decimalFormat.format(Integer.parseInt(format4) + 1);
                    if (s3.compareTo("24") >= 0) {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + "00" + "20" + format6));
                        instance.add(5, 1);
                    } else {
                        instance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(format + format2 + format3 + s3 + "20" + format6));
                    }
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            // Field 13 is Calendar.SECOND; this drops the seconds copied from the clock, so
            // 14:30:33 becomes 14:30:00, and a successful parse has already left the milliseconds
            // at 0.
            instance.set(13, 0);
            // Stored so later calls return the same slot while it stays far enough ahead.
            this.scheduledTime = instance.getTime().getTime();
        }
        return this.scheduledTime;
        
    }

    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }

    public ServiceType getServiceType() {
        return this.serviceType;
    }

    /**
     * Stored as given; getScheduledTime replaces it if it is less than 15 minutes ahead when read.
     */
    public void setScheduledTime(final long l) {
        this.scheduledTime = l;
    }

    public RideType getOrderMode() {
        return this.orderMode;
    }

    public void setScheduledEndTime(final Long scheduledEndTime) {
        this.scheduledEndTime = scheduledEndTime;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setServiceType(final ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public HomeState getState() {
        return this.state;
    }

    public void setOrderMode(final RideType orderMode) {
        this.orderMode = orderMode;
    }

    public AddressVO getDestAddress() {
        return this.destAddress;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public AddressVO getRecentAddress() {
        return this.recentAddress;
    }

    public void setDestAddress(final AddressVO destAddress) {
        this.destAddress = destAddress;
    }

    public CarpoolLineVO getCarpoolLineAlt() {
        return this.carpoolLineAlt;
    }

    public void setRecentAddress(final AddressVO recentAddress) {
        this.recentAddress = recentAddress;
    }

    public CarpoolLineVO getCarpoolLine() {
        return this.carpoolLine;
    }

    public void setCarpoolLineAlt(final CarpoolLineVO carpoolLineAlt) {
        this.carpoolLineAlt = carpoolLineAlt;
    }

    public AddressVO getFavoriteAddress() {
        return this.favoriteAddress;
    }

    public void setCarpoolLine(final CarpoolLineVO carpoolLine) {
        this.carpoolLine = carpoolLine;
    }

    public String getOrderNote() {
        return this.orderNote;
    }

    public void setFavoriteAddress(final AddressVO favoriteAddress) {
        this.favoriteAddress = favoriteAddress;
    }

    public CarpoolLineVO getPendingCarpoolLine() {
        return this.pendingCarpoolLine;
    }

    public void setOrderNote(final String orderNote) {
        this.orderNote = orderNote;
    }

    public CarpoolLineVO getReturnLine() {
        return this.returnLine;
    }

    public void setExtraFee(final boolean extraFee) {
        this.extraFee = extraFee;
    }

    public int getMaxSeats() {
        return this.maxSeats;
    }

    public void setPendingCarpoolLine(final CarpoolLineVO pendingCarpoolLine) {
        this.pendingCarpoolLine = pendingCarpoolLine;
    }

    public int getZoneId() {
        return this.zoneId;
    }

    public void setReturnLine(final CarpoolLineVO returnLine) {
        this.returnLine = returnLine;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setMaxSeats(final int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public void setZoneId(final int zoneId) {
        this.zoneId = zoneId;
    }

    public AddressVO getOriginAddress() {
        return this.originAddress;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    public PassengerVO getPassengerDetail() {
        return this.passengerDetail;
    }

    public void setOriginAddress(final AddressVO originAddress) {
        this.originAddress = originAddress;
    }

    public int getSeatLimit() {
        return this.seatLimit;
    }

    public void setPassengerDetail(final PassengerVO passengerDetail) {
        this.passengerDetail = passengerDetail;
    }

    public String getMessageText() {
        return this.messageText;
    }

    public void setSeatLimit(final int seatLimit) {
        this.seatLimit = seatLimit;
    }

    public PassengerVO getOtherPassenger() {
        return this.otherPassenger;
    }

    public PassengerVO getPassenger() {
        return this.passenger;
    }

    /**
     * Uses the same null rule as setPassenger.
     */
    public void setOtherPassenger(final PassengerVO passengerDetail) {
        this.otherPassenger = ((passengerDetail == null) ? new PassengerVO() : passengerDetail);
    }

    /**
     * Returns 0 between startOrder and a successful order load.
     */
    public long getCountdownStart() {
        return this.countdownStart;
    }

    public void setMessageText(final String messageText) {
        this.messageText = messageText;
    }
}
