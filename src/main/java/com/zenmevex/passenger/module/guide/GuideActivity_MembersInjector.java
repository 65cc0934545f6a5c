/*
 * Fills the preferenceStore field of a GuideActivity from a provider given at construction. The
 * field is package-private, so this class in the same package can assign it directly.
 */
package com.zenmevex.passenger.module.guide;

import com.zenmevex.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<PreferenceUtils> preferenceStoreProvider;

  public GuideActivity_MembersInjector(Provider<PreferenceUtils> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<PreferenceUtils> preferenceStoreProvider) {
    return new GuideActivity_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // A null target fails at once with NullPointerException instead of a later, less clear
    // failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once for each injection.
    instance.preferenceStore = preferenceStoreProvider.get();
  }
}
