package com.squareup.log;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. The user id Provider itself is handed on, so the logger reads the id each time
 * it is asked for flags; the Features are resolved once per get().
 */
public final class MaybeAccountFeatureFlagsForLogs_Factory
    implements Factory<MaybeAccountFeatureFlagsForLogs> {
  private final Provider<String> userIdProvider;

  private final Provider<Features> featuresProvider;

  public MaybeAccountFeatureFlagsForLogs_Factory(Provider<String> userIdProvider,
      Provider<Features> featuresProvider) {
    this.userIdProvider = userIdProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public MaybeAccountFeatureFlagsForLogs get() {
    return newInstance(userIdProvider, featuresProvider.get());
  }

  public static MaybeAccountFeatureFlagsForLogs_Factory create(Provider<String> userIdProvider,
      Provider<Features> featuresProvider) {
    return new MaybeAccountFeatureFlagsForLogs_Factory(userIdProvider, featuresProvider);
  }

  public static MaybeAccountFeatureFlagsForLogs newInstance(Provider<String> userId,
      Features features) {
    return new MaybeAccountFeatureFlagsForLogs(userId, features);
  }
}
