/*
 * Screen where a passenger types an exchange code, submits it through
 * AccountRepository.getBalanceInfo and sees the outcome in one reused ExchangeDialog. onCreate
 * must bind views, inject the repository and build the dialog before any handler runs. Typing
 * drives onTextChanged, which caps the input and toggles the clear icon and submit button. Dialogs
 * carrying dismissListener close the activity when confirmed.
 */
package com.zenmevex.passenger.module.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.orhanobut.logger.Logger;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.util.ChineseAlnumInputFilter;
import com.zenmevex.passenger.util.EmojiInputFilter;
import com.zenmevex.passenger.view.dialog.ExchangeDialog;
import com.zenmevex.utils.RxTransformers;

/*
 * 兑换码兑换Activity
 * */
public class ExchangeActivity extends PortraitBaseActivity {
	@BindView(R.id.et_exchange)
	EditText mEtExchange;
	@BindView(R.id.btn_exchange)
	TextView mBtnExchange;
	@BindView(R.id.img_clear)
	ImageView mImgClear;
	AccountRepository exchangeRepository;

	private ExchangeDialog resultDialog;
	/**
	 * Only some outcomes attach this listener; confirming a dialog that carries it finishes the
	 * activity.
	 */
	private ExchangeDialog.ConfirmListener dismissListener = this::finish;

	private void showExchangeSuccess(String convagercCode) {
		resultDialog.setContent(R.drawable.coupon_icon_success, getString(R.string.exchange_success))
				.setConfirmListener(dismissListener);
		resultDialog.show();
	}

	private void showExchangeError(Throwable throwable) {
		if (throwable instanceof RequestError) {
			RequestError error = (RequestError) throwable;
			// Codes 60001 and 60005 set content without attaching dismissListener, while 60002,
			// 60003, 60004 and 60008 attach it.
			if (error.getErrCode() == 60001) {
				resultDialog.setContent(R.drawable.coupon_icon_wrong, getString(R.string.exchange_wrong))
						.setConfirmListener(null);
			} else if (error.getErrCode() == 60002) {
				resultDialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail4))
						.setConfirmListener(dismissListener);
			} else if (error.getErrCode() == 60003) {
				resultDialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail))
						.setConfirmListener(dismissListener);
			} else if (error.getErrCode() == 60004) {
				resultDialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail2))
						.setConfirmListener(dismissListener);
			} else if (error.getErrCode() == 60005) {
				resultDialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail3))
						.setConfirmListener(null);
			} else if (error.getErrCode() == 60008) {
				resultDialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail5))
						.setConfirmListener(dismissListener);
			} else {
				// Any unlisted code shows the error's own message with the failure icon.
				resultDialog.setContent(R.drawable.coupon_icon_failure, error.getMessage())
						.setConfirmListener(null);
			}
			resultDialog.show();
		} else {
			// Throwables other than RequestError show no dialog and are passed to Logger.d
			// instead.
			Logger.d(throwable);
		}
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, ExchangeActivity.class));
	}

	@OnClick({R.id.btn_exchange, R.id.img_clear})
	public void onClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_exchange: {
				// Sends the untrimmed field text; a disabled view gets no clicks, so this runs
				// only after onTextChanged has enabled the button for non-blank input.
				exchangeRepository.getBalanceInfo(mEtExchange.getText().toString())
						.compose(RxTransformers.throttleClick())
						.subscribe(this::showExchangeSuccess, this::showExchangeError);
				break;
			}
			case R.id.img_clear: {
				// Clearing the text fires onTextChanged, which hides the icon and disables the
				// button.
				mEtExchange.setText("");
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange);
		ButterKnife.bind(this);
		Application.getComponent().inject(this);
		// Created once and reused, so each result's setContent overwrites the previous one.
		resultDialog = new ExchangeDialog(this);
		mBtnExchange.setEnabled(false);//默认不能点击
		mEtExchange.setFilters(new InputFilter[]{
				new ChineseAlnumInputFilter(),
				new EmojiInputFilter()});
	}

	@OnTextChanged(R.id.et_exchange)
	public void onTextChanged() {
		String curString = mEtExchange.getText().toString().trim();
		// Example: 23 characters after trim are cut to the first 20 with the cursor at the end;
		// setText re-enters this method with 20 characters, which passes.
		if (curString.length() > 20) {
			mEtExchange.setText(curString.substring(0, 20));
			mEtExchange.setSelection(20);
		}
		// Input of spaces only is empty after trim, so the button stays disabled.
		if (curString.length() > 0) {
			mImgClear.setVisibility(View.VISIBLE);
			mBtnExchange.setEnabled(true);
		} else {
			mImgClear.setVisibility(View.GONE);
			mBtnExchange.setEnabled(false);
		}
	}
}
