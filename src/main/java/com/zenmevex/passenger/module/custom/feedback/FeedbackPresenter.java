/*
 * Drives the feedback screen through its FeedbackView and a HomeRepository. submitFeedback sends
 * text and calls onSubmitted on success. submit and onResume load page 1 of feedback, convert each
 * item to a FeedbackVO and deliver one list. Every stream is added to disposables, goes through
 * throttleClick, calls setLoading(false) when subscribed and hideLoading after it ends, and passes
 * errors to handleError with the network error string.
 */
package com.zenmevex.passenger.module.custom.feedback;

import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.module.vo.FeedbackVO;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.R;
import com.zenmevex.utils.RxTransformers;

public class FeedbackPresenter extends BasePresenter implements Listener {
    private FeedbackView view;
    private HomeRepository repository;
    /**
     * Goes up by one after each list load ends, whether it succeeds or fails. The loads in this
     * class pass 1 to getFeedbacks, not this value.
     */
    private int page=1;

    public FeedbackPresenter(FeedbackView view, HomeRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * 提交
     */
    public void submitFeedback(String content){
        // doAfterTerminate runs after both success and error, so loading is hidden after
        // onSubmitted or handleError in either case.
        disposables.add(repository.getCustomInfo(content)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(() -> {
                    view.setLoading(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoading();
                })
                .subscribe(result -> view.onSubmitted(),
                        throwable -> handleError(throwable, R.string.network_error, view)));
    }


    /**
     * 刷新
     */
    public void submit(){
        // Same pipeline as onResume. The fragment calls it after a successful submit to reload the
        // list.
        disposables.add(repository.getFeedbacks(1)
                .flatMapIterable(list -> list)
                .map(FeedbackVO::createFrom) //转换为vo
                .toList()
                .compose(RxTransformers.throttleClick())
                // 隐藏刷新动画
                .doOnSubscribe(() -> {
                    view.setLoading(false);
                })
                // 隐藏加载动画
                .doAfterTerminate(() -> {
                    view.hideLoading();
                })
                // 页码加一
                .doAfterTerminate(() -> {
                    page++;
                })
                .subscribe(list -> view.showFeedbackList(list),
                        throwable -> handleError(throwable, R.string.network_error, view))
        );
    }

    @Override
    public void onPause() {
        // Only delegates to BasePresenter.
        super.onPause();
    }

    /**
     * 刷新
     */
    @Override
    public void onResume() {
        // Loads page 1 again on every resume, including the first one after the view is created.
        disposables.add(repository.getFeedbacks(1)
                .flatMapIterable(list -> list)
                .map(FeedbackVO::createFrom) //转换为vo
                .toList()
                .compose(RxTransformers.throttleClick())
                // 隐藏刷新动画
                .doOnSubscribe(() -> {
                    view.setLoading(false);
                })
                // 隐藏加载动画
                .doAfterTerminate(() -> {
                    view.hideLoading();
                })
                // 页码加一
                .doAfterTerminate(() -> {
                    page++;
                })
                .subscribe(list -> view.showFeedbackList(list),
                        throwable -> handleError(throwable, R.string.network_error, view))
        );
    }
}
