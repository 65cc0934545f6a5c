/*
 * Builds a new SendWordPresenter on every get() from the current repository and view providers,
 * then runs the members injector on it before returning it.
 */
package com.zenmevex.passenger.module.sendword;

import com.zenmevex.passenger.repository.home.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendWordPresenter_Factory implements Factory<SendWordPresenter> {
  private final MembersInjector<SendWordPresenter> membersInjector;

  private final Provider<HomeRepository> repository;

  private final Provider<SendWordView> view;

  public SendWordPresenter_Factory(
          MembersInjector<SendWordPresenter> membersInjector, Provider<HomeRepository> repository, Provider<SendWordView> view) {
    this.membersInjector = membersInjector;
    this.repository = repository;
    this.view = view;
  }

  @Override
  public SendWordPresenter get() {
    // The constructor runs before the injector, so the repositories set by injection are not yet
    // present while the constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector, new SendWordPresenter(repository.get(), view.get()));
  }

  public static Factory<SendWordPresenter> create(
          MembersInjector<SendWordPresenter> membersInjector, Provider<HomeRepository> repository, Provider<SendWordView> view) {
    return new SendWordPresenter_Factory(membersInjector, repository, view);
  }
}
