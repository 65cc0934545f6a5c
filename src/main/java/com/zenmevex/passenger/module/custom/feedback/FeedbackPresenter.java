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
    private int page=1;

    public FeedbackPresenter(FeedbackView view, HomeRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * 提交
     */
    public void submitFeedback(String content){
        disposables.b(repository.getCustomInfo(content)
                .a(RxTransformers.throttleClick())
                .m(() -> {
                    view.setLoading(false);
                })
                .j(() -> {
                    view.hideLoading();
                })
                .Q(result -> view.onSubmitted(),
                        throwable -> handleError(throwable, R.string.network_error, view)));
    }


    /**
     * 刷新
     */
    public void submit(){
        disposables.b(repository.getFeedbacks(1)
                .t(list -> list)
                .C(FeedbackVO::createFrom) //转换为vo
                .a0()
                .a(RxTransformers.throttleClick())
                // 隐藏刷新动画
                .m(() -> {
                    view.setLoading(false);
                })
                // 隐藏加载动画
                .j(() -> {
                    view.hideLoading();
                })
                // 页码加一
                .j(() -> {
                    page++;
                })
                .Q(list -> view.showFeedbackList(list),
                        throwable -> handleError(throwable, R.string.network_error, view))
        );
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * 刷新
     */
    @Override
    public void onDismiss() {
        disposables.b(repository.getFeedbacks(1)
                .t(list -> list)
                .C(FeedbackVO::createFrom) //转换为vo
                .a0()
                .a(RxTransformers.throttleClick())
                // 隐藏刷新动画
                .m(() -> {
                    view.setLoading(false);
                })
                // 隐藏加载动画
                .j(() -> {
                    view.hideLoading();
                })
                // 页码加一
                .j(() -> {
                    page++;
                })
                .Q(list -> view.showFeedbackList(list),
                        throwable -> handleError(throwable, R.string.network_error, view))
        );
    }
}
