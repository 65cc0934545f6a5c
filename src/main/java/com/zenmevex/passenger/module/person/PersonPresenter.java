/*
 * Drives the person screen. On resume it loads the current passenger and shows a loading indicator
 * around the request. updateProfile saves edited fields, and loadName uploads an avatar path and
 * shows the returned text as the nickname. Every subscription goes into the inherited disposables
 * container, and errors pass through handleError with a message resource.
 */
package com.zenmevex.passenger.module.person;

import com.orhanobut.logger.Logger;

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


    /**
     * PersonPresenter_Factory calls this constructor and then runs member injection on the new
     * instance, which fills the inherited repository slots.
     */
    public PersonPresenter(PersonView view, PassengerRepository passengerService) {
        this.view = view;
        this.passengerService = passengerService;
    }

    private void onSaveSuccess(String nickname) {
        view.showSaveSuccess();
    }


    /**
     * A failed save shows the Save_failed_please_try_again string through handleError.
     */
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
        Logger.d(nickname);
        view.showNickname(nickname);
    }

    private void onPassengerLoaded(PassengerEntity entity){
        view.showPassenger(entity);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Uses the inherited active flag; while it is false, resuming starts no load.
        if (active) {
            // doOnSubscribe turns loading on before the request, and doOnTerminate turns it off on
            // success or error alike, so the indicator always clears.
            disposables.add(
                    passengerService.getCurrentPassenger()
                    .compose(RxTransformers.throttleClick())
                    .doOnSubscribe(() -> startLoading())
                    .doOnTerminate(() -> stopLoading())
                    .subscribe(passenger -> onPassengerLoaded(passenger),this::onNetworkError));
        }
    }

    /**
     * The parameter map goes to the repository unchanged; success and failure both report back to
     * the view.
     */
    public void updateProfile(HashMap<String, Object> params) {
        disposables.add(
                passengerService
                        .updateProfile(params)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onSaveSuccess, this::onSaveError));
    }

    /**
     * Uploads the file at path, logs the emitted string and shows it as the nickname; an upload
     * failure is reported with the network_error message.
     */
    public void loadName(String path) {

        disposables.add(
                passengerService.uploadAvatar(path)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onNameLoaded, this::onNetworkError));

    }
}
