/*
 * Loads fare data for CostDetailView by order id. loadCostByOrder fetches a cost from
 * OrderRepository and converts it to a CostVO. loadEstimate fetches a FareEntity from
 * CarpoolRepository and hands it to the view unchanged. Both run the request on the io scheduler,
 * deliver on the main thread, and add the subscription to the inherited disposables.
 */
package com.zenmevex.passenger.module.costdetail;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.order.OrderRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CostDetailPresenter extends BasePresenter implements Listener {

    private final CostDetailView view;
    private final OrderRepository costRepository;
    private final CarpoolRepository dataRepository;

    CostDetailPresenter(CostDetailView view,
                        OrderRepository costRepository,
                        CarpoolRepository dataRepository) {
        this.view = view;
        this.costRepository = costRepository;
        this.dataRepository = dataRepository;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
    }

    /**
     * setLoading(false) is called on subscribe, and the view's hideLoading runs after success or
     * failure. Errors go to handleError with the network error string.
     */
    public void loadCostByOrder(String orderUuid, String coupon) {
        disposables.add(costRepository.getCost(orderUuid, coupon)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::showLoading)
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::showCost, this::handleCostError));
    }

    public void loadEstimate(String orderUuIid, String coupon) {
        disposables.add(dataRepository.getOrderMoney(orderUuIid, coupon)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::showEstimateLoading)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showFare, this::handleEstimateError));

    }

    private void showEstimateLoading() {
        view.setLoading(false);
    }

    private void handleEstimateError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * CostVO.createFrom gives the view the same type it receives from a passed-in CostVO.
     */
    private void showCost(CostEntity costEntity) {
        view.showCost(CostVO.createFrom(costEntity));
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void handleCostError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }


}
