/*
 * Wraps a driver card view. The constructor binds the child views through ButterKnife, and
 * bindDriver fills them from a DriverVO and stores the driver's uuid. A tap on the detail area
 * opens the driver detail screen unless the last order status set is 600 or 610. bindDriver and
 * setOrderStatus can be called in either order, because onClick reads both stored fields only when
 * the tap happens.
 */
package com.zenmevex.passenger.module.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.driverdetail.DriverDetailActivity;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.utils.ImageLoader;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DriverInfoHolder {
    @BindView(R.id.iv_ongoing_driver_img)
    ImageView mIvOngoingDriverImg;
    @BindView(R.id.tv_driver_info_name)
    TextView mTvDriverInfoName;
    @BindView(R.id.tv_driver_info_score)
    TextView mTvDriverInfoScore;
    @BindView(R.id.tv_driver_info_order_count)
    TextView mTvDriverInfoOrderCount;
    @BindView(R.id.tv_driver_info_car_info)
    TextView mTvDriverInfoCarInfo;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;

    private View rootView;
    private String driverUuid;
    /**
     * Stays 0 until setOrderStatus receives a non-null value, so an unset status never blocks the
     * detail screen.
     */
    private int orderStatus;

    public DriverInfoHolder(View itemView) {
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
        setupViews();
    }


    private void setupViews() {
    }


    /**
     * A null driver leaves every view and the stored uuid unchanged.
     */
    public void bindDriver(DriverVO item) {
        if (item != null) {
            this.driverUuid = item.getUuid();
            // The avatar is cropped to a circle using Glide's shared bitmap pool, and driver_pic
            // is shown if loading fails.
            ImageLoader.getInstance().with(rootView.getContext())
                    .loadUrl(item.getFace())
                    .transform(new CropCircleTransformation(Glide.get(rootView.getContext()).getBitmapPool()))
                    .error(R.drawable.driver_pic)
                    .into(mIvOngoingDriverImg);
            mTvDriverInfoName.setText(item.getName());
            mTvDriverInfoScore.setText(item.getScoreStr());
            mTvDriverInfoOrderCount.setText(rootView.getContext().getString(R.string.order_count, item.getOrderCount()));
            TextView carTextView = mTvDriverInfoCarInfo;
            String text;
            // Type 1 shows the plate and short name, and type 6 shows the plate alone. Any other
            // type shows the plate, brand colour and model name separated by spaces.
            if (item.getType() == 1) {
                text = item.getPlateNum() + " " + item.getShortName();
            } else if (item.getType() == 6) {
                text = item.getPlateNum();
            } else {
                text = item.getPlateNum() + " " + item.getCarBrandColor() + " " + item.getCarModelName();
            }
            carTextView.setText(text);
        }
    }

    /**
     * A null status is ignored, so the previously stored status is kept.
     */
    public void setOrderStatus(Integer orderStatus) {
        if (orderStatus != null) {
            this.orderStatus = orderStatus;
        }
    }

    @OnClick(R.id.ll_driver_detail)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_driver_detail) {
            // Driver details are not opened for these order statuses
            if (600 == this.orderStatus || 610 == this.orderStatus) {
                return;
            }
            // Nothing opens while no uuid is stored, for example before bindDriver has run with a
            // driver.
            if (!TextUtils.isEmpty(driverUuid)) {
                DriverDetailActivity.start(rootView.getContext(), driverUuid);
            }
        }
    }

}
