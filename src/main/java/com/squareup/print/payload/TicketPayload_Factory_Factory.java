/*
 * Supplies TicketPayload.Factory instances to Dagger by keeping one javax Provider for each
 * constructor dependency. Each get call resolves those providers and builds a fresh Factory. The
 * locale dependency is the exception: its Provider itself is handed on, so the Factory reads the
 * locale while it builds item sections instead of once here. The static create and newInstance
 * helpers let callers build the provider wrapper, or the Factory directly, with the same argument
 * order.
 */
package com.squareup.print.payload;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.money.MoneyFormatter;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the graph calls get whenever it needs a
 * TicketPayload.Factory.
 */
public final class TicketPayload_Factory_Factory implements Factory<TicketPayload.Factory> {
  private final Provider<ReceiptFormatter> formatterProvider;

  private final Provider<Preference<String>> deviceNameSettingProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public TicketPayload_Factory_Factory(
      Provider<ReceiptFormatter> formatterProvider,
      Provider<Preference<String>> deviceNameSettingProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.formatterProvider = formatterProvider;
    this.deviceNameSettingProvider = deviceNameSettingProvider;
    this.featuresProvider = featuresProvider;
    this.localeProvider = localeProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public TicketPayload.Factory get() {
    // No caching: every call yields a new Factory. The argument order matches the Factory
    // constructor, which takes phoneNumberHelper before moneyFormatter.
    return newInstance(formatterProvider.get(), deviceNameSettingProvider.get(), featuresProvider.get(), localeProvider, employeeManagementProvider.get(), settingsProvider.get(), resProvider.get(), phoneNumberHelperProvider.get(), moneyFormatterProvider.get());
  }

  public static TicketPayload_Factory_Factory create(
      Provider<ReceiptFormatter> formatterProvider,
      Provider<Preference<String>> deviceNameSettingProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new TicketPayload_Factory_Factory(formatterProvider, deviceNameSettingProvider, featuresProvider, localeProvider, employeeManagementProvider, settingsProvider, resProvider, phoneNumberHelperProvider, moneyFormatterProvider);
  }

  /**
   * Builds a Factory from dependencies that are already resolved, without going through any stored
   * provider.
   */
  public static TicketPayload.Factory newInstance(ReceiptFormatter formatter,
      Preference<String> deviceNameSetting, Features features, Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement, AccountStatusSettings settings, Res res,
      PhoneNumberHelper phoneNumberHelper, MoneyFormatter moneyFormatter) {
    return new TicketPayload.Factory(formatter, deviceNameSetting, features, localeProvider, employeeManagement, settings, res, phoneNumberHelper, moneyFormatter);
  }
}
