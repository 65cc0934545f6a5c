/*
 * Loads coupons page by page from an AccountRepository and pushes them to a CouponView as CouponVO
 * lists. refresh always asks for page 1 and, once that request ends, sets the next page to 2.
 * loadMore asks for the current page and advances it only when the page arrives. Each subscription
 * is added to the inherited disposables, and failures go to handleError with a network error
 * message.
 */
package com.zenmevex.passenger.module.coupon;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class CouponPresenter extends BasePresenter implements Listener {

    private CouponView view;
    /**
     * Next page number for loadMore: it starts at 1, every refresh resets it to 2, and each
     * successful loadMore raises it by one.
     */
    private int page = 1;
    private AccountRepository couponRepository;

    public CouponPresenter(CouponView view, AccountRepository couponRepository) {
        this.view = view;
        this.couponRepository = couponRepository;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        refresh();
    }

    private void incrementPage() {
        page++;
    }

    private void showMoreCoupons(List coupons) {
        incrementPage();
        view.showMore(coupons);
    }

    private void handleLoadMoreError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    // after the first page the next one to load is page 2
    private void resetPage() {
        page = 2;
    }

    private void showRefreshedCoupons(List coupons) {
        view.showRefresh(coupons);
    }

    private void handleRefreshError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Example: refresh loads page 1 and sets page to 2, then loadMore fetches page 2 and, on
     * success, sets page to 3. A failed loadMore leaves page unchanged, so the next attempt
     * retries the same page.
     */
    public void loadMore() {
        disposables.add(couponRepository.getCoupons(page, null)
                .flatMapIterable(LoadMoreMapper.INSTANCE)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::showMoreCoupons, this::handleLoadMoreError)
        );
    }

    /**
     * doAfterTerminate runs after both success and error, so even a failed refresh sets page to 2.
     */
    public void refresh() {
        disposables.add(couponRepository.getCoupons(1, null)
                .flatMapIterable(RefreshMapper.INSTANCE)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxTransformers.applySchedulers())
                .doAfterTerminate(this::resetPage)
                .subscribe(this::showRefreshedCoupons, this::handleRefreshError)
        );
    }
}
