/*
 * Injects a SettingFragment. The account repository goes in through
 * AuthBaseActivityMembersInjector, then the presenter field gets a presenter from the provider.
 */
package com.zenmevex.passenger.module.setting;

import dagger.MembersInjector;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<PassengerRepository> userServiceProvider;

  private final Provider<SettingPresenter> presenterProvider;

  public SettingFragmentMembersInjector(Provider<PassengerRepository> userServiceProvider,
      Provider<SettingPresenter> presenterProvider) {
            this.userServiceProvider = userServiceProvider;
            this.presenterProvider = presenterProvider;}

  public static MembersInjector<SettingFragment> create(
      Provider<PassengerRepository> userServiceProvider,
      Provider<SettingPresenter> presenterProvider) {
            return new SettingFragmentMembersInjector(userServiceProvider, presenterProvider);}

  @Override
  public void injectMembers(SettingFragment instance) {
            // A null instance throws. With the provider SettingComponent passes, each call
            // constructs a new presenter, after the repository is set.
            Objects.requireNonNull(instance, "Cannot inject members into a null reference");
            AuthBaseActivityMembersInjector.injectAccountRepository(instance, userServiceProvider);
            instance.presenter = presenterProvider.get();
  }

  
}
