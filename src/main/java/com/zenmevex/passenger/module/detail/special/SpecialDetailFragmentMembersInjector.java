/*
 * Fills the injected fields of a SpecialDetailFragment from two providers: the account repository
 * through the shared AuthBaseActivityMembersInjector helper, and the presenter field by direct
 * assignment.
 */
package com.zenmevex.passenger.module.detail.special;

import dagger.MembersInjector;
import javax.inject.Provider;


import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

public final class SpecialDetailFragmentMembersInjector implements MembersInjector<SpecialDetailFragment> {
    private final Provider<PassengerRepository> helperProvider;
    private final Provider<SpecialDetailPresenter> presenterProvider;

    public SpecialDetailFragmentMembersInjector(
            Provider<PassengerRepository> helperProvider, Provider<SpecialDetailPresenter> presenterProvider) {
        this.helperProvider = helperProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SpecialDetailFragment> create(
            Provider<PassengerRepository> helperProvider, Provider<SpecialDetailPresenter> presenterProvider) {
        return new SpecialDetailFragmentMembersInjector(helperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SpecialDetailFragment instance) {
        // A null fragment is rejected before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, helperProvider);
        // The presenter is fetched from its provider at injection time, after the account
        // repository has been set.
        instance.presenter = presenterProvider.get();
    }
}
