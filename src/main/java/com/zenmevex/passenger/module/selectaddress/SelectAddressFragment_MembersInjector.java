/*
 * Fills a SelectAddressFragment's injected fields from two providers. The repository provider
 * supplies both the base-class account repository and userSession, and the presenter provider
 * supplies presenter. create is the factory entry point, and injectMembers does the work.
 */
package com.zenmevex.passenger.module.selectaddress;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;
import javax.inject.Provider;

import java.util.Objects;

public final class SelectAddressFragment_MembersInjector implements MembersInjector<SelectAddressFragment> {
  private final Provider<PassengerRepository> dataManagerProvider;

  private final Provider<SelectAddressPresenter> presenterProvider;

  public SelectAddressFragment_MembersInjector(
      Provider<PassengerRepository> dataManagerProvider,
      Provider<SelectAddressPresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAddressFragment> create(Provider<PassengerRepository> dataManagerProvider,
      Provider<SelectAddressPresenter> presenterProvider) {
    return new SelectAddressFragment_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment instance) {
    // A null instance fails here with the given message before any provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataManagerProvider);
    instance.presenter = presenterProvider.get();
    // Calls dataManagerProvider.get again. Whether this returns the same object as the base-class
    // repository depends on that provider's scope.
    instance.userSession = dataManagerProvider.get();
  }
}
