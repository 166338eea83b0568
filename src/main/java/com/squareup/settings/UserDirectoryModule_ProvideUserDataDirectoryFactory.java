/*
 * Builds the per-user data directory for injection. Each get() asks the two providers for the data
 * directory and the user id, then passes them to UserDirectoryModule.provideUserDataDirectory
 * through the static helper, which rejects a null result via
 * Preconditions.checkNotNullFromProvides. The constructor and create() only store the providers,
 * and nothing is cached between calls.
 */
package com.squareup.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class UserDirectoryModule_ProvideUserDataDirectoryFactory implements Factory<File> {
  private final Provider<File> dataDirectoryProvider;

  private final Provider<String> userIdProvider;

  public UserDirectoryModule_ProvideUserDataDirectoryFactory(
      Provider<File> dataDirectoryProvider, Provider<String> userIdProvider) {
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public File get() {
    return provideUserDataDirectory(dataDirectoryProvider.get(), userIdProvider.get());
  }

  public static UserDirectoryModule_ProvideUserDataDirectoryFactory create(
      Provider<File> dataDirectoryProvider, Provider<String> userIdProvider) {
    return new UserDirectoryModule_ProvideUserDataDirectoryFactory(
        dataDirectoryProvider, userIdProvider);
  }

  public static File provideUserDataDirectory(File dataDirectory, String userId) {
    return Preconditions.checkNotNullFromProvides(
        UserDirectoryModule.provideUserDataDirectory(dataDirectory, userId));
  }
}
