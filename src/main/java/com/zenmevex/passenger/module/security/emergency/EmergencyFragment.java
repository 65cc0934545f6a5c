/*
 * Screen logic for the emergency-contact list and its auto-share switch. onAttach() injects the
 * presenter, onCreateView() binds the views and sets up the switch, the list and the add-contact
 * footer, and onResume() makes the presenter load data, which comes back through
 * showEmergencyInfo(). The fields emergencyStatus, emergencyUuid and members hold the last loaded
 * state. Switch changes, deletions and edits use that state to call the presenter or open
 * PassengerActivity. Turning auto-share on is refused while the list is empty, and removing the
 * last contact while auto-share is on turns it off.
 */
package com.zenmevex.passenger.module.security.emergency;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.passenger.PassengerActivity;
import com.zenmevex.passenger.module.vo.EmergencyInfoVO;
import com.zenmevex.passenger.module.vo.MemberInfoVO;
import com.zenmevex.utils.ToastUtils;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：紧急联系人
 */
public class EmergencyFragment extends AuthBaseActivity implements EmergencyView {

    @BindView(R.id.switch_open)
    SwitchCompat mSwitchOpen;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set by EmergencyFragmentMembersInjector during onAttach(), so it is present from
     * onCreateView() onward.
     */
    EmergencyPresenter presenter;

    /**
     * 1 means auto-share is on and any other value means off; the switch listener compares against
     * it to tell a real toggle from no change.
     */
    private int emergencyStatus;
    private String emergencyUuid;
    private View footerView;
    private EmergencyContactAdapter contactAdapter;
    /**
     * Remembers the contact whose deletion was requested, so onMemberRemoved() knows which entry
     * to drop once the request succeeds.
     */
    private MemberInfoVO selectedMember;
    /**
     * Starts empty so that the empty-list check in onSwitchChanged() works before the first load.
     */
    private List<MemberInfoVO> members = new ArrayList<>();
    private AlertDialogBuilder confirmDialog;

    public static EmergencyFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("AUTO_SHARE_STATUS", status);
        EmergencyFragment emergencyFragment = new EmergencyFragment();
        emergencyFragment.setArguments(args);
        return emergencyFragment;
    }

    private void initViews() {
        // Requires the arguments set by newInstance().
        emergencyStatus = getArguments().getInt("AUTO_SHARE_STATUS");
        boolean initialChecked = emergencyStatus == 1;
        mSwitchOpen.setChecked(initialChecked);
        // emergencyStatus is read when the listener fires, not when it is registered, so
        // previousChecked always reflects the latest stored status.
        mSwitchOpen.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(emergencyStatus == 1, buttonView, isChecked));
        contactAdapter = new EmergencyContactAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(contactAdapter);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.lay_emergency_tail, mRecyclerView, false);
        ((LinearLayout) footerView.findViewById(R.id.ll_add_contact)).setOnClickListener(v -> {
            onAddContactClick(v);
        });
        contactAdapter.addFooterView(footerView);
        contactAdapter.setOnItemChildClickListener(R.id.img_delete, (pos, view, memberInfoVO) -> {
            onDeleteClick(pos, view, memberInfoVO);
        });
        contactAdapter.setOnItemChildClickListener(R.id.img_edit, (pos, view, memberInfoVO) -> {
            onEditClick(pos, view, memberInfoVO);
        });
    }

    private void onSwitchChanged(boolean previousChecked, CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on with no contacts is undone at once; setChecked(false) re-enters
        // this listener with the switch off, and the comparison below decides whether anything is
        // sent.
        if (members.size() == 0 && mSwitchOpen.isChecked()) {
            ToastUtils.getInstance().show("没有设置紧急联系人，不能设置哦");
            mSwitchOpen.setChecked(false);
            return;
        }
        // Only a change from the stored status sends a request. For example, with a stored status
        // of 1, switching off gives true != false, so updateAutoShare(uuid, 0) runs and the status
        // becomes 0. Calls to setChecked() that match the stored status send nothing.
        if (previousChecked != mSwitchOpen.isChecked()) {
            presenter.updateAutoShare(emergencyUuid, isChecked ? 1 : 0);
            if (isChecked) {
                emergencyStatus = 1;
            } else {
                emergencyStatus = 0;
            }
        }
    }

    private void onAddContactClick(View v) {
        // Passes no member, unlike onEditClick(), which passes the tapped one.
        PassengerActivity.startWithMember(getContext(), "KEY_TYPE_EMERGENCY", null);
    }

    private void onDeleteClick(int pos, View view, MemberInfoVO item) {
        // Closes any dialog still open, so only one confirmation is shown at a time.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AlertDialogBuilder(getContext())
                .build()
                .setContent(getResources().getString(R.string.security_delete_contact))
                .setCancelButton("取消", AlertDialogBuilder::dismiss)
                .setConfirmButton("确定", e -> {
                    deleteMember(item, e);
                })
                .show();
    }

    private void deleteMember(MemberInfoVO item, AlertDialogBuilder builder) {
        builder.dismiss();
        // The local list is not touched here; onMemberRemoved() updates it after the presenter
        // reports success.
        presenter.removeMember(emergencyUuid, item.getMemberUuid());
        selectedMember = item;
    }

    private void onEditClick(int pos, View view, MemberInfoVO item) {
        // Attaches the current emergencyUuid so that the next screen receives it together with the
        // member.
        item.setEmergencyUuid(emergencyUuid);
        PassengerActivity.startWithMember(getContext(), "KEY_TYPE_EMERGENCY", item);
    }

    @Override
    public void showEmergencyInfo(EmergencyInfoVO info) {
        // Empties the previous list before the reference is replaced by the loaded one.
        members.clear();
        emergencyStatus = info.getEmergencyStatus();
        emergencyUuid = info.getEmergencyUuid();
        members = info.getMembers();
        // emergencyStatus is already updated, so this setChecked() makes the listener see no
        // change and send no request.
        mSwitchOpen.setChecked(emergencyStatus == 1);
        presenter.syncMembers(members);
        contactAdapter.replaceAll(info.getMembers());
        // With zero contacts the footer is left as it is, so the add-contact entry added in
        // initViews() stays.
        if (info.getMembers().size() > 0) {
            // the add-contact footer is only shown while fewer than 10 contacts exist
            if (info.getMembers().size() >= 10) {
                // For example, a load with 10 contacts removes the footer, and a later load with 9
                // adds it back.
                if (contactAdapter.hasFooterView()) {
                    contactAdapter.removeFooterView(footerView);
                }
            } else {
                if (!contactAdapter.hasFooterView()) {
                    contactAdapter.addFooterView(footerView);
                }
            }
        }
    }

    @Override
    public void onMemberRemoved() {
        // Removes the member by equality; if selectedMember is not in the list, nothing changes.
        members.remove(selectedMember);
        presenter.syncMembers(members);
        contactAdapter.remove(selectedMember);
        // Deleting from a full list of 10 leaves 9, so the footer returns.
        if (members.size() < 10 && !contactAdapter.hasFooterView()) {
            contactAdapter.addFooterView(footerView);
        }
        // The status is set to 0 before setChecked(false), so the listener sees no change and the
        // update sent here is the only request.
        if (members.size() < 1 && emergencyStatus == 1) {
            emergencyStatus = 0;
            presenter.updateAutoShare(emergencyUuid, 0);
            mSwitchOpen.setChecked(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on every attach and injects the presenter before any view is
        // created.
        DaggerEmergencyComponent.builder()
                .appComponent(Application.getComponent())
                .viewModule(new EmergencyViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run before initViews(), because that method uses the bound switch and list.
        rootView = inflater.inflate(R.layout.fragment_emergency, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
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
        // The presenter reloads the emergency info on every resume.
        presenter.onResume();
    }

}
