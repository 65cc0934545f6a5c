/*
 * Screen for entering a passenger or an emergency contact, made of a name and a mobile number. The
 * fields can be filled by typing, by tapping a history item, by pasting, or by picking a phone
 * contact. The type argument picks the mode: carpool and default modes show and load passenger
 * history, while emergency mode adds a contact or edits the one passed as memberInfo. On submit
 * the number is validated. Passengers are then saved and the screen closes; emergency entries are
 * first checked for duplicates against the presenter's member list and then sent to updateProfile
 * or verifyCode.
 */
package com.zenmevex.passenger.module.passenger;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.module.vo.MemberInfoVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.util.ContactNameFormatter;
import com.zenmevex.passenger.util.ContactPicker;
import com.zenmevex.passenger.util.EmojiInputFilter;
import com.zenmevex.passenger.util.MaxLengthFilter;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.utils.MyEditText;
import com.zenmevex.utils.PhoneNumberValidator;
import com.zenmevex.view.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：新增乘车人
 *
 */

public class PassengerFragment extends AuthBaseActivity implements PassengerView {
    /**
     * Argument keys. PassengerActivity uses the same two keys for its Intent extras.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_MEMBER_INFO = "memberInfo";
    /**
     * Values for the type argument. Any other value, including null, takes the default passenger
     * mode.
     */
    public static final String KEY_TYPE_CARPOOL = "KEY_TYPE_CARPOOL";
    public static final String KEY_TYPE_EMERGENCY = "KEY_TYPE_EMERGENCY";

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.et_passenger)
    EditText mEtPassenger;
    @BindView(R.id.et_mobile)
    MyEditText mEtMobile;
    @BindView(R.id.rv_pass)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_history)
    TextView    mTvHistory;
    @BindView(R.id.tv_error_tip)
    TextView    mTvErrorTip;
    @BindView(R.id.ll_error_tip)
    LinearLayout mLlErrorTip;

    /**
     * Set by PassengerComponent injection in onAttach. It must be non-null by the time
     * setupRecyclerView or onSubmit runs.
     */
    PassengerPresenter           presenter;

    private ClipboardManager     clipboardManager;
    private PassengerAdapter     adapter;
    private String               type;
    private MemberInfoVO         memberInfo;

    /**
     * Replaced by presenter.getMemberInfos() on each submit. The emergency branch may remove one
     * entry from it.
     */
    private List<MemberInfoVO> memberList = new ArrayList<>();
    /**
     * 获取实例
     */
    public static PassengerFragment newInstance(String type, MemberInfoVO info) {
        //传递参数用Bundle
        Bundle b = new Bundle();
        // Stored as arguments so that initViews can read them back, including after the system
        // recreates the fragment.
        b.putString(KEY_TYPE, type);
        b.putParcelable(KEY_MEMBER_INFO, info);
        PassengerFragment fragment = new PassengerFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private void openContactPicker() {
        // The picker is started on the host activity, whose onActivityResult forwards results to
        // this fragment.
        ContactPicker.pickContact(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_passenger, container, false);
        // Binding must happen before initViews, which reads mHeadView and the edit fields.
        ButterKnife.bind(this, rootView);

        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        initViews();
        setupListeners();
        return rootView;
    }

    private void setupListeners() {
        // The right-hand text of the header acts as the submit button.
        mHeadView.findViewById(R.id.tx_head_right).setOnClickListener(this::onSubmit);
    }

    /**
     * Used only by the carpool and default modes. It shows the history views, then asks the
     * presenter for saved passengers and the user's own info; results reach the adapter through
     * the PassengerView callbacks.
     */
    private void setupRecyclerView() {
        mTvHistory.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        adapter = new PassengerAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        presenter.loadPassengers();// 加载乘车人历史

        presenter.loadMyInfo();
        adapter.setOnItemClickListener(this::onHistoryItemClick);
    }

    private void initViews() {
        // Assumes arguments are present, which holds when the fragment is created through
        // newInstance.
        type = getArguments().getString(KEY_TYPE);
        memberInfo = getArguments().getParcelable(KEY_MEMBER_INFO);
        if (KEY_TYPE_CARPOOL.equals(type)) {
            mHeadView.setTitle(ResUtils.getString(R.string.passenger_other_name));
            setupRecyclerView();
        } else if (KEY_TYPE_EMERGENCY.equals(type)) {
            // A non-null memberInfo means an existing contact is being edited, so its name and
            // number are prefilled. Null means a new contact is being added.
            if (memberInfo != null) {
                mHeadView.setTitle(ResUtils.getString(R.string.security_edit_contact));
                mEtPassenger.setText(memberInfo.getMemberName());
                mEtMobile.setText(memberInfo.getMemberMobile());
            } else {
                mHeadView.setTitle(ResUtils.getString(R.string.security_add_contact));
            }
        } else {
            setupRecyclerView();
        }
        // Applies in every mode: the name is limited by MaxLengthFilter(10) and passes through
        // EmojiInputFilter.
        mEtPassenger.setFilters(new InputFilter[]{new MaxLengthFilter(10), new EmojiInputFilter()});
        // Context-menu paste into the mobile field is routed to pasteMobileFromClipboard.
        mEtMobile.setOnTextContextPasteListener(this::pasteMobileFromClipboard);

    }

    private void onHistoryItemClick(int position, View view, PassengerVO vo) {
        mEtPassenger.setText(vo.getName());
        mEtMobile.setText(vo.getMobile());
    }

    /**
     * Only the first clip item is read. A missing clip or an item without text leaves the field
     * unchanged.
     */
    private void pasteMobileFromClipboard() {
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null) {
            return;
        }
        CharSequence text = clipData.getItemAt(0).getText();
        if (text == null) {
            return;
        }
        final String content = text.toString();

        // Strips dashes, spaces and every "+86", then one leading "86" or "0086". For example,
        // "+86 138-0000-1234" becomes "+8613800001234" after the first two steps and "13800001234"
        // after the third.
        String result = content.replaceAll("-", "")
                .replaceAll(" ", "")
                .replaceAll("\\+86", "")
                .replaceFirst("^86", "")
                .replaceFirst("^0086", "");

        mEtMobile.setText(result);
    }

    /**
     * Checks run in this order: empty mobile, then PhoneNumberValidator, then the per-mode rules.
     * Each failure shows one message in the error tip and stops.
     */
    private void onSubmit(View view) {
        String name = mEtPassenger.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        // Fetched before validation, so the emergency checks below see the presenter's current
        // contacts.
        memberList = presenter.getMemberInfos();
        if (TextUtils.isEmpty(mobile)) {
            mLlErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(R.string.pass_phone_empty);
        } else if (!PhoneNumberValidator.isValid(mobile)) {
            mLlErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(R.string.pass_phone_error);
        } else {
            mLlErrorTip.setVisibility(View.GONE);
            if (KEY_TYPE_EMERGENCY.equals(type)) {
                if (TextUtils.isEmpty(name)) {
                    mLlErrorTip.setVisibility(View.VISIBLE);
                    mTvErrorTip.setText(R.string.security_edit_contact_name);
                    return;
                }
                // When editing, the contact's own old number is removed from the list first, so
                // saving it unchanged is not reported as a duplicate. Only the first match is
                // removed.
                if (memberInfo != null) {
                    for (int i = 0; i < memberList.size(); i++) {
                        MemberInfoVO eMemberInfo = memberList.get(i);
                        if (memberInfo.getMemberMobile().equals(eMemberInfo.getMemberMobile())) {
                            memberList.remove(i);
                            break;
                        }
                    }
                }
                // Any remaining contact with the same number blocks the save and shows a fixed
                // message.
                for (MemberInfoVO eInfo : memberList) {
                    if (mobile.equals(eInfo.getMemberMobile())) {
                        mLlErrorTip.setVisibility(View.VISIBLE);
                        mTvErrorTip.setText("紧急联系人不可重复添加");
                        return;
                    }
                }
                // 编辑
                if (memberInfo != null) {
                    // Editing updates the contact by its existing emergency and member uuids,
                    // while a new contact goes to verifyCode. This branch does not close the
                    // screen itself; onSuccess does.
                    presenter.updateProfile(memberInfo.getEmergencyUuid(), memberInfo.getMemberUuid(), name, mobile);
                } else {
                    presenter.verifyCode(name, mobile);
                }
            } else {
                PassengerVO vo = new PassengerVO();
                if (TextUtils.isEmpty(name)) {
                    // A blank name defaults to a fixed prefix plus the number from index 7 onward.
                    // For example, "13800001234" contributes "1234".
                    name = "乘客" + mobile.substring(7);
                }
                vo.setName(name);
                vo.setMobile(mobile);
                presenter.savePassenger(vo.toEntity());
                // The screen closes right after savePassenger is called, without waiting for any
                // result.
                getActivity().finish();
            }
        }
    }

    @Override
    public void showPassenger(PassengerVO vo) {
        // A single new entry goes to the top of the history list.
        adapter.add(0, vo);
    }

    @Override
    public void showPassengerList(List<PassengerVO> list) {
        adapter.replaceAll(list);
    }

    @Override
    public void onSuccess() {
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is the only one handled here. A null Intent means nothing was picked.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            String name;
            String phone;
            try {
                Uri uri = data.getData();
                // readContact gives the name at index 0 and the number at index 1, and the number
                // gets the same cleanup as a pasted one. Any exception is printed; a name already
                // written to its field stays there.
                String[] arr = ContactPicker.readContact(getActivity(), uri);
                name = arr[0];
                name = ContactNameFormatter.format(name);
                mEtPassenger.setText(name);
                phone = arr[1];
                phone = phone.replaceAll("-", "")
                        .replaceAll(" ", "")
                        .replaceAll("\\+86", "")
                        .replaceFirst("^86", "")
                        .replaceFirst("^0086", "");

                mEtMobile.setText(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, before onCreateView, so presenter is ready when initViews may
        // call it. The module is given this fragment.
        PassengerComponent
                .builder()
                .appComponent(Application.getComponent())
                .module(new PassengerModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.ll_contract)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contract:
                // openContactPicker is passed as the callback to requestAppPermissions, together
                // with READ_CONTACTS and an explanation string.
                requestAppPermissions(new String[]{Manifest.permission.READ_CONTACTS}, this::openContactPicker, getContext().getString(R.string.contract_permission_needed));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clipboardManager.removePrimaryClipChangedListener(this::onDestroy);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emergency mode sets the field hints again each time the fragment resumes.
        if (KEY_TYPE_EMERGENCY.equals(type)) {
            mEtPassenger.setHint(ResUtils.getString(R.string.security_edit_contact_name));
            mEtMobile.setHint(ResUtils.getString(R.string.security_edit_contact_mobile));
        }
    }
}
