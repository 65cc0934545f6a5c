/*
 * Dagger members injector that fills two fields of an EvaluatingDialog: helper from the
 * PreferenceUtils provider and adService from the SupportRepository provider. Each injectMembers
 * call asks both providers again, so whether instances are shared depends on how they are scoped.
 */
package com.zenmevex.passenger.view.dialog;

import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluatingDialogMembersInjector implements MembersInjector<EvaluatingDialog> {
    private final Provider<PreferenceUtils> utilsProvider;
    private final Provider<SupportRepository> repositoryProvider;

    public EvaluatingDialogMembersInjector(
            Provider<PreferenceUtils> utilsProvider,
            Provider<SupportRepository> repositoryProvider) {
        this.utilsProvider = utilsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<EvaluatingDialog> create(
            Provider<PreferenceUtils> utilsProvider,
            Provider<SupportRepository> repositoryProvider) {
        return new EvaluatingDialogMembersInjector(utilsProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(EvaluatingDialog instance) {
        // A null target is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.helper = utilsProvider.get();
        instance.adService = repositoryProvider.get();
    }
}
