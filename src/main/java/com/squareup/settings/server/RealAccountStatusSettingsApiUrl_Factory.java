/*
 * Builds RealAccountStatusSettingsApiUrl for Dagger: create() keeps the account status provider,
 * and each get() passes that provider itself to newInstance(), not a status read from it, so the
 * built instance reads the current status on each getApiUrl() call.
 */
package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealAccountStatusSettingsApiUrl_Factory implements Factory<RealAccountStatusSettingsApiUrl> {
  private final Provider<AccountStatusResponse> statusProvider;

  public RealAccountStatusSettingsApiUrl_Factory(Provider<AccountStatusResponse> statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override
  public RealAccountStatusSettingsApiUrl get() {
    return newInstance(statusProvider);
  }

  public static RealAccountStatusSettingsApiUrl_Factory create(Provider<AccountStatusResponse> statusProvider) {
    return new RealAccountStatusSettingsApiUrl_Factory(statusProvider);
  }

  public static RealAccountStatusSettingsApiUrl newInstance(Provider<AccountStatusResponse> statusProvider) {
    return new RealAccountStatusSettingsApiUrl(statusProvider);
  }
}
