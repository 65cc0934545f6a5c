/*
 * Loads help entries from HomeRepository and pushes them to CustomView, reporting failures through
 * handleError with the network_error message. Loading starts in onResume, and only while active
 * is true. getContactPhone exposes a ConfigManager value for the screen's call dialog.
 */
package com.zenmevex.passenger.module.custom;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.module.vo.CustomVO;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.utils.RxTransformers;

import java.util.List;

public class CustomPresenter extends BasePresenter implements Listener {

    private HomeRepository repository;

    private final ConfigManager config;

    private CustomView view;

    public CustomPresenter(CustomView view, HomeRepository repository, ConfigManager config){
        this.view = view;
        this.repository = repository;
        this.config = config;
    }

    /**
     * Clears the loading flag on the view; passed into the request chain alongside
     * onRequestComplete.
     */
    private void showLoading() {
        this.view.setLoading(false);
    }

    private void onRequestComplete() {
        view.hideLoading();
    }

    private void showCustoms(List<CustomVO> list) {
        view.showList(list);
    }

    /**
     * Passes the error, the network_error string id and the view to the inherited handleError.
     */
    private void showNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Nothing is requested while active is false. The chain is given CustomListMapper,
        // CustomVO::createFrom, the throttleClick transformer, both loading callbacks and finally
        // the success and error handlers, and its result is handed to disposables.
        if (active){
            disposables
                    .add(repository.getCustomEntities()
                            .flatMapIterable(CustomListMapper.INSTANCE)
                            .map(CustomVO::createFrom)
                            .toList()
                            .compose(RxTransformers.throttleClick())
                            .doOnSubscribe(() -> showLoading())
                            .doAfterTerminate(() -> onRequestComplete())
                            .subscribe(list -> showCustoms(list),
                                    e -> showNetworkError(e)));
        }
    }

    /**
     * Returns config.getServiceTelephone() as it stands; the fragment substitutes its own phone resource
     * when this is null or empty.
     */
    public String getContactPhone(){
        return config.getServiceTelephone();
    }
}
