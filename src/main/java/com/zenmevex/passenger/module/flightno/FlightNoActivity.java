/*
 * Screen for typing a flight number or picking one from the saved numbers held by HomeRepository.
 * onCreate injects, binds, then builds the list, its footer and input listeners before loading
 * saved numbers, so adapter and footer exist when results arrive. Picking a row, or pressing Go
 * with a valid entry, stores the choice through setSelectedFlight and closes the screen; a typed
 * entry is also saved with saveFlightNo. The footer's remove button clears saved numbers and hides
 * the list.
 */
package com.zenmevex.passenger.module.flightno;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.module.vo.FlightNoVO;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

/**
 * 填写航班号Activity
 */
public class FlightNoActivity extends PortraitBaseActivity {
	@BindView(R.id.et_input_number)
	EditText mEtInputNumber;
	@BindView(R.id.img_clear)
	ImageView mImgClear;
	@BindView(R.id.rv_flight_number)
	RecyclerView mRvFlightNumber;

	HomeRepository flightNoRepository;

	private View footerView;
	private FlightNoAdapter flightNoAdapter;
	private FlightNoVO selectedFlight;

	/**
	 * Uses only the item; position and view are ignored, and the tapped object is stored without
	 * being persisted.
	 */
	private void onFlightSelected(int position, View view, FlightNoVO data) {
		flightNoRepository.setSelectedFlight(data);
		finish();
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Go action is handled; returning false in every case leaves the event
		// unconsumed.
		if (actionId == EditorInfo.IME_ACTION_GO) {
			String s = mEtInputNumber.getText().toString().trim();
			if (!TextUtils.isEmpty(s)) {
				// The text is re-read and trimmed for validation; failing it shows a message and
				// keeps the screen open.
				if (mEtInputNumber.getText().toString().trim().matches("^([A-Za-z]{2}|[A-Za-z]\\d|\\d[A-Za-z])\\d{1,4}$")) {
					selectedFlight = new FlightNoVO();
					selectedFlight.setNumber(s);
					flightNoRepository.setSelectedFlight(selectedFlight);
					// Typed numbers are both selected and persisted, unlike a tapped row.
					flightNoRepository.saveFlightNo(selectedFlight);
					finish();
				} else {
					showToast("请输入正确的航班号");
				}
			} else {
				showToast("请输入航班号");
			}
		}
		return false;
	}

	private void onRemoveClicked(View view) {
		flightNoRepository.clearFlightNos();
		flightNoAdapter.clear();
		// Footer and list are hidden right after the stored numbers are cleared.
		footerView.setVisibility(View.GONE);
		mRvFlightNumber.setVisibility(View.GONE);
	}

	private void showFlightNumbers(List<FlightNoVO> flightNoVOs) {
		// Reached only with non-empty lists because of the filter in onCreate, and footerView must
		// already exist from initFooter.
		flightNoAdapter.replaceAll(flightNoVOs);
		flightNoAdapter.addFooterView(footerView);
		flightNoAdapter.notifyDataSetChanged();
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, FlightNoActivity.class));
	}

	public void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		flightNoAdapter = new FlightNoAdapter(this);

		mRvFlightNumber.setLayoutManager(layoutManager);
		mRvFlightNumber.setAdapter(flightNoAdapter);

		flightNoAdapter.setOnItemClickListener(this::onFlightSelected);
	}

	public void initInputListeners() {
		mEtInputNumber.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Uses the raw length, so spaces alone still show the clear icon.
				mImgClear.setVisibility(mEtInputNumber.length() > 0 ? View.VISIBLE : View.GONE);
			}

			@Override public void afterTextChanged(Editable s) {
			}
		});
		mEtInputNumber.setOnEditorActionListener(this::onEditorAction);
	}

	public void initFooter() {
		// Passing the list as parent with false gives layout params from the RecyclerView without
		// attaching the view.
		footerView = LayoutInflater.from(this).inflate(R.layout.item_flight_footer, mRvFlightNumber, false);
		TextView removeButton = footerView.findViewById(R.id.tv_remove);
		removeButton.setOnClickListener(this::onRemoveClicked);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_flight_information);
		Application.getComponent().inject(this);
		ButterKnife.bind(this);
		initRecyclerView();
		initFooter();
		initInputListeners();

		// With no saved numbers, showFlightNumbers is never called.
		flightNoRepository.getFlightNumbers()
				.compose(RxTransformers.throttleClick())
				.filter(flightNoVOs -> !flightNoVOs.isEmpty())
				.subscribe(this::showFlightNumbers);
	}

	@OnClick(R.id.img_clear)
	public void onViewClicked() {
		// Clearing fires the watcher, which hides the clear icon.
		mEtInputNumber.setText("");
	}
}
