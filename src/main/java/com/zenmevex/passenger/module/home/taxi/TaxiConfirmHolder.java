/*
 * Drives the order-confirmation panel of the taxi home screen, forwarding the rider's choices to
 * TaxiHomePresenter and showing values the host sets back. The constructor binds the views through
 * ButterKnife first, because the setup steps after it read the bound fields. Tab selection sets
 * the ride type, the call button either submits the order or detours through recording
 * authorization, and the time and fee pickers push their picks to the presenter. The
 * package-private setters are the reverse path, letting the host refresh labels, mode and
 * visibility.
 */
package com.zenmevex.passenger.module.home.taxi;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.passenger.PassengerActivity;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity;
import com.zenmevex.passenger.module.sendword.SendWordActivity;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.passenger.view.dialog.OptionPickerDialog;
import com.zenmevex.passenger.view.dialog.WheelTimeDialog;
import com.zenmevex.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class TaxiConfirmHolder {

    private final View rootView;
    private final TaxiHomePresenter presenter;
    private final TaxiHomeFragment hostContext;
    private WheelTimeDialog timeDialog;
    /**
     * Last chosen booking time in milliseconds; 0 means none yet, which leaves the time picker at
     * its default.
     */
    private long bookingTimestamp;
    /**
     * Index into the list from buildScheduleFees, 0 meaning no fee; used to preselect the picker
     * when it reopens.
     */
    private int feeIndex;

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_ask_invoice)
    TextView mTvAskInvoice;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_confirm_words)
    TextView mTvConfirmWords;
    @BindView(R.id.tv_confirm_scheduling_fee)
    TextView mTvConfirmSchedulingFee;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;

    public TaxiConfirmHolder(View rootView, TaxiHomePresenter presenter, TaxiHomeFragment hostContext) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.hostContext = hostContext;
        ButterKnife.bind(this, rootView);
        setupViews();
        setupTabListener();
    }

    // Entry 0 means no schedule fee, entries 1..50 are amounts in yuan
    private List<String> buildScheduleFees() {
        // A new list is built on each call; onScheduleSelected builds it twice per pick.
        final List<String> fees = new ArrayList<>(51);
        fees.add(hostContext.getString(R.string.dont_add_schedule));
        for (int i = 1; i < 51; ++i) {
            fees.add(i + hostContext.getString(R.string.yuan));
        }
        return fees;
    }

    private void setupTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab 0 is an immediate ride and any other tab a booking; setBookingMode uses the
                // same 0/1 mapping.
                if (position == 0) presenter.setOrderMode(RideType.NOW);
                else presenter.setOrderMode(RideType.BOOKING);
            }
        });
    }

    private void setupViews() {
        // throttleFirst passes the first tap and drops further taps for one second, limiting
        // submissions from rapid tapping.
        RxView.clicks(mTvCallTaxi)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onCallTaxiClicked);

        String[] mTabData = hostContext.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(mTabData);
    }

    private void onCallTaxiClicked(Void v) {
        // Without recording authorization the order is not submitted here; the authorization
        // screen is opened and a callback wrapping this holder is registered with it.
        if (presenter.isRecordingAuthorized()) {
            presenter.submitOrder();
        } else {
            RecordingAuthActivity.Companion.start(hostContext.getContext());
            RecordingAuthActivity.Companion.registerCallback(
                    new TaxiConfirmHolderAction(this)
            );
        }
    }

    /**
     * Declining recording still submits the order, by way of onLoginCancelled.
     */
    public Unit onRecordingCancelled() {
        onLoginCancelled();
        return null;
    }

    private Unit onLoginCancelled() {
        presenter.submitOrder();
        return null;
    }

    private void onScheduleSelected(int index, String text) {
        feeIndex = index;
        // Index 0 resets the level to 0 and restores the default label instead of showing the
        // first list entry.
        if (index == 0) {
            presenter.setCarLevel(0);
            mTvConfirmSchedulingFee.setText(R.string.schedule);
        } else {
            // Strip the currency suffix to get the numeric amount
            presenter.setCarLevel(Integer.parseInt(buildScheduleFees().get(index).replaceAll("元", "")));
            mTvConfirmSchedulingFee.setText(buildScheduleFees().get(index));
        }
    }

    private void onTimeSelected(Dialog dialog, long millis, String text) {
        // Only the timestamp is stored and sent to the presenter; the label changes only when
        // setBookingTime is called.
        dialog.dismiss();
        bookingTimestamp = millis;
        presenter.setBookingTime(bookingTimestamp);
    }

    private void showTimePicker() {
        // An open picker is dismissed before being replaced, so this holder shows at most one at a
        // time.
        if (timeDialog != null) timeDialog.dismiss();
        timeDialog = new WheelTimeDialog();
        timeDialog.build(hostContext.getContext(),
                System.currentTimeMillis(),
                ResUtils.getString(R.string.select_start_time), 20, true, 3)
                .setOnTimeSelectedListener(this::onTimeSelected)
                .show();
        // With a stored time the wheel is moved to it; with 0 it keeps the build default.
        if (bookingTimestamp != 0L) timeDialog.selectTime(bookingTimestamp);
    }

    void resetScheduling() {
        // Resets only the fee index and label; the presenter's car level is left unchanged.
        feeIndex = 0;
        mTvConfirmSchedulingFee.setText(R.string.schedule);
    }

    void setBookingMode(boolean booking) {
        // The tab is switched only when it differs from the requested one; index 1 is booking and
        // 0 immediate.
        int currentTab = mStlTaxiConfirmBookingTab.getCurrentTab();
        if (booking) {
            if (currentTab != 1) mStlTaxiConfirmBookingTab.setCurrentTab(1);
        } else {
            if (currentTab != 0) mStlTaxiConfirmBookingTab.setCurrentTab(0);
        }
        // Both the time label and its row are hidden for immediate rides.
        mTvConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
    }

    void setBookingTime(long bookingTime) {
        bookingTimestamp = bookingTime;
        // Storing the time too lets the next picker open on it.
        mTvConfirmBookingTime.setText(DateUtils.formatDayTime(bookingTime));
    }

    @OnClick({
            R.id.iv_confirm_locate,
            R.id.ll_confirm_booking_time,
            R.id.ll_confirm_person,
            R.id.ll_confirm_scheduling_fee,
            R.id.ll_confirm_words
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.postLayoutEvent();
                break;
            case R.id.ll_confirm_booking_time:
                showTimePicker();
                break;
            case R.id.ll_confirm_person:
                // Without a ready passenger the login screen opens instead of passenger selection.
                if (presenter.isPassengerReady()) {
                    PassengerActivity.start(hostContext.getContext());
                } else {
                    LoginActivity.start(hostContext.getContext());
                }
                break;
            case R.id.ll_confirm_scheduling_fee:
                // The picker is preselected with feeIndex and reports back through
                // onScheduleSelected.
                new OptionPickerDialog(hostContext.getContext(),
                        hostContext.getString(R.string.dialog_title_schedule),
                        this::onScheduleSelected)
                        .setOptions(buildScheduleFees(), feeIndex).show();
                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(hostContext.getContext(), ServiceType.TAXI);
                break;
            default:
                break;
        }
    }

    void setPassenger(PassengerVO passenger) {
        // Null falls back to the default passenger title.
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setWords(String words) {
        // Null falls back to the default message prompt.
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText(R.string.send_word);
        }
    }
}
