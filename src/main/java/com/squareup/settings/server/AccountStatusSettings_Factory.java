/*
 * Builds AccountStatusSettings from six providers, resolving them at three different times. The
 * account status provider is wrapped in a Lazy, so it is resolved only when the settings first use
 * it. The status and locale providers are handed over unresolved, so the settings can read them
 * whenever they need them. Features, the catalog integration controller and the store-and-forward
 * setting are resolved once per get() and fixed for that instance.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.payment.StoreAndForwardEnabledSetting;
import com.squareup.server.account.status.AccountStatusResponse;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class AccountStatusSettings_Factory implements Factory<AccountStatusSettings> {
  /**
   * Despite its name this holds a plain Provider; get() turns it into a Lazy for each new settings
   * object.
   */
  private final Provider<AccountStatusProvider> lazyAccountStatusProvider;
  private final Provider<AccountStatusResponse> statusProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;
  private final Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledSettingProvider;

  public AccountStatusSettings_Factory(Provider<AccountStatusProvider> lazyAccountStatusProvider,
      Provider<AccountStatusResponse> statusProvider, Provider<Locale> localeProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledSettingProvider) {
    this.lazyAccountStatusProvider = lazyAccountStatusProvider;
    this.statusProvider = statusProvider;
    this.localeProvider = localeProvider;
    this.featuresProvider = featuresProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.storeAndForwardEnabledSettingProvider = storeAndForwardEnabledSettingProvider;
  }

  @Override
  public AccountStatusSettings get() {
    // DoubleCheck.lazy caches the first value it resolves, but a fresh Lazy is made on every
    // get(), so two settings objects do not share that cached value.
    return newInstance(DoubleCheck.lazy(lazyAccountStatusProvider), statusProvider, localeProvider,
        featuresProvider.get(), catalogIntegrationControllerProvider.get(),
        storeAndForwardEnabledSettingProvider.get());
  }

  public static AccountStatusSettings_Factory create(
      Provider<AccountStatusProvider> lazyAccountStatusProvider,
      Provider<AccountStatusResponse> statusProvider, Provider<Locale> localeProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledSettingProvider) {
    return new AccountStatusSettings_Factory(lazyAccountStatusProvider, statusProvider,
        localeProvider, featuresProvider, catalogIntegrationControllerProvider,
        storeAndForwardEnabledSettingProvider);
  }

  /**
   * Takes the Lazy and the two providers as they are, so the graph can build the settings with
   * values it has already resolved.
   */
  public static AccountStatusSettings newInstance(Lazy<AccountStatusProvider> lazyAccountStatus,
      Provider<AccountStatusResponse> statusProvider, Provider<Locale> localeProvider,
      Features features, CatalogIntegrationController catalogIntegrationController,
      StoreAndForwardEnabledSetting storeAndForwardEnabledSetting) {
    return new AccountStatusSettings(lazyAccountStatus, statusProvider, localeProvider, features,
        catalogIntegrationController, storeAndForwardEnabledSetting);
  }
}
