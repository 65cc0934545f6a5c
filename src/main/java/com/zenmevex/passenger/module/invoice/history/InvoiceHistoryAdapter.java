/*
 * Binds one InvoiceHistoryVO per item_invoice_history row: date, amount, invoice header, taxpayer
 * number, recipient, an optional courier line and a colored status label. The adapter starts from
 * an empty ArrayList handed to its superclass.
 */
package com.zenmevex.passenger.module.invoice.history;

import android.content.Context;
import android.view.View;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;
import com.zenmevex.passenger.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InvoiceHistoryAdapter extends BaseRecyclerAdapter<InvoiceHistoryVO> {
    /**
     * Formats createOn as a four-digit year, two-digit month and two-digit day joined by the
     * Chinese year, month and day characters.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    public InvoiceHistoryAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_invoice_history);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, int viewType, InvoiceHistoryVO bean) {
        viewHolder.setText(R.id.tv_time, dateFormat.format(bean.getCreateOn()));
        viewHolder.setText(R.id.tv_money, context.getString(R.string.invoice_money, bean.getMoneyStr()));
        viewHolder.setText(R.id.tv_title, context.getString(R.string.invoice_rise, bean.getHeader()));
        viewHolder.setText(R.id.tv_payer_number, context.getString(R.string.invoice_payer_number, bean.getTaxpayerNo()));
        // The recipient line is the recipient name, one space, then the mobile number as returned
        // by PhoneUtil.maskPhone.
        viewHolder.setText(R.id.tv_content, context.getString(R.string.invoice_recipient, bean.getRecipient() + " " + PhoneUtil.maskPhone(bean.getMobile())));

        // The courier line appears only when a logistics company is present, written as company,
        // colon, space, order number. Otherwise the view is set to GONE.
        if (bean.getLogisticsCompany() != null) {
            viewHolder.setVisibility(R.id.tv_express, View.VISIBLE);
            viewHolder.setText(R.id.tv_express, bean.getLogisticsCompany() + ": " + bean.getLogisticsOrderNo());
        } else {
            viewHolder.setVisibility(R.id.tv_express, View.GONE);
        }

        String state = null;
        int color = 0;
        // Statuses 0 to 2 get the primary color, and 3 and 4 get text_aid_minor. Any other value
        // leaves state null, so tv_state is not touched.
        if (bean.getStatus() == 0) {
            state = context.getString(R.string.to_be_invoiced);
            color = R.color.primary;
        } else if (bean.getStatus() == 1) {
            state = context.getString(R.string.to_be_sent);
            color = R.color.primary;
        } else if (bean.getStatus() == 2) {
            state = context.getString(R.string.it_has_been_sent);
            color = R.color.primary;
        } else if (bean.getStatus() == 3) {
            state = context.getString(R.string.has_been_cancelled);
            color = R.color.text_aid_minor;
        } else if (bean.getStatus() == 4) {
            state = context.getString(R.string.has_been_obsolete);
            color = R.color.text_aid_minor;
        }

        if (state != null) {
            viewHolder.setText(R.id.tv_state, state);
            viewHolder.setTextColor(R.id.tv_state, context.getResources().getColor(color));
        }
    }
}
