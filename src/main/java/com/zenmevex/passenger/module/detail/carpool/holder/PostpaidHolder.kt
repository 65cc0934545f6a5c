/*
 * Drives the post-payment panel of a carpool order detail screen. bindOrder stores the order and
 * shows the amount due, net of any coupon already on the order. selectCoupon redoes the coupon
 * line and amount after a coupon pick and rebuilds the pay dialog. Clicks route to coupon
 * selection, fare details, driver calling, help, the police dialog or payment. bindOrder must run
 * before selectCoupon, onClick or showPayDialog, since each dereferences the stored order with !!.
 */
package com.zenmevex.passenger.module.detail.carpool.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.fastjson.JSON
import com.zenmevex.passenger.R
import com.zenmevex.passenger.model.OrderStatus
import com.zenmevex.passenger.model.PayType
import com.zenmevex.passenger.model.ServiceType
import com.zenmevex.passenger.module.costdetail.CostDetailActivity
import com.zenmevex.passenger.module.detail.DriverInfoHolder
import com.zenmevex.passenger.module.detail.carpool.CarpoolDetailFragment
import com.zenmevex.passenger.module.detail.carpool.CarpoolDetailPresenter
import com.zenmevex.passenger.module.selectcoupon.SelectCouponActivity
import com.zenmevex.passenger.module.vo.CarpoolOrderVO
import com.zenmevex.passenger.module.vo.CouponVO
import com.zenmevex.passenger.module.vo.DriverVO
import com.zenmevex.passenger.module.vo.OrderVO
import com.zenmevex.passenger.view.dialog.PayDialog
import com.zenmevex.passenger.view.dialog.PrivateNumberDialog
import com.zenmevex.utils.SpanUtils

import java.util.Locale

class PostpaidHolder(
    private val mView: View,
    private val mPresenter: CarpoolDetailPresenter,
    private val mFragment: CarpoolDetailFragment
) {

    @BindView(R.id.tv_paying_money)
    lateinit var mTvPayingMoney: TextView
    @BindView(R.id.tv_paying_coupon)
    lateinit var mTvPayingCoupon: TextView
    @BindView(R.id.tv_paying_police)
    lateinit var mTvPayingPolice: TextView
    private val driverInfoHolder = DriverInfoHolder(mView.findViewById(R.id.ll_detail_driver_info))
    private var payDialog: PayDialog? = null
    private var mOrderVO: CarpoolOrderVO? = null
    /**
     * Last coupon passed to selectCoupon, null until then; this is what the pay dialog receives.
     */
    private var coupon: CouponVO? = null
    /**
     * Coupon uuid in effect: the order's own, a picked coupon's uuid, or "-1" for no coupon;
     * handed to the coupon and fare-detail screens.
     */
    private var couponUuid: String? = null

    init {
        ButterKnife.bind(this, mView)
    }

    /**
     * A null coupon restores the order's own coupon state without touching the pay dialog; a
     * non-null one updates text and price, then rebuilds the dialog.
     */
    fun selectCoupon(coupon: CouponVO?) {
        this.coupon = coupon
        if (coupon != null) {
            val price: String
            if (coupon.type == -1) {
                // "-1" marks that no coupon is used
                couponUuid = "-1"
                showCouponInfo(mFragment.getString(R.string.do_not_use_coupons))
                price = mOrderVO!!.totalFareStr
            } else {
                couponUuid = coupon.uuid
                // Example: fare 20.0 minus a 5.0 coupon gives 15.0, shown as "15.0" with the
                // coupon's amount; a 25.0 coupon gives -5.0, so the price shows "0.0" and the
                // coupon line shows the full fare.
                val totalFare = mOrderVO!!.totalFare!! - coupon.money!!
                val mCouponPriceStr = if (totalFare > 0) coupon.moneyStr else mOrderVO!!.totalFareStr
                showCouponInfo(mCouponPriceStr)
                // One decimal in the Chinese locale, clamped at zero so a coupon larger than the
                // fare never yields a negative amount.
                price = String.format(
                    Locale.CHINA,
                    "%.01f",
                    if (totalFare > 0) totalFare else 0.0
                )
            }
            showPayingMoney(price)
            showPayDialog()
        } else {
            // Falls back to a coupon already attached to the order, using the same subtraction as
            // bindOrder; without one, prompts to use a coupon and shows the full fare.
            if (!TextUtils.isEmpty(mOrderVO!!.couponUuid)) {
                couponUuid = mOrderVO!!.couponUuid
                showCouponInfo(mOrderVO!!.couponFare.toString())
                val orderTotalMoney = mOrderVO!!.totalFare
                val mCouponMoney = mOrderVO!!.couponFare
                val orderMoney = orderTotalMoney!! - mCouponMoney
                showPayingMoney(
                    String.format(
                        Locale.CHINA,
                        "%.01f",
                        if (orderMoney > 0) orderMoney else 0.0
                    )
                )
            } else {
                showCouponInfo(mFragment.getString(R.string.is_to_use_coupons))
                showPayingMoney(mOrderVO!!.totalFareStr)
            }
        }
    }

    fun showCouponInfo(info: String) {
        mTvPayingCoupon.text = info
    }

    private fun showPayingMoney(str: String) {
        // Throws if the fragment has no context, as when it is detached.
        val context = mFragment.context!!
        val builder = SpanUtils
            .create(context.getString(R.string.pay_money_prefix)).setTextSizeDp(13, context)
            .append(str).setTextSizeDp(25, context)
            .append(context.getString(R.string.pay_money_suffix)).setTextSizeDp(13, context)
        builder.into(mTvPayingMoney)
    }

    fun bindDriver(driverVO: DriverVO) {
        driverInfoHolder.bindDriver(driverVO)
    }

    fun bindOrder(vo: CarpoolOrderVO) {
        this.mOrderVO = vo

        val money: String
        // Resets couponUuid from the order, discarding any earlier pick; e.g. fare 30.0 with
        // couponFare 8.0 shows "22.0", and with no coupon the order's preformatted total is shown.
        couponUuid = vo.couponUuid
        if (!TextUtils.isEmpty(couponUuid)) {
            showCouponInfo(vo.couponFare.toString())
            val orderTotalMoney = vo.totalFare
            val mCouponMoney = vo.couponFare
            val orderMoney = orderTotalMoney!! - mCouponMoney
            money = String.format(
                Locale.CHINA,
                "%.01f",
                if (orderMoney > 0) orderMoney else 0.0
            )
        } else {
            money = vo.totalFareStr
        }
        showPayingMoney(money)
    }

    fun updateVisibility(viewType: OrderStatus) {
        this.mView.visibility = if (viewType === OrderStatus.POSTPAID) View.VISIBLE else View.GONE
    }

    @OnClick(
        R.id.tv_paying_money, R.id.tv_paying_coupon, R.id.tv_paying_need_help, R.id.iv_driver_info_call,
        R.id.tv_paying_view_details, R.id.tv_coupon_deduction, R.id.tv_paying_police,
        R.id.tv_pay
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_pay -> showPayDialog()
            // Passes the current couponUuid, which may be "-1" or null, with the fare and origin
            // city.
            R.id.tv_coupon_deduction, R.id.tv_paying_coupon -> SelectCouponActivity.start(
                mFragment.context, ServiceType.CARPOOL,
                mOrderVO!!.totalFare, couponUuid,
                mOrderVO!!.originCityUuid
            )
            R.id.tv_paying_money, R.id.tv_paying_view_details -> CostDetailActivity.startWithOrder(
                mFragment.context, ServiceType.CARPOOL, this.mOrderVO!!.uuid,
                if (couponUuid == "-1" || couponUuid == null) null else couponUuid
            )
            // The tip is marked shown as soon as the dialog opens, whether or not the user
            // confirms; the call itself only happens on confirm.
            R.id.iv_driver_info_call -> if (mPresenter.shouldShowPrivateNumberTip()) {
                PrivateNumberDialog(mFragment.context).create()
                    .setConfirmListener { mPresenter.callDriver() }
                    .show()
                mPresenter.markPrivateNumberTipShown()
            } else {
                mPresenter.callDriver()
            }
            R.id.tv_paying_need_help -> mPresenter.loadCarpoolInfo()
            R.id.tv_paying_police -> mFragment.showCallPoliceDialog()
        }
    }

    fun showPayDialog() {
        // Dismisses any open dialog from this holder so only one is on screen; a fresh dialog
        // carries the current coupon and pay channels.
        if (payDialog != null) {
            if (payDialog!!.isShowing) {
                payDialog!!.dismiss()
            }
        }
        payDialog = PayDialog(
            mFragment.context,
            JSON.parseObject(JSON.toJSONString(mOrderVO), OrderVO::class.java).apply {
                carType = mOrderVO!!.carType
            },
            coupon, mPresenter.payChannels,
            object : PayDialog.PayCallback {
                override fun onPaySelected(payType: PayType) {
                    mFragment.onPayTypeSelected(payType)
                }
            })
        payDialog?.show()
    }
}
