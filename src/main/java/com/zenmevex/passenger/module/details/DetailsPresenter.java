/*
 * Loads pages of details from the repository and pushes them to the view. refresh always asks for
 * page 1 and replaces the list, while loadMore asks for the current pageNumber and appends. The
 * two share pageNumber: it becomes 2 after a refresh terminates and goes up by one after each
 * successful loadMore. Each subscription is added to the inherited disposables container.
 */
package com.zenmevex.passenger.module.details;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.DetailsVO;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class DetailsPresenter extends BasePresenter implements Listener {

    private final AccountRepository repository;

    private DetailsView view;

    /**
     * Next page for loadMore. For example, a refresh ends and sets it to 2; a load-more then
     * fetches page 2, succeeds and moves it to 3.
     */
    private int pageNumber = 1;

    public DetailsPresenter(DetailsView view, AccountRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    private void advancePage() {
        pageNumber++;
    }

    private void onLoadMoreSucceeded(List<DetailsVO> data) {
        view.appendDetails(data);
        // The page advances only after success, so a failed load-more asks for the same page next
        // time.
        advancePage();
    }

    private void onLoadMoreError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    // Page 1 was just loaded, so the next load-more fetches page 2
    private void resetPage() {
        pageNumber = 2;
    }

    private void onRefreshSucceeded(List<DetailsVO> list) {
        view.showDetails(list);
    }

    private void onRefreshError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
    }

    /**
     * Each emitted page list is split into its entities, each one is mapped to a DetailsVO, and
     * they are gathered back into one list; an empty page still reaches appendDetails as an empty
     * list.
     */
    public void loadMore() {
        disposables.add(
            repository.getDetails(pageNumber)
                    .flatMapIterable(LoadMoreFlattener.INSTANCE)
                    .map(DetailsVO::createFrom)
                    .toList()
                    .compose(RxTransformers.throttleClick())
                    .subscribe(DetailsPresenter.this::onLoadMoreSucceeded, DetailsPresenter.this::onLoadMoreError)
        );
    }

    public void refresh() {
        disposables.add(
            repository.getDetails(1)
                    .flatMapIterable(RefreshFlattener.INSTANCE)
                    .map(DetailsVO::createFrom)
                    .toList()
                    .compose(RxTransformers.throttleClick())
                    .doAfterTerminate(DetailsPresenter.this::resetPage)
                    .subscribe(DetailsPresenter.this::onRefreshSucceeded, DetailsPresenter.this::onRefreshError)
        );
    }
}
