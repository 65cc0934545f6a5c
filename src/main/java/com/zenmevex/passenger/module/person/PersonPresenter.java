package com.zenmevex.passenger.module.person;

import b.e.a.a_2;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.RxTransformers;

import java.util.HashMap;

public class PersonPresenter extends BasePresenter implements Listener {
    private PersonView view;
    private PassengerRepository passengerService;


    public PersonPresenter(PersonView view, PassengerRepository passengerService) {
        this.view = view;
        this.passengerService = passengerService;
    }

    private void onSaveSuccess(String nickname) {
        view.showSaveSuccess();
    }


    private void onSaveError(Throwable error){
        handleError(error,R.string.Save_failed_please_try_again,view);
    }

    private void startLoading() {
        view.setLoading(true);
    }

    private void stopLoading() {
        view.hideLoading();
    }


    private void onNetworkError(Throwable error) {

        handleError(error, R.string.network_error, view);
    }

    private void onNameLoaded(String nickname) {
        a_2.c(nickname);
        view.showNickname(nickname);
    }

    private void onPassengerLoaded(PassengerEntity entity){
        view.showPassenger(entity);
    }

    @Override
    public void onShow() {
        super.onShow();

    }

    @Override
    public void onDismiss() {
        if (active) {
            disposables.b(
                    passengerService.getCurrentPassenger()
                    .a(RxTransformers.throttleClick())
                    .m(() -> startLoading())
                    .n(() -> stopLoading())
                    .Q(passenger -> onPassengerLoaded(passenger),this::onNetworkError));
        }
    }

    public void updateProfile(HashMap<String, Object> params) {
        disposables.b(
                passengerService
                        .updateProfile(params)
                        .a(RxTransformers.throttleClick())
                        .Q(this::onSaveSuccess, this::onSaveError));
    }

    public void loadName(String path) {

        disposables.b(
                passengerService.uploadAvatar(path)
                        .a(RxTransformers.throttleClick())
                        .Q(this::onNameLoaded, a_2::c));

    }
}
