package com.zenmevex.passenger.repository.address.local;

import com.zenmevex.utils.PreferenceUtils;

public final class AddressLocalSourceInjector implements c.a_2<AddressLocalSource> {
  private final d.a.a_2<PreferenceUtils> storeProvider;

  public AddressLocalSourceInjector(d.a.a_2<PreferenceUtils> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public void a(AddressLocalSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = storeProvider.get();
  }

  public static c.a_2<AddressLocalSource> create(
      d.a.a_2<PreferenceUtils> storeProvider) {
    return new AddressLocalSourceInjector(storeProvider);
  }
}
