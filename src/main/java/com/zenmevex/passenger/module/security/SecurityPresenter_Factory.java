/*
 * Builds a SecurityPresenter on every get: the view, data source and preferences are fetched from
 * their providers and passed to the constructor. membersInjector then fills the fields inherited
 * from BasePresenter. Nothing is cached, so two gets yield two presenters.
 */
package com.zenmevex.passenger.module.security;

import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurityPresenter_Factory implements Factory<SecurityPresenter> {
    private final MembersInjector<SecurityPresenter> membersInjector;
    private final Provider<SecurityView> viewProvider;

    private final Provider<AccountRepository> dataSourceProvider;
    private final Provider<PreferenceUtils> preferencesProvider;

    public SecurityPresenter_Factory(
            MembersInjector<SecurityPresenter> membersInjector,
            Provider<SecurityView> viewProvider,
            Provider<AccountRepository> dataSourceProvider,
            Provider<PreferenceUtils> preferencesProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<SecurityPresenter> create(
            MembersInjector<SecurityPresenter> membersInjector,
            Provider<SecurityView> viewProvider,
            Provider<AccountRepository> dataSourceProvider,
            Provider<PreferenceUtils> preferencesProvider) {
        // Static entry used by DaggerSecurityComponent; it only stores the providers and calls
        // none of them.
        return new SecurityPresenter_Factory(
                membersInjector, viewProvider, dataSourceProvider, preferencesProvider);
    }

    @Override
    public SecurityPresenter get() {
        // Constructor arguments are set before member injection, so the inherited repositories are
        // still unset while the constructor runs. injectMembers returns the same instance it
        // filled.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SecurityPresenter(
                        viewProvider.get(), dataSourceProvider.get(), preferencesProvider.get()));
    }
}
