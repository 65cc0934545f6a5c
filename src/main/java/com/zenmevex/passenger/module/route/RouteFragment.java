/*
 * Shows the passenger's ongoing and finished orders in a refreshable list, with an empty
 * placeholder when both are empty. onAttach builds the route component, which injects presenter.
 * onCreateView binds the views and wires the list's refresh and load-more events to the presenter,
 * which reports back through showRoutes and appendRoutes. The head view's right text opens
 * billing. Each resume subscribes the presenter and starts an automatic refresh; each pause
 * unsubscribes it.
 */
package com.zenmevex.passenger.module.route;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.invoice.billing.BillingActivity;
import com.zenmevex.passenger.module.route.orders.RouteOrderAdapter;
import com.zenmevex.passenger.module.vo.RouteVO;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

public class RouteFragment extends AuthBaseActivity implements RouteView {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Set by DaggerRouteComponent during onAttach. It must be present before the list listeners or
     * onResume use it.
     */
    RoutePresenter presenter;

    /**
     * Created in initViews. showRoutes replaces its orders and appendRoutes adds to them.
     */
    private RouteOrderAdapter adapter;

    private void initListeners() {
        xRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    private void initViews() {
        // The right-hand text inside the head view opens the billing screen.
        headView.findViewById(R.id.tx_head_right).setOnClickListener(view -> openBilling(view));

        adapter = new RouteOrderAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }

    private void openBilling(View view) {
        BillingActivity.start(getContext(), 1);
    }

    /**
     * Returns a fragment with an empty argument bundle; this class reads no arguments.
     */
    public static RouteFragment newInstance() {
        Bundle args = new Bundle();
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRoutes(RouteVO routeVO) {
        // The refresh indicator is ended first, so it stops even when the result is empty.
        xRecyclerView.refreshComplete();
        // Both lists are counted together. For example, 0 ongoing and 3 finished gives 3, so the
        // list is shown; only 0 and 0 shows the empty view.
        int size = routeVO.getOrderDoing().size() + routeVO.getOrderDone().size();
        if (size <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.setOrders(routeVO.getOrderDoing(), routeVO.getOrderDone());
        }
    }

    @Override
    public void appendRoutes(RouteVO routeVO) {
        int size = routeVO.getOrderDoing().size() + routeVO.getOrderDone().size();
        // An empty page passes true to setLoadComplete and changes nothing else. A nonempty page
        // passes false and appends both lists after the orders already shown. The empty
        // placeholder is never toggled here.
        if (size <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            adapter.addOrders(routeVO.getOrderDoing(), routeVO.getOrderDone());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens in onAttach, which runs before onCreateView, so presenter exists when
        // the views and listeners are set up. RouteModule receives this fragment as the RouteView
        // the presenter reports to.
        DaggerRouteComponent.builder()
                .component(Application.getComponent())
                .routeModule(new RouteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited. ButterKnife must bind after inflation so that headView,
        // xRecyclerView and llEmpty are set before initViews uses them.
        rootView = inflater.inflate(R.layout.fragment_route, container, false);

        ButterKnife.bind(this, rootView);

        initViews();
        initListeners();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribe in onResume, so the presenter is unsubscribed whenever the
        // fragment is paused.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // Requests a fresh list each time the screen comes back to the foreground.
        xRecyclerView.onRefresh();
    }
}
