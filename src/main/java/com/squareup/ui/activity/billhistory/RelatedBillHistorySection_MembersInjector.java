/*
 * Fills the injectable fields of a RelatedBillHistorySection from seven providers that the
 * constructor or create stores. injectMembers resolves six of them with get() and hands each value
 * to a static inject method that assigns one field. The locale provider is stored itself rather
 * than resolved, so the section reads the locale only when it asks for it. The static inject
 * methods can also be called on their own to set a single field.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.permissions.Employees;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import dagger.MembersInjector;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link RelatedBillHistorySection}.
 */
public final class RelatedBillHistorySection_MembersInjector implements MembersInjector<RelatedBillHistorySection> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<Res> resourcesProvider;
  private final Provider<Employees> employeesProvider;
  private final Provider<Locale> localeProviderProvider;
  /**
   * Wildcard-typed provider whose value is cast to BillHistoryRowFactory in
   * injectBillHistoryRowFactory.
   */
  private final Provider<?> billHistoryRowFactoryProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public RelatedBillHistorySection_MembersInjector(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resourcesProvider,
      Provider<Employees> employeesProvider,
      Provider<Locale> localeProviderProvider,
      Provider<?> billHistoryRowFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.employeesProvider = employeesProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.billHistoryRowFactoryProvider = billHistoryRowFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  public static MembersInjector<RelatedBillHistorySection> create(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resourcesProvider,
      Provider<Employees> employeesProvider,
      Provider<Locale> localeProviderProvider,
      Provider<?> billHistoryRowFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new RelatedBillHistorySection_MembersInjector(moneyFormatterProvider, resourcesProvider, employeesProvider, localeProviderProvider, billHistoryRowFactoryProvider, featuresProvider, categoryFactoryProvider);
  }

  @Override
  public void injectMembers(RelatedBillHistorySection instance) {
    // Fields are assigned in this order, so if a provider throws, the fields before it stay set
    // and the ones after it stay untouched.
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectEmployees(instance, employeesProvider.get());
    // Passes the Provider, not its value, so the section resolves the locale each time it calls
    // get rather than once here.
    injectLocaleProvider(instance, localeProviderProvider);
    injectBillHistoryRowFactory(instance, billHistoryRowFactoryProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectCategoryFactory(instance, categoryFactoryProvider.get());
  }

  /**
   * Each setter writes the field directly, so these fields must stay visible to this package.
   */
  public static void injectMoneyFormatter(RelatedBillHistorySection instance, Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectResources(RelatedBillHistorySection instance, Res resources) {
    instance.resources = resources;
  }

  public static void injectEmployees(RelatedBillHistorySection instance, Employees employees) {
    instance.employees = employees;
  }

  public static void injectLocaleProvider(RelatedBillHistorySection instance, Provider<Locale> localeProvider) {
    instance.localeProvider = localeProvider;
  }

  public static void injectBillHistoryRowFactory(RelatedBillHistorySection instance, Object billHistoryRowFactory) {
    // The value arrives as Object and is cast here; a provider that supplies another type throws
    // ClassCastException during injection.
    instance.billHistoryRowFactory = (BillHistoryRowFactory) billHistoryRowFactory;
  }

  public static void injectFeatures(RelatedBillHistorySection instance, Features features) {
    instance.features = features;
  }

  public static void injectCategoryFactory(RelatedBillHistorySection instance, CatalogModelCategoryFactory categoryFactory) {
    instance.categoryFactory = categoryFactory;
  }
}
