/*
 * Loads top-up amounts and starts WeChat or Alipay payments for RechargeView, keeping each
 * subscription in the base class's disposables. onResume fetches records for the location ad code,
 * turns each entity into a MoneyVO, and hands the list to the view. The two pay methods request
 * payment data for a selected uuid, pass it to the view's openWechatPay or openAlipay, and reset
 * the charge button when the request ends.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.module.vo.MoneyVO;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class RechargePresenter extends BasePresenter implements Listener {
    private final RechargeView view;
    private final AccountRepository repository;
    private final LocationRepository requestParams;
    private final ConfigManager logger;

    /**
     * Set by RechargePresenter_MembersInjector after construction, so it is null inside the
     * constructor; getPayConfig depends on it.
     */
    PreferenceUtils store;

    public RechargePresenter(RechargeView view, AccountRepository repository, LocationRepository requestParams, ConfigManager logger) {
        this.view = view;
        this.repository = repository;
        this.requestParams = requestParams;
        this.logger = logger;
    }

    private void onAlipayError(Throwable e) {
        view.resetChargeButton();
        handleError(e, R.string.network_error, view);
    }

    // Identity mapping used to flatten the loaded money list into single items.
    static Iterable asIterable(List list) {
        return list;
    }

    private void onMoneyLoadError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onWechatError(Throwable e) {
        view.resetChargeButton();
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        if (active) {
            // ListFlattener returns each list as is, so flatMapIterable emits its entries one by
            // one for MoneyVO::createFrom, and toList gathers them back into a single list. A
            // source that completes with an empty list still yields an empty list for
            // showMoneyList.
            disposables.add(repository.getMoneyRecords(requestParams.getAdCode2()).flatMapIterable(ListFlattener.INSTANCE).map(MoneyVO::createFrom)
                    .toList().compose(RxTransformers.throttleClick())
                    .subscribe(view::showMoneyList, this::onMoneyLoadError));
        }
    }

    public void payWithAlipay(String uuid) {
        // doOnTerminate resets the button on success and on error alike, and the emitted string is
        // handed unchanged to openAlipay.
        disposables.add(repository.getRefundText(uuid).compose(RxTransformers.throttleClick()).doOnTerminate(view::resetChargeButton)
                .subscribe(view::openAlipay, this::onAlipayError));
    }

    public ConfigValueEntity.PayBean getPayConfig() {
        // Returns whatever object is stored under the payBean key; setupViews reads its recharge
        // channel list.
        return store.getObject("payBean", ConfigValueEntity.PayBean.class);
    }

    public void payWithWechat(String uuid) {
        disposables.add(repository.getWechatOrder(uuid).compose(RxTransformers.throttleClick()).doOnTerminate(view::resetChargeButton)
                .subscribe(view::openWechatPay, this::onWechatError));
    }
}
