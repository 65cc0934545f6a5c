/*
 * Dagger members injector that assigns prefs on an existing AddressLocalSource from its provider.
 * It can reach that field only because the field is package-private and this class shares its
 * package.
 */
package com.zenmevex.passenger.repository.address.local;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.zenmevex.utils.PreferenceUtils;

public final class AddressLocalSourceInjector implements MembersInjector<AddressLocalSource> {
  private final Provider<PreferenceUtils> storeProvider;

  public AddressLocalSourceInjector(Provider<PreferenceUtils> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(AddressLocalSource instance) {
    // A null instance fails fast, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = storeProvider.get();
  }

  public static MembersInjector<AddressLocalSource> create(
      Provider<PreferenceUtils> storeProvider) {
    return new AddressLocalSourceInjector(storeProvider);
  }
}
