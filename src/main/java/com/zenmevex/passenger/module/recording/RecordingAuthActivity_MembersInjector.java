/*
 * Injects two fields into RecordingAuthActivity: configRepository from the ConfigManager provider
 * and preferences from the PreferenceUtils provider. The providers are kept from construction and
 * queried only when injectMembers runs. Each injection therefore takes whatever the providers
 * return at that moment.
 */
package com.zenmevex.passenger.module.recording;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.utils.PreferenceUtils;

import java.util.Objects;

public final class RecordingAuthActivity_MembersInjector implements MembersInjector<RecordingAuthActivity> {
  private final Provider<ConfigManager> dataManagerProvider;

  private final Provider<PreferenceUtils> utilsProvider;

  public RecordingAuthActivity_MembersInjector(Provider<ConfigManager> dataManagerProvider,
      Provider<PreferenceUtils> utilsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<RecordingAuthActivity> create(
      Provider<ConfigManager> dataManagerProvider,
      Provider<PreferenceUtils> utilsProvider) {
    return new RecordingAuthActivity_MembersInjector(dataManagerProvider, utilsProvider);
  }

  @Override
  public void injectMembers(RecordingAuthActivity instance) {
    // A null activity throws here before either provider is queried, so neither field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.configRepository = dataManagerProvider.get();
    instance.sp = utilsProvider.get();
  }
}
