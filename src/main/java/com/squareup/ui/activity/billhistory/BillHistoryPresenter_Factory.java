/*
 * Builds BillHistoryPresenter from twenty-three providers, one for each constructor parameter. The
 * constructor only stores the providers. get resolves them into values in a single call and passes
 * them on in the constructor's order. The static create and newInstance split those two steps, one
 * needing no factory instance and the other needing no providers. Whether two presenters share a
 * dependency depends on the scope of the provider handed in for it.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.print.PrinterStations;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.RateFormatter;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new BillHistoryPresenter.
 */
public final class BillHistoryPresenter_Factory implements Factory<BillHistoryPresenter> {
  /**
   * There is one field per presenter dependency, declared in the constructor's order.
   */
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider;
  /**
   * Wildcard types such as ? extends Features let a provider of a subtype be passed in; get reads
   * its value as the declared type.
   */
  private final Provider<? extends Features> featuresProvider;
  /**
   * The name doubles Provider because the presenter's own parameter is itself a Provider of
   * Locale.
   */
  private final Provider<Locale> localeProviderProvider;
  private final Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider;
  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;
  private final Provider<BillHistoryRowFactory> rowFactoryProvider;
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;
  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;
  private final Provider<RateFormatter> rateFormatterProvider;
  private final Provider<? extends PrinterStations> printerStationsProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<LoyaltySettings> loyaltySettingsProvider;
  private final Provider<ExchangesHost> exchangesHostProvider;
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;
  private final Provider<TenderWithCustomerInfoCache> tenderWithCustomerInfoCacheProvider;
  private final Provider<BillHistoryAnalytics> analyticsProvider;
  /**
   * Flow is resolved once per get and kept by the presenter, so a presenter built earlier keeps
   * the Flow it got then.
   */
  private final Provider<Flow> flowProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;
  /**
   * The currency code is read at each get, so a presenter built later receives whatever this
   * provider returns at that time.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;
  /**
   * The type alone names no particular string; which string arrives depends on the binding the
   * caller wires into this slot.
   */
  private final Provider<String> unitTokenProvider;

  /**
   * The providers are only stored here; none is called until get, so building the factory resolves
   * no dependency.
   */
  public BillHistoryPresenter_Factory(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider,
      Provider<? extends Features> featuresProvider,
      Provider<Locale> localeProviderProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<BillHistoryRowFactory> rowFactoryProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<TenderWithCustomerInfoCache> tenderWithCustomerInfoCacheProvider,
      Provider<BillHistoryAnalytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<String> unitTokenProvider) {
    // Each provider goes into a final field of the same name and is kept for the factory's life.
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardCheckBalanceStarterProvider = giftCardCheckBalanceStarterProvider;
    this.featuresProvider = featuresProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.rowFactoryProvider = rowFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.clockProvider = clockProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.exchangesHostProvider = exchangesHostProvider;
    this.rolodexProvider = rolodexProvider;
    this.tenderWithCustomerInfoCacheProvider = tenderWithCustomerInfoCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  /**
   * Each call builds a new presenter; the factory holds no presenter between calls.
   */
  @Override
  public BillHistoryPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in parameter order, from
    // res to unitToken. The locale provider is passed as is, not called, so the presenter reads
    // the locale later, when it needs it. If any provider throws, no presenter is built and the
    // exception leaves get.
    return newInstance(resProvider.get(), settingsProvider.get(), giftCardCheckBalanceStarterProvider.get(), featuresProvider.get(), localeProviderProvider, countryCodeProviderProvider.get(), tileAppearanceSettingsProvider.get(), rowFactoryProvider.get(), moneyFormatterProvider.get(), percentageFormatterProvider.get(), pointsTermsFormatterProvider.get(), rateFormatterProvider.get(), printerStationsProvider.get(), clockProvider.get(), loyaltySettingsProvider.get(), exchangesHostProvider.get(), rolodexProvider.get(), tenderWithCustomerInfoCacheProvider.get(), analyticsProvider.get(), flowProvider.get(), browserLauncherProvider.get(), currencyCodeProvider.get(), unitTokenProvider.get());
  }

  /**
   * This does the same as the constructor under a static name and adds nothing to the stored
   * providers.
   */
  public static BillHistoryPresenter_Factory create(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider,
      Provider<? extends Features> featuresProvider,
      Provider<Locale> localeProviderProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<BillHistoryRowFactory> rowFactoryProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<TenderWithCustomerInfoCache> tenderWithCustomerInfoCacheProvider,
      Provider<BillHistoryAnalytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<String> unitTokenProvider) {
    // Passes the providers on unchanged and in the same order; nothing is resolved here.
    return new BillHistoryPresenter_Factory(resProvider, settingsProvider, giftCardCheckBalanceStarterProvider, featuresProvider, localeProviderProvider, countryCodeProviderProvider, tileAppearanceSettingsProvider, rowFactoryProvider, moneyFormatterProvider, percentageFormatterProvider, pointsTermsFormatterProvider, rateFormatterProvider, printerStationsProvider, clockProvider, loyaltySettingsProvider, exchangesHostProvider, rolodexProvider, tenderWithCustomerInfoCacheProvider, analyticsProvider, flowProvider, browserLauncherProvider, currencyCodeProvider, unitTokenProvider);
  }

  /**
   * Takes ready values instead of providers, except for the locale, which stays a Provider. A
   * caller can build a presenter directly with it, and get uses it after resolving each provider
   * once.
   */
  public static BillHistoryPresenter newInstance(Res res,
      AccountStatusSettings settings,
      GiftCardCheckBalanceStarter giftCardCheckBalanceStarter,
      Features features,
      Provider<Locale> localeProvider,
      MerchantCountryCodeProvider countryCodeProvider,
      TileAppearanceSettings tileAppearanceSettings,
      BillHistoryRowFactory rowFactory,
      Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter,
      PointsTermsFormatter pointsTermsFormatter,
      RateFormatter rateFormatter,
      PrinterStations printerStations,
      Clock clock,
      LoyaltySettings loyaltySettings,
      ExchangesHost exchangesHost,
      RolodexServiceHelper rolodex,
      TenderWithCustomerInfoCache tenderWithCustomerInfoCache,
      BillHistoryAnalytics analytics,
      Flow flow,
      BrowserLauncher browserLauncher,
      CurrencyCode currencyCode,
      String unitToken) {
    // Hands the values straight to the constructor in the same positions, with no conversion in
    // between.
    return new BillHistoryPresenter(res, settings, giftCardCheckBalanceStarter, features, localeProvider, countryCodeProvider, tileAppearanceSettings, rowFactory, moneyFormatter, percentageFormatter, pointsTermsFormatter, rateFormatter, printerStations, clock, loyaltySettings, exchangesHost, rolodex, tenderWithCustomerInfoCache, analytics, flow, browserLauncher, currencyCode, unitToken);
  }
}
