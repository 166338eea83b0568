/*
 * Creates HistoricalReceiptPayloadFactory instances for dependency injection through Dagger's
 * Factory interface. One Provider is held per constructor argument, and get() resolves them in
 * constructor order and calls newInstance. Each get() therefore builds a new factory from the
 * values the providers return at that moment. The locale provider is passed through unresolved
 * because the constructor takes a Provider<Locale>, which leaves the locale to be read each time a
 * payload is built. create and newInstance are static entry points for wiring code and for direct
 * construction.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so the object graph can ask it for a
 * HistoricalReceiptPayloadFactory; it keeps no state beyond the providers.
 */
public final class HistoricalReceiptPayloadFactory_Factory
    implements Factory<HistoricalReceiptPayloadFactory> {
  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ReceiptFormatter> formatterProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Stays a Provider all the way into the built factory, which calls get() on it each time
   * createPayload runs.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<TipSectionFactory> tipSectionFactoryProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider;

  /**
   * Supplies the device id source that the built factory hands to the footer section.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Supplies the POS version string that the built factory passes to the footer section.
   */
  private final Provider<String> posVersionProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public HistoricalReceiptPayloadFactory_Factory(
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProvider,
      Provider<TipSectionFactory> tipSectionFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<String> posVersionProvider) {
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.formatterProvider = formatterProvider;
    this.featuresProvider = featuresProvider;
    this.localeProvider = localeProvider;
    this.tipSectionFactoryProvider = tipSectionFactoryProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.barcodeOnReceiptSettingsProvider = barcodeOnReceiptSettingsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.posVersionProvider = posVersionProvider;
  }

  /**
   * Resolves every provider except the locale one and builds a new factory; the argument order
   * mirrors the HistoricalReceiptPayloadFactory constructor, so adding or moving a dependency must
   * be done in both places.
   */
  @Override
  public HistoricalReceiptPayloadFactory get() {
    return newInstance(
        resProvider.get(),
        settingsProvider.get(),
        formatterProvider.get(),
        featuresProvider.get(),
        localeProvider,
        tipSectionFactoryProvider.get(),
        paperSignatureSettingsProvider.get(),
        employeeManagementProvider.get(),
        voidCompSettingsProvider.get(),
        percentageFormatterProvider.get(),
        taxFormatterProvider.get(),
        phoneNumbersProvider.get(),
        moneyFormatterProvider.get(),
        barcodeOnReceiptSettingsProvider.get(),
        deviceIdProvider.get(),
        posVersionProvider.get());
  }

  /**
   * Static way to obtain this factory from the sixteen providers; it only forwards them to the
   * constructor in the same order.
   */
  public static HistoricalReceiptPayloadFactory_Factory create(
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProvider,
      Provider<TipSectionFactory> tipSectionFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<String> posVersionProvider) {
    return new HistoricalReceiptPayloadFactory_Factory(
        resProvider,
        settingsProvider,
        formatterProvider,
        featuresProvider,
        localeProvider,
        tipSectionFactoryProvider,
        paperSignatureSettingsProvider,
        employeeManagementProvider,
        voidCompSettingsProvider,
        percentageFormatterProvider,
        taxFormatterProvider,
        phoneNumbersProvider,
        moneyFormatterProvider,
        barcodeOnReceiptSettingsProvider,
        deviceIdProvider,
        posVersionProvider);
  }

  /**
   * Builds a HistoricalReceiptPayloadFactory directly from already resolved values; get() uses it,
   * and so can callers that already hold the dependencies.
   */
  public static HistoricalReceiptPayloadFactory newInstance(
      Res res,
      AccountStatusSettings settings,
      ReceiptFormatter formatter,
      Features features,
      Provider<Locale> localeProvider,
      TipSectionFactory tipSectionFactory,
      PaperSignatureSettings paperSignatureSettings,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> pretty,
      PhoneNumberHelper phoneNumbers,
      Formatter<Money> moneyFormatter,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings,
      DeviceIdProvider deviceIdProvider,
      String posVersion) {
    return new HistoricalReceiptPayloadFactory(
        res,
        settings,
        formatter,
        features,
        localeProvider,
        tipSectionFactory,
        paperSignatureSettings,
        employeeManagement,
        voidCompSettings,
        percentageFormatter,
        pretty,
        phoneNumbers,
        moneyFormatter,
        barcodeOnReceiptSettings,
        deviceIdProvider,
        posVersion);
  }
}
