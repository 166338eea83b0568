/*
 * Builds DeviceProfileOrLocalPaperSignatureSettings from four injected dependencies. create or the
 * constructor stores one provider per dependency, get resolves each provider and passes the
 * results to newInstance, and newInstance calls the settings constructor directly. Callers that
 * already hold the four values can call newInstance without providers.
 */
package com.squareup.papersignature;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.print.PrinterStations;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DeviceProfileOrLocalPaperSignatureSettings.
 */
public final class DeviceProfileOrLocalPaperSignatureSettings_Factory implements Factory<DeviceProfileOrLocalPaperSignatureSettings> {
  /**
   * The providers are kept unresolved, so each get asks them again and each provider's own scoping
   * decides whether instances are shared.
   */
  private final Provider<Features> featuresProvider;
  private final Provider<PrinterStations> printerStationsProvider;
  private final Provider<AccountStatusSettings> accountSettingsProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceProfileOrLocalPaperSignatureSettings_Factory(Provider<Features> featuresProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.featuresProvider = featuresProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceProfileOrLocalPaperSignatureSettings get() {
    // The providers are resolved here on every call in argument order, not when the factory is
    // built; a failing provider stops the call before any settings object exists.
    return newInstance(featuresProvider.get(), printerStationsProvider.get(), accountSettingsProvider.get(), preferencesProvider.get());
  }

  public static DeviceProfileOrLocalPaperSignatureSettings_Factory create(Provider<Features> featuresProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    // This does exactly what the public constructor does.
    return new DeviceProfileOrLocalPaperSignatureSettings_Factory(featuresProvider, printerStationsProvider, accountSettingsProvider, preferencesProvider);
  }

  public static DeviceProfileOrLocalPaperSignatureSettings newInstance(Features features,
      PrinterStations printerStations,
      AccountStatusSettings accountSettings,
      RxSharedPreferences preferences) {
    return new DeviceProfileOrLocalPaperSignatureSettings(features, printerStations, accountSettings, preferences);
  }
}
