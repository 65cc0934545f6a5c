/*
 * Loads the passenger's routes one page at a time from OrderRepository and pushes them to
 * RouteView. refresh always requests page 1 and sets pageIndex to 2, so the next loadMore
 * continues from there. loadMore requests pageIndex and then advances it. Both pipelines are added
 * to disposables, and both report failures through handleError with the network error message.
 */
package com.zenmevex.passenger.module.route;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.RouteEntity;
import com.zenmevex.passenger.module.vo.RouteVO;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.utils.RxTransformers;

public class RoutePresenter extends BasePresenter implements Listener {

    private RouteView view;
    private OrderRepository repository;
    /**
     * The next page for loadMore. Example: refresh fetches page 1 and sets this to 2; loadMore
     * then fetches page 2 and nextPage raises it to 3.
     */
    private int pageIndex = 1;

    public RoutePresenter(RouteView view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    private void nextPage(){
        pageIndex++;
    }

    private void showLoadedRoutes(RouteEntity response){
        view.appendRoutes(RouteVO.createFrom(response));
    }

    private void showLoadError(Throwable throwable){
        handleError(throwable, R.string.network_error, view);
    }

    private void resetPageIndex(){
        // Refresh has just requested page 1, so paging resumes at 2, not 1.
        pageIndex = 2;
    }

    private void showRefreshedRoutes(RouteEntity response){
        view.showRoutes(RouteVO.createFrom(response));
    }

    private void showRefreshError(Throwable throwable){
        handleError(throwable, R.string.network_error, view);
    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void subscribe() {
    }

    public void loadMore() {
        disposables.add(repository.getRoute(pageIndex)
                .compose(RxTransformers.throttleClick())
                .subscribe(response -> {
                    showLoadedRoutes(response);
                    nextPage();
                }, this::showLoadError));
    }
    public void refresh() {
        disposables.add(repository.getRoute(1)
                .compose(RxTransformers.throttleClick())
                .doAfterTerminate(this::resetPageIndex)
                .subscribe(response -> {
                    showRefreshedRoutes(response);
                }, throwable -> {
                    showRefreshError(throwable);
                }));
    }
}
