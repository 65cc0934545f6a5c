/*
 * Hosts the taxi booking screen and implements TaxiHomeView by splitting it into three panel
 * holders: home, confirm and waiting. Each holder is given the shared presenter and this object.
 * onAttach injects the presenter through the Dagger component, and this has to happen before
 * onCreateView builds the holders, because they capture the presenter reference when they are
 * constructed. The presenter then drives the page through the view methods, most of which forward
 * to one or two holders. setHomeState shows exactly one panel at a time. onResume calls the presenter's
 * onResume (it registers and loads), and onPause its onPause (it unregisters) and stops the waiting countdown.
 */
package com.zenmevex.passenger.module.home.taxi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

@Route(path = "/taxi/home")
public class TaxiHomeFragment extends AuthBaseActivity implements TaxiHomeView {

    /**
     * Assigned only by the members injector during onAttach; it is null until then.
     */
    TaxiHomePresenter presenter;

    private TaxiHomeHolder homeHolder;
    private TaxiConfirmHolder confirmHolder;
    private TaxiWaitingHolder waitingHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each holder is built on a sub-layout of this root, so the layout must contain
        // rl_home_lay, rl_confirm_lay and rl_waiting_lay.
        rootView = inflater.inflate(R.layout.fragment_taxi_home, container, false);
        //初始化holder
        homeHolder = new TaxiHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new TaxiConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new TaxiWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the countdown here keeps its callbacks from relabelling or closing the
        // no-driver dialog, and from reloading the order, while the page is paused.
        presenter.onPause();
        waitingHolder.cancelCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // TaxiHomeModule supplies this object to the component as the TaxiHomeView.
        DaggerTaxiHomeComponent.builder()
            .setCommonComponent(Application.getComponent())
            .setModule(new TaxiHomeModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void showNoDriverDialog() {
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void showNoResponseDialog() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void initHomeView() {
        homeHolder.showCityClosed();
    }

    @Override
    public void setAddress(AddressVO addressVO) {
        homeHolder.setOriginAddress(addressVO);
    }

    @Override
    public void setDepTime(long depTime) {
        homeHolder.setBookingTime(depTime);
        // Both panels show the departure time, so both are updated together.
        confirmHolder.setBookingTime(depTime);
    }

    @Override
    public void setHoldersEnabled(boolean enabled) {
        homeHolder.setExpanded(enabled);
        confirmHolder.setBookingMode(enabled);
    }

    @Override
    public void setPassenger(PassengerVO bean) {
        // The presenter and the confirm panel both receive the passenger; setServiceLevel below
        // follows the same pattern.
        presenter.setPassenger(bean);
        confirmHolder.setPassenger(bean);
    }

    @Override
    public void setHomeState(HomeState state) {
        // States other than HOME, CONFIRM and WAITING leave visibility unchanged.
        switch (state) {
            case HOME:
                showHome();
                break;
            case CONFIRM:
                showConfirm();
                break;
            case WAITING:
                showWaiting();
                break;
        }
    }

    @Override
    public void setWaitingTime(int time) {
        waitingHolder.setWaitingTime(time);
    }

    @Override
    public void openOrderDetail(String orderId) {
        OrderDetailActivity.startOrderDetail(getContext(), ServiceType.TAXI, orderId);
    }

    @Override
    public void setServiceLevel(String level) {
        presenter.setRemark(level);
        confirmHolder.setWords(level);
    }

    @Override
    public void refreshConfirm() {
        confirmHolder.resetScheduling();
    }

    private void showConfirm() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(true);
        waitingHolder.setVisible(false);
    }

    private void showHome() {
        homeHolder.setVisible(true);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(false);
    }

    private void showWaiting() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(true);
    }

}
