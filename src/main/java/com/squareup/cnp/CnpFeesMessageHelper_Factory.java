/*
 * Supplies CnpFeesMessageHelper to Dagger from five providers, one per constructor argument.
 * create() only stores the providers. get() asks every provider for a value on each call and hands
 * the values, in constructor order, to newInstance, which calls the constructor. Nothing is cached
 * here, so each get() builds a new helper, though the values it receives are whatever the
 * providers return at that moment.
 */
package com.squareup.cnp;

import android.app.Application;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.RateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new CnpFeesMessageHelper.
 */
public final class CnpFeesMessageHelper_Factory implements Factory<CnpFeesMessageHelper> {
  private final Provider<Application> applicationProvider;
  /**
   * The wildcard accepts a provider of any Features subtype; the value is passed on as Features.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<RateFormatter> rateFormatterProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<LinkSpanDataHelper> linkSpanDataHelperProvider;

  public CnpFeesMessageHelper_Factory(Provider<Application> applicationProvider,
      Provider<? extends Features> featuresProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.featuresProvider = featuresProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.linkSpanDataHelperProvider = linkSpanDataHelperProvider;
  }

  @Override
  public CnpFeesMessageHelper get() {
    // The argument order must match newInstance and the constructor: application, features,
    // rateFormatter, settings, linkSpanDataHelper. Because the providers are read here, a helper
    // holds the values current at its own get() call.
    return newInstance(applicationProvider.get(), featuresProvider.get(), rateFormatterProvider.get(), settingsProvider.get(), linkSpanDataHelperProvider.get());
  }

  public static CnpFeesMessageHelper_Factory create(Provider<Application> applicationProvider,
      Provider<? extends Features> featuresProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider) {
    return new CnpFeesMessageHelper_Factory(applicationProvider, featuresProvider, rateFormatterProvider, settingsProvider, linkSpanDataHelperProvider);
  }

  /**
   * Builds a helper from values the caller already has, without the providers; get() ends in the
   * same constructor call.
   */
  public static CnpFeesMessageHelper newInstance(Application application,
      Features features,
      RateFormatter rateFormatter,
      AccountStatusSettings settings,
      LinkSpanDataHelper linkSpanDataHelper) {
    return new CnpFeesMessageHelper(application, features, rateFormatter, settings, linkSpanDataHelper);
  }
}
