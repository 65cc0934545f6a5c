/*
 * Sets the injected members of a ChangeAddressFragment. The PassengerRepository goes through
 * AuthBaseActivityMembersInjector, and the presenter is taken from its provider.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class ChangeAddressFragment_MembersInjector implements MembersInjector<ChangeAddressFragment> {
  private final Provider<PassengerRepository> dataProvider;

  private final Provider<ChangeAddressPresenter> presenterProvider;

  public ChangeAddressFragment_MembersInjector(Provider<PassengerRepository> dataProvider, Provider<ChangeAddressPresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeAddressFragment> create(Provider<PassengerRepository> dataProvider, Provider<ChangeAddressPresenter> presenterProvider) {
    return new ChangeAddressFragment_MembersInjector(dataProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangeAddressFragment instance) {
    // A null target fails here with a NullPointerException before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, dataProvider);
    // As ChangeAddressPresenter_Factory.get shows, each get on this provider builds a new
    // presenter with its own view and repositories.
    instance.presenter = presenterProvider.get();
  }
}
