/*
 * Constructs a DetailsPresenter from the view and repository providers, then runs the members
 * injector on it before returning it. Nothing is cached, so each get() yields a new presenter and
 * calls both providers again.
 */
package com.zenmevex.passenger.module.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.datasource.AccountRepository;

import javax.inject.Provider;

public final class DetailsPresenter_Factory implements Factory<DetailsPresenter> {
  private final MembersInjector<DetailsPresenter> membersInjector;

  private final Provider<DetailsView> viewProvider;

  private final Provider<AccountRepository> repositoryProvider;

  public DetailsPresenter_Factory(MembersInjector<DetailsPresenter> membersInjector,
      Provider<DetailsView> viewProvider,
      Provider<AccountRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<DetailsPresenter> create(MembersInjector<DetailsPresenter> membersInjector,
      Provider<DetailsView> viewProvider,
      Provider<AccountRepository> repositoryProvider) {
    return new DetailsPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }

  @Override
  public DetailsPresenter get() {
    // Construction comes first and field injection second, so the injected fields are not yet set
    // while the DetailsPresenter constructor runs.
    return
        MembersInjectors.injectMembers(
            membersInjector, new DetailsPresenter(viewProvider.get(), repositoryProvider.get()));
  }
}
