/*
 * Builds CustomerInvoiceCoordinator instances for Dagger from five providers. The constructor and
 * the static create both just store the providers. get() draws one value from each, in constructor
 * order, and passes them to newInstance, which calls the coordinator's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.text.DateFormat;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new CustomerInvoiceCoordinator.
 */
public final class CustomerInvoiceCoordinator_Factory implements Factory<CustomerInvoiceCoordinator> {
  private final Provider<CustomerInvoiceScreen.Runner> runnerProvider;
  private final Provider<Res> resProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<DateFormat> dateFormatProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public CustomerInvoiceCoordinator_Factory(Provider<CustomerInvoiceScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public CustomerInvoiceCoordinator get() {
    // Calls each provider once per get(). The arguments line up by position with
    // CustomerInvoiceCoordinator's constructor (runner, res, money formatter, date format, thread
    // enforcer), so reordering either side means reordering both.
    return newInstance(runnerProvider.get(), resProvider.get(), moneyFormatterProvider.get(), dateFormatProvider.get(), threadEnforcerProvider.get());
  }

  public static CustomerInvoiceCoordinator_Factory create(Provider<CustomerInvoiceScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CustomerInvoiceCoordinator_Factory(runnerProvider, resProvider, moneyFormatterProvider, dateFormatProvider, threadEnforcerProvider);
  }

  public static CustomerInvoiceCoordinator newInstance(CustomerInvoiceScreen.Runner runner,
      Res res,
      Formatter<Money> moneyFormatter,
      DateFormat dateFormat,
      ThreadEnforcer threadEnforcer) {
    return new CustomerInvoiceCoordinator(runner, res, moneyFormatter, dateFormat, threadEnforcer);
  }
}
