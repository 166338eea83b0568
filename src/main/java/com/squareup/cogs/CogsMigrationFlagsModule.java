package com.squareup.cogs;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.CogsMigrationFlags;

import dagger.Module;
import dagger.Provides;

/** Which catalog types move to Connect V2 objects, from the account's feature flags. */
@Module
public abstract class CogsMigrationFlagsModule {
  @Provides static CogsMigrationFlags provideCogsMigrationFlags(
      AccountStatusSettings accountStatusSettings) {
    return new CogsMigrationFlags(accountStatusSettings.shouldUseConnectCategories());
  }
}
