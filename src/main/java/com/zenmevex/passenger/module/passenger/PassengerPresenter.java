/*
 * Drives the passenger screen by calling repositories and pushing the results to a PassengerView.
 * Reads go through RxJava streams: passenger history and the current passenger are mapped to
 * PassengerVO and delivered to the view, and failures are only logged. Server calls report success
 * through view.onSuccess and route errors to the base handleError with a network-error message.
 * Each stream passes through RxTransformers.throttleClick before it is subscribed.
 */
package com.zenmevex.passenger.module.passenger;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.module.vo.MemberInfoVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class PassengerPresenter extends BasePresenter implements Listener {
    private final PassengerView view;
    private final PassengerRepository dataSource;
    private final AccountRepository passengerService;

    public PassengerPresenter(PassengerView view, PassengerRepository dataSource, AccountRepository passengerService) {
        this.view = view;
        this.dataSource = dataSource;
        this.passengerService = passengerService;
    }

    private void onSubmitSuccess(String s) {
        view.onSuccess();
    }

    private void onSubmitError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onSaveSuccess(String s) {
        view.onSuccess();
    }

    private void onSaveError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    public void verifyCode(String verifyId, String token) {
        passengerService.getAvatarUrl(verifyId, token)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onSubmitSuccess, this::onSubmitError);
    }

    /**
     * Flattens the history list into single items, maps each to a PassengerVO and collects them
     * back into one list. showPassengerList is therefore called once per completed history stream,
     * not once per item.
     */
    public void loadPassengers() {
        dataSource.getHistory()
                .flatMapIterable(list -> list)
                .map(PassengerVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showPassengerList, Logger::d);
    }

    /**
     * Unlike the other methods, this returns synchronously, straight from the account repository.
     */
    public List<MemberInfoVO> getMemberInfos() {
        return passengerService.getMemberList();
    }

    public void loadMyInfo() {
        dataSource.getCurrentPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showPassenger, Logger::d);
    }

    /**
     * Appends the passenger to the history, then makes it the default; no view callback follows
     * these two writes.
     */
    public void savePassenger(PassengerEntity passenger) {
        dataSource.addHistory(passenger);
        dataSource.setDefaultPassenger(passenger);
    }

    public void updateProfile(String nickname, String uuid, String sex, String profile) {
        passengerService.submitInvoice(nickname, uuid, sex, profile)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onSaveSuccess, this::onSaveError);
    }
}
