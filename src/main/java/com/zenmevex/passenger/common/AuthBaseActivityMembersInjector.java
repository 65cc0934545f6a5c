/*
 * Sets AuthBaseActivity's package-private passengerRepository field from a provider, with one get
 * per injection.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.repository.PassengerRepository;

import javax.inject.Provider;

public final class AuthBaseActivityMembersInjector {

  private AuthBaseActivityMembersInjector() {}

  public static void injectAccountRepository(
      AuthBaseActivity instance, Provider<PassengerRepository> passengerRepositoryProvider) {
    instance.passengerRepository = passengerRepositoryProvider.get();
  }
}
