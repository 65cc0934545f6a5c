/*
 * Shows the recharge screen: a three-column grid of amounts, two payment rows, and a charge button
 * that starts payment through RechargePresenter. onAttach injects the presenter and registers with
 * EventBus. onCreateView binds the views and calls setupViews, which already needs the presenter.
 * onResume triggers the amount load, which comes back through showMoneyList. Picking an amount
 * stores its uuid and enables charging, and a charge click locks the button until
 * resetChargeButton runs, either from the presenter or from a PlainEnvelope event.
 */
package com.zenmevex.passenger.module.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.envelope.PlainEnvelope;
import com.zenmevex.passenger.model.PayType;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.model.WechatPayHelper;
import com.zenmevex.passenger.module.recharge.money.MoneyAdapter;
import com.zenmevex.passenger.module.vo.MoneyVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.pay.ShareHelper;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends AuthBaseActivity implements RechargeView {
    RechargePresenter presenter;

    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.btn_charge)
    LoadingButton btnCharge;
    @BindView(R.id.head_view)
    HeadView mHeadView;

    private MoneyAdapter adapter;

    /**
     * Uuid of the picked amount; it stays null until onMoneySelected runs, which is also what
     * first enables the charge button.
     */
    private String selectedUuid;

    /**
     * The default matches the icon that onCreateView marks selected, and only the two payment row
     * clicks change it.
     */
    private PayType payType = PayType.WECHAT_PAY;
    private List<MoneyVO> moneyList = new ArrayList<>();

    /**
     * Reads the stored pay config through the presenter, so injection in onAttach must already
     * have happened. A row is made visible when its code is in the recharge channel list, 1 for
     * WeChat and 2 for Alipay. With a list of [2], only the Alipay row is switched to visible, and
     * this method never hides a row.
     */
    private void setupViews() {
        ConfigValueEntity.PayBean payConfig = presenter.getPayConfig();
        List<Integer> list = new ArrayList<>();
        List<Integer> rechargeChannel = payConfig.getRechargeChannel();

        if (rechargeChannel.contains(1)) {
            llWechat.setVisibility(View.VISIBLE);
        }

        if (rechargeChannel.contains(2)) {
            llAlipay.setVisibility(View.VISIBLE);
        }

        adapter = new MoneyAdapter(getContext());
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMoney.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onMoneySelected);
    }

    /**
     * Walks the whole list so that only the item at position stays selected: with three items and
     * position 1, the flags become false, true, false. The uuid comes from the clicked object, and
     * the button enabled here is the one onCreateView disabled.
     */
    private void onMoneySelected(int position, View view, MoneyVO money) {
        for (int i = 0, len = moneyList.size(); i < len; i++) {
            MoneyVO item = moneyList.get(i);
            item.setSelected(i == position);
        }

        selectedUuid = money.getPassengerRechargeUuid();
        btnCharge.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    private void onAgreementClick(View view) {
        final String serviceUrl = AppUrls.getBaseUrl() + ProtocolType.WALLET_RULE.getAppUrl();

        H5Activity.launch(getContext(), ProtocolType.USER_AGREEMENT, serviceUrl);
    }

    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();

        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMoneyList(List<MoneyVO> list) {
        // Kept so that onMoneySelected can set selection flags on the items of this same list
        // before the adapter is refreshed.
        moneyList = list;
        adapter.replaceAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resetChargeButton() {
        btnCharge.setClickable(true);
    }

    @Override
    public void openWechatPay(WechatEntity entity) {
        WechatPayHelper.getInstance(getContext()).pay(entity);
    }

    @Override
    public void openAlipay(String info) {
        ShareHelper.getInstance(getContext()).payAsync(info);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs on every attach, so each attach gets a new component and a new presenter. This must
        // come before onCreateView, where setupViews calls the presenter.
        RechargeComponentImpl.builder().appComponent(Application.getComponent()).rechargeViewModule(new RechargeViewModule(this)).build().inject(this);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.btn_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_charge:
                // Blocks repeated charge taps while a request is pending; resetChargeButton is the
                // only place in this class that makes the button clickable again.
                btnCharge.setClickable(false);

                if (payType == PayType.WECHAT_PAY) {
                    presenter.payWithWechat(selectedUuid);
                } else if (payType == PayType.ALI_PAY) {
                    presenter.payWithAlipay(selectedUuid);
                }
                break;
            case R.id.ll_alipay:
                imgWechat.setSelected(false);
                imgAlipay.setSelected(true);
                payType = PayType.ALI_PAY;
                break;
            case R.id.ll_wechat:
                imgWechat.setSelected(true);
                imgAlipay.setSelected(false);
                payType = PayType.WECHAT_PAY;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        ButterKnife.bind(this, rootView);

        mHeadView.setRightImageVisibility(false);
        mHeadView.findViewById(R.id.img_head_right).setOnClickListener(this::onAgreementClick);

        ((payType == PayType.WECHAT_PAY) ? imgWechat : imgAlipay).setSelected(true);

        btnCharge.setEnabled(false);

        // Runs after binding because it sets visibility on the bound payment rows and attaches the
        // adapter to rvMoney.
        setupViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PlainEnvelope envelope) {
        // Code 1 finishes the host activity and then falls through, so the button is also reset.
        // Codes 2 and 3 only reset the button, and any other code is ignored.
        switch (envelope.code) {
            case 1:
                getActivity().finish();   // fall through
            case 2:
            case 3:
                resetChargeButton();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume asks the presenter to reload the amount list, which it does only while its
        // active flag is set.
        presenter.onResume();
    }
}
