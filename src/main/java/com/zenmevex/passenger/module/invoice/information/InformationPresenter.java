/*
 * Runs the invoice screen's two requests and reports their results to the view. submitInvoice
 * sends the params map through the account repository and routes the outcome to
 * handleSubmitSuccess or handleSubmitError. onResume loads the current passenger so the phone
 * field can be prefilled. Both subscriptions are added to the base class's disposables. The view
 * arrives in the constructor and is kept for the presenter's lifetime.
 */
package com.zenmevex.passenger.module.invoice.information;

import com.orhanobut.logger.Logger;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.utils.RxTransformers;

import java.util.HashMap;

public class InformationPresenter extends BasePresenter implements Listener {

    private final AccountRepository invoiceService;
    private final PassengerRepository userRepository4;
    private InformationView view;

    public InformationPresenter(InformationView view, AccountRepository invoiceService, PassengerRepository userRepository4) {
        this.view = view;
        this.invoiceService = invoiceService;
        this.userRepository4 = userRepository4;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void hideLoading() {
        view.hideLoading();
    }


    private void handleSubmitSuccess(String result) {
        view.onSubmitSuccess();
    }

    private void handleSubmitError(Throwable error) {
        // A RequestError with code 10000 shows the server's message to the user.
        if (error instanceof RequestError) {
            switch (((RequestError) error).getErrCode()) {
                case 10000 :
                    view.showMessage(error.getMessage());
                    break;
                default:
                    handleError(error, R.string.network_error, view);
                    break;
            }
        } else {
            // Errors that are not RequestErrors go to the shared handler, with the network-error
            // string as its fallback.
            handleError(error, R.string.network_error, view);
        }

        // Re-enables the commit button through the view so the user can retry.
        view.onSubmitFinished();
    }

    private void showPassenger(PassengerVO passenger) {
        view.showPassenger(passenger);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // active comes from the base presenter; while it is false no passenger request is made.
        if (active) {
            disposables.add(userRepository4.getCurrentPassenger()
                    .map(PassengerVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::showPassenger, Logger::d));
        }
    }

    public void submitInvoice(HashMap<String, Object> params) {
        // Each submission adds a new subscription to disposables; handleSubmitSuccess ignores the
        // result string.
        disposables.add(invoiceService.getPayResult(params)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::handleSubmitSuccess, this::handleSubmitError));
    }
}
