package com.zenmevex.passenger.common;

import android.text.TextUtils;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.repository.PassengerRepository;

import rx.subscriptions.CompositeSubscription;

/**
 * The presenters' base: keeps their subscriptions, tells whether the page is shown for the first
 * time (active, cleared by the first onPause) and turns a failed request into a message on the
 * page.
 */
public class BasePresenter implements Listener {

    protected boolean active = true;

    protected CompositeSubscription disposables = new CompositeSubscription();

    // set by BasePresenterMembersInjector
    PassengerRepository passengerRepository;

    BookingPresenter bookingPresenter;

    public void subscribe() {
    }

    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void onPause() {
        active = false;
    }

    @Override
    public void onResume() {
    }

    /**
     * Shows the server's message for a failed request, otherwise the given string resource.
     */
    protected void handleError(Throwable throwable, int resId, PageView view) {
        if (throwable instanceof RequestError && !TextUtils.isEmpty(throwable.getMessage())) {
            handleRequestError(throwable, view);
        } else {
            view.showError(resId);
        }
    }

    /**
     * Shows the server's message for a failed request, otherwise the network error text.
     */
    protected void handleRequestError(Throwable throwable, PageView view) {
        if (throwable instanceof RequestError && !TextUtils.isEmpty(throwable.getMessage())) {
            view.showMessage(throwable.getMessage());
        } else {
            view.showError(R.string.network_error);
        }
    }
}
