package com.zenmevex.passenger.module.detail.special;

import c.a_2;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.account.AccountRepository;

public final class SpecialDetailFragmentMembersInjector implements a_2<SpecialDetailFragment> {
    private final d.a.a_2<AccountRepository> helperProvider;
    private final d.a.a_2<SpecialDetailPresenter> presenterProvider;

    public SpecialDetailFragmentMembersInjector(
            d.a.a_2<AccountRepository> helperProvider, d.a.a_2<SpecialDetailPresenter> presenterProvider) {
        this.helperProvider = helperProvider;
        this.presenterProvider = presenterProvider;
    }

    public static a_2<SpecialDetailFragment> create(
            d.a.a_2<AccountRepository> helperProvider, d.a.a_2<SpecialDetailPresenter> presenterProvider) {
        return new SpecialDetailFragmentMembersInjector(helperProvider, presenterProvider);
    }

    @Override
    public void a(SpecialDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseActivityMembersInjector.injectAccountRepository(instance, helperProvider);
        instance.presenter = presenterProvider.get();
    }
}
