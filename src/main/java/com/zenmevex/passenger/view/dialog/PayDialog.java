/*
 * Bottom pay sheet for a finished order: the amount left after the coupon, and one row per pay
 * channel the server allows (channel 1 WeChat, 2 Alipay, 3 balance). A row selects its pay type;
 * the pay button closes the sheet and hands the selected PayType to the callback.
 */
package com.zenmevex.passenger.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.PayType;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.view.base.BaseDialog;

import java.util.List;
import java.util.Locale;

/**
 * The amount is computed once in the constructor. The visible rows decide the default selection:
 * Alipay first, then WeChat, then balance.
 */
public class PayDialog extends BaseDialog {

    private static final int CHANNEL_BALANCE = 3;
    private static final int CHANNEL_WECHAT = 1;
    private static final int CHANNEL_ALIPAY = 2;

    private final PayCallback callback;

    private final View balanceRow;
    private final View wechatRow;
    private final View alipayRow;

    private PayType selected;

    public PayDialog(Context context, OrderVO order, CouponVO coupon, List<Integer> payChannels, PayCallback callback) {
        super(context, R.layout.dialog_pay);
        this.callback = callback;
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        getWindow().setGravity(Gravity.BOTTOM);
        setModalInAnimation(R.anim.dialog_selecter_in);
        setModalOutAnimation(R.anim.dialog_selecter_out);

        // A null total counts as 0. A coupon counts only when it is present, its type is not -1
        // and its money is not null. E.g. total 30.5 with coupon 10 shows 20.50, and a coupon of
        // 40 shows 0.00 rather than a negative amount.
        double total = order.getTotalFare() == null ? 0 : order.getTotalFare();
        double couponMoney = 0;
        if (coupon != null && coupon.getType() != -1 && coupon.getMoney() != null) {
            couponMoney = coupon.getMoney();
        }
        double amount = Math.max(total - couponMoney, 0);
        // The amount is shown with two decimals, formatted for the Chinese locale.
        setTextViewText(R.id.tv_pay_amount, String.format(Locale.CHINA, "%.2f", amount));
        TextView couponView = (TextView) findViewById(R.id.tv_pay_coupon);
        // The coupon line appears only for a positive discount.
        if (couponMoney > 0) {
            couponView.setText(context.getString(R.string.views_pay_coupon, String.format(Locale.CHINA, "%.2f", couponMoney)));
        } else {
            couponView.setVisibility(View.GONE);
        }

        balanceRow = findViewById(R.id.ll_pay_balance);
        wechatRow = findViewById(R.id.ll_pay_wechat);
        alipayRow = findViewById(R.id.ll_pay_alipay);
        // A null channel list hides every row; with no row visible nothing is selected, and the
        // pay button then does nothing.
        balanceRow.setVisibility(payChannels != null && payChannels.contains(CHANNEL_BALANCE) ? View.VISIBLE : View.GONE);
        wechatRow.setVisibility(payChannels != null && payChannels.contains(CHANNEL_WECHAT) ? View.VISIBLE : View.GONE);
        alipayRow.setVisibility(payChannels != null && payChannels.contains(CHANNEL_ALIPAY) ? View.VISIBLE : View.GONE);
        // The balance row maps to PayType.CASH_PAY.
        balanceRow.setOnClickListener(v -> select(PayType.CASH_PAY));
        wechatRow.setOnClickListener(v -> select(PayType.WECHAT_PAY));
        alipayRow.setOnClickListener(v -> select(PayType.ALI_PAY));
        if (alipayRow.getVisibility() == View.VISIBLE) {
            select(PayType.ALI_PAY);
        } else if (wechatRow.getVisibility() == View.VISIBLE) {
            select(PayType.WECHAT_PAY);
        } else if (balanceRow.getVisibility() == View.VISIBLE) {
            select(PayType.CASH_PAY);
        }

        findViewById(R.id.iv_pay_close).setOnClickListener(v -> dismissWithAnimation());
        findViewById(R.id.tv_pay_confirm).setOnClickListener(v -> onPayClick());
    }

    /**
     * Marks one row as selected and the other two as not, so the row states follow the current
     * choice.
     */
    private void select(PayType type) {
        selected = type;
        balanceRow.setSelected(type == PayType.CASH_PAY);
        wechatRow.setSelected(type == PayType.WECHAT_PAY);
        alipayRow.setSelected(type == PayType.ALI_PAY);
    }

    /**
     * Nothing happens until a pay type is chosen. The sheet closes before the callback runs, and
     * with a null callback it only closes.
     */
    private void onPayClick() {
        if (selected == null) {
            return;
        }
        dismiss();
        if (callback != null) {
            callback.onPaySelected(selected);
        }
    }

    /**
     * Receives the chosen pay type on each tap of the pay button, after the sheet has closed.
     */
    public interface PayCallback {
        void onPaySelected(PayType payType);
    }
}
