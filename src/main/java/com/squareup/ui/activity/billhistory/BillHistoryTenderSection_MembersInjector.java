/*
 * Fills the injected fields of a BillHistoryTenderSection from ten providers. injectMembers reads
 * each provider once, in field order, and writes through one static setter per field; the setters
 * can also be called on their own. The locale provider is stored as is rather than read, so the
 * section asks it for a locale each time it needs one, while the plain locale field gets one value
 * at injection. The row factory arrives untyped and is cast when stored.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.permissions.Employees;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import dagger.MembersInjector;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link BillHistoryTenderSection}.
 */
public final class BillHistoryTenderSection_MembersInjector implements MembersInjector<BillHistoryTenderSection> {
  private final Provider<Features> featuresProvider;
  private final Provider<Res> resourcesProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;
  private final Provider<Employees> employeesProvider;
  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;
  /**
   * This is distinct from localeProvider above: that one is read once at injection, while this one
   * is handed to the section whole.
   */
  private final Provider<Locale> localeProviderProvider;
  /**
   * This provider is typed as a provider of anything; its value is checked only by the cast in
   * injectBillHistoryRowFactory.
   */
  private final Provider<?> billHistoryRowFactoryProvider;

  public BillHistoryTenderSection_MembersInjector(Provider<Features> featuresProvider,
      Provider<Res> resourcesProvider,
      Provider<Locale> localeProvider,
      Provider<Clock> clockProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Employees> employeesProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Locale> localeProviderProvider,
      Provider<?> billHistoryRowFactoryProvider) {
    this.featuresProvider = featuresProvider;
    this.resourcesProvider = resourcesProvider;
    this.localeProvider = localeProvider;
    this.clockProvider = clockProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.employeesProvider = employeesProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.billHistoryRowFactoryProvider = billHistoryRowFactoryProvider;
  }

  /**
   * Does the same as the constructor, but returns the result as the MembersInjector interface.
   */
  public static MembersInjector<BillHistoryTenderSection> create(Provider<Features> featuresProvider,
      Provider<Res> resourcesProvider,
      Provider<Locale> localeProvider,
      Provider<Clock> clockProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Employees> employeesProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Locale> localeProviderProvider,
      Provider<?> billHistoryRowFactoryProvider) {
    return new BillHistoryTenderSection_MembersInjector(featuresProvider, resourcesProvider, localeProvider, clockProvider, moneyFormatterProvider, percentageFormatterProvider, employeesProvider, passcodeEmployeeManagementProvider, localeProviderProvider, billHistoryRowFactoryProvider);
  }

  @Override
  public void injectMembers(BillHistoryTenderSection instance) {
    // Fields are set one after another. If a provider throws, the fields before it stay set and
    // the rest keep their earlier values.
    injectFeatures(instance, featuresProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectLocale(instance, localeProvider.get());
    injectClock(instance, clockProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPercentageFormatter(instance, percentageFormatterProvider.get());
    injectEmployees(instance, employeesProvider.get());
    injectPasscodeEmployeeManagement(instance, passcodeEmployeeManagementProvider.get());
    // The provider itself is passed, not a value from it, so no locale is read here.
    injectLocaleProvider(instance, localeProviderProvider);
    // A value that is not a BillHistoryRowFactory makes the cast throw ClassCastException, after
    // every other field is already set.
    injectBillHistoryRowFactory(instance, billHistoryRowFactoryProvider.get());
  }

  /**
   * Each static setter writes one field directly and does nothing else, so calling one needs no
   * injector instance.
   */
  public static void injectFeatures(BillHistoryTenderSection instance, Features features) {
    instance.features = features;
  }

  public static void injectResources(BillHistoryTenderSection instance, Res resources) {
    instance.resources = resources;
  }

  public static void injectLocale(BillHistoryTenderSection instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectClock(BillHistoryTenderSection instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectMoneyFormatter(BillHistoryTenderSection instance, Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectPercentageFormatter(BillHistoryTenderSection instance, Formatter<Percentage> percentageFormatter) {
    instance.percentageFormatter = percentageFormatter;
  }

  public static void injectEmployees(BillHistoryTenderSection instance, Employees employees) {
    instance.employees = employees;
  }

  public static void injectPasscodeEmployeeManagement(BillHistoryTenderSection instance, PasscodeEmployeeManagement passcodeEmployeeManagement) {
    instance.passcodeEmployeeManagement = passcodeEmployeeManagement;
  }

  public static void injectLocaleProvider(BillHistoryTenderSection instance, Provider<Locale> localeProvider) {
    instance.localeProvider = localeProvider;
  }

  public static void injectBillHistoryRowFactory(BillHistoryTenderSection instance, Object billHistoryRowFactory) {
    // The cast is the only type check this value gets.
    instance.billHistoryRowFactory = (BillHistoryRowFactory) billHistoryRowFactory;
  }
}
