/*
 * Drives the cancel screen. On resume it fetches cancel info for the stored order id and passes it
 * to the view as a CancelVO; submitCancel sends the chosen status and, on success, shows a success
 * message and closes the screen. Both requests toggle the view's loading state, send errors
 * through the base handleError with a network-error message, and keep their subscriptions in the
 * inherited disposables. setOrderUuid must be called before either request.
 */
package com.zenmevex.passenger.module.cancelorder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CancelEntity;
import com.zenmevex.passenger.module.vo.CancelVO;
import com.zenmevex.utils.RxTransformers;

public class CancelPresenter extends BasePresenter implements Listener {

    private CancelView view;
    private OrderRepository repository;

    private String orderUuid;

    public CancelPresenter(CancelView view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /// 提交取消订单相关 ------------------------------------------
    private void showSubmitLoading() {
        view.setLoading(true);
    }

    private void hideSubmitLoading() {
        view.hideLoading();
    }

    private void handleSubmitSuccess(String cancelId) {
        // The success text is shown through showError before the screen closes.
        view.showError(R.string.order_cancel_success);
        view.closeScreen();
    }

    private void handleSubmitError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /// 获取取消订单信息相关 --------------------------------------
    private void showQueryLoading() {
        view.setLoading(true);
    }

    private void hideQueryLoading() {
        view.hideLoading();
    }

    private void handleCancelInfo(CancelEntity vo) {
        view.showCancelInfo(CancelVO.createFrom(vo));
    }

    private void handleQueryError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /// 生命周期相关 ------------------------------------------

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Loading is skipped unless the inherited active flag is set.
        if (!active) return;

        // doAfterTerminate runs after the success or error callback, so the loading state clears
        // on both paths.
        disposables.add(repository.getCancelInfo(orderUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(() -> showQueryLoading())
                .doAfterTerminate(() -> hideQueryLoading())
                .subscribe(entity -> handleCancelInfo(entity),
                        error -> handleQueryError(error)));
    }

    /// Actions ------------------------------------------
    public void submitCancel(String payStatus) {
        // Same shape as the query: loading on subscribe, hidden after termination, errors reported
        // with network_error.
        disposables.add(repository.getPayStatus(orderUuid, payStatus)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(() -> showSubmitLoading())
                .doAfterTerminate(() -> hideSubmitLoading())
                .subscribe(cancelId -> handleSubmitSuccess(cancelId),
                        throwable -> handleSubmitError(throwable)));
    }

    /**
     * Called from CancelFragment.onAttach; both requests use whatever id is set here, null if this
     * was never called.
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

}
