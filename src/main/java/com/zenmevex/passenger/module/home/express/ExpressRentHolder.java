/*
 * Drives the rental panel of the express home screen: it shows pickup time, origin, passenger,
 * package and price, and turns clicks into pickers, screen launches or presenter calls. The
 * presenter pushes state in through the package-private show and set methods. Choices made here
 * flow back through presenter calls such as loadCost, setTripType and onDepartTimeChanged. The
 * package lists, selected index, rent time and city state are shared between those methods and
 * onClick, so their current values decide what each click does.
 */
package com.zenmevex.passenger.module.home.express;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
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
import com.zenmevex.passenger.view.dialog.OptionPickerDialog;
import com.zenmevex.passenger.view.dialog.DateTimePickerDialog2;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;

public class ExpressRentHolder {

    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;

    private final ExpressHomePresenter presenter;
    private final ExpressFragment view;
    private final View rootView;
    /**
     * Target height in pixels of the open panel, converted once from 290 dp in the constructor;
     * both animation directions run between 0 and this value.
     */
    private final int expandedHeight;

    /**
     * Open state of the origin's city
     */
    private CityState cityState = CityState.CITY_OPEN;
    /**
     * Starting value for the date picker; set both by showRentTime and by the user's pick in
     * onRentTimeSelected.
     */
    private long rentTime;
    private int selectedIndex = 0;
    /**
     * Three parallel lists filled together in setPackages: entry i of each list describes the same
     * package, so onPackageSelected can use one index across all three. They must always be
     * cleared and filled together.
     */
    private List<String> packageNames = new ArrayList<>();
    private List<String> packageUuids = new ArrayList<>();
    private List<Integer> packageTypes = new ArrayList<>();

    public ExpressRentHolder(View root, ExpressHomePresenter presenter, ExpressFragment view) {
        this.rootView = root;
        this.presenter = presenter;
        this.view = view;
        ButterKnife.bind(this, root);
        expandedHeight = DensityUtils.dp2px(view.getContext(), 290.0F);
        // Height is forced to 0 so the panel stays hidden until animateHeight(true) grows it.
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.height = 0;
        root.setLayoutParams(params);
    }

    /**
     * Stores the picked time and tells the presenter, but leaves mTvRentTime alone; the label
     * changes only through showRentTime.
     */
    private void onRentTimeSelected(long time) {
        rentTime = time;
        presenter.onDepartTimeChanged(time);
    }

    /**
     * Called by the option picker with the chosen position. The same index selects the uuid for
     * loadCost and the trip type, so it relies on the three lists staying aligned.
     */
    private void onPackageSelected(int index, String selected) {
        selectedIndex = index;
        mTvTimeType.setText(selected);
        presenter.loadCost(packageUuids.get(index));
        presenter.setTripType(packageTypes.get(index));
    }

    /**
     * Writes each animated integer into the root's layout height; calling setLayoutParams again is
     * what makes the new height take effect.
     */
    private void onExpandUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = (int) animation.getAnimatedValue();
        rootView.setLayoutParams(layoutParams);
    }

    private void onCollapseUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = (int) animation.getAnimatedValue();
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Views show method
     */
    void showRentTime(long time) {
        rentTime = time;
        mTvRentTime.setText(DateUtils.formatDayTime(time));
    }

    void showCityClosed() {
        cityState = CityState.CITY_CLOSED;
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }

    /**
     * A null address sets CITY_FAILED, so a later tap on the origin row shows a toast instead of
     * opening address selection. A real address sets the city back to open and starts estimate
     * polling, passing longitude before latitude.
     */
    void showOrigin(AddressVO address) {
        if (address == null) {
            cityState = CityState.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
            return;
        }
        cityState = CityState.CITY_OPEN;
        mTvRentOrigin.setText(address.getTitle());
        presenter.startEstimatePolling(address.getLng(), address.getLat());
    }

    void showPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * Resets the selection to the first package and at once loads its cost and trip type.
     * packageList must not be empty, because get(0) on the rebuilt lists would throw;
     * showNoPackage covers the no-package display.
     */
    void setPackages(List<ResourcesEntity> packageList) {
        packageNames.clear();
        packageUuids.clear();
        packageTypes.clear();

        selectedIndex = 0;
        for (ResourcesEntity item : packageList) {
            packageNames.add(item.getName());
            packageUuids.add(item.getUuid());
            packageTypes.add(item.getTypeTrip());
        }
        mTvTimeType.setText(packageNames.get(0));
        presenter.loadCost(packageUuids.get(0));
        presenter.setTripType(packageTypes.get(0));
    }

    interface AnimationCallback {
        void onFinished();
    }

    /**
     * Animates the root between 0 and expandedHeight over 500 ms and calls callback only from
     * onAnimationEnd. A collapse always starts at expandedHeight, whatever height the panel has at
     * that moment.
     */
    void animateHeight(boolean expand, AnimationCallback callback) {
        if (expand) {
            ValueAnimator va = ValueAnimator.ofInt(0, expandedHeight);
            va.setDuration(500);
            va.addUpdateListener(this::onExpandUpdate);
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onFinished();
                }
            });
            va.start();
        } else {
            ValueAnimator va = ValueAnimator.ofInt(expandedHeight, 0);
            va.setDuration(500);
            va.addUpdateListener(this::onCollapseUpdate);
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onFinished();
                }
            });
            va.start();
        }
        // Runs right after start, not when the animation ends. Expanding enters the loading state
        // at once; collapsing stops the spinner and shows the cost while the panel is still
        // shrinking.
        setLoading(expand);
    }

    /**
     * Clears the package lists so a later tap on the package row returns early. It also disables
     * the call button and the cost click, shows message in the cost slot at 20 sp and hides the
     * coupon line.
     */
    void showNoPackage(String message) {
        packageNames.clear();
        packageUuids.clear();
        packageTypes.clear();

        mTvTimeType.setText("暂无套餐");
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(message);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        mTvCoupons.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_rent_time, R.id.rl_rent_origin, R.id.rl_time_type,
            R.id.ll_confirm_person, R.id.tv_cost, R.id.tv_confirm_call})
    public void onClick(View view) {
        // The parameter view shadows the fragment field, so the fragment is reached as this.view
        // throughout the switch.
        switch (view.getId()) {
            case R.id.ll_rent_time:
                new DateTimePickerDialog2(this.view.getContext(),
                        this.view.getString(R.string.select_start_time),
                        rentTime,
                        this::onRentTimeSelected)
                        .show();
                break;
            case R.id.rl_rent_origin:
                // Origin taps depend on cityState: CITY_FAILED (null origin) and CITY_CLOSED only
                // show a toast, and only the open state starts origin selection for the express
                // service.
                if (cityState == CityState.CITY_FAILED) {
                    this.view.showToastResId(R.string.no_car_available_nearby);
                } else if (cityState == CityState.CITY_CLOSED) {
                    this.view.showToastResId(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(this.view.getContext(), AddressType.ORIGIN,
                            ServiceType.EXPRESS);
                }
                break;
            case R.id.rl_time_type:
                // With no packages there is nothing to pick, so no dialog opens; otherwise the
                // picker starts at selectedIndex.
                if (packageNames.isEmpty()) {
                    return;
                }
                new OptionPickerDialog(this.view.getContext(), "选择套餐", this::onPackageSelected)
                        .setOptions(packageNames, selectedIndex)
                        .show();
                break;
            case R.id.ll_confirm_person:
                // isPassengerBusy returning true leads to the passenger screen; false leads to the
                // login screen.
                if (this.presenter.isPassengerBusy()) {
                    PassengerActivity.start(this.view.getContext());
                } else {
                    LoginActivity.start(this.view.getContext());
                }
                break;
            case R.id.tv_cost:
                // The cost detail screen opens only once the presenter holds a cost.
                if (presenter.cost != null) {
                    CostDetailActivity.startWithCost(this.view.getContext(), ServiceType.EXPRESS,
                            presenter.cost);
                }
                break;
            case R.id.tv_confirm_call:
                presenter.submitOrder();
                break;
        }
    }

    /**
     * Loading hides cost and coupons and disables the call button. Ending it shows the cost again
     * but leaves coupons hidden and the call button disabled until showCost runs.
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
     * Re-enables ordering and the cost click, then builds the price as the yue string, the amount
     * formatted by formatTwoDecimals at font size 25, and the yuan string.
     */
    void showCost(double amount, Double coupon) {
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        SpanUtils.create(rootView.getResources().getString(R.string.yue))
                .append(DecimalUtils.formatTwoDecimals(amount))
                .setTextSizeDp(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan))
                .into(mTvCost);
        // Only a non-null coupon shows the saving line, filled with its formatted value; null
        // hides the line.
        if (coupon != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(view.getResources().getString(R.string.saving_money,
                    DecimalUtils.formatTwoDecimals(coupon.doubleValue())));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }
}
