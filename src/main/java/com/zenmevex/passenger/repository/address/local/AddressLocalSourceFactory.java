/*
 * Dagger factory that constructs AddressLocalSource with a PreferenceUtils from its provider and
 * then runs the given members injector on the new instance.
 */
package com.zenmevex.passenger.repository.address.local;

import javax.inject.Provider;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;
import com.zenmevex.utils.PreferenceUtils;

public final class AddressLocalSourceFactory implements Factory<AddressLocalSource> {
  private final MembersInjector<AddressLocalSource> memberInjector;

  private final Provider<PreferenceUtils> storeProvider;

  public AddressLocalSourceFactory(
      MembersInjector<AddressLocalSource> memberInjector,
      Provider<PreferenceUtils> storeProvider) {
    this.memberInjector = memberInjector;
    this.storeProvider = storeProvider;
  }

  @Override
  public AddressLocalSource get() {
    // Construction runs before member injection, so any field the injector sets, such as prefs,
    // replaces the value the constructor assigned.
    return MembersInjectors.injectMembers(memberInjector, new AddressLocalSource(storeProvider.get()));
  }

  public static Factory<AddressLocalSource> create(
      MembersInjector<AddressLocalSource> memberInjector,
      Provider<PreferenceUtils> storeProvider) {
    return new AddressLocalSourceFactory(memberInjector, storeProvider);
  }
}
