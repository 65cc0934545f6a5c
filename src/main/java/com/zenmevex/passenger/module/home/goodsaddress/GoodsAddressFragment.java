/*
 * Edits one end of a goods shipment: the contact name, the mobile number and the line or address
 * for either the origin or the destination, plus a list of past entries. newInstance packs the
 * arguments, onAttach injects the presenter through a Dagger component, and onCreateView reads the
 * arguments, binds views, wires the text watchers and history list, and asks the presenter to load
 * the matching user. The presenter then drives the screen through the GoodsAddressView callbacks,
 * which fill fields and update the originArea and destArea flags that onClick uses to choose
 * between line selection and address selection. Each text change, history pick and resume re-runs
 * refreshData to toggle confirm. Confirm validates the mobile and name before saving history and
 * finishing the host activity.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.GoodsHistoryEntity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.carpool.selectline.SelectLineActivity;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.util.ContactNameFormatter;
import com.zenmevex.passenger.util.ContactPicker;
import com.zenmevex.passenger.util.EmojiInputFilter;
import com.zenmevex.passenger.util.MaxLengthFilter;
import com.zenmevex.utils.MyEditText;
import com.zenmevex.utils.PhoneNumberValidator;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

/**
 * 货的起点终点的选择
 */

public class GoodsAddressFragment extends AuthBaseActivity implements GoodsAddressView, TextWatcher {

    /**
     * Created in onCreateView, so it is null until the view exists; history callbacks and item
     * clicks go through it.
     */
    GoodsHistoryAdapter historyAdapter;

    /**
     * Injected in onAttach; onCreateView and onClick call it right away, so injection must come
     * first.
     */
    GoodsAddressPresenter presenter;
    /**
     * These keys are shared by the Bundle built in newInstance and the Intent extras written by
     * GoodsAddressActivity, so both sides must use the same strings.
     */
    public static final String ADDRESS_TYPE = "ADDRESS_TYPE";
    public static final String CENTER_LAT = "CENTER_LAT";
    public static final String CENTER_LNG = "CENTER_LNG";
    public static final String IS_CITY_CLOSE = "IS_CITY_CLOSE";
    public static final String IS_ORIGIN_AREA = "IS_ORIGIN_AREA";
    public static final String IS_DEST_AREA = "IS_DEST_AREA";
    public static final String CAR_TYPE = "CAR_TYPE";
    public static final String DEFAULT_CITY = "DEFAULT_CITY";
    public static final String KEY_TARGET_SITE_UUID = "KEY_TARGET_SITE_UUID";
    public static final String KEY_LIMIT_CITY = "KEY_LIMIT_CITY";


    @BindView(R.id.et_goods_name)
    MyEditText mEtGoodsName;
    @BindView(R.id.tv_goods_address_confirm)
    TextView mTvGoodsAddressConfirm;
    @BindView(R.id.tv_goods_area)
    TextView mTvGoodsArea;
    @BindView(R.id.et_goods_mobile)
    MyEditText mEtGoodsMobile;
    @BindView(R.id.tv_goods_address)
    TextView mTvGoodsAddress;
    @BindView(R.id.iv_goods_address_flag)
    ImageView mIvGoodsAddressFlag;
    @BindView(R.id.ll_goods_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_clear_history)
    TextView mTvClearHistory;
    @BindView(R.id.rl_goods_address_book)
    RelativeLayout mRlGoodsAddressBook;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.ll_error_tip)
    LinearLayout mLlErrorTip;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;


    private ServiceType carType;
    private AddressType addressType;
    private ClipboardManager clipboardManager;
    /**
     * Read from the arguments. When true, the origin tap opens line selection at 0.0, 0.0 instead
     * of at the origin line's center.
     */
    private boolean cityClosed;
    /**
     * Record whether the chosen origin or destination line is an area. They are seeded from the
     * arguments, overwritten by showOriginLine and showDestinationLine, and read by onClick to
     * pick which selection screen opens.
     */
    private boolean originArea, destArea;

    /**
     * @param addressType 要发往的地址
     * @param centerLat   中心点
     * @param centerLng   中心点
     * @param cityClosed  城市是否开通
     */
    public static GoodsAddressFragment newInstance(AddressType addressType, ServiceType carType,
                                                   String defaultCity, String limitCity,
                                                   String targetSiteUuid,
                                                   boolean cityClosed,
                                                   boolean isOriginArea,
                                                   boolean isDestArea,
                                                   double centerLat, double centerLng) {
        // Every value is written even when it is null or a default, so onCreateView reads back
        // exactly what was passed here.
        Bundle bundle = new Bundle();
        GoodsAddressFragment fragment = new GoodsAddressFragment();
        bundle.putSerializable(ADDRESS_TYPE, addressType);
        bundle.putSerializable(CAR_TYPE, carType);
        bundle.putString(DEFAULT_CITY, defaultCity);
        bundle.putString(KEY_LIMIT_CITY, limitCity);
        bundle.putString(KEY_TARGET_SITE_UUID, targetSiteUuid);
        bundle.putBoolean(IS_CITY_CLOSE, cityClosed);
        bundle.putBoolean(IS_ORIGIN_AREA, isOriginArea);
        bundle.putBoolean(IS_DEST_AREA, isDestArea);
        bundle.putDouble(CENTER_LAT, centerLat);
        bundle.putDouble(CENTER_LNG, centerLng);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void pickContact() {
        ContactPicker.pickContact(getActivity());
    }

    private void bindHistoryClick() {
        historyAdapter.setOnItemClickListener((position, view, item) -> onHistoryItemClick(position, view, item));
    }

    private void onHistoryItemClick(int position, View view, GoodsHistoryEntity item) {
        // The presenter handles the entry first; refreshData then re-checks the confirm button
        // against whatever text its callbacks have set.
        presenter.checkHistoryArea(item);
        refreshData();
    }

    private void onClearHistoryConfirmed(AlertDialogBuilder dialog) {
        // The list is emptied locally before the presenter clears stored history, then the dialog
        // closes.
        historyAdapter.replaceAll(null);
        presenter.clearHistory();
        dialog.dismiss();
    }

    private void fillMobileFromClipboard() {
        // An empty clipboard, or a first item with no text, leaves the mobile field untouched.
        ClipData clipData = clipboardManager.getPrimaryClip();
        CharSequence text = clipData == null ? null : clipData.getItemAt(0).getText();
        if (text == null) {
            return;
        }
        String clip = text.toString();
        // Hyphens and spaces are removed first, then every +86, then a leading 86, then a leading
        // 0086. For example, +86 138-0000-0000 becomes 13800000000. The number 0086 138 0000 0000
        // loses its spaces, skips the 86 rule because it begins with 00, and then loses 0086.
        clip = clip.replaceAll("-", "").replaceAll(" ", "").replaceAll("\\+86", "").replaceFirst("^86", "").replaceFirst("^0086", "");
        mEtGoodsMobile.setText(clip);
    }


    /**
     * targetLine must not be null. The area branch only fills the area prefix, written as the line
     * name followed by a middle dot, and leaves the address text unchanged. Otherwise the prefix
     * is hidden and the line name becomes the address.
     */
    @Override
    public void showOriginLine(CarpoolLineVO targetLine) {
        // 类型 1 表示区域
        if (targetLine.getType() == 1) {
            originArea = true;
            mTvGoodsArea.setVisibility(View.VISIBLE);
            mTvGoodsArea.setText(String.format("%s·", targetLine.getName()));
        } else {
            originArea = false;
            mTvGoodsArea.setVisibility(View.GONE);
            mTvGoodsAddress.setText(targetLine.getName());
        }
    }

    @Override
    public void showDestinationAddress(AddressVO address) {
        // A null address or a blank title falls back to the placeholder 寄到哪, which refreshData
        // treats as no address.
        if (address != null && !TextUtils.isEmpty(address.getTitle())) {
            mTvGoodsAddress.setText(address.getTitle());
        } else {
            mTvGoodsAddress.setText("寄到哪");
        }
    }

    @Override
    public void refreshData() {
        // Enabled only when all four conditions hold: the address text is non-empty, it is not the
        // 寄到哪 placeholder, and the trimmed name and trimmed mobile are both non-empty. For
        // example, a name of three spaces trims to empty and keeps the button disabled.
        boolean enable = !TextUtils.isEmpty(mTvGoodsAddress.getText().toString())
                && !mTvGoodsAddress.getText().toString().equals("寄到哪")
                && !TextUtils.isEmpty(mEtGoodsName.getText().toString().trim())
                && !TextUtils.isEmpty(mEtGoodsMobile.getText().toString().trim());
        mTvGoodsAddressConfirm.setEnabled(enable);
    }

    @Override
    public void showOriginUser(PassengerVO passenger) {
        // Blank values from the passenger are skipped, so existing input is kept rather than
        // cleared; the cursor moves to the end of a filled name.
        if (!TextUtils.isEmpty(passenger.getName())) {
            mEtGoodsName.setText(passenger.getName());
            mEtGoodsName.setSelection(mEtGoodsName.getText().length());
        }
        if (!TextUtils.isEmpty(passenger.getMobile())) {
            mEtGoodsMobile.setText(passenger.getMobile());
        }
    }

    @Override
    public void showHistory(List<GoodsHistoryEntity> history) {
        historyAdapter.replaceAll(history);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit to the name or mobile hides the last validation error and re-checks whether
        // confirm can be enabled.
        mLlErrorTip.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void showOriginAddress(AddressVO address) {
        // Same rule as showDestinationAddress, but the fallback text is 从哪寄.
        if (address != null && !TextUtils.isEmpty(address.getTitle())) {
            mTvGoodsAddress.setText(address.getTitle());
        } else {
            mTvGoodsAddress.setText("从哪寄");
        }
    }


    @Override
    public void showDestinationLine(CarpoolLineVO targetLine) {
        // A null line resets the address to the destination placeholder and hides the area prefix,
        // but leaves destArea as it was.
        if (targetLine == null) {
            mTvGoodsArea.setVisibility(View.GONE);
            mTvGoodsAddress.setText("寄到哪");
        } else {
            if (targetLine.getType() == 1) {
                destArea = true;
                mTvGoodsArea.setVisibility(View.VISIBLE);
                mTvGoodsArea.setText(String.format("%s·", targetLine.getName()));
                // The address text is cleared for an area line, so refreshData disables confirm
                // until an address inside the area is chosen.
                mTvGoodsAddress.setText("");
            } else {
                destArea = false;
                mTvGoodsArea.setVisibility(View.GONE);
                mTvGoodsAddress.setText(targetLine.getName());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and its data is read as a contact URI. Element 0 of the
        // returned array becomes the formatted name, and element 1 is cleaned by the same rules as
        // a clipboard paste.
        switch (requestCode) {
            case 1:
                if (data == null) return;
                try {
                    Uri contactData = data.getData();
                    String[] cursor = ContactPicker.readContact(getActivity(), contactData);
                    mEtGoodsName.setText(ContactNameFormatter.format(cursor[0]));
                    mEtGoodsMobile.setText(cursor[1].replaceAll("-", "").replaceAll(" ", "").replaceAll("\\+86", "").replaceFirst("^86", "").replaceFirst("^0086", ""));
                    mEtGoodsName.setSelection(mEtGoodsName.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, before onCreateView, because onCreateView calls the presenter
        // at once. The module is given this view so the presenter can call back into it.
        DaggerGoodsAddressComponent.builder()
                .commonComponent(Application.getComponent())
                .module(new GoodsAddressModule(this))
                .build().inject(this);
    }

    @OnClick({2131296710, R.id.rl_goods_address_book, R.id.tv_goods_address_confirm, R.id.tv_goods_address, R.id.tv_clear_history, R.id.tv_goods_area})
    public void onClick(View view) {
        // Fetched on every click because the address, area and destination branches read it; it
        // can be null.
        CarpoolLineVO originLine = presenter.getOriginLine();
        switch (view.getId()) {
            case R.id.rl_goods_address_book:
                String permissions[] = {Manifest.permission.READ_CONTACTS};
                // pickContact runs as the granted callback of requestAppPermissions for
                // READ_CONTACTS.
                requestAppPermissions(permissions, () -> pickContact(),
                        getContext().getString(R.string.contract_permission_needed));
                break;
            case R.id.tv_goods_address:
                CarpoolLineVO destinationLine = presenter.getDestinationLine();
                // For an origin in a closed city, a non-area origin opens line selection at 0.0,
                // 0.0, an area origin with no origin line does nothing, and otherwise address
                // selection within that line opens. In an open city the same split applies, but
                // line selection starts at the origin line's center.
                switch (addressType) {
                    case ORIGIN:
                        if (cityClosed) {
                            if (!originArea) {
                                SelectLineActivity.startWithCoordsAndType(getContext(), addressType, 0.0, 0.0, "START_TYPE_GOODS_ADDRESS");
                            } else if (originLine == null) {
                                // 没有起点线路时不跳转
                            } else {
                                SelectAddressActivity.startWithSite(getContext(), addressType, ServiceType.GOODS, originLine.getName(), originLine.getLimitCity(), originLine.getUuid());
                            }
                        } else {
                            if (!originArea) {
                                SelectLineActivity.startWithCoordsAndType(getContext(), addressType, originLine.getCenterLat(), originLine.getCenterLng(), "START_TYPE_GOODS_ADDRESS");
                            } else {
                                SelectAddressActivity.startWithSite(getContext(), addressType, ServiceType.GOODS, originLine.getName(), originLine.getLimitCity(), originLine.getUuid());
                            }
                        }
                        break;
                    case DESTINATION:
                        // With a known destination line, an area opens address selection bounded
                        // by that line plus the origin line's uuid, and a non-area reopens line
                        // selection from the origin. With no destination line, line selection from
                        // the origin opens.
                        if (destinationLine != null) {
                            if (destArea) {
                                SelectAddressActivity.startWithAllExtras(getContext(), AddressType.DESTINATION, ServiceType.GOODS,
                                        destinationLine.getName(), destinationLine.getLimitCity(), destinationLine.getUuid(), originLine.getUuid());
                            } else {
                                SelectLineActivity.startWithOriginUuidAndType(getContext(), AddressType.DESTINATION,
                                        originLine.getUuid(), "START_TYPE_GOODS_ADDRESS");
                            }
                        } else {
                            SelectLineActivity.startWithOriginUuidAndType(getContext(), addressType,
                                    originLine.getUuid(), "START_TYPE_GOODS_ADDRESS");
                        }
                        break;
                }
                break;
            case R.id.tv_goods_address_confirm:
                // The checks run in a fixed order and show only the first failure: a missing
                // mobile, a mobile rejected by PhoneNumberValidator, then a missing name. Here the
                // name is checked without trimming, while refreshData trims it.
                String name = mEtGoodsName.getText().toString();
                String mobile = mEtGoodsMobile.getText().toString().trim();
                if (!TextUtils.isEmpty(mobile)) {
                    if (PhoneNumberValidator.isValid(mobile)) {
                        if (!TextUtils.isEmpty(name)) {
                            // Saves the untrimmed texts of both fields, then closes the host
                            // activity.
                            presenter.saveHistory(mEtGoodsName.getText().toString(), mEtGoodsMobile.getText().toString());
                            getActivity().finish();
                        } else {
                            mLlErrorTip.setVisibility(View.VISIBLE);
                            mTvErrorTip.setText(R.string.security_edit_contact_name);
                        }
                    } else {
                        mLlErrorTip.setVisibility(View.VISIBLE);
                        mTvErrorTip.setText(R.string.pass_phone_error);
                    }
                } else {
                    mLlErrorTip.setVisibility(View.VISIBLE);
                    mTvErrorTip.setText("请输入手机号");
                }
                break;

            case R.id.tv_goods_area:
                // The area tag reopens line selection, from 0.0, 0.0 for an origin or from the
                // origin line's uuid for a destination.
                switch (addressType) {
                    case ORIGIN:
                        SelectLineActivity.startWithCoords(getContext(), AddressType.ORIGIN, 0.0, 0.0);
                        break;
                    case DESTINATION:
                        SelectLineActivity.startWithOriginUuid(getContext(), AddressType.DESTINATION, originLine.getUuid());
                        break;
                }
                break;

            case R.id.tv_clear_history:
                // History is cleared only through the confirm button; cancel just dismisses the
                // dialog.
                new AlertDialogBuilder(getContext()).build()
                        .setContent("确定要清空历史记录吗？")
                        .setConfirmButton("确认", dialog -> onClearHistoryConfirmed(dialog))
                        .setCancelButton("取消", v -> v.dismiss())
                        .show();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_address, container, false);

        ButterKnife.bind(this, rootView);
        addressType = (AddressType) getArguments().getSerializable(ADDRESS_TYPE);
        // The address type reaches the presenter before the origin or destination refresh below is
        // requested.
        presenter.setAddressType(addressType);
        carType = (ServiceType) getArguments().getSerializable(CAR_TYPE);
        cityClosed = getArguments().getBoolean(IS_CITY_CLOSE, false);
        originArea = getArguments().getBoolean(IS_ORIGIN_AREA, false);
        destArea = getArguments().getBoolean(IS_DEST_AREA, false);
        // Both the flag drawable and which user the presenter loads follow addressType; any value
        // other than ORIGIN is handled as a destination.
        if (addressType == AddressType.ORIGIN) {
            mIvGoodsAddressFlag.setBackgroundResource(R.drawable.dra_address_origin_flag);
            presenter.refreshOriginUser();
        } else {
            mIvGoodsAddressFlag.setBackgroundResource(R.drawable.dra_address_dest_flag);
            presenter.refreshDestinationUser();
        }
        mEtGoodsName.setFilters(new InputFilter[]{
                new MaxLengthFilter(10),
                new EmojiInputFilter()
        });
        // Both fields share this fragment as their TextWatcher, so an edit in either one triggers
        // afterTextChanged.
        mEtGoodsName.addTextChangedListener(this);
        mEtGoodsMobile.addTextChangedListener(this);

        //增加长按黏贴
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // A paste into the mobile field through its context menu goes to fillMobileFromClipboard,
        // which normalizes the number.
        mEtGoodsMobile.setOnTextContextPasteListener(() -> fillMobileFromClipboard());
        // The adapter and its click listener are set up before the adapter is attached to the
        // RecyclerView.
        historyAdapter = new GoodsHistoryAdapter(getActivity());
        bindHistoryClick();
        mRvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvHistory.setAdapter(historyAdapter);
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
        // refreshData runs after the presenter resumes, so the confirm state is recomputed each
        // time the screen returns to the foreground.
        presenter.onResume();
        refreshData();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void showDestinationUser(PassengerVO passenger) {
        // Same filling rules as showOriginUser: a blank name or mobile leaves that field as it is.
        if (!TextUtils.isEmpty(passenger.getName())) {
            mEtGoodsName.setText(passenger.getName());
            mEtGoodsName.setSelection(mEtGoodsName.getText().length());
        }
        if (!TextUtils.isEmpty(passenger.getMobile())) {
            mEtGoodsMobile.setText(passenger.getMobile());
        }
    }

}
