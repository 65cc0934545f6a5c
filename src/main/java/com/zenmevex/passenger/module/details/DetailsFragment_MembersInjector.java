/*
 * Fills the two injected members of a DetailsFragment: the inherited repository field through
 * AuthBaseActivityMembersInjector and the presenter field directly. The presenter provider is
 * asked once per injectMembers call, so each injection gets a new presenter from
 * DetailsPresenter_Factory.
 */
package com.zenmevex.passenger.module.details;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<PassengerRepository> apiProvider;

  private final Provider<DetailsPresenter> presenterProvider;

  public DetailsFragment_MembersInjector(Provider<PassengerRepository> apiProvider,
      Provider<DetailsPresenter> presenterProvider) {
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailsFragment> create(Provider<PassengerRepository> apiProvider,
      Provider<DetailsPresenter> presenterProvider) {
    return new DetailsFragment_MembersInjector(apiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // A null fragment fails with NullPointerException before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The inherited field is set before the fragment's own presenter field.
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, apiProvider);
    instance.presenter = presenterProvider.get();
  }
}
