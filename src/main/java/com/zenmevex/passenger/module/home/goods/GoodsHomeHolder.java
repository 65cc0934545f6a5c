/*
 * Drives the first parcel-sending panel, where the sender picks a start and end point before
 * filling in details. The hosting fragment and presenter push state in through the setters: lines,
 * addresses, sender and receiver, and whether the current city is closed. The stored fields
 * cityClosed, originLine, originFixed, destFixed and destAddress then decide, in onClick, which
 * address-picker screen opens or which message is shown. The locate button hands off to the
 * presenter's location polling. Bound views are only usable after the constructor has run
 * ButterKnife.bind.
 */
package com.zenmevex.passenger.module.home.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

public class GoodsHomeHolder {
    @BindView(R.id.iv_home_locate)
    ImageView mIvHomeLocate;
    @BindView(R.id.ll_goods_home_address)
    LinearLayout mLlGoodsHomeAddress;
    @BindView(R.id.ll_goods_origin)
    LinearLayout mLlGoodsOrigin;
    @BindView(R.id.tv_goods_origin_address)
    TextView mTvGoodsOriginAddress;
    @BindView(R.id.tv_goods_origin_name)
    TextView mTvGoodsOriginName;
    @BindView(R.id.ll_goods_dest)
    LinearLayout mLlGoodsDest;
    @BindView(R.id.tv_goods_dest_address)
    TextView mTvGoodsDestAddress;
    @BindView(R.id.tv_goods_dest_name)
    TextView mTvGoodsDestName;

    /**
     * When true, tapping the origin row opens the address picker centred at 0.0, 0.0 instead of
     * the line-based picker; a non-null origin line resets it to false.
     */
    private boolean cityClosed = false;
    private final View rootView;
    private final GoodsOrderPresenter presenter;
    private final GoodsHomeFragment host;
    /**
     * Both flags are true only when the matching line has type 1; they are forwarded to
     * GoodsAddressActivity and gate the destination tap.
     */
    private boolean originFixed = false, destFixed = false;
    private CarpoolLineVO originLine, destLine;
    private AddressVO destAddress;

    public GoodsHomeHolder(View rootView, GoodsOrderPresenter presenter, GoodsHomeFragment host){
        this.host = host;
        this.presenter = presenter;
        this.rootView = rootView;
        // Fills every @BindView field and attaches the click handler, so no setter may run before
        // this constructor finishes; the returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Closing the city drops originLine, so the destination row refuses taps until setOriginLine
     * supplies a new line; reopening (false) changes no text.
     */
    public void setCityClosed(boolean cityClosed) {
        this.cityClosed = cityClosed;
        if(cityClosed){
            originLine = null;
            mTvGoodsOriginAddress.setText("请选择已开通城市");
        }
    }

    /**
     * A null line clears destFixed but keeps the previously stored destLine.
     */
    public void setDestLine(CarpoolLineVO destLine) {
        if(destLine == null){
            destFixed = false;
            return;
        }
        this.destLine = destLine;
        if(this.destLine.getType() == 1){
            destFixed = true;
        }else
            destFixed = false;
    }

    public void setDestAddress(AddressVO destAddress) {
        this.destAddress = destAddress;
        if(destAddress != null)
            mTvGoodsOriginAddress.setText(destAddress.getTitle());
    }

    /**
     * A null origin only resets the flag and the hint; originLine itself is left as it was. For a
     * type 1 line only the hint changes, because the concrete address comes later, while any other
     * type shows the line name directly.
     */
    public void setOriginLine(CarpoolLineVO origin) {
        if(origin == null){
            originFixed = false;
            mTvGoodsOriginAddress.setHint("从哪寄？");
        }else {
            cityClosed = false;
            this.originLine = origin;
            if(origin.getType() == 1){
                originFixed = true;
                mTvGoodsOriginAddress.setHint("请填写寄件地址");
            }else {
                originFixed = false;
                mTvGoodsOriginAddress.setText(origin.getName());
            }
            // The destination hint is set only once some origin line exists.
            mTvGoodsDestAddress.setHint("寄到哪？");
        }
    }

    public void setDestPassenger(PassengerVO destPassenger) {
        // The receiver label needs both name and mobile; missing either hides the view entirely
        // rather than showing partial text.
        if(destPassenger == null || TextUtils.isEmpty(destPassenger.getName()) || TextUtils.isEmpty(destPassenger.getMobile()))
            mTvGoodsDestName.setVisibility(View.GONE);
        else{
            // Name and mobile are joined with no separator, e.g. "Ann" and "555" give "Ann555".
            mTvGoodsDestName.setText(String.format("%s%s", destPassenger.getName(), destPassenger.getMobile()));
            mTvGoodsDestName.setVisibility(View.VISIBLE);
        }
    }

    public void setOriginPassenger(PassengerVO passenger) {
        if(passenger != null) {
            // A missing name falls back to a fixed sender label; a null mobile would print as
            // "null" through String.format.
            if(passenger.getName() != null)
                mTvGoodsOriginName.setText(String.format("%s%s", passenger.getName(), passenger.getMobile()));
            else
                mTvGoodsOriginName.setText(String.format("%s%s", "寄件人", passenger.getMobile()));
        }else {
            mTvGoodsOriginName.setText("请填写寄件人信息");
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_goods_origin, R.id.ll_goods_dest, R.id.iv_home_locate})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_goods_origin:
                // A closed city takes priority over the line check, so the picker opens even
                // though setCityClosed cleared originLine.
                if(cityClosed){
                    GoodsAddressActivity.startWithCenter(host.getContext(), AddressType.ORIGIN, 0.0, 0.0, cityClosed);
                    break;
                }
                if(originLine != null){
                    GoodsAddressActivity.startForOriginArea(host.getContext(), AddressType.ORIGIN, ServiceType.GOODS, originFixed, cityClosed);
                }else {
                    host.showMessage("暂未开通起点");
                }
                break;
            case R.id.ll_goods_dest:
                // The destination needs an origin line, and for a fixed origin also a chosen
                // address; e.g. originFixed true with destAddress null shows the prompt and
                // returns without opening the picker.
                if(originLine == null || (originFixed && destAddress == null)){
                    host.showMessage("请先选择起点");
                    return;
                }
                GoodsAddressActivity.startForDestArea(host.getContext(), AddressType.DESTINATION, ServiceType.GOODS, destFixed);
                break;
            case R.id.iv_home_locate:
                // The locate icon only restarts location polling through the presenter; no view
                // state changes here.
                presenter.startLocationPolling();
                break;
        }
    }
}
