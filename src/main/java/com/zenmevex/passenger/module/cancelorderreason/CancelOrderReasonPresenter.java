/*
 * Loads the cancel reasons and submits the cancellation for the screen behind
 * CancelOrderReasonView. subscribe turns the home repository's airport tags into TagVOs and passes
 * them to showTags; cancelOrder sends the order id and reason through the order repository, then
 * reports success and closes the page. Both requests show loading when they start, hide it after
 * they end, pass through the throttleClick transformer and are added to the inherited disposables.
 * Errors in either go to handleError with the network-error message.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class CancelOrderReasonPresenter extends BasePresenter implements Listener {
    private final OrderRepository orderService;
    private final HomeRepository tagRepository;
    private CancelOrderReasonView view;

    public CancelOrderReasonPresenter(CancelOrderReasonView view,
                                      OrderRepository orderService,
                                      HomeRepository tagRepository) {
        this.view = view;
        this.orderService = orderService;
        this.tagRepository = tagRepository;
    }

    private void showLoading() {
        view.setLoading(true);
    }

    private void hideLoading() {
        view.hideLoading();
    }

    /**
     * The response value is not used; success shows the cancel-success text through showError and
     * then closes the page.
     */
    private void onCancelSuccess(String m) {
        view.showError(R.string.order_cancel_success);
        view.finishPage();
    }

    private void onCancelError(Throwable t) {
        handleError(t, R.string.network_error, view);
    }

    public void cancelOrder(String orderId, String reason) {
        disposables.add(orderService.getShareUrl(orderId, reason)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onCancelSuccess, this::onCancelError));
    }

    private void showTagLoading() {
        view.setLoading(true);
    }

    private void hideTagLoading() {
        view.hideLoading();
    }

    private void onTagsLoaded(List<TagVO> data) {
        view.showTags(data);
    }

    private void onTagsError(Throwable t) {
        handleError(t, R.string.network_error, view);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void subscribe() {
        // Tags are requested only while the inherited active flag is set; otherwise a resume does
        // nothing.
        if (active) {
            // Each emitted list is flattened, every item is mapped with TagVO.createFrom, and
            // toList gathers them into one list, e.g. one emission of three items yields a single
            // list of three.
            disposables.add(this.tagRepository.getAirportTags()
                    .flatMapIterable(list -> list)
                    .map(TagVO::createFrom)
                    .toList()
                    .compose(RxTransformers.throttleClick())
                    .doOnSubscribe(this::showTagLoading)
                    .doAfterTerminate(this::hideTagLoading)
                    .subscribe(this::onTagsLoaded, this::onTagsError));
        }
    }
}
