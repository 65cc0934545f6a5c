/*
 * Shows a selectable list of billable entries for one billing type, keeps a running total of the
 * selected ones and passes their uuids on to the invoice details screen. The type comes from the
 * BILLING_TYPE argument in onAttach: type 1 sums getActualFare and type 2 sums getMoney. Pages
 * arrive from BillingPresenter through showBillings and appendBillings. Every selection change,
 * whether from a row click or the select-all box, goes through updateSummary, which rebuilds
 * selectedList, totalAmount and the footer text. A CodeOnlyEnvelope event with code 1 reloads from
 * page one.
 */
package com.zenmevex.passenger.module.invoice.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.envelope.CodeOnlyEnvelope;
import com.zenmevex.passenger.module.invoice.history.HistoryActivity;
import com.zenmevex.passenger.module.invoice.information.InformationActivity;
import com.zenmevex.passenger.module.vo.BillingVO;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.base.AlertDialogBuilder;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillingFragment extends AuthBaseActivity implements BillingView {

    @BindView(R.id.title)
    HeadView title;
    @BindView(R.id.rl_journey)
    RelativeLayout rlJourney;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_journey)
    TextView tvJourney;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Sum of the selected entries as of the last updateSummary; it is handed over formatted to
     * InformationActivity when btn_next is pressed.
     */
    private double totalAmount;
    private int billingType;

    /**
     * Rebuilt from scratch by every updateSummary, so its order follows the entries in
     * adapter.getData(); btn_next joins their uuids in this order.
     */
    private List<BillingVO> selectedList = new ArrayList<>();
    private BillingAdapter adapter;
    /**
     * Package-private so BillingFragmentMembersInjector, which is in the same package, can assign
     * it.
     */
    BillingPresenter presenter;


    private void initRecyclerView() {
        // onRefresh asks the presenter for page one and onLoadMore asks for the next page; the
        // answers come back through showBillings and appendBillings.
        mXRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        mXRecyclerView.onRefresh();
    }

    private void initAdapter() {
        // Next stays disabled until updateSummary finds at least one selected entry.
        btnNext.setEnabled(false);
        // Types other than 1 and 2 leave the title and the empty-list text unchanged.
        if (billingType == 1) {
            title.setTitle(getString(R.string.according_to_the_schedule_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.temporarily_no_billing_schedule));
        } else if (billingType == 2) {
            title.setTitle(getString(R.string.according_to_the_amount_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.no_prepaid_phone_records));
        }
        adapter = new BillingAdapter(getContext(), billingType);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(getArguments().getInt("BILLING_TYPE"), (position, view, billingVO) -> {
            onItemClick(position, view, billingVO);
        });
    }

    private void onItemClick(int position, View view, BillingVO billingVO) {
        // Toggles the entry in place, then recomputes the totals from the whole list rather than
        // adjusting them by this one entry.
        billingVO.setSelected(!billingVO.isSelected());
        updateSummary();
    }

    public static BillingFragment newInstance(int billingType) {
        Bundle args = new Bundle();
        args.putInt("BILLING_TYPE", billingType);
        BillingFragment fragment = new BillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateSummary() {
        // Worked example for type 1: three entries with fares 12.5, 8 and 30, with the first two
        // selected, give totalAmount 20.5 and a count of 2. checkAll stays unchecked because 2 is
        // not 3.
        totalAmount = 0d;
        selectedList.clear();
        for (BillingVO vo : adapter.getData()) {
            if (vo.isSelected()) {
                if (billingType == 1) {
                    totalAmount += vo.getActualFare();
                } else if (billingType == 2) {
                    totalAmount += vo.getMoney();
                }
                selectedList.add(vo);
            }
        }
        // Calling setChecked here does not fire the click listener, so keeping the box in step
        // cannot loop back into onClick.
        if (selectedList.isEmpty()) {
            btnNext.setEnabled(false);
            checkAll.setChecked(false);
        } else {
            if (selectedList.size() == adapter.getData().size()) {
                checkAll.setChecked(true);
            } else {
                checkAll.setChecked(false);
            }
            btnNext.setEnabled(true);
        }
        SpanUtils.create(getString(R.string.summation))
                .append(DecimalUtils.formatTwoDecimals(totalAmount))
                .setTextColor(getResources().getColor(R.color.primary))
                .append(getString(R.string.yuan))
                .into(tvTotal);
        SpanUtils.create(String.valueOf(selectedList.size()))
                .setTextColor(getResources().getColor(R.color.primary))
                .append(getString(R.string.journey))
                .into(tvJourney);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBillings(List<BillingVO> billings) {
        mXRecyclerView.refreshComplete();
        // An empty first page only swaps in the empty panel; the adapter's entries are not
        // replaced.
        if (billings.size() <= 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            rlJourney.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlJourney.setVisibility(View.VISIBLE);
            adapter.replaceAll(billings);
            updateSummary();
        }
    }

    @Override
    public void appendBillings(List<BillingVO> billings) {
        // An empty page passes true to setLoadComplete. Otherwise the entries are appended and the
        // summary is recomputed, so select-all and the totals include them.
        if (billings.size() <= 0) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
            adapter.addAll(billings);
            updateSummary();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come before the last line of this method, which calls into presenter.
        // The presenter receives this fragment as its view through BillingViewModule.
        BillingComponentImpl.builder().appComponent(Application.getComponent())
                .module(new BillingViewModule(this))
                .build()
                .inject(this);
        EventBus.getDefault().register(this);
        // Read here, before onCreateView runs initAdapter, which picks the titles and the
        // adapter's row type from it.
        billingType = getArguments().getInt("BILLING_TYPE");
        presenter.setBillingType(billingType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_billing, container, false);
        ButterKnife.bind(this, rootView);
        initAdapter();
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEnvelope codeOnlyEnvelope) {
        // Other codes are ignored.
        if (codeOnlyEnvelope.code == 1) {
            presenter.refresh();
        }
    }


    @OnClick({R.id.check_all, R.id.btn_next, R.id.tv_billing_history, R.id.tv_billing_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                // By the time this runs, the click has already toggled the box, so isChecked is
                // the state the user just chose.
                if (checkAll.isChecked()) {
                    for (BillingVO vo : adapter.getData()) {
                        vo.setSelected(true);
                    }
                } else {
                    for (BillingVO vo : adapter.getData()) {
                        vo.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // updateSummary then sets the box again itself; ticking it with no entries leaves
                // it unchecked.
                updateSummary();
                break;
            case R.id.tv_billing_explain:
                new AlertDialogBuilder(getActivity()).build()
                        .setContent(getString(R.string.the_invoice_shows))
                        .setConfirmButton(getString(R.string.continue_know), AlertDialogBuilder::dismiss)
                        .show();
                break;
            case R.id.tv_billing_history:
                HistoryActivity.start(getContext());
                break;
            case R.id.btn_next:
                // Joins uuids with commas and no trailing separator; for example, three selections
                // give u1,u2,u3. updateSummary enables btnNext only for a non-empty selection.
                StringBuilder uuids = new StringBuilder();
                for (int j = 0; j < selectedList.size(); j++) {
                    uuids.append(selectedList.get(j).getUuid());
                    if (j != selectedList.size() - 1) {
                        uuids.append(",");
                    }
                }
                InformationActivity.start(getContext(), billingType,
                        DecimalUtils.formatTwoDecimals(totalAmount), uuids.toString());
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume pair unsubscribe and subscribe on the presenter.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }
}
