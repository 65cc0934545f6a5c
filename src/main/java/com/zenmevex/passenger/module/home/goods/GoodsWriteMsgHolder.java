/*
 * Runs the second parcel-sending step, where the sender completes addresses, contact names, pickup
 * time, parcel photo and parcel details, agrees to the terms, and confirms. refreshData copies the
 * current order state from the presenter into local fields and views, and the setters update
 * single parts as results return. Parcel details chosen in GoodsMsgDialog are stored as ids and
 * sent to the presenter, which is asked for a valuation once it reports the order ready. showPrice
 * then displays the quote and, while it is visible, the address rows ignore taps. The confirm
 * button is enabled only while the agreement icon is selected.
 */
package com.zenmevex.passenger.module.home.goods;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.view.dialog.DateTimePickerDialog;
import com.zenmevex.passenger.view.dialog.GoodsMsgDialog;
import com.zenmevex.passenger.view.dialog.PhotoSelectorDialog;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.math.BigDecimal;

import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GoodsWriteMsgHolder {

    @BindView(R.id.iv_write_msg_locate)
    ImageView mIvLocation;
    @BindView(R.id.tv_goods_write_msg_origin_name)
    TextView mTvGoodsOriginName;
    @BindView(R.id.tv_goods_write_msg_dest_name)
    TextView mTvGoodsDestName;
    @BindView(R.id.tv_msg_time)
    TextView mTvMsgTime;
    @BindView(R.id.iv_goods_agree)
    ImageView mIvPriceAgree;
    @BindView(R.id.tv_goods_agree)
    TextView mTvGoodsAgree;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.ll_goods_price)
    LinearLayout mLlGoodsPrice;
    @BindView(R.id.ll_goods_other)
    LinearLayout mLlGoodsOther;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.tv_goods_confirm_call)
    TextView mTvConfirmCall;
    @BindView(R.id.tv_goods_msg)
    TextView mTvGoodsMsg;
    @BindView(R.id.ll_goods_photo)
    LinearLayout mLlGoodsPhoto;
    @BindView(R.id.ll_select_time)
    LinearLayout mLlSelectTime;
    @BindView(R.id.ll_goods_write_msg)
    LinearLayout mLlGoodsWriteMsg;
    @BindView(R.id.tv_goods_write_msg_dest_address)
    TextView mTvGoodsDestAddress;
    @BindView(R.id.ll_goods_write_msg_dest)
    LinearLayout mLlGoodsDest;
    @BindView(R.id.tv_goods_write_msg_origin_address)
    TextView mTvGoodsOriginAddress;
    @BindView(R.id.ll_goods_write_msg_origin)
    LinearLayout mLlGoodsOrigin;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    /**
     * Rebuilt on every tap of the time row, using the current msgTime as its starting value.
     */
    private DateTimePickerDialog timeDialog;
    /**
     * Kept so an open picker can be dismissed before a new one replaces it.
     */
    private GoodsMsgDialog pickerDialog;
    @BindView(R.id.write_msg_line)
    View mViewMsgLine;
    private boolean agreed = false;
    /**
     * Zero is shown as immediate pickup; any other value is formatted as a day and time.
     */
    private long msgTime;
    private AddressVO originAddress, destAddress;
    private CarpoolLineVO originLine, destLine;
    private PassengerVO originPassenger, destPassenger;
    private boolean cityClosed;
    /*物品信息*/
    private String goodsRemark, goodsCategory;
    private String goodsSize, goodsWeight;
    private boolean originFixed;
    private final GoodsOrderPresenter presenter;
    private final GoodsHomeFragment host;
    private final View rootView;
    /**
     * Only one permission prompt is kept, and it is dismissed before a new one is built.
     */
    AlertDialogBuilder permissionDialog;

    public GoodsWriteMsgHolder(View rootView, GoodsOrderPresenter presenter, GoodsHomeFragment host) {
        this.rootView = rootView;
        this.host = host;
        this.presenter = presenter;
        ButterKnife.bind(this, rootView);
    }

    // type 1: pick from album, type 2: take photo
    private void requestPhotoPermission(int type) {
        // Both storage and camera permissions are checked together for album and camera alike.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (XXPermissions.isGranted(host.getActivity(), permissions)) {
            if (type == 1)
                host.pickImage();
            if (type == 2)
                host.takePhoto();
        }else {
            if (permissionDialog != null)
                permissionDialog.dismiss();
            // Confirming routes to onGrantPermission with the same type; declining only closes the
            // dialog.
            permissionDialog = new AlertDialogBuilder(host.getActivity()).build().setTitle(host.getContext().getString(R.string.permission_title))
                    .setContent(host.getContext().getString(R.string.permission_sdcard))
                    .setConfirmButton("去授权", sureDialog -> onGrantPermission(type, sureDialog))
                    .setCancelButton("不授权", AlertDialogBuilder::dismiss)
                    .show();
        }
    }

    /**
     * Closes the prompt, then runs the same album or camera action as the granted branch above.
     */
    private void onGrantPermission(int type, AlertDialogBuilder sureDialog) {
        sureDialog.dismiss();
        if (type == 1)
            host.pickImage();
        if (type == 2)
            host.takePhoto();
    }

    /**
     * Maps the selected source to the numeric type used by requestPhotoPermission; any other
     * source returns without doing anything.
     */
    private void onPhotoSourceSelected(PhotoSelectorDialog.PhotoSource photoSource) {
        int type;
        if (photoSource == PhotoSelectorDialog.PhotoSource.FROM_ALBUM) {
            type = 1;
        } else if (photoSource == PhotoSelectorDialog.PhotoSource.TAKE_PHOTO) {
            type = 2;
        } else {
            return;
        }
        requestPhotoPermission(type);
    }

    /**
     * Closes the dialog first, stores the ids locally, then passes codes and names to the
     * presenter before rendering the summary. For example, "Docs", "1kg", "S" with an empty remark
     * render "Docs,1kg,S"; with remark "fragile" they render "Docs,1kg,S,fragile".
     */
    private void applyGoodsMessage(Dialog dialog, String type, String weight, String size, String typeId, String weightId, String sizeId, String remark) {
        dialog.dismiss();
        goodsCategory = typeId;
        goodsWeight = weightId;
        goodsSize = sizeId;
        goodsRemark = remark;
        presenter.setParcelCodes(typeId, weightId, sizeId, remark);
        presenter.setParcelNames(type, weight, size);
        SpanUtils.create(String.format("%s,%s,%s%s", type, weight, size, TextUtils.isEmpty(remark) ? "" : "," + remark))
                .setTextColor(host.getContext().getResources().getColor(R.color.text_primary))
                .into(mTvGoodsMsg);
        // A valuation is requested only when the presenter reports the order ready; otherwise the
        // summary changes but no price appears.
        if (presenter.isOrderReady()) {
            presenter.requestValuation(goodsSize);
        }
    }

    /**
     * Both addresses are dereferenced directly, so the presenter must already hold an origin and a
     * destination address. Hiding the price row here also makes the address rows respond to taps
     * again.
     */
    public void refreshData() {
        mTvGoodsMsg.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_hint));

        originLine = presenter.getOriginLine();
        destLine = presenter.getDestinationLine();
        originAddress = presenter.getOriginAddress();
        destAddress = presenter.getDestAddress();

        originPassenger = presenter.getSender();
        destPassenger = presenter.getReceiver();

        mTvGoodsOriginAddress.setText(originAddress.getTitle());
        // The sender label needs both name and mobile, while the receiver label below checks only
        // whether the receiver object is null.
        mTvGoodsOriginName.setText(originPassenger == null || TextUtils.isEmpty(originPassenger.getName()) || TextUtils.isEmpty(originPassenger.getMobile()) ?
                "请填写寄件人信息" : String.format("%s%s", originPassenger.getName(), originPassenger.getMobile()));

        mTvGoodsDestAddress.setText(destAddress.getTitle());
        mTvGoodsDestName.setText(destPassenger == null ? "请输入收件人" : String.format("%s%s", destPassenger.getName(), destPassenger.getMobile()));

        mLlGoodsPrice.setVisibility(View.GONE);
        mTvGoodsMsg.setText("请选择物品信息");
        // This colour overrides the one set at the top of the method, so the placeholder ends up
        // in the minor hint colour.
        mTvGoodsMsg.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
    }

    /**
     * A null or empty URL shows the text placeholder; otherwise the image is cropped to a circle
     * using Glide's bitmap pool, with the default avatar shown while it loads.
     */
    public void setPhotoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            mIvPhoto.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance().with(host.getContext())
                    .loadUrl(url)
                    .placeholder(R.drawable.avatar_default)
                    .transform(new CropCircleTransformation(Glide.get(host.getContext()).getBitmapPool()))
                    .into(mIvPhoto);

            mIvPhoto.setVisibility(View.VISIBLE);
            mTvPhoto.setVisibility(View.GONE);
        }
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
        if (msgTime == 0)
            mTvMsgTime.setText("立即取件");
        else
            mTvMsgTime.setText(DateUtils.formatDayTime(msgTime));
    }

    public void setCityClosed(boolean cityClosed) {
        this.cityClosed = cityClosed;
    }

    public void setDestAddress(AddressVO destAddress) {
        this.destAddress = destAddress;
        if (destAddress != null)
            mTvGoodsDestAddress.setText(destAddress.getTitle());
    }

    /**
     * A null line resets the text but keeps the last stored destLine; for a type 1 line the text
     * is left to setDestAddress.
     */
    public void setDestLine(CarpoolLineVO destLine) {
        if (destLine == null) {
            mTvGoodsDestAddress.setText("寄到哪？");
            return;
        }
        this.destLine = destLine;
        if (!(this.destLine.getType() == 1))
            mTvGoodsDestAddress.setText(this.destLine.getName());
    }

    public void setOriginAddress(AddressVO originAddress) {
        this.originAddress = originAddress;
        if (originAddress != null)
            mTvGoodsOriginAddress.setText(originAddress.getTitle());
    }

    @OnClick({R.id.ll_goods_photo, R.id.tv_goods_confirm_call, R.id.iv_write_msg_locate,
            R.id.ll_goods_write_msg, R.id.ll_select_time
            , R.id.ll_goods_write_msg_dest, R.id.ll_goods_write_msg_origin, R.id.iv_goods_agree, R.id.tv_goods_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_photo:
                new PhotoSelectorDialog(host.getActivity(), this::onPhotoSourceSelected).show();
                break;
            case R.id.iv_goods_agree:
                // The assignment inside the condition stores the new selection in agreed, and the
                // confirm button follows it, enabled only while selected.
                mIvPriceAgree.setSelected(!mIvPriceAgree.isSelected());
                if (agreed = mIvPriceAgree.isSelected()) {
                    mTvConfirmCall.setEnabled(true);
                } else
                    mTvConfirmCall.setEnabled(false);
                break;
            case R.id.tv_goods_confirm_call:
                // Confirming starts with the photo upload in the presenter; nothing here checks
                // agreed again.
                presenter.uploadParcelPhoto();
                break;
            case R.id.tv_goods_agree:
                // The agreement page URL is the base URL followed by the presenter's localized
                // text for the "goodsAgreement" key.
                String url = AppUrls.getBaseUrl() + presenter.localizeText("goodsAgreement");
                H5Activity.launch(host.getContext(), ProtocolType.GOODS_AGREEMENT, url);
                break;
            case R.id.iv_write_msg_locate:
                presenter.showOrderTip();
                break;
            case R.id.ll_select_time:
                // The picker opens at the current msgTime and sends the chosen time to
                // presenter.setDepartTime.
                timeDialog = new DateTimePickerDialog(host.getContext(), "选择取件时间", msgTime, presenter::setDepartTime);
                timeDialog.show();
                break;
            case R.id.ll_goods_write_msg:
                presenter.loadParcelTags();
                break;
            case R.id.ll_goods_write_msg_dest:
                // Once a price is shown, address changes are blocked until refreshData hides the
                // price row again.
                if (mLlGoodsPrice.getVisibility() != View.VISIBLE)
                    GoodsAddressActivity.startForDestArea(host.getContext(), AddressType.DESTINATION, ServiceType.GOODS, destLine != null && destLine.getType() == 1);
                break;
            case R.id.ll_goods_write_msg_origin:
                if (mLlGoodsPrice.getVisibility() != View.VISIBLE) {
                    if (cityClosed) {
                        GoodsAddressActivity.startWithCenter(host.getContext(), AddressType.ORIGIN, 0.0, 0.0, cityClosed);
                        break;
                    }
                    // originLine is dereferenced here, so refreshData or setOriginLine must have
                    // stored a non-null line before this tap.
                    GoodsAddressActivity.startForOriginArea(host.getContext(), AddressType.ORIGIN, ServiceType.GOODS, originLine.getType() == 1, cityClosed);
                }
                break;
        }
    }

    /**
     * Mirrors the home panel's origin handling: a non-null line reopens the city, and only lines
     * of a type other than 1 show their name.
     */
    public void setOriginLine(CarpoolLineVO originLine) {
        if (originLine == null) {
            originFixed = false;
            mTvGoodsOriginAddress.setText("从哪寄？");
        } else {
            cityClosed = false;
            this.originLine = originLine;
            if (this.originLine.getType() == 1) {
                originFixed = true;
            } else {
                originFixed = false;
                mTvGoodsOriginAddress.setText(this.originLine.getName());
            }
        }
    }

    public void setDestPassenger(PassengerVO destPassenger) {
        if (destPassenger != null) {
            // A missing name falls back to a fixed receiver label joined to the mobile.
            if (destPassenger.getName() != null)
                mTvGoodsDestName.setText(String.format("%s%s", destPassenger.getName(), destPassenger.getMobile()));
            else
                mTvGoodsDestName.setText(String.format("%s%s", "收件人", destPassenger.getMobile()));
        } else {
            mTvGoodsDestName.setText("请输入收件人");
        }
    }

    public void setOriginPassenger(PassengerVO originPassenger) {
        if (originPassenger != null) {
            if (originPassenger.getName() != null)
                mTvGoodsOriginName.setText(String.format("%s%s", originPassenger.getName(), originPassenger.getMobile()));
            else
                mTvGoodsOriginName.setText(String.format("%s%s", "寄件人", originPassenger.getMobile()));
        } else {
            // This null placeholder differs from the one refreshData uses for a missing sender.
            mTvGoodsOriginName.setText("请输入寄件人");
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each amount goes through Double.toString before BigDecimal, so 0.1 prints "0.1" rather than
     * the long binary expansion that new BigDecimal(0.1) would give; 10.0 prints "10.0".
     */
    public void showPrice(GoodsEvaluationEntity entity) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(entity.getActPaid()));
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(entity.getCouponMoney()));

        // Making the price row visible is also what locks the address rows in onClick.
        mLlGoodsPrice.setVisibility(View.VISIBLE);
        // The amount is drawn at 24dp between 13dp label parts, with each size converted to pixels
        // for the current density.
        SpanUtils.create("一口价")
                .setTextColor(host.getContext().getResources().getColor(R.color.text_primary))
                .setTextSize(DensityUtils.dp2px(host.getContext(), 13.0F), false)
                .append(bigDecimal.toString())
                .setTextSize(DensityUtils.dp2px(host.getContext(), 24.0F), false)
                .append("元")
                .setTextSize(DensityUtils.dp2px(host.getContext(), 13.0F), false)
                .into(mTvGoodsPrice);

        (entity.getCouponMoney() > 0 ? SpanUtils.create("优惠券已抵扣")
                .setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor))
                .setTextSize(DensityUtils.dp2px(host.getContext(), 12.0F), false)
                .append(bigDecimal1.toString())
                .setTextColor(host.getContext().getResources().getColor(R.color.aid_minor))
                .setTextSize(DensityUtils.dp2px(host.getContext(), 12.0F), false)
                .append("元")
                .setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor))
                : SpanUtils.create("无可用优惠券")
                .setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor))
                .setTextSize(DensityUtils.dp2px(host.getContext(), 12.0F), false)).into(mTvCouponPrice);
    }

    /**
     * Any open picker is dismissed first, the new one gets the presenter's current tag lists and
     * the last remark, and the stored ids preselect the earlier choice; the result goes to
     * applyGoodsMessage.
     */
    public void showPickerDialog() {
        if (pickerDialog != null) pickerDialog.dismiss();
        pickerDialog = new GoodsMsgDialog(host.getContext(), presenter.getParcelTypeTags(), presenter.getParcelWeightTags()
                , presenter.getParcelVolumeTags(), goodsRemark);
        pickerDialog.build()
                .setListener((dialog, type, weight, size, typeId, weightId, sizeId, remark) ->
                        applyGoodsMessage(dialog, type, weight, size, typeId, weightId, sizeId, remark))
                .selectTags(goodsCategory, goodsWeight, goodsSize)
                .show();
    }
}
