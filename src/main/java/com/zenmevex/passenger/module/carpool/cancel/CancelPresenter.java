/*
 * Loads the cancel rule and fee for a carpool trip, submits the cancellation, and reports the
 * results to the CancelView. The fragment must call setOrderInfo and setWayUuid before either
 * request runs, because both requests read those fields. Each request is a reactive chain: success
 * goes to the view, and failure goes to handleError with the network error message.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.utils.RxTransformers;

public class CancelPresenter extends BasePresenter implements Listener {

    private final CarpoolRepository orderService;
    private final ConfigManager configService;
    private final CancelView view;
    /**
     * Set by setOrderInfo and read only by submitCancel.
     */
    private String orderUuid;
    private String wayUuid;
    /**
     * Set by setOrderInfo and sent with the fee request. It stays 0 if never set; the same holds
     * for joinStatus and actualFare.
     */
    private int typeModule;
    private int joinStatus;
    private double actualFare;

    public CancelPresenter(CancelView view, CarpoolRepository orderService, ConfigManager configService) {
        this.view = view;
        this.orderService = orderService;
        this.configService = configService;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        // Nothing is requested while the presenter is inactive. The fee request uses wayUuid,
        // typeModule, joinStatus and actualFare as they were last set.
        if (active) {
            disposables.add(orderService
                            .getLineSite(wayUuid, typeModule, joinStatus, actualFare)
                            .compose(RxTransformers.throttleClick())
                            .doOnSubscribe(this::showFeeLoading)
                            .doAfterTerminate(view::hideLoading)
                            .subscribe(
                                    this.view::showCancelInfo,
                                    this::handleFeeError
                            )
            );
        }

    }

    public void submitCancel(String cancelReason) {
        // Sends the order id and the given reason; the fragment passes null as the reason. On
        // success, onCancelSucceeded shows the success message and closes the page.
        disposables.add(orderService
                        .queryOrderState(orderUuid, cancelReason)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showSubmitLoading)
                        .doAfterTerminate(view::hideLoading)
                        .subscribe(
                                this::onCancelSucceeded,
                                this::handleSubmitError
                        )
        );
    }

    public void setOrderInfo(String orderUuid, int typeModule, int joinStatus, double actualFare) {
        this.orderUuid = orderUuid;
        this.typeModule = typeModule;
        this.joinStatus = joinStatus;
        this.actualFare = actualFare;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }

    /**
     * The fragment dials whatever this returns and falls back to its resource number when the
     * result is empty.
     */
    public String getContactPhone() {
        return configService.getServiceTelephone();
    }

    private void handleSubmitError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void showSubmitLoading() {
        view.setLoading(true);
    }

    /**
     * The success message goes through showError, then close finishes the host activity. The
     * result string is not read.
     */
    private void onCancelSucceeded(String result) {
        view.showError(R.string.order_cancel_success);
        view.close();
    }

    private void handleFeeError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void showFeeLoading() {
        view.setLoading(true);
    }

}
