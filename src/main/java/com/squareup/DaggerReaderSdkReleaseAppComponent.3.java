package com.squareup;
import android.content.res.Resources;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentStoreAndForwardDisabledFactory;
import com.squareup.accountstatus.AccountStatusModule;
import com.squareup.accountstatus.LegacyAccountStatusProvider;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.android.util.AndroidUtilModule_ProvideLocaleFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideResourcesFactory;
import com.squareup.catalogapi.UseFeatureFlagCatalogIntegrationController;
import com.squareup.core.location.LastBestLocationStore;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.country.DefaultSupportedCountriesProvider;
import com.squareup.location.AndroidGeoLocationMonitor;
import com.squareup.location.ValidatedLocationCacheProvider;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.text.TextModule_ProvideLongDateFormatNoYearFactory;
import com.squareup.text.TextModule_ProvideLongDateFormatterFactory;
import com.squareup.text.TextModule_ProvideShortDateFormatFactory;
import com.squareup.text.TextModule_ProvideTimeFormatFactory;
import com.squareup.text.phone.number.PhoneNumberHelperModule_Companion_ProvidePhoneNumberHelperFactory;
import com.squareup.text.phone.number.RealPhoneNumberHelperFactory;
import com.squareup.text.scrubber.PhoneNumberScrubber;
import com.squareup.time.RealCurrentTime;
import com.squareup.time.RealCurrentTimeZone;
import com.squareup.time.TimeInfoChangedMonitor;
import com.squareup.user.MerchantAccountStatusCountryCodeProvider;
import com.squareup.util.NoAppNameFormatter;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;
import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Object graph for the release app. Each private method below builds a fresh object on every call.
 * Only the Provider fields decide whether an instance is shared.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<LocationComparer> provideLocationComparerProvider;

  private Provider<LastBestLocationStore> provideLastBestLocationPersistentProvider;

  private Provider<AndroidGeoLocationMonitor> androidGeoLocationMonitorProvider;

  private Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

  private Provider<FeatureFlagFeatures> featureFlagFeaturesProvider;

  private Provider<LegacyAccountStatusProvider> legacyAccountStatusProvider;

  private Provider<AccountStatusResponse> provideStatusProvider;

  private Provider<Locale> provideLocaleProvider;

  private Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider;

  private Provider<DefaultSupportedCountriesProvider> defaultSupportedCountriesProvider;

  private Provider<Res> provideResProvider;

  private Provider<RealPhoneNumberHelperFactory> realPhoneNumberHelperFactoryProvider;

  private Provider<MerchantAccountStatusCountryCodeProvider> merchantAccountStatusCountryCodeProvider;

  private Provider<ValidatedLocationCacheProvider> validatedLocationCacheProvider;

  /**
   * The only dependency held as a module instance rather than a Provider. The application,
   * resources, locale and date formats are all read through it.
   */
  private final AppBootstrapModule appBootstrapModule;

  /**
   * Reads the id from the account status service on every call, so it follows the current status
   * rather than a value fixed at injection.
   */
  private String maybeUserIdString() {
    return AccountStatusModule.Companion.provideUserId(persistentAccountStatusServiceProvider.get());
  }

  private UseFeatureFlagCatalogIntegrationController
      useFeatureFlagCatalogIntegrationController() {
    return new UseFeatureFlagCatalogIntegrationController(featureFlagFeaturesProvider.get());
  }

  private AccountStatusSettings accountStatusSettings() {
    // The legacy provider is wrapped lazily, so it is not created until the settings first ask for
    // it. The status and locale are handed over as Providers, so they are resolved on each use
    // rather than fixed here.
    return new AccountStatusSettings(
        DoubleCheck.lazy(legacyAccountStatusProvider),
        provideStatusProvider,
        provideLocaleProvider,
        featureFlagFeaturesProvider.get(),
        useFeatureFlagCatalogIntegrationController(),
        ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentStoreAndForwardDisabledFactory.provideComSquareupPaymentStoreAndForwardDisabled());
  }

  /**
   * Like the user id, this is looked up again on each call.
   */
  private String maybeUserTokenString() {
    return AccountStatusModule.Companion.provideUserToken(persistentAccountStatusServiceProvider.get());
  }

  /**
   * Returns a new cache each time. Only the monitor, the store and the comparer come from the
   * shared Providers.
   */
  private ValidatedLocationCacheProvider validatedLocationCacheProvider() {
    return new ValidatedLocationCacheProvider(
        androidGeoLocationMonitorProvider.get(),
        provideLastBestLocationPersistentProvider.get(),
        provideLocationComparerProvider.get());
  }

  /**
   * A new instance per call, so the scrubber and the phone helper each get their own.
   */
  private MerchantAccountStatusCountryCodeProvider merchantAccountStatusCountryCodeProvider() {
    return new MerchantAccountStatusCountryCodeProvider(
        persistentAccountStatusServiceProvider.get());
  }

  private RealCurrentTimeZone realCurrentTimeZone() {
    return new RealCurrentTimeZone(timeInfoChangedMonitorProvider.get());
  }

  /**
   * Builds its own time zone, which follows the shared time-change monitor.
   */
  private RealCurrentTime realCurrentTime() {
    return new RealCurrentTime(realCurrentTimeZone());
  }

  /**
   * The application is looked up again on every call.
   */
  private Resources resources() {
    return AndroidUtilModule_ProvideResourcesFactory.provideResources(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  private DefaultSupportedCountriesProvider defaultSupportedCountriesProvider() {
    return new DefaultSupportedCountriesProvider(resources());
  }

  private NoAppNameFormatter noAppNameFormatter() {
    return new NoAppNameFormatter(provideResProvider.get());
  }

  private DateFormat shortFormDateFormat() {
    return TextModule_ProvideShortDateFormatFactory.provideShortDateFormat(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  private Locale locale() {
    return AndroidUtilModule_ProvideLocaleFactory.provideLocale(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  private PhoneNumberScrubber phoneNumberScrubber() {
    return new PhoneNumberScrubber(merchantAccountStatusCountryCodeProvider());
  }

  private DateFormat timeFormatDateFormat() {
    return TextModule_ProvideTimeFormatFactory.provideTimeFormat(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  private PhoneNumberHelper phoneNumberHelper() {
    return PhoneNumberHelperModule_Companion_ProvidePhoneNumberHelperFactory.providePhoneNumberHelper(merchantAccountStatusCountryCodeProvider(), realPhoneNumberHelperFactoryProvider.get());
  }

  private DateFormat longFormDateFormat() {
    return TextModule_ProvideLongDateFormatterFactory.provideLongDateFormatter(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  private DateFormat longFormNoYearDateFormat() {
    // Takes the locale derived from the application, unlike the other formats, which take the
    // application directly.
    return TextModule_ProvideLongDateFormatNoYearFactory.provideLongDateFormatNoYear(locale());
  }
}
