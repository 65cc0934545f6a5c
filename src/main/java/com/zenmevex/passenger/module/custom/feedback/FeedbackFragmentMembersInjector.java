/*
 * Fills the injected fields of a FeedbackFragment: first the account repository through
 * AuthBaseActivityMembersInjector, then the presenter field. The providers are stored unchanged
 * and only asked at injection time, so each injectMembers call pulls a current value from each of
 * them.
 */
package com.zenmevex.passenger.module.custom.feedback;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.Objects;

public final class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<FeedbackPresenter> presenterProvider;

    public FeedbackFragmentMembersInjector(Provider<PassengerRepository> passengerRepositoryProvider,
                                           Provider<FeedbackPresenter> presenterProvider) {
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackFragment> create(Provider<PassengerRepository> passengerRepositoryProvider,
                                                           Provider<FeedbackPresenter> presenterProvider) {
        return new FeedbackFragmentMembersInjector(passengerRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(FeedbackFragment instance) {
        // A null fragment fails with a NullPointerException before any field is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, passengerRepositoryProvider);
        // Assigned directly, which needs presenter to be non-private and in this package.
        instance.presenter = presenterProvider.get();
    }
}
