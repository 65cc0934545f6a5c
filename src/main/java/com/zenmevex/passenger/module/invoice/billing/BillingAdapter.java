/*
 * Renders billing entries as rows of one kind, chosen by billingType. Type 1 rows show trip time,
 * shortened addresses, trip type and fare; type 2 rows show time, remark and amount. Each row's
 * check box mirrors the entry's selected flag. A month header appears where an entry's month
 * differs from that of the entry at position minus one in getData().
 */
package com.zenmevex.passenger.module.invoice.billing;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.recyclerview.adapter.MultiItemViewType;
import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.invoice.history.HistoryActivity;
import com.zenmevex.passenger.module.vo.BillingVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BillingAdapter extends BaseRecyclerAdapter<BillingVO> {

    /**
     * Year-plus-month key used only to compare neighbouring entries, so the same month in
     * different years still counts as a change.
     */
    private SimpleDateFormat monthKeyFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
    /**
     * The visible label carries the month without the year.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月", Locale.CHINA);

    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    private final int billingType;

    public BillingAdapter(Context context, int billingType) {
        super(context, new ArrayList<BillingVO>(), null);
        this.billingType = billingType;
    }

    private void showBillingExplain(View view) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
        dialogBuilder.build()
                .setContent(context.getString(R.string.the_invoice_shows))
                .setConfirmButton(context.getString(R.string.continue_know), AlertDialogBuilder::dismiss)
                .show();
    }

    private void openHistory(View view) {
        HistoryActivity.start(getContext());
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, BillingVO billingVO) {
        // A viewType other than 1 or 2 fills no text, but the check box, the header and the click
        // targets below are still set.
        if (viewType == 1) {
            holder.setText(R.id.tv_time, timeFormat.format(billingVO.getDeparTime()));
            // Addresses over 15 characters are cut to their first 14 plus three dots. A
            // 20-character address shows as 17 characters, and a 15-character one is kept whole.
            holder.setText(R.id.tv_start, billingVO.getOriginAddress().length() > 15 ? (billingVO.getOriginAddress().substring(0, 14) + "...") : billingVO.getOriginAddress());
            holder.setText(R.id.tv_end, billingVO.getDestAddress().length() > 15 ? (billingVO.getDestAddress().substring(0, 14) + "...") : billingVO.getDestAddress());
            holder.setText(R.id.tv_type, billingVO.getTypeTrip().toString());
            holder.setText(R.id.tv_fare, billingVO.getActualFareStr() + context.getString(R.string.yuan));
        } else if (viewType == 2) {
            holder.setText(R.id.tv_time, timeFormat.format(billingVO.getDeparTime()));
            holder.setText(R.id.tv_charge_type, billingVO.getRemark());
            holder.setText(R.id.tv_fare, billingVO.getMoneyStr() + context.getString(R.string.yuan));
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_journey);
        // The box is set from the entry on every bind because rows are reused; the selection lives
        // in BillingVO, not in the view.
        checkBox.setChecked(billingVO.isSelected());
        // The month header is shown only on the first item of each month
        if (position == 0) {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.ll_billing, View.VISIBLE);
            holder.setText(R.id.tv_month, monthFormat.format(billingVO.getDeparTime()));
        } else {
            String current = monthKeyFormat.format(billingVO.getDeparTime());
            String last = monthKeyFormat.format(getData().get(position - 1).getDeparTime());
            // For example, a previous key of 202401 and a current key of 202401 hide both blocks.
            // A previous 202312 and a current 202401 show the header with the new month's label
            // but keep ll_billing hidden, which only position 0 shows.
            if (current.equals(last)) {
                holder.setVisibility(R.id.ll_header, View.GONE);
                holder.setVisibility(R.id.ll_billing, View.GONE);
            } else {
                holder.setVisibility(R.id.ll_header, View.VISIBLE);
                holder.setVisibility(R.id.ll_billing, View.GONE);
                holder.setText(R.id.tv_month, monthFormat.format(billingVO.getDeparTime()));
            }
        }
        holder.setOnClickListener(R.id.tv_billing_explain, view -> showBillingExplain(view));
        holder.setOnClickListener(R.id.tv_billing_history, view -> openHistory(view));
    }

    @Override
    protected MultiItemViewType<BillingVO> offerMultiItemViewType() {
        return new MultiItemViewType<BillingVO>() {
            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.item_invoice_journey;
                }
                return R.layout.item_invoice_charge;
            }

            @Override
            public int getItemViewType(int position, BillingVO billingVO) {
                // Every position gets billingType, so a list never mixes the two row kinds.
                return billingType;
            }
        };
    }
}
