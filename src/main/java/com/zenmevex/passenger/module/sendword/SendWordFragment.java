/*
 * Lets the passenger choose preset tags, limited to 20 characters in total, to build a message.
 * showTags receives the tags, resets the selection and asks the presenter for saved words.
 * showSelectedWords then marks the matching tags and fills the preview. Tapping a tag toggles it
 * while num tracks the characters left. The header's right button submits the comma-joined text,
 * or null when nothing is chosen, and closes the activity. onAttach injects the presenter and
 * passes it the car type before onResume uses them.
 */
package com.zenmevex.passenger.module.sendword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.sendword.t.TagAdapter;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.HeadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 说明：乘客想对司机说的话
 */
public class SendWordFragment extends com.zenmevex.passenger.common.AuthBaseActivity implements SendWordView {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nums)
    TextView tvNums;

    SendWordPresenter presenter;

    private TagAdapter tagAdapter;
    private ServiceType carType;
    /**
     * Characters still free; it starts at 20 and each selected tag's name length is taken off.
     */
    private int num = 20;

    /**
     * Names of the selected tags in the order chosen; they are joined with commas for the preview.
     */
    private List<String> tagStr = new ArrayList<>();
    private List<TagVO> mData = new ArrayList<>();

    public SendWordFragment() {
    }

    private void initViews() {
        tagAdapter = new TagAdapter(getContext());
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMoney.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((i, v, o) -> {
            // Deselecting is always allowed; selecting needs num at least the name length. With
            // num 5, a 4-character tag is taken and num becomes 1, while a 6-character tag shows
            // the length error.
            if (o.isSelected() || num >= o.getTagName().length()) {
                o.setSelected(!o.isSelected());
                tagAdapter.notifyDataSetChanged();
                if (o.isSelected()) {
                    tagStr.add(o.getTagName());
                    num -= o.getTagName().length();
                } else {
                    // remove(Object) drops only the first equal name.
                    tagStr.remove(o.getTagName());
                    num += o.getTagName().length();
                }

                // Separators are not counted in num. Choosing "AB" then "CDE" shows "AB,CDE" and
                // num 15.
                if (!tagStr.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (int a = 0; a < tagStr.size(); a++) {
                        builder.append(tagStr.get(a));
                        if (a != tagStr.size() - 1) builder.append(",");
                    }
                    tvContent.setText(builder.toString());
                    tvNums.setText(String.format(Locale.CHINA, "%d", num));
                } else {
                    // With nothing chosen the preview falls back to the prompt text, while the
                    // count still shows num.
                    tvContent.setText(getString(R.string.sendword_to_driver));
                    tvNums.setText(String.format(Locale.CHINA, "%d", num));
                }
            } else {
                showError(R.string.more_than_length);
            }
        });

        // Every service type except TAXI gets the extra-demand title.
        if (carType != ServiceType.TAXI) headView.setTitle(getString(R.string.extra_demand));

    }


    private void onSubmitClicked(View v) {
        // Null is sent when no tag is selected, so the prompt text in tvContent is never
        // submitted.
        presenter.submitWord(!tagStr.isEmpty() ? tvContent.getText().toString() : null);
        getActivity().finish();
    }

    public static SendWordFragment newInstance(ServiceType type) {
        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", type);
        SendWordFragment fragment = new SendWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSelectedWords(String words) {
        // Null leaves the tags as showTags set them. Each saved piece marks every tag whose name
        // equals it, adds the name and lowers num. A saved piece that matches no current tag still
        // appears in tvContent but is not counted.
        if (words != null) {
            String[] array = words.split(",");
            for (int a = 0; a < array.length; a++) {
                for (int b = 0; b < mData.size(); b++) {
                    if (array[a].equals(mData.get(b).getTagName())) {
                        mData.get(b).setSelected(true);
                        tagStr.add(array[a]);
                        num -= mData.get(b).getTagName().length();
                    }
                }
            }
            tagAdapter.replaceAll(mData);
            tvContent.setText(words);
            tvNums.setText(String.format(Locale.CHINA, "%d", num));
        }
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // The selection and the count reset to 20 before the presenter reloads the saved words, so
        // showSelectedWords counts from a clean state.
        mData = tags;
        tagStr.clear();
        num = 20;
        presenter.loadTags();
        tagAdapter.replaceAll(tags);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to finish before presenter is used on the next line. The arguments must
        // come from newInstance, or getArguments() returns null.
        DaggerSendWordComponent.builder()
                .appComponent(Application.getComponent())
                .sendWordModule(new SendWordModule(this))
                .build().inject(this);
        carType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
        presenter.setCarType(carType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sendword, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        // Submission is hooked to the header's right-hand view, not to a view in this fragment's
        // layout.
        headView.findViewById(R.id.tx_head_right).setOnClickListener(this::onSubmitClicked);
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
        presenter.onResume();
    }
}
