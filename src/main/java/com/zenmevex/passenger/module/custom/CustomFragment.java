/*
 * Help screen with a list of common-problem articles plus call and feedback entries. onAttach
 * injects the presenter through DaggerCustomComponent. onCreateView then binds the views and
 * builds the adapter before attaching its listener. The presenter pushes loaded items back through
 * showList. Tapping an article opens it in H5Activity, and the call entry asks for confirmation
 * before dialing the presenter's contact phone, or a string resource when that value is empty.
 */
package com.zenmevex.passenger.module.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.custom.adapter.ProblemAdapter;
import com.zenmevex.passenger.module.custom.feedback.FeedbackActivity;
import com.zenmevex.passenger.module.vo.CustomVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

public class CustomFragment extends AuthBaseActivity implements CustomView {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.ll_call) LinearLayout mLlCall;

    /**
     * Filled by injection in onAttach; every method that reads it assumes onAttach has already
     * run.
     */
    CustomPresenter presenter;

    private ProblemAdapter adapter;

    /**
     * Reads adapter, so it must run after initRecyclerView.
     */
    private void initListeners() {
        adapter.setOnItemClickListener((position, view, vo) -> openArticle(position, view, vo));
    }

    private void initRecyclerView() {
        adapter = new ProblemAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only vo is used: its URL and title are passed to H5Activity under the COMMON_PROBLEMS type.
     */
    private void openArticle(int position, View view, CustomVO vo){
        H5Activity.launchWithTitle(getContext(), ProtocolType.COMMON_PROBLEMS, vo.getArticleUrl(), vo.getArticleTitle());
    }

    /**
     * Uses the same fallback as the dialog text, so the number dialed matches the one shown; the
     * dialog is closed after dialing.
     */
    private void callContactPhone(AlertDialogBuilder dialog){
        PhoneUtil.dialPhone(getContext(), TextUtils.isEmpty(presenter.getContactPhone()) ?
                getString(R.string.app_config_contact_us_phone) : presenter.getContactPhone());
        dialog.dismiss();
    }

    /**
     * The arguments bundle is empty; nothing is passed in.
     */
    public static CustomFragment newInstance(){
        Bundle bundle = new Bundle();
        CustomFragment fragment = new CustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showList(List<CustomVO> list) {
        // Called by the presenter with the loaded items.
        adapter.replaceAll(list);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds a component from the application-wide component and a module holding this
        // fragment as the view, then fills presenter. This must finish before onCreateView or any
        // lifecycle method touches presenter.
        DaggerCustomComponent
                .builder()
                .appComponent(Application.getComponent())
                .viewModule(new CustomViewModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.ll_call, R.id.ll_feedback})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_call:
                // The confirmation text embeds the contact phone, or the configured default when
                // the presenter returns null or empty. Confirm dials the number; cancel only
                // dismisses.
                new AlertDialogBuilder(getContext()).build()
                        .setContent(getString(R.string.whether_call,
                                TextUtils.isEmpty(presenter.getContactPhone()) ?
                                        getString(R.string.app_config_contact_us_phone) : presenter.getContactPhone()))
                        .setConfirmButton(getString(R.string.confirm), dialog -> callContactPhone(dialog))
                        .setCancelButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                        .show();
                break;
            case R.id.ll_feedback:
                FeedbackActivity.start(getContext());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field that ButterKnife binds against and that is returned
        // below.
        rootView = inflater.inflate(R.layout.fragment_custom, container, false);
        ButterKnife.bind(this, rootView);

        initRecyclerView();

        initListeners();

        return rootView;
    }

    /**
     * On pause the presenter's onPause runs, which only delegates to the base presenter.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * Every resume calls onResume, which is where the presenter starts loading the list while it
     * is active, so returning to the screen loads the list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
