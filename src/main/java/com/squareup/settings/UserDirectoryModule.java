package com.squareup.settings;

import com.squareup.user.Users;

import dagger.Provides;

import java.io.File;

/**
 * This module doesn't provide a user id, it only provides the user data directory based on whatever
 * is provided.
 */
@dagger.Module
public class UserDirectoryModule {
  /**
   * Static, so Dagger can call it without a module instance. The directory is derived from
   * whichever user id is bound.
   */
  @Provides public static File provideUserDataDirectory(File dataDirectory, String userId) {
    return Users.getUserDirectory(dataDirectory, userId);
  }
}
