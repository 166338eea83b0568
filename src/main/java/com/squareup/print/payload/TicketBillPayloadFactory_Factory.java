/*
 * Dagger factory for TicketBillPayloadFactory. It keeps one provider per constructor parameter.
 * get() resolves eight of them on each call and passes the locale provider on unresolved, so the
 * built factory reads the locale each time fromOrder runs rather than once. create() and
 * newInstance() are static: create() wraps the providers in a new factory, and newInstance()
 * builds the payload factory straight from values.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TicketBillPayloadFactory.
 */
public final class TicketBillPayloadFactory_Factory implements Factory<TicketBillPayloadFactory> {
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<ReceiptFormatter> formatterProvider;
  private final Provider<Features> featuresProvider;
  /**
   * Passed on itself, not its value, as the constructor's localeProvider argument.
   */
  private final Provider<Locale> localeProviderProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  private final Provider<VoidCompSettings> voidCompSettingsProvider;
  private final Provider<DeviceIdProvider> deviceIdProviderProvider;
  /**
   * Supplies the posVersion string. As a bare String, only its position ties it to the right
   * parameter.
   */
  private final Provider<String> posVersionProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public TicketBillPayloadFactory_Factory(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProviderProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<String> posVersionProvider) {
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.formatterProvider = formatterProvider;
    this.featuresProvider = featuresProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.posVersionProvider = posVersionProvider;
  }

  @Override
  public TicketBillPayloadFactory get() {
    // Each call builds a new TicketBillPayloadFactory and asks each provider for a value again, so
    // the argument order must match the constructor's.
    return newInstance(resProvider.get(), settingsProvider.get(), formatterProvider.get(), featuresProvider.get(), localeProviderProvider, employeeManagementProvider.get(), voidCompSettingsProvider.get(), deviceIdProviderProvider.get(), posVersionProvider.get());
  }

  /**
   * Returns a new factory on every call, with nothing cached.
   */
  public static TicketBillPayloadFactory_Factory create(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProviderProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<String> posVersionProvider) {
    return new TicketBillPayloadFactory_Factory(resProvider, settingsProvider, formatterProvider, featuresProvider, localeProviderProvider, employeeManagementProvider, voidCompSettingsProvider, deviceIdProviderProvider, posVersionProvider);
  }

  /**
   * Takes the arguments in the constructor's order, and the locale stays a provider here too.
   */
  public static TicketBillPayloadFactory newInstance(Res res,
      AccountStatusSettings settings,
      ReceiptFormatter formatter,
      Features features,
      Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings,
      DeviceIdProvider deviceIdProvider,
      String posVersion) {
    return new TicketBillPayloadFactory(res, settings, formatter, features, localeProvider, employeeManagement, voidCompSettings, deviceIdProvider, posVersion);
  }
}
