/*
 * Fills the injected fields of an EmergencyFragment. It sets the base-class repository through
 * AuthBaseActivityMembersInjector, then sets the presenter field from its provider. The providers
 * are given once when the component is set up, and each injectMembers() call pulls values from
 * them again.
 */
package com.zenmevex.passenger.module.security.emergency;

import com.zenmevex.passenger.common.AuthBaseActivityMembersInjector;
import com.zenmevex.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyFragmentMembersInjector implements MembersInjector<EmergencyFragment> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<EmergencyPresenter> presenterProvider;

  public EmergencyFragmentMembersInjector(
      Provider<PassengerRepository> repositoryProvider,
      Provider<EmergencyPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmergencyFragment> create(
      Provider<PassengerRepository> repositoryProvider,
      Provider<EmergencyPresenter> presenterProvider) {
      return new EmergencyFragmentMembersInjector(repositoryProvider, presenterProvider);}

  @Override
  public void injectMembers(EmergencyFragment instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseActivityMembersInjector.injectAccountRepository(instance, repositoryProvider);
      // Each injection calls get(), which through EmergencyPresenter_Factory yields a new
      // presenter.
      instance.presenter = presenterProvider.get();
  }
}
