/*
 * Builds a MessagePresenter: each get pulls a view and two repositories from their providers,
 * calls the constructor, then has the members injector fill the base-class fields.
 */
package com.zenmevex.passenger.module.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.datasource.AccountRepository;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  /**
   * Fills BasePresenter fields after construction, since they are not constructor arguments.
   */
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<MessageView> viewProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<AccountRepository> pageSourceProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageView> viewProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<AccountRepository> pageSourceProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.pageSourceProvider = pageSourceProvider;
  }

  @Override
  public MessagePresenter get() {
    // Construction comes first and member injection second, so the constructor cannot use the
    // injected base fields. Nothing is cached, so each get returns a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessagePresenter(viewProvider.get(), repositoryProvider.get(), pageSourceProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageView> viewProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<AccountRepository> pageSourceProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new MessagePresenter_Factory(
        membersInjector, viewProvider, repositoryProvider, pageSourceProvider);
  }
}
