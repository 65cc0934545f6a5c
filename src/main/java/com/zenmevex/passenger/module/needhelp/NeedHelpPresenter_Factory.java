/*
 * Creates NeedHelpPresenter instances. It holds one provider per constructor argument and calls
 * each of them on every get(). It passes the results to the constructor in a fixed order, then
 * runs the members injector on the new object before returning it. Nothing is cached, so every
 * get() yields a new presenter.
 */
package com.zenmevex.passenger.module.needhelp;

import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NeedHelpPresenter_Factory implements Factory<NeedHelpPresenter> {
  /**
   * Fills the BasePresenter-level fields after construction, because those fields are not
   * constructor parameters.
   */
  private final MembersInjector<NeedHelpPresenter> membersInjector;
  private final Provider<NeedHelpView> viewProvider;
  private final Provider<HomeRepository> tagRepositoryProvider;
  private final Provider<OrderRepository> commentRepositoryProvider;
  private final Provider<ConfigManager> sessionProvider;
  private final Provider<CarpoolRepository> fileRepositoryProvider;
  private final Provider<PassengerRepository> accountProvider;

  public NeedHelpPresenter_Factory(MembersInjector<NeedHelpPresenter> membersInjector, Provider<NeedHelpView> viewProvider, Provider<HomeRepository> tagRepositoryProvider, Provider<OrderRepository> commentRepositoryProvider, Provider<ConfigManager> sessionProvider, Provider<CarpoolRepository> fileRepositoryProvider, Provider<PassengerRepository> accountProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static entry used by the component. It only stores the providers, so none of them is called
   * until get().
   */
  public static Factory<NeedHelpPresenter> create(MembersInjector<NeedHelpPresenter> membersInjector, Provider<NeedHelpView> viewProvider, Provider<HomeRepository> tagRepositoryProvider, Provider<OrderRepository> commentRepositoryProvider, Provider<ConfigManager> sessionProvider, Provider<CarpoolRepository> fileRepositoryProvider, Provider<PassengerRepository> accountProvider) {
    return new NeedHelpPresenter_Factory(membersInjector, viewProvider, tagRepositoryProvider, commentRepositoryProvider, sessionProvider, fileRepositoryProvider, accountProvider);
  }

  @Override
  public NeedHelpPresenter get() {
    // Providers are called left to right in constructor order. MembersInjectors.injectMembers runs
    // the injector on the instance and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new NeedHelpPresenter(viewProvider.get(), tagRepositoryProvider.get(), commentRepositoryProvider.get(), sessionProvider.get(), fileRepositoryProvider.get(), accountProvider.get()));
  }
}
