package com.zenmevex.passenger.repository.address.local;

import com.zenmevex.utils.PreferenceUtils;

public final class AddressLocalSourceFactory implements c.b.b_2<AddressLocalSource> {
  private final c.a_2<AddressLocalSource> memberInjector;

  private final d.a.a_2<PreferenceUtils> storeProvider;

  public AddressLocalSourceFactory(
      c.a_2<AddressLocalSource> memberInjector,
      d.a.a_2<PreferenceUtils> storeProvider) {
    this.memberInjector = memberInjector;
    this.storeProvider = storeProvider;
  }

  @Override
  public AddressLocalSource get() {
    return c.b.c_2.a(memberInjector, new AddressLocalSource(storeProvider.get()));
  }

  public static c.b.b_2<AddressLocalSource> create(
      c.a_2<AddressLocalSource> memberInjector,
      d.a.a_2<PreferenceUtils> storeProvider) {
    return new AddressLocalSourceFactory(memberInjector, storeProvider);
  }
}
