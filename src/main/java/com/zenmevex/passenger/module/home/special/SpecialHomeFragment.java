/*
 * Hosts the special-car ordering screen as three panels in one layout (home, confirm and waiting),
 * and switchPage keeps exactly one of them visible. onAttach injects the presenter through
 * DaggerHomeComponent. onCreateView inflates the layout and gives each panel holder that presenter
 * and this fragment. Presenter updates arrive through the SpecialHomeView methods, and several of
 * them pick their target by whether the home panel is visible, so their effect depends on the
 * current page. The holders exist only after onCreateView, so view calls made before it would hit
 * null holders.
 */
package com.zenmevex.passenger.module.home.special;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.FlightNoVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.List;

/** 下单的fragment. */
@Route(path = "/special/home")
public class SpecialHomeFragment extends AuthBaseActivity implements SpecialHomeView {


    /**
     * Set by the members injector during onAttach; package-private so that injector can assign it.
     */
    SpecialHomePresenter presenter;

    private SpecialConfirmHolder confirmHolder;
    private SpecialWaitingHolder waitingHolder;
    private SpecialHomeHolder homeHolder;

    /**
     * Each state method sets all three panels, so a switch never leaves two of them visible.
     */
    private void showConfirmState() {
        homeHolder.setViewVisible(false);
        confirmHolder.updateVisibility(true);
        waitingHolder.setVisible(false);
    }

    private void showHomeState() {
        homeHolder.setViewVisible(true);
        confirmHolder.updateVisibility(false);
        waitingHolder.setVisible(false);
    }

    private void showWaitingState() {
        homeHolder.setViewVisible(false);
        confirmHolder.updateVisibility(false);
        waitingHolder.setVisible(true);
    }

    @Override
    public void resetHomeHolder() {
        homeHolder.showRentTab();
    }

    @Override
    public void showFlightNo(FlightNoVO flightNo) {
        confirmHolder.showFlightNo(flightNo);
    }

    @Override
    public void showPickupAddress(AddressVO pickup) {
        homeHolder.setTransferAddress(pickup);
    }

    @Override
    public void showResources(List<ResourcesEntity> resources) {
        homeHolder.setResources(resources);
    }

    @Override
    public void showCarTypes(List<CarTypeEntity> cars) {
        // Car types, price, time text and button state go to the home panel when it is showing;
        // otherwise they go to the confirm panel, which is itself hidden in the waiting state.
        if (homeHolder.isVisibleToUser()) {
            homeHolder.setCarTypes(cars);
        } else {
            confirmHolder.setCarTypes(cars);
        }
    }

    @Override
    public void showPrice(double minPrice, Double maxPrice, Double basicPrice) {
        if (homeHolder.isVisibleToUser()) {
            homeHolder.setLocation(minPrice, basicPrice);
        } else {
            confirmHolder.showPrice(minPrice, maxPrice);
        }
    }

    @Override
    public void resetConfirmHolder() {
        confirmHolder.resetView();
    }

    @Override
    public void switchPage(HomeState state) {
        // A null state throws; any state not listed here leaves the panels as they are.
        switch (state) {
            case HOME:
                showHomeState();
                break;
            case CONFIRM:
                showConfirmState();
                break;
            case WAITING:
                showWaitingState();
                break;
        }
    }

    @Override
    public void showDestAddress(AddressVO destination) {
        homeHolder.setAddress(destination);
    }

    @Override
    public void resetHome() {
        homeHolder.resetBooking();
    }

    @Override
    public void updateTimer(long time) {
        // Booking time goes to both panels, so each is current whichever one is shown next.
        homeHolder.updateTime(time);
        confirmHolder.showBookingTime(time);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so presenter is set by the time the
        // holders receive it.
        DaggerHomeComponent.builder()
                .setCommonModule(Application.getComponent())
                .setHomeModule(new SpecialModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before the holders look up their containers inside it.
        rootView = inflater.inflate(R.layout.fragment_special_home, container, false);
        ButterKnife.bind(this, rootView);
        // Holders are built after ButterKnife binding, each on its own container view, and all
        // three share one presenter.
        homeHolder = new SpecialHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new SpecialConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new SpecialWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void openOrderDetail(String orderId) {
        OrderDetailActivity.startOrderDetail(getContext(), ServiceType.SPECIAL, orderId);
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        // The presenter is told first, then both panels show the same passenger.
        presenter.onPassengerUpdated(passenger);
        homeHolder.setPassenger(passenger);
        confirmHolder.showPassenger(passenger);
    }

    @Override
    public void showTimeText(String text) {
        if (homeHolder.isVisibleToUser()) {
            homeHolder.setRentText(text);
        } else {
            confirmHolder.showCost(text);
        }
    }

    @Override
    public void showWaitingTime(int waitingTime) {
        waitingHolder.setWaitingTime(waitingTime);
    }

    @Override
    public void showNoDriverDialog() {
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void setLoading2(boolean loading) {
        // One flag drives two settings: the home panel's service tab and the confirm panel's
        // booking mode.
        homeHolder.switchServiceTab(loading);
        confirmHolder.setBookingMode(loading);
    }

    @Override
    public void clearHomeHolder() {
        homeHolder.showTransferTab();
    }

    @Override
    public void showNoResponseDialog() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        if (homeHolder.isVisibleToUser()) {
            homeHolder.setRentFlag(enabled);
        } else {
            confirmHolder.setLoading(enabled);
        }
    }
}
