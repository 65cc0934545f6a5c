/*
 * When resumed, loads the tags for the current service type, converts them to TagVO and hands them
 * to the view. It also reads and saves the passenger's chosen words through HomeRepository.
 * setCarType must be called before onResume, since the tag request uses carType. Subscriptions go
 * into disposables from BasePresenter.
 */
package com.zenmevex.passenger.module.sendword;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.utils.RxTransformers;

import rx.Observable;

import java.util.List;

/**
 * 说明：乘客想对司机说的话
 */
public class SendWordPresenter extends BasePresenter implements Listener {
    private final HomeRepository repository;
    private SendWordView view;
    private ServiceType carType;

    public SendWordPresenter(HomeRepository repository, SendWordView view) {
        this.view = view;
        this.repository = repository;
    }


    private void onWordsLoaded(String words) {
        view.showSelectedWords(words);
    }

    private void onWordsError(Throwable e) {
        // Only the "no word" error, raised when the saved-words source is empty, becomes
        // showSelectedWords(null); any other error is dropped.
        if ("no word".equals(e.getMessage())) {
            view.showSelectedWords(null);
        }
    }

    private void showLoading() {
        view.setLoading(true);
    }

    private void hideLoading() {
        view.hideLoading();
    }

    private void onTagsLoaded(List<TagVO> tags) {
        view.showTags(tags);
    }

    private void onNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Flattens the tag list, maps each entry with TagVO.createFrom and collects them back into
        // one list. Loading is shown on subscribe and hidden after success or error.
        disposables.add(repository.getTagsByType(carType)
                .flatMapIterable(CouponListToIterable.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onTagsLoaded, this::onNetworkError)
        );

    }

    public void loadTags() {
        disposables.add(repository.getSelectedCity()
                .compose(RxTransformers.throttleClick())
                .switchIfEmpty(Observable.error(new Throwable("no word")))
                .subscribe(this::onWordsLoaded, this::onWordsError)
        );
    }

    /**
     * Null means no words were chosen, which is what the fragment sends when no tag is selected.
     */
    public void submitWord(String word) {
        repository.setSelectedCity(word);
    }

    public void setCarType(ServiceType type) {
        this.carType = type;
    }
}
