/*
 * Drives the special-car rent panel: it collects the rental start time, pickup origin, car type
 * and rental package, and shows the quoted price and any coupon saving. Every user choice goes to
 * SpecialHomePresenter, which loads car models, packages and cost and calls back into setCarTypes,
 * setTypeList, showPrice, showOrigin and the other show methods. The panel starts at zero height
 * and animateLayout grows or shrinks it. cityStatus, set by showOrigin and showCityClosed, decides
 * whether the origin row opens address selection. Three parallel lists hold the current packages,
 * so one index picks a package's name, uuid and trip type together.
 */
package com.zenmevex.passenger.module.home.special;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.CityState;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.passenger.PassengerActivity;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.view.SelectModel;
import com.zenmevex.passenger.view.dialog.DateTimePickerDialog2;
import com.zenmevex.passenger.view.dialog.OptionPickerDialog;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;

public class SpecialRentHolder {

    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;

    private final View rootView;
    /**
     * Presenter that receives every selection and load request from this panel. It is also read
     * directly for login state and the last quoted cost.
     */
    private final SpecialHomePresenter listener;
    private final SpecialHomeFragment host;
    /**
     * Expanded panel height: 330 dp converted to pixels once in the constructor. It is the end
     * value of the expand animation and the start value of the collapse animation.
     */
    private final int maxHeight;

    /**
     * Gate for the origin row. CITY_FAILED (no origin located) and CITY_CLOSED show a toast
     * instead of opening address selection.
     */
    private CityState cityStatus = CityState.CITY_OPEN;
    /**
     * Last chosen or shown start time. It seeds the date-time picker so the picker reopens at that
     * time.
     */
    private long rentTime;
    /**
     * Package chosen by the user. It stays null until a choice is made, and every reader then
     * treats it as index 0.
     */
    private Integer typeIndex;
    private int pendingIndex = 0;
    /**
     * Holds its own copy of the car types, so a ViewPager page position maps straight to an entity
     * when a page is selected.
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    /**
     * typeNames, typeUuids and typeTrips are filled together in setTypeList and must stay the same
     * length, because one index is used across all three.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<String> typeUuids = new ArrayList<>();
    private List<Integer> typeTrips = new ArrayList<>();
    private int[] carIcons = new int[]{R.drawable.zhuanche_icon_shushi, R.drawable.zhuanche_icon_shangwu, R.drawable.zhuanche_icon_haohua};

    /**
     * Binds the views, works out maxHeight and collapses the root to zero height, so the panel
     * stays hidden until animateLayout(true) runs. rootView must already have layout params, or
     * the height change fails.
     */
    public SpecialRentHolder(View rootView, SpecialHomePresenter listener, SpecialHomeFragment host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;
        ButterKnife.bind(this, rootView);
        maxHeight = DensityUtils.dp2px(host.getContext(), 330.0F);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = 0;
        rootView.setLayoutParams(layoutParams);
        // Swiping to another car-type page asks the presenter for that type's models. The first
        // page is loaded explicitly in setCarTypes.
        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                listener.loadCarModelsByUuid(carTypes.get(position).getUuid());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * One handler for all six clickable rows, wired through the generated binding with debounced
     * listeners.
     */
    @OnClick({R.id.ll_confirm_person, R.id.ll_rent_time, R.id.rl_rent_origin, R.id.rl_time_type, R.id.tv_confirm_call, R.id.tv_cost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rent_time:
                DateTimePickerDialog2 picker = new DateTimePickerDialog2(host.getContext(), host.getString(R.string.select_start_time), rentTime, this::onTimeSelected);
                picker.show();
                break;
            case R.id.rl_rent_origin:
                // Origin selection opens only while cityStatus is CITY_OPEN. Each blocked state
                // gets its own toast.
                if (cityStatus == CityState.CITY_FAILED) {
                    host.showToastResId(R.string.no_car_available_nearby);
                } else if (cityStatus == CityState.CITY_CLOSED) {
                    host.showToastResId(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, ServiceType.SPECIAL);
                }
                break;
            case R.id.rl_time_type:
                if (typeNames.isEmpty()) {
                    host.showToastText("该车型暂未开通，无法获取价格");
                    break;
                }
                OptionPickerDialog dialog = new OptionPickerDialog(host.getContext(), "选择套餐", this::onTypeSelected);
                // The picker opens on the current package, or on index 0 if none has been chosen
                // yet.
                dialog.setOptions(typeNames, typeIndex == null ? 0 : typeIndex).show();
                break;
            case R.id.ll_confirm_person:
                if (listener.isLoggedIn()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.tv_confirm_call:
                // Order parameters are built by the presenter from the state it has collected
                // through the earlier callbacks.
                listener.buildOrderParam();
                break;
            case R.id.tv_cost:
                // The cost detail screen opens only after the presenter holds a quoted cost.
                if (listener.cost != null)
                    CostDetailActivity.startWithCost(host.getContext(), ServiceType.SPECIAL, listener.cost);
                break;
        }
    }

    /**
     * Stores the time so the next picker opens at it, then hands it to the presenter. The label
     * itself is set later through showRentTime.
     */
    private void onTimeSelected(long time) {
        this.rentTime = time;
        listener.onSelectedTime(time);
    }

    /**
     * The picker index selects the uuid for the price request and the trip type from the parallel
     * lists, so those lists must match the names shown in the picker.
     */
    private void onTypeSelected(int index, String name) {
        this.typeIndex = index;
        mTvTimeType.setText(name);
        listener.loadCost(typeUuids.get(index));
        listener.setTripTypeValue(typeTrips.get(index));
    }

    /**
     * Each animation frame writes the animator's current int height into the root view's layout
     * params. applyCollapseFrame does the same work for the opposite direction.
     */
    private void applyExpandFrame(ValueAnimator animator) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = (int) animator.getAnimatedValue();
        rootView.setLayoutParams(layoutParams);
    }

    private void applyCollapseFrame(ValueAnimator animator) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = (int) animator.getAnimatedValue();
        rootView.setLayoutParams(layoutParams);
    }

    void showRentTime(long rentTime) {
        this.rentTime = rentTime;
        mTvRentTime.setText(DateUtils.formatDayTime(rentTime));
    }

    /**
     * Copies the list and pre-selects the first entry whose defaultLevel is 1, or position 0 if
     * none has it. For example, levels [0, 1, 1] give position 1. Models for the selected type are
     * then loaded, but only when the list is not empty.
     */
    public void setCarTypes(List<CarTypeEntity> carTypes) {
        this.carTypes.clear();
        this.carTypes.addAll(carTypes);
        int position = 0;
        for (int i = 0; i < this.carTypes.size(); i++) {
            if (this.carTypes.get(i).getDefaultLevel() == 1) {
                position = i;
                break;
            }
        }
        // The caller's list is passed to the pager, while carTypes holds the copy. Both have the
        // same order, so positions still line up.
        mSelectModel.setModels(carTypes, position);
        if (this.carTypes.size() > 0) {
            listener.loadCarModelsByUuid(this.carTypes.get(position).getUuid());
        }
    }

    void showCityClosed() {
        this.cityStatus = CityState.CITY_CLOSED;
        mTvRentOrigin.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }

    /**
     * A null address means no origin was found. The state becomes CITY_FAILED, the label falls
     * back to the current-position text and the presenter is not told. A real address reopens the
     * city and sends its longitude and latitude to the presenter.
     */
    void showOrigin(AddressVO address) {
        if (address == null) {
            cityStatus = CityState.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
        } else {
            cityStatus = CityState.CITY_OPEN;
            mTvRentOrigin.setText(address.getTitle());
            mTvRentOrigin.setTextColor(host.getContext().getResources().getColor(R.color.text_primary));
            listener.loadDriverLocationOrCarPolling(address.getLng(), address.getLat());
        }
    }

    void showPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * Callback run once the expand or collapse animation has finished.
     */
    interface AnimationEndListener {
        void onEnd();
    }

    /**
     * Animates the height from 0 to maxHeight to expand, or from maxHeight to 0 to collapse, and
     * calls the given listener when the animation ends. This listener parameter is separate from
     * the presenter field of the same name.
     */
    void animateLayout(boolean isExpand, final AnimationEndListener listener) {
        ValueAnimator valueAnimator;
        if (isExpand) {
            valueAnimator = ValueAnimator.ofInt(0, maxHeight);
            valueAnimator.addUpdateListener(this::applyExpandFrame);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd();
                }
            });
        } else {
            valueAnimator = ValueAnimator.ofInt(maxHeight, 0);
            valueAnimator.addUpdateListener(this::applyCollapseFrame);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd();
                }
            });
        }
        valueAnimator.start();
        // Runs as soon as the animation starts, not when it ends. Expanding starts the loading
        // indicator and hides the price, and collapsing stops the indicator.
        setLoading(isExpand);
    }

    /**
     * Rebuilds the package lists and applies the current package: label, cost request and trip
     * type. A stale index is reset first. For example, typeIndex 3 with 2 packages fails 3 > 1 and
     * becomes 0. Index 0 is read without a size check, so the list is expected to hold at least
     * one package.
     */
    void setTypeList(List<ResourcesEntity> types) {
        typeNames.clear();
        typeUuids.clear();
        typeTrips.clear();
        if (typeIndex != null && typeIndex > types.size() - 1) {
            typeIndex = 0;
        }
        for (ResourcesEntity type : types) {
            typeNames.add(type.getName());
            typeUuids.add(type.getUuid());
            typeTrips.add(type.getTypeTrip());
        }
        mTvTimeType.setText(typeNames.get(typeIndex == null ? 0 : typeIndex));
        mTvTimeType.setTextColor(host.getContext().getResources().getColor(R.color.text_primary));
        listener.loadCost(typeUuids.get(typeIndex == null ? 0 : typeIndex));
        listener.setTripTypeValue(typeTrips.get(typeIndex == null ? 0 : typeIndex));
    }

    /**
     * Clears the package lists, so the package picker has no options. It then disables ordering
     * and the cost link and shows the not-available text in the price area at 20 sp.
     */
    void showTypeUnavailable(String msg) {
        typeNames.clear();
        typeUuids.clear();
        typeTrips.clear();
        mTvTimeType.setText("该车型暂未开通，无法获取价格");
        mTvTimeType.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText("该车型暂未开通，无法获取价格");
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * Turning loading on hides the price and coupon and disables the call button. Turning it off
     * shows only the price again, so the coupon and the call button wait for showPrice.
     */
    void setLoading(boolean loading) {
        if (loading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCall.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-enables ordering and the cost detail link. The price is drawn as the prefix string, the
     * amount formatted to two decimals at font size 25, then the suffix string.
     */
    void showPrice(double cost, Double coupon) {
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        //金额数字单独设置字号
        SpanUtils.create(rootView.getResources().getString(R.string.yue))
                .append(DecimalUtils.formatTwoDecimals(cost))
                .setTextSizeDp(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan))
                .into(mTvCost);
        // A null coupon means there is no saving, so the coupon line is hidden.
        if (coupon != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().getString(R.string.saving_money, DecimalUtils.formatTwoDecimals(coupon)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }
}
