/*
 * Each get builds a new ChangeAddressPresenter. The view and both repositories come from their
 * providers and go to the constructor, and then the members injector adds the remaining
 * dependencies.
 */
package com.zenmevex.passenger.module.setting.changeaddress;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class ChangeAddressPresenter_Factory implements Factory<ChangeAddressPresenter> {
  /**
   * This injector runs on the finished object; see ChangeAddressPresenter_MembersInjector.
   */
  private final MembersInjector<ChangeAddressPresenter> membersInjector;

  private final Provider<ChangeAddressView> viewProvider;

  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<PassengerRepository> configProvider;

  public ChangeAddressPresenter_Factory(MembersInjector<ChangeAddressPresenter> membersInjector, Provider<ChangeAddressView> viewProvider, Provider<AddressRepository> repositoryProvider, Provider<PassengerRepository> configProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  public static Factory<ChangeAddressPresenter> create(MembersInjector<ChangeAddressPresenter> membersInjector, Provider<ChangeAddressView> viewProvider, Provider<AddressRepository> repositoryProvider, Provider<PassengerRepository> configProvider) {
    return new ChangeAddressPresenter_Factory(membersInjector, viewProvider, repositoryProvider, configProvider);
  }

  @Override
  public ChangeAddressPresenter get() {
    // Constructor arguments are resolved first, in the order view, address repository, passenger
    // repository. Member injection happens only after the object exists, so the constructor cannot
    // rely on the injected members.
    return MembersInjectors.injectMembers(membersInjector, new ChangeAddressPresenter(viewProvider.get(), repositoryProvider.get(), configProvider.get()));
  }
}
