/*
 * Presenter for the wallet screen: on each resume it asks AccountRepository for the wallet,
 * converts the result to a WalletVO and passes it to the view, showing loading state around the
 * request and routing failures to the shared error handler.
 */
package com.zenmevex.passenger.module.wallet;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.WalletVO;
import com.zenmevex.utils.RxTransformers;

public class WalletPresenter extends BasePresenter implements Listener {

    private WalletView view;
    private AccountRepository walletRepository;

    /**
     * The view and repository come from WalletPresenter_Factory; base class fields are filled by
     * the members injector only after this constructor returns.
     */
    public WalletPresenter(WalletView view, AccountRepository walletRepository) {
        this.view = view;
        this.walletRepository = walletRepository;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void onRequestFinished() {
        view.hideLoading();
    }

    private void onWalletLoaded(WalletVO walletVO) {
        view.showWallet(walletVO);
    }

    /**
     * Delegates to the base class handler with the network error string, so every load failure
     * reports through the same message.
     */
    private void onLoadError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // loads the wallet, maps it to a WalletVO and hands it to the view
        disposables.add(walletRepository.getWallet()
                .compose(RxTransformers.throttleClick())
                .map(WalletVO::createFrom)
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(this::onRequestFinished)
                .subscribe(this::onWalletLoaded, this::onLoadError));
    }

}
