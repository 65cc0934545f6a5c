/*
 * Drives the carpool order-confirmation panel. It keeps a draft OrderParam in step with the user's
 * choices of departure time, passenger count, car model and remark tags, and asks the presenter to
 * re-price through fetchCost after most changes. Dialog callbacks (onTimePicked, selectPeopleNum,
 * applyTags) write into shared fields such as bookingTime, peopleNum, selectedTags and remark,
 * which later dialogs and the confirm button read. The presenter pushes results back through
 * setCarTypes, showCost, showFareDetail and setLoadingState, which toggle the cost views and the
 * confirm button's enabled state. Confirm taps are throttled and must pass checkConfirmable before
 * presenter.createOrder runs.
 */
package com.zenmevex.passenger.module.home.carpool;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.CarPoolTagEntity;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.DeparTimeConfigEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.passenger.PassengerActivity;
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.view.SelectModel;
import com.zenmevex.passenger.view.dialog.ConfirmNoticeDialog;
import com.zenmevex.passenger.view.dialog.DemandDialog;
import com.zenmevex.passenger.view.dialog.DepartTimeDialog;
import com.zenmevex.passenger.view.dialog.PeopleNumDialog;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.LoadingButton;
import com.zenmevex.view.base.AlertDialogBuilder;
import com.zenmevex.view.base.BaseDialog;
import com.zenmevex.view.loadingview.BounceLoading;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarpoolConfirmHolder {

    @BindView(R.id.lb_carpool_confirm)
    LoadingButton mLbCarpoolConfirm;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tvCost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.ll_valuation_message)
    LinearLayout mLlValuationMessage;
    @BindView(R.id.iv_default_car_level)
    ImageView mIvDefaultCarLevel;
    @BindView(R.id.clCost)
    ConstraintLayout mClCost;
    @BindView(R.id.tvExtra)
    TextView mTvExtra;
    private PreferenceUtils preferences;

    private CarpoolInfoBySiteEntity siteInfo;
    /**
     * Chosen departure time. 0 means ride now, and any positive value makes checkConfirmable
     * require the route confirmation first.
     */
    private long bookingTime;
    /**
     * Model currently shown on the pager. setCarTypes keeps it selected across list refreshes by
     * matching its uuid.
     */
    private CarTypeEntity selectedCarType;
    /**
     * Lets setContentVisible disable the confirm button on the first show only. After that, only
     * showFareDetail turns the button back on.
     */
    private boolean firstVisible = true;
    /**
     * Stays true until the route dialog is confirmed. resetForm sets it back, so each fresh draft
     * asks again.
     */
    private boolean showConfirmPrompt = true;
    /**
     * Models in pager order. onPageSelected reads this list by page position, so it must hold the
     * same list last given to mSelectModel.setModels.
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    private List<String> tagNames = new ArrayList<>();
    /**
     * Draft order that every picker mutates and that is sent to presenter.fetchCost for pricing.
     */
    private OrderParam orderParam = new OrderParam();
    private DepartTimeDialog timeDialog;
    private String remark = "";
    private DemandDialog tagDialog;
    private List<String> selectedTags = new ArrayList<>();
    /**
     * Stays 0 until a count is picked, while initView puts 1 into orderParam. resetForm writes
     * this 0 back into orderParam as well.
     */
    private int peopleNum = 0;
    /**
     * Unfiltered model list. Seat-count filtering always starts from here, so lowering the count
     * can bring models back.
     */
    private List<CarTypeEntity> allCarTypes = new ArrayList<>();

    private final CarpoolPresenter presenter;
    private final CarpoolFragment hostView;
    private final View root;

    /**
     * Routes taps from the six views wired by the binding class. The passenger row opens the
     * picker only when logged in and sends the user to login otherwise. The tag and locate rows
     * hand off to the presenter rather than acting here.
     */
    @OnClick({R.id.iv_confirm_locate, R.id.ll_confirm_booking_time,
            R.id.ll_confirm_person, R.id.ll_people_num,
            R.id.ll_message, R.id.tvExtra})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm_person:
                if (presenter.isLoggedIn()) {
                    PassengerActivity.startWithType(hostView.getContext(), "KEY_TYPE_CARPOOL");
                } else {
                    LoginActivity.start(hostView.getContext());
                }
                break;
            case R.id.ll_message:
                presenter.loadCarpoolTags();
                break;
            case R.id.ll_people_num:
                showPeopleDialog(false);
                break;
            case R.id.iv_confirm_locate:
                presenter.postSheetSize();
                break;
            case R.id.ll_confirm_booking_time:
                showTimeDialog(false);
                break;
            case R.id.tvExtra:
                ExtraCostRuleActivity.start(hostView.getContext());
                break;
        }
    }

    /**
     * ButterKnife.bind must run before initView, because initView writes to a bound text view and
     * attaches listeners to the bound button and pager. preferences is assigned after initView, so
     * nothing reached synchronously from initView may read it.
     */
    CarpoolConfirmHolder(View root, CarpoolPresenter presenter, CarpoolFragment hostView) {
        this.root = root;
        this.presenter = presenter;
        this.hostView = hostView;

        ButterKnife.bind(this, root);
        initView();

        preferences = new PreferenceUtils(hostView.getContext());
    }

    /**
     * Shows the route (origin and destination joined by a dash) and the formatted travel time. If
     * setSiteInfo has not supplied siteInfo yet, nothing is shown, although checkConfirmable has
     * already returned false for that tap.
     */
    private void showRouteDialog() {
        if (siteInfo != null) {
            String route = siteInfo.getOriginName() + "—" + siteInfo.getDestName();
            new ConfirmNoticeDialog(hostView.getContext(), route, DateUtils.formatDuration(siteInfo.getConsumeMinutes()))
                    .setConfirmListener(this::onRouteConfirmed)
                    .show();
        }
    }

    private void bindEvents() {
        // Taps within one second of an accepted tap are dropped before the filter runs, so a quick
        // double tap yields one order or one route dialog.
        RxView.clicks(mLbCarpoolConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::checkConfirmable)
                .subscribe(this::submitOrder);
        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position indexes carTypes, which setCarTypes refills together with the
                // pager models.
                selectedCarType = carTypes.get(position);
                orderParam.setCarModelUuid(selectedCarType.getUuid());
                presenter.fetchCost(orderParam);

                // The explanatory alert for the three-person model shows only while the stored
                // flag is still true. The flag is written false before the alert opens, so it
                // appears at most once.
                boolean isFirst = preferences.getBoolean("three-isFirst", true);
                if ("三人快车".equals(selectedCarType.getModelName()) && isFirst) {
                    ConfigValueEntity.CommonBean object = preferences.getObject("pax-common", ConfigValueEntity.CommonBean.class);
                    preferences.putBoolean("three-isFirst", false);
                    new AlertDialogBuilder(hostView.getContext()).build()
                            .setTitle("三人快车")
                            .setContent(object.getThreePersonsDescription())
                            .setConfirmButton("确定", AlertDialogBuilder::dismiss)
                            .show();
                }

            }
        });
    }

    /**
     * Defaults the draft to ride now, one adult and typeJoin 1, and clears the presenter's
     * departure time before the listeners are wired.
     */
    private void initView() {
        mTvConfirmBookingTime.setText("现在用车");
        bookingTime = 0;
        presenter.setDepartTime(null);
        orderParam.setAdultNum(1);
        orderParam.setTypeJoin(1);
        bindEvents();
    }

    /**
     * Filter for the confirm stream. A ride-now order (bookingTime 0) passes at once. A booked
     * time is blocked on the first tap while the route dialog is shown, and passes only after
     * onRouteConfirmed clears showConfirmPrompt, so the user must tap confirm again.
     */
    private Boolean checkConfirmable(Void aVoid) {
        if (bookingTime > 0) {
            if (showConfirmPrompt) {
                showRouteDialog();
                return false;
            }
            return true;
        }
        return true;
    }

    private void submitOrder(Void aVoid) {
        presenter.createOrder();
    }

    /**
     * Confirm path of the two-person suggestion. It switches the presenter to the car type named
     * by the literal, stores the count in the draft and presenter, refills the pager, and then
     * closes both the alert and the people dialog.
     */
    private void applyPeopleNum(int num, Dialog dialog, AlertDialogBuilder alertDialogBuilder) {
        presenter.setCarTypeByName("包车");
        peopleNum = num;
        mTvPeopleNum.setText(hostView.getString(R.string.how_much_people, num));
        orderParam.setAdultNum(peopleNum);
        presenter.setSeatLimit(peopleNum);
        // Unlike selectPeopleNum, the full list is passed here without seat filtering.
        setCarTypes(allCarTypes);
        alertDialogBuilder.dismiss();
        dialog.dismiss();
    }

    /**
     * Builds the order remark from the tags joined by commas, followed by the free text. For
     * example, tags [A, B] with remark x give "A,B,x", and with an empty remark the trailing comma
     * is cut to give "A,B". With no tags, the free text alone is used. The presenter receives the
     * text and tags separately, but orderParam gets the joined string.
     */
    private void applyTags(Dialog dialog, String remark, ArrayList selected) {
        dialog.dismiss();
        // Clearing first makes the new selection replace the old one instead of extending it.
        selectedTags.clear();

        this.remark = remark;
        selectedTags.addAll(selected);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i++) {
            builder.append(selectedTags.get(i));
            builder.append(",");
        }
        if (selectedTags.size() == 0) {
            builder = new StringBuilder(this.remark);
        } else if (TextUtils.isEmpty(this.remark)) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        } else {
            builder.append(this.remark);
        }
        // The label only tells whether anything was added, not what was added.
        mTvMessage.setText(builder.length() > 0 ? R.string.have_add : R.string.message);
        presenter.setMessageText(this.remark);
        presenter.setMessages(selectedTags);

        orderParam.setRemark(builder.toString());
    }

    private void onRouteConfirmed(BaseDialog dialog) {
        dialog.dismiss();
        showConfirmPrompt = false;
    }

    /**
     * Picking the count already held just closes the dialog. Otherwise the count goes into the
     * draft and presenter, and the pager is refilled with models from allCarTypes that have at
     * least that many seats. For example, 3 people removes a model whose maximum is 2.
     */
    private void selectPeopleNum(Dialog dialog, int num) {
        if (peopleNum != num) {
            //拼车中选择乘车人数为2人，弹窗提示
            if (presenter.getCarType() == 4 && num == 2) {
                // Returning here leaves the people dialog open. The count changes only if the user
                // confirms, through applyPeopleNum.
                new AlertDialogBuilder(hostView.getContext()).build()
                        .setContent("您当前选择乘车人数为2人，建议包车，如确定将为您跳转")
                        .setCancelButton("取消", AlertDialogBuilder::dismiss)
                        .setConfirmButton("确定", alertDialogBuilder -> applyPeopleNum(num, dialog, alertDialogBuilder))
                        .show();
                return;
            }
            peopleNum = num;
            mTvPeopleNum.setText(hostView.getString(R.string.how_much_people, num));
            orderParam.setAdultNum(peopleNum);
            presenter.setSeatLimit(peopleNum);
            // Filtering works on a copy so removals do not shrink allCarTypes.
            List<CarTypeEntity> carTypes = new ArrayList(allCarTypes);
            Iterator<CarTypeEntity> iterator = carTypes.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getMaxPassengerSeats() < peopleNum) {
                    iterator.remove();
                }
            }
            setCarTypes(carTypes);
        }
        dialog.dismiss();
    }

    /**
     * In the guided flow that onTimePicked starts, closing the people dialog abandons the order
     * and returns home. Otherwise closing does nothing.
     */
    private void onPeopleDialogDismissed(boolean isEvaluateConfirm, Dialog dialog) {
        if (isEvaluateConfirm) {
            presenter.backToHome();
        }
    }

    /**
     * Stores the time in the draft and in the presenter. In the guided flow it chains straight to
     * the people dialog without pricing, and otherwise it re-prices immediately.
     */
    private void onTimePicked(boolean isEvaluateConfirm, long time) {
        bookingTime = time;
        //0 表示现在用车
        Long departTime = time == 0 ? null : time;
        orderParam.setDeparTime(departTime);
        presenter.setDepartTime(departTime);
        presenter.setDepartureTime(bookingTime);
        if (isEvaluateConfirm) {
            showPeopleDialog(true);
        } else {
            presenter.fetchCost(orderParam);
        }
    }

    /**
     * Cancelling the time picker returns home only in the guided flow.
     */
    private void onTimeDialogCancel(boolean isEvaluateConfirm) {
        if (isEvaluateConfirm) {
            presenter.backToHome();
        }
    }

    /**
     * Clears tags, remark and passenger count, and hides the cost views. The count label shows 1
     * while peopleNum and the order's adult count go to 0. Departure time, car model and site info
     * are left unchanged.
     */
    public void resetForm() {
        remark = "";
        selectedTags.clear();
        peopleNum = 0;
        mTvPeopleNum.setText(hostView.getString(R.string.how_much_people, 1));
        mTvMessage.setText(R.string.message);
        mTvCoupons.setVisibility(View.GONE);
        mTvCost.setVisibility(View.GONE);
        mClCost.setVisibility(View.GONE);

        orderParam.setAdultNum(peopleNum);
        orderParam.setRemark("");
        showConfirmPrompt = true;
    }


    //绑定数据
    void setBookingTime(long time) {
        // Updates only the label and the field. Unlike onTimePicked, it does not touch orderParam
        // or trigger re-pricing.
        this.bookingTime = time;
        if (time == 0) {
            mTvConfirmBookingTime.setText("现在用车");
        } else {
            mTvConfirmBookingTime.setText(DateUtils.formatDayTime(time));
        }
    }


    /**
     * Selection priority is: the previously selected uuid if it is still present, else the last
     * model whose default level is 1, else index 0. For example, if filtering removed the old
     * choice and the default sits at index 2, the pager opens on 2. fetchCost runs even for an
     * empty list, and in that case orderParam keeps the previous uuid.
     */
    public void setCarTypes(List<CarTypeEntity> carTypes) {
        mSelectModel.setVisibility(View.VISIBLE);
        mLlValuationMessage.setVisibility(View.VISIBLE);
        mIvDefaultCarLevel.setVisibility(View.GONE);

        this.carTypes.clear();
        this.carTypes.addAll(carTypes);
        int selection = 0;
        int selectTarget = -1;
        for (int i = 0; i < this.carTypes.size(); i++) {
            CarTypeEntity type = this.carTypes.get(i);
            if (this.selectedCarType != null && type.getUuid().equals(selectedCarType.getUuid())) {
                selectTarget = i;
            }
            if (type.getDefaultLevel() == 1) {
                selection = i;
            }
        }
        if (selectTarget != -1) {
            selection = selectTarget;
        }
        mSelectModel.setModels(carTypes, selection);
        if (this.carTypes.size() > 0) {
            selectedCarType = this.carTypes.get(selection);
            orderParam.setCarModelUuid(selectedCarType.getUuid());
        }
        presenter.fetchCost(orderParam);
    }

    void setSiteInfo(CarpoolInfoBySiteEntity siteInfo) {
        this.siteInfo = siteInfo;
    }

    void setPassengerName(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.passenger_other_name);
        }
    }

    void setPeopleNum(int num) {
        mTvPeopleNum.setText(hostView.getString(R.string.how_much_people, num));
        orderParam.setAdultNum(num);
    }

    /**
     * Restores a saved remark and tags using the same joining rule as applyTags. The given tags
     * are appended to those already held, and nothing is passed to the presenter.
     */
    void setMessage(String remark, List<String> selected) {
        this.remark = remark;

        if (selected != null) {
            selectedTags.addAll(selected);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i++) {
            builder.append(selectedTags.get(i));
            builder.append(",");
        }
        if (selectedTags.size() == 0) {
            builder = new StringBuilder(this.remark);
        } else if (TextUtils.isEmpty(this.remark)) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        } else {
            builder.append(this.remark);
        }
        mTvMessage.setText(builder.length() > 0 ? R.string.have_add : R.string.message);

        orderParam.setRemark(builder.toString());
    }

    /**
     * Only the names are kept. A null or empty list leaves the tag dialog with no options.
     */
    void setTagNames(List<CarPoolTagEntity> tags) {
        tagNames.clear();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                tagNames.add(tags.get(i).getTagName());
            }
        }
    }

    public void setJoinType(int typeJoin) {
        orderParam.setTypeJoin(typeJoin);
        // Only the value 2 selects the first label; every other value selects the second.
        mLbCarpoolConfirm.setText(typeJoin == 2 ? "我要包车" : "我要拼车");
    }

    /**
     * On the first show, the button stays disabled until showFareDetail enables it.
     */
    void setContentVisible(boolean visible) {
        root.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible && firstVisible) {
            mLbCarpoolConfirm.setEnabled(false);
            firstVisible = false;
        }
    }

    void setAllCarTypes(List<CarTypeEntity> allCarTypes) {
        this.allCarTypes.clear();
        this.allCarTypes.addAll(allCarTypes);
    }

    /**
     * Dismisses any tag dialog still open, so only one exists at a time. The new dialog is
     * prefilled with the current remark and tags, and its result goes to applyTags.
     */
    void showTagDialog() {
        String[] tagNames = this.tagNames.toArray(new String[0]);

        if (tagDialog != null) {
            tagDialog.dismiss();
        }

        tagDialog = new DemandDialog(hostView.getContext(), tagNames);
        tagDialog.build()
                .setDemand(remark, selectedTags)
                .setListener(this::applyTags)
                .show();
    }

    /**
     * The dialog's upper limit is 2 when presenter.getCarType() returns 4, and the presenter's max
     * seat count otherwise.
     */
    void showPeopleDialog(boolean isEvaluateConfirm) {
        int passengerCount;
        if (presenter.getCarType() == 4) {
            passengerCount = 2;
        } else {
            passengerCount = presenter.getMaxSeats();
        }
        new PeopleNumDialog(hostView.getContext(), passengerCount)
                .setSelectedNum(peopleNum)
                .setOnSelectListener(this::selectPeopleNum)
                .setOnCloseListener(dialog -> onPeopleDialogDismissed(isEvaluateConfirm, dialog))
                .show();
    }

    /**
     * Replaces any open time dialog with one that opens at the current bookingTime and uses the
     * presenter's departure-time config.
     */
    void showTimeDialog(boolean isEvaluateConfirm) {
        if (timeDialog != null) {
            timeDialog.dismiss();
        }

        //该接口返回用车时间是否可选和可选时间段
        DeparTimeConfigEntity configEntity = presenter.getDepartTimeConfig();
        timeDialog = new DepartTimeDialog(hostView.getContext(), "请选择用车时间", this.bookingTime, configEntity)
                .setTimeCallback(time -> onTimePicked(isEvaluateConfirm, time))
                .setCancelListener(() -> onTimeDialogCancel(isEvaluateConfirm))
                .show();
    }

    /**
     * Shows a plain price string while keeping the button disabled and the coupon line hidden.
     */
    void showCost(String cost) {
        mLbCarpoolConfirm.setEnabled(false);
        mTvCost.setVisibility(View.VISIBLE);
        mClCost.setVisibility(View.VISIBLE);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mTvCost.setText(cost);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * Stopping the loader reveals the cost views but leaves the button as it was. Only
     * showFareDetail enables it.
     */
    void setLoadingState(boolean loading) {
        if (loading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mClCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mLbCarpoolConfirm.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
            mClCost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables confirm and shows the fixed price net of any coupon. For example, fare 30 with
     * coupon 5 shows 25.00 plus a coupon line of 5.00, and with no coupon the coupon line is
     * hidden.
     */
    void showFareDetail(CostVO costVO) {
        mLbCarpoolConfirm.setEnabled(true);
        mTvCost.setVisibility(View.VISIBLE);
        mClCost.setVisibility(View.VISIBLE);

        double orderFare = costVO.getOrderFare();
        //一口价
        double one_price = costVO.getCouponMoney() != null ? orderFare - costVO.getCouponMoney() : orderFare;
        SpanUtils.create("一口价")
                .setTextSizeDp(13, root.getContext())
                .append(DecimalUtils.formatTwoDecimals(one_price))
                .setTextSizeDp(25, root.getContext())
                .append(root.getResources().getString(R.string.yuan))
                .setTextSizeDp(13, root.getContext())
                .into(mTvCost);

        if (costVO.getCouponMoney() != null) {
            //显示优惠抵扣
            mTvCoupons.setVisibility(View.VISIBLE);
            SpanUtils.create(root.getResources().getString(R.string.counpons))
                    .append(DecimalUtils.formatTwoDecimals(costVO.getCouponMoney()))
                    .setTextColor(root.getResources().getColor(R.color.coupons_deduction))
                    .append(root.getResources().getString(R.string.yuan))
                    .into(mTvCoupons);
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }

        // Summing BigDecimals built from Double.toString keeps decimal results exact. For example,
        // 0.1 + 0.2 gives 0.3, not the binary double sum.
        BigDecimal originDouble = new BigDecimal(Double.toString(costVO.getOriginRaisePrice()));
        BigDecimal destDouble = new BigDecimal(Double.toString(costVO.getDestRaisePrice()));
        BigDecimal nightDouble = new BigDecimal(Double.toString(costVO.getNightRaisePrice()));

        BigDecimal addition = originDouble.add(destDouble).add(nightDouble);
        // The surcharge line appears only when the total is positive. Tapping it opens the rule
        // screen through onClick.
        if (addition.doubleValue() > 0) {
            mTvExtra.setVisibility(View.VISIBLE);
            SpanUtils.create("加价")
                    .append(DecimalUtils.formatTwoDecimals(addition.doubleValue()))
                    .setTextColor(root.getResources().getColor(R.color.coupons_deduction))
                    .append(root.getResources().getString(R.string.yuan))
                    .into(mTvExtra);
        } else {
            mTvExtra.setVisibility(View.GONE);
        }
    }

}
