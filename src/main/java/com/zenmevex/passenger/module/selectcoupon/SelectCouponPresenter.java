/*
 * Loads the coupons usable for one trip and passes them to the view. The fragment calls
 * setTripArguments before onResume. When the base presenter is active, onResume requests coupons
 * for the stored car type, fare and city and converts each entry to a CouponVO. It then reports
 * loading, the results or a network error to the view. The subscription goes into the base class
 * disposables.
 */
package com.zenmevex.passenger.module.selectcoupon;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class SelectCouponPresenter extends BasePresenter implements Listener {

    private SelectCouponView view;
    private AccountRepository couponRepository;
    private ServiceType carType;
    private double totalFare;
    private String originCityUuid;

    public SelectCouponPresenter(SelectCouponView view, AccountRepository couponRepository) {
        this.view = view;
        this.couponRepository = couponRepository;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // active is kept by BasePresenter; when it is false, no request is made.
        if (!active) return;
        // flatMapIterable splits the list into single entities so map can convert each one, and
        // toList gathers them back, so the view gets one call with all coupons; an empty result
        // still yields an empty list.
        disposables.add(couponRepository.getUsableCoupons(carType, totalFare, originCityUuid)
                .flatMapIterable(ListToIterableFunction.INSTANCE)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> onRequestFinished())
                .subscribe(coupons-> showCoupons(coupons), throwable-> showNetworkError(throwable)));
    }

    /**
     * Must be called before onResume; otherwise the request runs with a null car type and city and
     * a fare of 0.
     */
    public void setTripArguments(ServiceType carType, double totalFare, String originCityUuid) {
        this.carType = carType;
        this.totalFare = totalFare;
        this.originCityUuid = originCityUuid;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void onRequestFinished() {
        view.hideLoading();
    }

    private void showCoupons(List<CouponVO> couponVOS) {
        view.showCoupons(couponVOS);
    }

    private void showNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
