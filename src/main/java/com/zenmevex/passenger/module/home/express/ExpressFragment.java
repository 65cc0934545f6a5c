/*
 * Shows the express home screen and acts as its ExpressView. When attached, it builds an
 * ExpressComponent and gets its presenter injected. When its view is created, it splits the layout
 * into home, confirm and waiting holders, each given the same presenter and this view. Calls from
 * the presenter go to whichever holder owns that part of the screen, and several of them check
 * whether the home holder is visible to choose between home and confirm. Pause and resume are
 * passed on to the presenter.
 */
package com.zenmevex.passenger.module.home.express;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.List;

/**
 * Description:同城快递
 *
 */
@Route(path = "/express/home")
public class ExpressFragment extends AuthBaseActivity implements ExpressView {

    /**
     * Set by ExpressFragmentMembersInjector during onAttach. It is package-private so that the
     * injector can assign it directly.
     */
    ExpressHomePresenter presenter;

    /**
     * The holders are created in onCreateView, so every view method below assumes that has already
     * run; called earlier, they would throw NullPointerException on a null holder.
     */
    private ExpressHomeHolder homeHolder;
    private ExpressConfirmHolder confirmHolder;
    private ExpressWaitingHolder waitingHolder;

    /**
     * In each page state only one part is shown. Home and waiting are toggled through setVisible,
     * while the confirm holder is driven through setLoading, which is true only in the confirm
     * state.
     */
    private void showConfirmState() {
        homeHolder.setVisible(false);
        confirmHolder.setLoading(true);
        waitingHolder.setVisible(false);
    }

    private void showHomeState() {
        homeHolder.setVisible(true);
        confirmHolder.setLoading(false);
        waitingHolder.setVisible(false);
    }

    private void showWaitingState() {
        homeHolder.setVisible(false);
        confirmHolder.setLoading(false);
        waitingHolder.setVisible(true);
    }

    @Override
    public void resetHome() {
        homeHolder.switchToRent();
    }

    @Override
    public void showResources(List<ResourcesEntity> resources) {
        homeHolder.setRentResources(resources);
    }

    @Override
    public void updatePrice(double minPrice, Double maxPrice, Double coupon) {
        // The home holder's visibility decides the target. In the home state the home holder shows
        // the minimum price with the coupon; otherwise the confirm holder shows the
        // minimum-to-maximum range and the coupon is not passed on.
        if (homeHolder.isVisible()) {
            homeHolder.setCost(minPrice, coupon);
        } else {
            confirmHolder.showCost(minPrice, maxPrice);
        }
    }

    @Override
    public void dismissConfirm() {
        confirmHolder.reset();
    }

    @Override
    public void setPageState(HomeState state) {
        // Any state other than HOME, CONFIRM or WAITING leaves the screen unchanged.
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
            default:
                break;
        }
    }

    @Override
    public void setAddress(AddressVO departure) {
        homeHolder.setOrigin(departure);
    }

    @Override
    public void clearAddress() {
        homeHolder.reset();
    }

    @Override
    public void setTimestamp(long time) {
        // The same time goes to both holders, so the home and confirm parts stay in step whichever
        // one is visible.
        homeHolder.setTime(time);
        confirmHolder.showBookingTime(time);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module keeps this instance as the ExpressView. Injecting here sets presenter before
        // onCreateView hands it to the holders, which would otherwise receive null.
        ExpressComponent.builder()
                .setAppComponent(Application.getComponent())
                .setModule(new ExpressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_express_home, container, false);
        ButterKnife.bind(this, rootView);
        // Each holder wraps its own sub-layout of the inflated root, so the three element ids must
        // exist in the express home layout.
        homeHolder = new ExpressHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter,
                this);
        confirmHolder = new ExpressConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay),
                presenter, this);
        waitingHolder = new ExpressWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay),
                presenter, this);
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
    public void openOrderDetail(String uuid) {
        OrderDetailActivity.startOrderDetail(getContext(), ServiceType.EXPRESS, uuid);
    }

    @Override
    public void setPassenger(PassengerVO passenger) {
        // The presenter learns of the new passenger before either holder displays it.
        presenter.onPassengerChanged(passenger);
        homeHolder.setPassenger(passenger);
        confirmHolder.showPassenger(passenger);
    }

    @Override
    public void setRemark(String json) {
        // Like updatePrice, this chooses the home holder while it is visible and the confirm
        // holder otherwise; setEditable below uses the same rule.
        if (homeHolder.isVisible()) {
            homeHolder.setRentPrice(json);
        } else {
            confirmHolder.showPrice(json);
        }
    }

    @Override
    public void setWaitingCount(int count) {
        waitingHolder.setWaitingTime(count);
    }

    @Override
    public void resetWaiting() {
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void setBusy(boolean busy) {
        homeHolder.selectTab(busy);
        confirmHolder.setBookingMode(busy);
    }

    @Override
    public void stopWaiting() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void setEditable(boolean editable) {
        if (homeHolder.isVisible()) {
            homeHolder.setRentLoading(editable);
        } else {
            confirmHolder.setCostLoading(editable);
        }
    }
}
