/*
 * Loads invoice history pages from the AccountRepository and forwards them to HistoryView,
 * tracking which page to request next. refresh always asks for page 1 and hands the result to
 * showInvoices. loadMore asks for the current pageIndex and hands the result to showMoreInvoices.
 * Both map each raw item through InvoiceHistoryVO.createFrom and report failures through
 * handleError with network_error.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;
import com.zenmevex.utils.RxTransformers;

public class HistoryPresenter extends BasePresenter implements Listener {

    private final AccountRepository dataSource;

    private final HistoryView view;

    /**
     * Next page for loadMore. It starts at 1, is set to 2 by resetPage and is raised by one by
     * incrementPage when those callbacks run. For example, a refresh followed by two loads
     * requests pages 1, 2 and 3, leaving 4.
     */
    private int pageIndex = 1;

    public HistoryPresenter(HistoryView view, AccountRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    private void onLoadMoreError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onRefreshError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
    }

    public void loadMore() {
        disposables.add(dataSource.getInvoiceHistory(pageIndex)
                .flatMapIterable(LoadMoreListMapper.INSTANCE)
                .map(InvoiceHistoryVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnCompleted(() -> {
                    incrementPage();
                })
                .subscribe(view::showMoreInvoices, this::onLoadMoreError));
    }

    public void refresh() {
        disposables.add(dataSource.getInvoiceHistory(1)
                .flatMapIterable(RefreshListMapper.INSTANCE)
                .map(InvoiceHistoryVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doAfterTerminate(() -> {
                    resetPage();
                })
                .subscribe(view::showInvoices, this::onRefreshError));
    }

    private void incrementPage() {
        pageIndex++;
    }

    // After a refresh of the first page, the next load continues with page two.
    private void resetPage() {
        pageIndex = 2;
    }
}
