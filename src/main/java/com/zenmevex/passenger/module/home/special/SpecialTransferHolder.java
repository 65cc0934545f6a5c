/*
 * Drives the airport transfer panel, which has two modes switched by a TabLayout: tab 0 is the
 * pickup form (mLlPick) and tab 1 is the send form (mLlSend). Selecting a tab tells
 * SpecialHomePresenter the trip type, 5 or 4. The pickup tab also starts a location request.
 * Address rows lead to airport or address selection, and the presenter's results come back through
 * showOrigin, showPickOrigin, showTime and showCityClosed. One cityStatus field gates every
 * address row in both modes, and one transferTime field seeds both time pickers.
 */
package com.zenmevex.passenger.module.home.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.CityState;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.selectairport.SelectAirportActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.view.dialog.InstantDateTimePickerDialog;
import com.zenmevex.utils.DateUtils;

public class SpecialTransferHolder {


    @BindView(R.id.tl_transfer)
    TabLayout mTlTransfer;
    @BindView(R.id.tv_transfer_origin)
    TextView mTvTransferOrigin;
    @BindView(R.id.tv_transfer_dest)
    TextView mTvTransferDest;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    @BindView(R.id.tv_transferpick_origin)
    TextView mTvTransferPickOrigin;
    @BindView(R.id.tv_transferpick_dest)
    TextView mTvTransferPickDest;
    @BindView(R.id.tv_transferpick_time)
    TextView mTvTransferPickTime;
    @BindView(R.id.ll_pick)
    LinearLayout mLlPick;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;

    private final View rootView;
    private final SpecialHomePresenter listener;
    private final SpecialHomeFragment host;
    /**
     * Shared by both tabs. showOrigin, showPickOrigin and showCityClosed all overwrite it, and any
     * address row is blocked unless it is CITY_OPEN.
     */
    private CityState cityStatus = CityState.CITY_OPEN;
    /**
     * Last reservation time picked or shown. A choice of 0 (immediate) leaves it unchanged.
     */
    private long transferTime;
    /**
     * Latest non-null send-mode origin. Its city scopes the airport and destination searches.
     */
    private AddressVO originAddress;
    /**
     * Latest non-null pickup origin. The pickup destination row stays blocked until it is set.
     */
    private AddressVO pickAddress;

    /**
     * The default tab is selected before the tab listener is added, so building the holder neither
     * sets a trip type nor starts location. setVisible applies those when the panel is shown.
     */
    SpecialTransferHolder(View rootView, SpecialHomePresenter listener, SpecialHomeFragment host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;
        ButterKnife.bind(this, rootView);
        selectDefaultTab();
        setupTabs();
    }

    private void setupTabs() {
        mTlTransfer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Pickup mode: shows the pickup form, asks the presenter to locate and sets trip
                // type 5.
                if (tab.getPosition() == 0) {
                    mLlPick.setVisibility(View.VISIBLE);
                    mLlSend.setVisibility(View.GONE);
                    listener.onLocateStartOrder();
                    listener.setTripTypeValue(5);
                } else if (tab.getPosition() == 1) {
                    mLlPick.setVisibility(View.GONE);
                    mLlSend.setVisibility(View.VISIBLE);
                    listener.setTripTypeValue(4);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void selectDefaultTab() {
        TabLayout.Tab tab = mTlTransfer.getTabAt(0);
        tab.select();
    }

    /**
     * Shown again after being hidden, the current tab would not fire onTabSelected, so its trip
     * type (and location for pickup) is applied here directly.
     */
    void setVisible(boolean visible) {
        if (visible) {
            //切换tab，重新选择
            if (mTlTransfer.getSelectedTabPosition() == 0) {
                listener.setTripTypeValue(5);
                listener.onLocateStartOrder();
            } else {
                listener.setTripTypeValue(4);
            }
        }
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared click handler for the time, origin and destination rows of both forms.
     */
    @OnClick({R.id.ll_transfer_time, R.id.tv_transfer_origin, R.id.tv_transfer_dest,
            R.id.ll_transferpick_time, R.id.tv_transferpick_origin, R.id.tv_transferpick_dest})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.ll_transfer_time:
                // The send-mode callback does the same work as onTimeSelected below: a date of 0
                // turns reservation off, and any other date turns it on and becomes the new
                // transferTime.
                InstantDateTimePickerDialog dialog = new InstantDateTimePickerDialog(host.getContext(),
                        host.getString(R.string.select_start_time), transferTime, new InstantDateTimePickerDialog.InstantDateTimeSelectListener() {
                    @Override
                    public void onTimeSelected(long date) {
                        if (date == 0) {//立即用车
                            listener.setRecording(false);
                        } else {
                            listener.setRecording(true);
                            transferTime = date;
                        }
                        listener.onSelectedTime(date);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_transfer_origin:
                if (cityStatus == CityState.CITY_FAILED) {
                    host.showToastResId(R.string.no_car_available_nearby);
                } else if (cityStatus == CityState.CITY_CLOSED) {
                    host.showToastResId(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, ServiceType.SPECIAL);
                }
                break;
            // Airport selection for the send destination needs a stored origin, because it is
            // limited to that origin's city.
            case R.id.tv_transfer_dest:
                if (cityStatus == CityState.CITY_FAILED) {
                    host.showToastResId(R.string.no_car_available_nearby);
                } else if (cityStatus == CityState.CITY_CLOSED) {
                    host.showToastResId(R.string.city_not_open);
                } else if (originAddress != null) {
                    SelectAirportActivity.launch(host.getContext(), AddressType.DEST_SEND, ServiceType.SPECIAL,
                            originAddress.getCity());
                } else {
                    host.showToastResId(R.string.please_select_starting_point);
                }
                break;
            // The pickup time row uses the same callback logic, and the same transferTime, as the
            // send row.
            case R.id.ll_transferpick_time:
                InstantDateTimePickerDialog dialog2 = new InstantDateTimePickerDialog(host.getContext(),
                        host.getString(R.string.select_start_time), transferTime, time -> onTimeSelected(time));
                dialog2.show();
                break;
            // The pickup origin is chosen from airports in the stored origin's city.
            case R.id.tv_transferpick_origin:
                if (cityStatus == CityState.CITY_FAILED) {
                    host.showToastResId(R.string.no_car_available_nearby);
                } else if (cityStatus == CityState.CITY_CLOSED) {
                    host.showToastResId(R.string.city_not_open);
                } else if (originAddress != null) {
                    SelectAirportActivity.launch(host.getContext(), AddressType.ORIGIN_PICK, ServiceType.SPECIAL,
                            originAddress.getCity());
                } else {
                    host.showToastResId(R.string.please_select_starting_point);
                }
                break;
            case R.id.tv_transferpick_dest:
                if (cityStatus == CityState.CITY_FAILED) {
                    host.showToastResId(R.string.no_car_available_nearby);
                } else if (cityStatus == CityState.CITY_CLOSED) {
                    host.showToastResId(R.string.city_not_open);
                } else {
                    // The pickup destination needs a pickup airport first. The address search is
                    // then limited to the stored origin's city.
                    if(pickAddress != null) {
                        SelectAddressActivity.startForCityType(host.getContext(), AddressType.DESTINATION, originAddress.getCity());
                    } else {
                        host.showToastText("请选择起点机场");
                    }
                }
                break;
            default:
        }
    }

    /**
     * A 0 date means immediate use. In every case the date, 0 included, is passed on to the
     * presenter.
     */
    private void onTimeSelected(long date) {
        if (date == 0) {//立即用车
            listener.setRecording(false);
        } else {
            listener.setRecording(true);
            transferTime = date;
        }
        listener.onSelectedTime(date);
    }


    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * The presenter's reservation flag decides the label. Both forms get the same text, so
     * switching tabs keeps the time in sync.
     */
    void showTime(long date) {
        this.transferTime = date;
        if (!listener.hasExtraFee()) {
            mTvTransferTime.setText("立即用车");
            mTvTransferPickTime.setText("立即用车");
        } else {
            mTvTransferTime.setText(DateUtils.formatDayTime(date));
            mTvTransferPickTime.setText(DateUtils.formatDayTime(date));
        }
    }

    void showCityClosed() {
        this.cityStatus = CityState.CITY_CLOSED;
        mTvTransferOrigin.setText(R.string.city_not_open_origin);
        mTvTransferDest.setHint(R.string.city_not_open_dest);
    }

    /**
     * A null address puts the panel into CITY_FAILED but keeps the previously stored
     * originAddress. A real address is stored, reopens the city and sends its coordinates to the
     * presenter.
     */
    void showOrigin(AddressVO address) {
        if (address == null) {
            cityStatus = CityState.CITY_FAILED;
            mTvTransferOrigin.setText(R.string.current_position);
            mTvTransferDest.setHint(R.string.no_car_available_nearby);
        } else {
            this.originAddress = address;
            cityStatus = CityState.CITY_OPEN;
            mTvTransferOrigin.setText(address.getTitle());
            mTvTransferDest.setHint(R.string.hint_dest_address);
            listener.loadDriverLocationOrCarPolling(address.getLng(), address.getLat());
        }
    }

    /**
     * Works like showOrigin for the pickup form. A null address also blocks the send rows, because
     * cityStatus is shared.
     */
    void showPickOrigin(AddressVO address) {
        if (address == null) {
            cityStatus = CityState.CITY_FAILED;
            mTvTransferPickOrigin.setText(R.string.current_position);
            mTvTransferPickDest.setHint(R.string.no_car_available_nearby);
        } else {
            this.pickAddress = address;
            cityStatus = CityState.CITY_OPEN;
            mTvTransferPickOrigin.setText(address.getTitle());
            mTvTransferPickDest.setHint(R.string.hint_dest_address);
            listener.loadDriverLocationOrCarPolling(address.getLng(), address.getLat());
        }
    }
}
