/*
 * Security center page showing whether emergency contacts are set and enabled, and whether
 * recording is authorized. onAttach injects the presenter through DaggerSecurityComponent with
 * this page as its SecurityView, which must happen before onCreateView reads
 * presenter.isAuthorized. Each onResume asks the presenter to load the emergency status, which
 * comes back through showEmergencyStatus and updates the text and emergencyEnabled. Taps open the
 * emergency settings or the recording page.
 */
package com.zenmevex.passenger.module.security;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.recording.RecordingActivity;
import com.zenmevex.passenger.module.security.emergency.EmergencyActivity;
import com.zenmevex.passenger.module.vo.EmergencyStatusVO;

/**
 * @Description: 安全中心Fragment
 */

public class SecurityFragment extends AuthBaseActivity implements SecurityView {

    @BindView(R.id.tv_security)
    TextView mTvSecurity;
    @BindView(R.id.tv_security_status)
    TextView mTvSecurityStatus;
    @BindView(R.id.tv_security_text)
    TextView mTvSecurityText;
    @BindView(R.id.tvAuth)
    TextView tvAuth;

    SecurityPresenter presenter;

    /**
     * Stays false until a status arrives, so a tap before loading passes 0 to EmergencyActivity.
     */
    public boolean emergencyEnabled = false;

    public static SecurityFragment newInstance() {
        Bundle args = new Bundle();
        SecurityFragment fragment = new SecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmergencyStatus(EmergencyStatusVO status) {
        emergencyEnabled = status.isEmergencyStatus();
        if (status.isIsSet()) {
            mTvSecurityStatus.setText(R.string.security_have_set);
            mTvSecurityText.setVisibility(View.VISIBLE);
            mTvSecurityText.setText(status.isEmergencyStatus() ? R.string.security_open : R.string.security_not_open);
        } else {
            mTvSecurityStatus.setText(R.string.security_not_set);
            // This method only ever hides mTvSecurityText. A later status with isIsSet true sets
            // its text but leaves it hidden.
            mTvSecurityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerSecurityComponent.builder()
                .appComponent(Application.getComponent())
                .securityModule(new SecurityModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.rl_security, R.id.llRecord})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_security:
                EmergencyActivity.start(getContext(), emergencyEnabled ? 1 : 0);
                break;

            case R.id.llRecord:
                RecordingActivity.Companion.start(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_security, container, false);
        ButterKnife.bind(this, rootView);
        // Shows authorized or not authorized from the RecordingAuth preference, read once per view
        // creation.
        tvAuth.setText(presenter.isAuthorized() ? "已授权" : "未授权");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume is the presenter call that triggers loadEmergencyStatus, so the status
        // refreshes each time the page resumes. onPause only calls the presenter's onPause, which
        // adds nothing beyond BasePresenter.
        presenter.onResume();
    }
}
