/*
 * Carpool home screen that takes presenter updates through CarpoolView and passes each one to one
 * of two view holders. CarpoolHomeHolder handles the route, the origin address, the ads and the
 * city state. CarpoolConfirmHolder handles car types, tags, times, seats, the passenger, the fare
 * and remarks. onAttach builds the Dagger graph, so the presenter is injected before onCreateView
 * hands it to both holders, and the view callbacks rely on onCreateView having created those
 * holders. showPage switches which holder's layout is visible, and pause and resume are relayed to
 * the presenter.
 */
package com.zenmevex.passenger.module.home.carpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.CarPoolTagEntity;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

import javax.inject.Inject;

/**
 * Registers this screen under the router path "/carpool/home" so it can be opened by that path.
 */
@Route(path = "/carpool/home")
public class CarpoolFragment extends AuthBaseActivity implements CarpoolView {

    /**
     * Owns the widgets inside rl_home_lay; created in onCreateView with the presenter and this
     * screen.
     */
    private CarpoolHomeHolder homeHolder;
    /**
     * Owns the confirm form inside rl_confirm_lay; showPage toggles only its content visibility.
     */
    private CarpoolConfirmHolder confirmHolder;
    /**
     * Set by CarpoolFragment_MembersInjector during onAttach; it must be present before
     * onCreateView passes it to the holders.
     */
    @Inject CarpoolPresenter presenter;

    public CarpoolFragment() {
        // Required empty public constructor
    }

    /**
     * The home and confirm layouts are flipped together, so exactly one of them is visible after
     * each switch.
     */
    private void showConfirmView() {
        homeHolder.setVisible(false);
        confirmHolder.setContentVisible(true);
    }

    private void showHomeView() {
        homeHolder.setVisible(true);
        confirmHolder.setContentVisible(false);
    }

    @Override
    public void showCancelOrderDialog(String json) {
        // The payload is a JSON object: "title" becomes the dialog title and "cueWord" its body,
        // and getString yields null for a missing key.
        JSONObject jsonObject = JSON.parseObject(json);
        String title = jsonObject.getString("title");
        String badge = jsonObject.getString("cueWord");
        // Single-button dialog: the confirm button only dismisses it, so no order action is taken
        // here.
        new AlertDialogBuilder(getContext())
                .build()
                .setTitle(title)
                .setContent(badge)
                .setConfirmButton(getString(R.string.cancel_order_confirm), AlertDialogBuilder::dismiss)
                .show();
    }

    @Override
    public void showCarpoolLine(CarpoolLineVO lineVO) {
        homeHolder.setOriginLine(lineVO);
    }

    @Override
    public void updateCarpoolLine(CarpoolLineVO lineVO) {
        homeHolder.setDestLine(lineVO);
    }

    @Override
    public void showCarTypes(List<CarTypeEntity> value) {
        confirmHolder.setAllCarTypes(value);
    }

    @Override
    public void showHomeContent() {
        homeHolder.notifyTabSelected();
    }

    @Override
    public void showLoading() {
        homeHolder.clearOrigin();
    }

    @Override
    public void showCarpoolTags(List<CarPoolTagEntity> value) {
        // Tag names are loaded before the dialog opens so that it lists the new values.
        confirmHolder.setTagNames(value);
        confirmHolder.showTagDialog();
    }

    @Override
    public void showConfirmPage() {
        // Opens the time dialog on the confirm holder without switching layouts; the layout switch
        // comes from showPage(CONFIRM).
        confirmHolder.showTimeDialog(true);
    }

    @Override
    public void showSiteInfo(CarpoolInfoBySiteEntity value) {
        confirmHolder.setSiteInfo(value);
    }

    @Override
    public void showPage(HomeState state) {
        // Only HOME and CONFIRM change the layouts; any other HomeState leaves the current
        // visibility as it is.
        switch (state) {
            case HOME:
                showHomeView();
                break;
            case CONFIRM:
                showConfirmView();
                break;
        }
    }

    @Override
    public void showAddress(AddressVO addressVO) {
        homeHolder.setOriginAddress(addressVO);
    }

    @Override
    public void showError() {
        // An error is shown by putting the home holder's city into the pending state rather than
        // by a message.
        homeHolder.setCityPending(true);
    }

    @Override
    public void setPassengerCount(int count) {
        confirmHolder.setJoinType(count);
    }

    @Override
    public void setDepartureTime(long timeMills) {
        confirmHolder.setBookingTime(timeMills);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injects the presenter and the base-class fields here, before onCreateView, because the
        // holders are built with the presenter.
        DaggerCarpoolComponent.builder()
                .commonComponent(Application.getComponent())
                .module(new CarpoolViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field; both holders are bound to child layouts found inside it.
        rootView = inflater.inflate(R.layout.fragment_carpool_home, container, false);

        homeHolder = new CarpoolHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new CarpoolConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after the base call so the presenter pauses in step with the screen.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void openOrderDetail(String uuid) {
        // Order details open with the carpool service type and the order's uuid.
        OrderDetailActivity.startOrderDetail(getContext(), ServiceType.CARPOOL, uuid);
    }

    @Override
    public void showAds(List<AdFixedVO> value) {
        homeHolder.setAdList(value);
    }

    @Override
    public void showPassenger(PassengerVO passengerVO) {
        // The presenter receives the passenger before the form shows the name, so both hold the
        // same passenger.
        presenter.setPassenger(passengerVO);
        confirmHolder.setPassengerName(passengerVO);
    }

    @Override
    public void showCost(CostVO costVO) {
        confirmHolder.showFareDetail(costVO);
    }

    @Override
    public void setSeatCount(int count) {
        confirmHolder.setPeopleNum(count);
    }

    @Override
    public void showRemarks(String message, List<String> value) {
        confirmHolder.setMessage(message, value);
    }

    @Override
    public void resetOrder() {
        confirmHolder.resetForm();
    }

    @Override
    public void showTip(String tip) {
        // The tip text goes to the confirm holder's showCost, which is separate from
        // showCost(CostVO), the call that fills the fare detail.
        confirmHolder.showCost(tip);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        // The enable flag is passed straight into the confirm holder's loading state.
        confirmHolder.setLoadingState(enable);
    }

}
