/*
 * Hosts the special-car order detail screen: a header with a back button and title, and four panel
 * holders (en route, paying, completed, cancelled) built over sub-views of one layout. onAttach
 * injects the presenter and hands it the order id and service type from the arguments.
 * onCreateView builds the holders before telling the presenter the view is attached. The presenter
 * calls back through the SpecialDetailView methods: showDetail records the trip status and
 * switches panels, then showOrder and showDriver route data to that status's panel, so showDetail
 * has to come first.
 */
package com.zenmevex.passenger.module.detail.special;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.pay.ShareHelper;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.model.PayType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.model.TripStatus;
import com.zenmevex.passenger.model.WechatPayHelper;
import com.zenmevex.passenger.module.needhelp.NeedHelpActivity;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

@Route(path = "/special/detail")
public class SpecialDetailFragment extends AuthBaseActivity implements SpecialDetailView {

  @BindView(R.id.img_head_left)
  ImageView mImgHeadLeft;
  @BindView(R.id.tv_head_title)
  TextView mTvHeadTitle;
  SpecialDetailPresenter presenter;
  /**
   * Set by showDetail. showOrder and showDriver switch on it, and a switch on a null enum throws
   * NullPointerException.
   */
  private TripStatus orderStatus;
  private SpecialDetailHolder comeOverHolder;
  private SpecialDetailPayHolder payHolder;
  private SpecialDetailCompletedHolder completedHolder;
  private SpecialDetailCancelHolder cancelHolder;

  private void setBackIcon() {
    mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
  }

  /**
   * Confirm handler of the call-police dialog: it closes the dialog, then asks the presenter for
   * the current location.
   */
  private void onCallPoliceConfirmed(AlertDialogBuilder dialog) {
    dialog.dismiss();
    presenter.locateCurrentAddress();
  }

  @Override
  public void showAds(List<AdFixedVO> ads) {
    completedHolder.showAds(ads);
  }

  @Override
  public void showDriver(DriverVO driver) {
    // Statuses without a driver panel, such as CANCELED, ignore the driver.
    switch (orderStatus) {
      case ON_GOING:
        comeOverHolder.setDriverInfo(driver);
        break;
      case PAYING:
        payHolder.setDriverInfo(driver);
        break;
      case COMPLETED:
        completedHolder.bindDriver(driver);
        break;
    }
  }

  @Override
  public void showWechat(WechatEntity data) {
    WechatPayHelper.getInstance(getContext()).pay(data);
  }

  @Override
  public void showTitle(String title) {
    ShareHelper.getInstance(getContext()).payAsync(title);
  }

  @Override
  public void showTags(List<TagVO> result) {
    completedHolder.showEvaluatingDialogWithTags(result);
  }

  @Override
  public void showError(String error) {
    NeedHelpActivity.start(getContext(), error);
  }

  @Override
  public void showStatus(int score, String message, String tags) {
    // After a rating is saved, the title changes to completed and setEvaluated locks the stars.
    showMessage(getString(R.string.eva_successe));
    mTvHeadTitle.setText(R.string.completed_title);
    completedHolder.setEvaluated(score, message, tags);
  }

  @Override
  public void showCoupon(CouponVO coupon) {
    payHolder.applyCoupon(coupon);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection has to come before the presenter calls below. The arguments must carry ORDER_ID
    // and CAR_TYPE, the latter a ServiceType.
    DaggerSpecialDetailComponent.builder()
        .setCommonComponent(com.zenmevex.passenger.common.Application.getComponent())
        .setModule(new SpecialDetailModule(this))
        .build()
        .inject(this);
    presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
    presenter.setOrderType((ServiceType) getArguments().getSerializable("CAR_TYPE"));
  }

  @OnClick(R.id.img_head_left)
  public void onClick(View v) {
    if (v.getId() == R.id.img_head_left) {
      getActivity().finish();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
    // Binds only the header sub-view, so only the header fields and back-button click are bound
    // here; each holder binds its own panel.
    ButterKnife.bind(this, rootView.findViewById(R.id.fl_detail_header));
    setBackIcon();

    comeOverHolder = new SpecialDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter,this);
    payHolder = new SpecialDetailPayHolder(rootView.findViewById(R.id.rl_taxi_paying), presenter,this);

    completedHolder = new SpecialDetailCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter,this);
    cancelHolder = new SpecialDetailCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter,this);

    // Runs last, after every holder exists, so the callbacks it triggers find them non-null.
    presenter.onViewAttached();
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onViewDetached();
    presenter.clearCoupon();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
    // Any open payment dialog closes when the screen leaves the foreground.
    payHolder.dismissPayDialog();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public void showDetail(TripStatus status) {
    orderStatus = status;
    // ON_GOING and PAYING break out to the lines below, which hide the completed and cancelled
    // panels. COMPLETED and CANCELED set all four panels, close the pay dialog and return. Any
    // other status changes no visibility.
    switch (status) {
      case ON_GOING:
        comeOverHolder.setVisible(true);
        payHolder.setVisible(false);
        break;
      case PAYING:
        comeOverHolder.setVisible(false);
        payHolder.setVisible(true);
        break;
      case COMPLETED:
        comeOverHolder.setVisible(false);
        payHolder.setVisible(false);
        completedHolder.setVisible(true);
        cancelHolder.setVisible(false);
        payHolder.dismissPayDialog();
        return;
      case CANCELED:
        comeOverHolder.setVisible(false);
        payHolder.setVisible(false);
        completedHolder.setVisible(false);
        cancelHolder.setVisible(true);
        payHolder.dismissPayDialog();
        return;
      default:
        return;
    }
    completedHolder.setVisible(false);
    cancelHolder.setVisible(false);
  }

  void showCallPoliceDialog() {
    // Cancel only dismisses; confirm goes through onCallPoliceConfirmed.
    new AlertDialogBuilder(getContext()).build()
        .setTitle(getString(R.string.call_police_dialog_title))
        .setContent(getString(R.string.call_police_dialog_content))
        .setConfirmButton(getString(R.string.confirm), this::onCallPoliceConfirmed)
        .setCancelButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
        .show();
  }

  @Override
  public void showOrder(OrderVO order) {
    switch (orderStatus) {
      case ON_GOING:
        comeOverHolder.setOrder(order);
        // Within ON_GOING the sub-status picks the title and tip: 200 shows the replied tip with
        // the departure time, 210 the coming-over tip, 220 the arrived tip, 300 and 400 share the
        // on-going tip, and 610 only sets a title. Other values keep the previous title. Every
        // case then asks the presenter for the current address.
        switch (order.getSubStatus()) {
          case 200:
            mTvHeadTitle.setText(R.string.come_over_title);
            comeOverHolder.showRepliedTip(order.getDepartTime());
            break;
          case 210:
            mTvHeadTitle.setText(R.string.come_over_title);
            comeOverHolder.showComeOverTip();
            break;
          case 220:
            mTvHeadTitle.setText(R.string.arrived_title);
            comeOverHolder.showArrivedTip();
            break;
          case 300:
          case 400:
            mTvHeadTitle.setText(R.string.ongoing_title);
            comeOverHolder.showOnGoingTip();
            break;
          case 610:
            mTvHeadTitle.setText(R.string.complete_title);
            break;
        }
        presenter.loadCurrentAddress();
        break;
      case PAYING:
        mTvHeadTitle.setText(R.string.paying_title);
        payHolder.setOrder(order);
        break;
      case COMPLETED:
        // Only 600 and 610 change the title; bindCompleted runs for any sub-status.
        switch (order.getSubStatus()) {
          case 600:
            mTvHeadTitle.setText(R.string.evaluating_title);
            break;
          case 610:
            mTvHeadTitle.setText(R.string.completed_title);
            break;
        }
        completedHolder.bindCompleted(order);
        break;
      case CANCELED:
        mTvHeadTitle.setText(R.string.canceled);
        cancelHolder.bindOrder(order);
        break;
    }
  }

  public void payByType(PayType type) {
    if (type == PayType.ALI_PAY) {
      presenter.payWithWechat();
    } else if (type == PayType.WECHAT_PAY) {//微信
      presenter.payWithBalance();
    } else if (type == PayType.CASH_PAY) {
      presenter.payWithAlipay();
    }
  }

  @Override
  public void hideLoading3() {
    payHolder.showPayDialog();
  }
}
