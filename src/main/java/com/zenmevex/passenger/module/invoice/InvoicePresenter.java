/*
 * Loads the user's wallet when the screen resumes and passes it to the view as a WalletVO. Loading
 * is shown while the request runs, and failures are reported through the shared error handler.
 */
package com.zenmevex.passenger.module.invoice;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.WalletVO;
import com.zenmevex.utils.RxTransformers;

public class InvoicePresenter extends BasePresenter implements Listener {

    private InvoiceView view;

    /**
     * Source of the wallet request, set once in the constructor.
     */
    private final AccountRepository walletService;

    public InvoicePresenter(InvoiceView view, AccountRepository walletService) {
        this.view = view;
        this.walletService = walletService;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void onTerminate() {
        view.hideLoading();
    }

    private void showWallet(WalletVO walletVO) {
        view.showWallet(walletVO);
    }


    private void showError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Each resume adds another subscription to disposables. Loading ends after either success
        // or error, and a failure shows R.string.network_error through handleError.
        disposables.add(walletService.getWallet()
            .compose(RxTransformers.throttleClick())
            .map(WalletVO::createFrom)
            .doOnSubscribe(() -> showLoading())
            .doAfterTerminate(() -> onTerminate())
            .subscribe(walletVO -> showWallet(walletVO),
                throwable -> showError(throwable)));
    }
}
