/*
 * Builds BillHistoryRowFactory instances for dependency injection from ten providers, one per
 * constructor argument. The factory holds the providers from construction. Each get() asks every
 * provider for a value and passes the ten values, in constructor order, to newInstance, which
 * calls the constructor. The static create builds the factory from the same providers, and
 * newInstance lets a caller skip the providers and pass ready values. Nothing is cached, so two
 * get() calls give two row factories.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BillHistoryRowFactory.
 */
public final class BillHistoryRowFactory_Factory implements Factory<BillHistoryRowFactory> {
  private final Provider<ItemPhoto.Factory> itemPhotosProvider;
  /**
   * The two percentage-formatter providers have the same type, so only their position tells them
   * apart. The second feeds the constructor parameter marked for tax percentages. Swapping them
   * here, in create or in get would format tax rates with the plain formatter and discount rates
   * with the tax one.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;
  private final Provider<Formatter<Percentage>> taxPercentageFormatterProvider;
  /**
   * The wildcard lets a provider of any Formatter<Money> subtype be passed in; get() still hands
   * the constructor a Formatter<Money>. The same holds for the employee-management and
   * country-code providers.
   */
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<PerUnitFormatter> perUnitFormatterProvider;
  private final Provider<? extends PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;
  private final Provider<Res> resProvider;
  private final Provider<VoidCompSettings> voidCompSettingsProvider;
  private final Provider<BillHistoryEntryRow.Factory> rowsProvider;
  private final Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider;

  public BillHistoryRowFactory_Factory(Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxPercentageFormatterProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<? extends PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillHistoryEntryRow.Factory> rowsProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider) {
    this.itemPhotosProvider = itemPhotosProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxPercentageFormatterProvider = taxPercentageFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.resProvider = resProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.rowsProvider = rowsProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
  }

  @Override
  public BillHistoryRowFactory get() {
    // Each provider is called once per get(), in constructor order. A provider that builds a new
    // object each time gives each row factory its own copy, and one that returns the same object
    // shares it. A provider that throws stops the build before any row factory exists.
    return newInstance(itemPhotosProvider.get(), percentageFormatterProvider.get(), taxPercentageFormatterProvider.get(), moneyFormatterProvider.get(), perUnitFormatterProvider.get(), passcodeEmployeeManagementProvider.get(), resProvider.get(), voidCompSettingsProvider.get(), rowsProvider.get(), countryCodeProviderProvider.get());
  }

  /**
   * Does the same as the constructor, with the same ten providers in the same order.
   */
  public static BillHistoryRowFactory_Factory create(Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxPercentageFormatterProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<? extends PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<BillHistoryEntryRow.Factory> rowsProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider) {
    return new BillHistoryRowFactory_Factory(itemPhotosProvider, percentageFormatterProvider, taxPercentageFormatterProvider, moneyFormatterProvider, perUnitFormatterProvider, passcodeEmployeeManagementProvider, resProvider, voidCompSettingsProvider, rowsProvider, countryCodeProviderProvider);
  }

  /**
   * Builds a row factory directly from values, with no providers involved. The argument order
   * matches the row factory's constructor, so the two percentage formatters must be passed plain
   * first, tax second.
   */
  public static BillHistoryRowFactory newInstance(ItemPhoto.Factory itemPhotos,
      Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> taxPercentageFormatter,
      Formatter<Money> moneyFormatter,
      PerUnitFormatter perUnitFormatter,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      Res res,
      VoidCompSettings voidCompSettings,
      BillHistoryEntryRow.Factory rows,
      MerchantCountryCodeProvider countryCodeProvider) {
    return new BillHistoryRowFactory(itemPhotos, percentageFormatter, taxPercentageFormatter, moneyFormatter, perUnitFormatter, passcodeEmployeeManagement, res, voidCompSettings, rows, countryCodeProvider);
  }
}
