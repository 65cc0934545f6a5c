/*
 * Collects invoice details (header, taxpayer number, recipient, phone, city and address) and
 * submits them together with the billing type, money and order ids from its arguments. Every text
 * change, city pick and cash-on-delivery toggle re-runs updateSubmitState. That method enables
 * commit only when every field is non-blank and the box is checked. Commit checks the phone
 * number, disables the button, fills the shared params map and hands it to the presenter. The
 * presenter's callbacks re-enable the button, or on success finish the activity. The presenter is
 * injected in onAttach, before the views exist.
 */
package com.zenmevex.passenger.module.invoice.information;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.envelope.CodeOnlyEnvelope;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.util.EmojiInputFilter;
import com.zenmevex.passenger.util.MaxLengthFilter;
import com.zenmevex.passenger.view.dialog.CityPickerDialog;
import com.zenmevex.utils.PhoneNumberValidator;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class InformationFragment extends AuthBaseActivity implements InformationView, TextWatcher {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_header)
    EditText etHeader;
    @BindView(R.id.et_payer_number)
    EditText etPayNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_format)
    EditText etFormat;
    @BindView(R.id.check_cod)
    CheckBox checkCod;

    /**
     * Request body shared across calls: initViews stores type, money and orderIds, the cod row
     * adds or removes payType, and commit adds the rest; a later submit reuses and overwrites the
     * same map.
     */
    private HashMap<String, Object> params = new HashMap<>();

    /**
     * Set by the injector in onAttach, so it is non-null from then on.
     */
    InformationPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound before initViews, which dereferences every bound field.
        rootView = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Starts disabled because every field begins empty; updateSubmitState turns it on once the
        // form is complete.
        tvCommit.setEnabled(false);
        //发票抬头
        etHeader.addTextChangedListener(this);
        etPayNumber.addTextChangedListener(this);
        etHeader.setFilters(new InputFilter[]{new MaxLengthFilter(50), new EmojiInputFilter()});
        //收件人
        etRecipient.addTextChangedListener(this);
        etRecipient.setFilters(new InputFilter[]{new MaxLengthFilter(20), new EmojiInputFilter()});
        etTel.addTextChangedListener(this);
        //详细地址
        etFormat.addTextChangedListener(this);
        etFormat.setFilters(new InputFilter[]{new MaxLengthFilter(100), new EmojiInputFilter()});
        // Reads the arguments that newInstance sets; getInt yields 0 if the key is absent.
        int billingType = getArguments().getInt("BILLING_TYPE");
        String money = getArguments().getString("MONEY");
        String orderIds = getArguments().getString("ORDER_IDS");
        params.put("type", billingType);
        params.put("money", money);
        params.put("orderIds", orderIds);
        tvMoney.setText(money);

    }

    @OnClick({R.id.tv_commit, R.id.ll_city, R.id.ll_cod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The phone format is checked only here, not in updateSubmitState, and a failure
                // returns before the button is disabled, so the user can correct it and tap again.
                if (!PhoneNumberValidator.isValid(etTel.getText().toString().trim())) {
                    showError(R.string.please_enter_the_correct_contact_number);
                    return;
                }
                // Disabled to block a second submission while the request runs; onSubmitSuccess or
                // onSubmitFinished turn it back on.
                tvCommit.setEnabled(false);
                // Every field value is trimmed, while content is always the fixed service-charge
                // string.
                params.put("content", getString(R.string.passenger_service_charge));
                params.put("header", etHeader.getText().toString().trim());
                params.put("taxpayerNo", etPayNumber.getText().toString().trim());
                params.put("recipient", etRecipient.getText().toString().trim());
                params.put("mobile", etTel.getText().toString().trim());
                params.put("area", tvCity.getText().toString().trim());
                params.put("detailAddress", etFormat.getText().toString().trim());
                presenter.submitInvoice(params);
                break;
            case R.id.ll_city:
                // The picked city comes back through setCity, which also re-checks the submit
                // state.
                new CityPickerDialog(getContext()).create().setCityPickListener(this::setCity).show();
                break;
            case R.id.ll_cod:
                // The row click toggles the box itself and params follows it: checked puts payType
                // 1, unchecked removes the key, so the map never keeps a stale value.
                if (checkCod.isChecked())  {
                    checkCod.setChecked(false);
                    params.remove("payType");
                } else {
                    checkCod.setChecked(true);
                    params.put("payType", 1);
                }

                updateSubmitState();

                break;
        }
    }

    /**
     * Example: all six fields filled but cod unchecked gives false; input of spaces alone counts
     * as empty because of trim.
     */
    private void updateSubmitState() {
        tvCommit.setEnabled(
                !TextUtils.isEmpty(etPayNumber.getText().toString().trim())
                && !TextUtils.isEmpty(etHeader.getText().toString().trim())
                && !TextUtils.isEmpty(etRecipient.getText().toString().trim())
                && !TextUtils.isEmpty(etFormat.getText().toString().trim())
                && !TextUtils.isEmpty(tvCity.getText().toString().trim())
                && !TextUtils.isEmpty(etTel.getText().toString().trim())
                && checkCod.isChecked());
    }

    private void setCity(String city) {
        tvCity.setText(city);
        // Sets the primary text colour once a city has been chosen.
        tvCity.setTextColor(getResources().getColor(R.color.text_primary));
        updateSubmitState();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) {
       // All five edit texts share this listener, so any edit re-evaluates the whole form, not
       // just the changed field.
       updateSubmitState();
    }

    /**
     * The keys here must match those initViews reads.
     */
    public static InformationFragment newInstance(int billingType, String money, String orderIds) {
        Bundle args = new Bundle();
        args.putInt("BILLING_TYPE", billingType);
        args.putString("MONEY", money);
        args.putString("ORDER_IDS", orderIds);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSubmitSuccess() {
        tvCommit.setEnabled(true);
        showError(R.string.submit_successfull);
        // Posts a CodeOnlyEnvelope with code 1 on the default EventBus for any subscribers, then
        // closes the hosting activity.
        EventBus.getDefault().post(new CodeOnlyEnvelope(1));
        getActivity().finish();
    }

    @Override
    public void onSubmitFinished() {
        // Called by the presenter after a failure it handled; re-enabling lets the user submit
        // again.
        tvCommit.setEnabled(true);
    }

    @Override
    public void showPassenger(PassengerVO passengerVO) {
        // setText fires afterTextChanged, so prefilling the phone also re-evaluates the submit
        // state.
        etTel.setText(passengerVO.getMobile());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the presenter is active, onResume requests the current passenger, whose mobile
        // then fills the phone field through showPassenger.
        presenter.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, before onCreateView, so presenter is set before any click can
        // reach it; the module passes this fragment to the presenter as its view.
        DaggerInformationComponent.builder()
                .setCommonComponent(Application.getComponent())
                .setModule(new InformationModule(this)).build().inject(this);
    }
}
