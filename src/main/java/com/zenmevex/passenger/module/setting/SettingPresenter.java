/*
 * Does settings-page work for SettingView. On each resume it reports the login state and caches
 * the current passenger's uuid. Logout runs a request through userRepository and reports success
 * back to the view. Clearing local data and deleting the account both wipe history, log out
 * locally and clear the stored passenger.
 */
package com.zenmevex.passenger.module.setting;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.RxTransformers;

import rx.Observable;

public class SettingPresenter extends BasePresenter implements Listener {

    /**
     * Empty until saveUuid receives a passenger; getUuid returns it unchanged.
     */
    private String uuid = "";
    private SettingView view;
    private final PassengerRepository userRepository;
    private final AddressRepository apiService;
    private final BookingPresenter settingStore;

    public SettingPresenter(SettingView view,
                     PassengerRepository userRepository,
                     AddressRepository apiService,
                     BookingPresenter settingStore) {
        this.view = view;
        this.userRepository = userRepository;
        this.apiService = apiService;
        this.settingStore = settingStore;
    }

    private void onLogoutStart() {
        // Called as the logout request starts; onRequestComplete hides the loading state when the
        // request ends.
        view.setLoading(false);
    }

    private void onRequestComplete() {
        view.hideLoading();
    }

    private void onLogoutResult(String response) {
        view.onLogoutSuccess();
    }

    private void showNetworkError(Throwable throwable) {

        // Failures show network_error through BasePresenter.handleError.
        handleError(throwable, R.string.network_error, view);
    }

    private void onUserInfoError(Throwable errorHandler) {
        // A missing or failed passenger lookup is ignored, leaving uuid as it was.
        ignoreError();
    }

    private void saveUuid(PassengerEntity entity) {
        this.uuid = entity.getUuid();
    }

    private void ignoreError() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs on fragment resume. The login state is checked synchronously first; the passenger
        // lookup is throttled and its subscription is kept in disposables.
        if (userRepository.isLoggedIn()) {
            view.showAccountOptions();
        }
        disposables.add(userRepository.getCurrentPassenger()
                .compose(RxTransformers.throttleClick())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(this::saveUuid, this::onUserInfoError));

    }


    public void deleteAccount(String json) {
        // Clears passenger history, logs out and clears the stored passenger. clearLocalData then
        // repeats these steps and also clears address history.
        userRepository.clearHistory();
        userRepository.logout();
        settingStore.setPassenger(null);
        clearLocalData();
    }

    public String getUuid() {
        return uuid;
    }

    public void logout() {
        // The response string is ignored: any success calls view.onLogoutSuccess, which in turn
        // calls clearLocalData from the fragment.
        disposables.add(userRepository.fetchConfig()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::onLogoutStart)
                .doAfterTerminate(this::onRequestComplete)
                .subscribe(this::onLogoutResult, this::showNetworkError));
    }

    public void clearLocalData() {
        // Order: address history, passenger history, logout, then the stored passenger is set to
        // null.
        apiService.clearHistory();
        userRepository.clearHistory();
        userRepository.logout();
        settingStore.setPassenger(null);
    }
}
