/*
 * Fills RecordingActivity's configRepository field from a ConfigManager provider. create only
 * wraps the provider. injectMembers rejects a null activity and then asks the provider for a value
 * on every call.
 */
package com.zenmevex.passenger.module.recording;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenmevex.passenger.config.ConfigManager;

import java.util.Objects;

public final class RecordingActivity_MembersInjector implements MembersInjector<RecordingActivity> {
  private final Provider<ConfigManager> dataManagerProvider;

  public RecordingActivity_MembersInjector(Provider<ConfigManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RecordingActivity> create(
      Provider<ConfigManager> dataManagerProvider) {
    return new RecordingActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RecordingActivity instance) {
    // Fails fast with NullPointerException instead of assigning into a null target.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.configRepository = dataManagerProvider.get();
  }
}
