/*
 * Loads billing pages for one billing type from AccountRepository and hands them to BillingView,
 * replacing the list on refresh and appending on load more. setBillingType must run before either
 * call, and page tracks the next page to fetch.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.BillingVO;
import com.zenmevex.utils.RxTransformers;

public class BillingPresenter extends BasePresenter implements Listener {

    private final BillingView view;
    private final AccountRepository repository;
    /**
     * Worked sequence: refresh always asks for page 1 and resetPage then sets this to 2; loadMore
     * asks for page 2 and nextPage makes it 3.
     */
    private int page = 1;
    private int billingType;

    public BillingPresenter(BillingView view, AccountRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    private void nextPage() {
        page += 1;
    }

    /**
     * Load-more and refresh failures both report through handleError with the same network_error
     * string, so the view cannot tell them apart by message.
     */
    private void onLoadMoreError(Throwable it) {
        handleError(it, R.string.network_error, view);

    }

    // After the first page is loaded, loading more continues with page 2
    private void resetPage() {
        this.page = 2;
    }

    private void onRefreshError(Throwable it) {
        handleError(it, R.string.network_error, view);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * Does nothing; this class starts loading only in refresh or loadMore.
     */
    @Override
    public void subscribe() {
    }

    public void loadMore() {
        disposables.add(this.repository.getBillings(billingType, page).flatMapIterable(LoadMoreListMapper.INSTANCE)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxTransformers.applySchedulers())
                .doOnCompleted(() -> nextPage())
                .subscribe(view::appendBillings, b -> onLoadMoreError(b)));
    }

    public void refresh() {
        disposables.add(this.repository.getBillings(billingType, 1).flatMapIterable(RefreshListMapper.INSTANCE)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxTransformers.applySchedulers())
                .doAfterTerminate(() -> resetPage())
                .subscribe(view::showBillings, b -> onRefreshError(b)));
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }
}
