/*
 * Loads messages page by page for a MessageView. refresh always asks pageSource for page 1 with
 * repository.getAdCode2() and replaces the list; loadMore asks for the current page and appends.
 * The page field is the only state and is reset or advanced by these two flows.
 */
package com.zenmevex.passenger.module.message;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.MessageVO;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class MessagePresenter extends BasePresenter implements Listener {

    private final MessageView view;
    private final LocationRepository repository;
    private final AccountRepository pageSource;

    /**
     * Next page for loadMore; starts at 1 and is set to 2 by each refresh.
     */
    private int page;

    public MessagePresenter(MessageView view, LocationRepository repository, AccountRepository pageSource) {
        this.page = 1;
        this.view = view;
        this.repository = repository;
        this.pageSource = pageSource;
    }

    private void incrementPage() {
        page += 1;
    }

    private void showMoreMessages(List<MessageVO> list) {
        view.appendMessages(list);
    }

    private void onLoadMoreError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    // after a refresh the first page is loaded, so the next one to load is 2
    private void resetPage() {
        page = 2;
    }

    private void showMessages(List<MessageVO> list) {
        view.showMessages(list);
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
        // Same request chain as refresh, but for the current page. After a refresh (page 2), a
        // loadMore asks for page 2 and incrementPage then moves page to 3. Results go to
        // appendMessages and errors to handleError with the network-error string.
        disposables.add(pageSource.getMessages(page, repository.getAdCode2())
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe((list) -> {
                    showMoreMessages(list);
                    incrementPage();
                }, (throwable) -> onLoadMoreError(throwable)));
    }

    public void refresh() {
        // Always requests page 1, whatever page holds, so a refresh discards earlier paging.
        // Results replace the whole list.
        disposables.add(pageSource.getMessages(1, repository.getAdCode2())
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doAfterTerminate(() -> resetPage())
                .subscribe(list -> showMessages(list), throwable -> onRefreshError(throwable)));
    }
}
