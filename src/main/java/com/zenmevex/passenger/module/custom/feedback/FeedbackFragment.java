/*
 * Shows the feedback form and the list of past feedback. onAttach injects a presenter that uses
 * this object as its view. The text field passes through MaxLengthFilter(200) and
 * EmojiInputFilter, and it enables the submit button once its trimmed text has at least five
 * characters. Submitting sends the trimmed text to the presenter, whose success callback
 * onSubmitted shows a message and reloads the list; each resume also reloads the list into the
 * adapter.
 */
package com.zenmevex.passenger.module.custom.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.custom.adapter.FeedbackAdapter;
import com.zenmevex.passenger.module.vo.FeedbackVO;
import com.zenmevex.passenger.util.EmojiInputFilter;
import com.zenmevex.passenger.util.MaxLengthFilter;

import java.util.List;

public class FeedbackFragment extends AuthBaseActivity
        implements FeedbackView, TextWatcher {
    /**
     * Set by FeedbackFragmentMembersInjector during onAttach and null before that, so the click,
     * lifecycle and callback methods below rely on attach having run first.
     */
    FeedbackPresenter presenter;

    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.btn_advice)
    TextView btnAdvice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FeedbackAdapter adapter;

    private void initViews() {
        // Starts disabled because the field starts empty; from then on afterTextChanged decides
        // the state.
        btnAdvice.setEnabled(false);
        etAdvice.addTextChangedListener(this);
        etAdvice.setFilters(new InputFilter[]{new MaxLengthFilter(200),
                new EmojiInputFilter()});

        adapter = new FeedbackAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();

        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish here, before onCreateView, clicks and onResume use presenter. Each
        // attach builds a new injector and therefore a new presenter.
        DaggerFeedbackInjector.builder()
                .appComponent(Application.getComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_advice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_advice:
                // The trimmed text is sent. The button can only be clicked when afterTextChanged
                // found a trimmed length of at least 5.
                String advice = etAdvice.getText().toString().trim();
                presenter.submitFeedback(advice);
                // The field is cleared as soon as the request starts, not when it succeeds, so it
                // is empty whatever the result. Clearing also fires afterTextChanged, which
                // disables the button.
                etAdvice.setText("");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "  ok  " trims to "ok" with length 2, so the button stays off; "hello" has
        // length 5 and turns it on.
        btnAdvice.setEnabled(s.toString().trim().length() >= 5);
    }

    @Override
    public void onSubmitted() {
        // The success text is shown through showError. presenter.submit() then fetches page 1
        // again to reload the list.
        showError(R.string.feedback_submitted);
        presenter.submit();
    }

    @Override
    public void showFeedbackList(List<FeedbackVO> list) {
        // The adapter gets the whole new list in one call.
        adapter.replaceAll(list);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list through the presenter.
        presenter.onResume();
    }

}
