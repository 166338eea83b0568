/*
 * Supplies RealTicketAutoIdentifiers to the dependency graph. Five providers map in order onto the
 * constructor's five arguments. get() reads each provider once and passes the values to
 * newInstance, which calls the constructor. Nothing here caches the instance, so each get() builds
 * a new one, with no ticket number fetched yet and no request under way.
 */
package com.squareup.print;

import com.squareup.payment.Transaction;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.tickets.service.TicketIdentifierService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealTicketAutoIdentifiers.
 */
public final class RealTicketAutoIdentifiers_Factory implements Factory<RealTicketAutoIdentifiers> {
  private final Provider<Transaction> transactionProvider;
  /**
   * The service is what fetchNext calls to ask the server for the next ticket identifier.
   */
  private final Provider<TicketIdentifierService> serviceProvider;
  private final Provider<OrderTicketAutoNumberingSetting> autoNumberingSettingProvider;
  /**
   * Checked on each assignment, so that numbering happens only while some kitchen printing station
   * is enabled.
   */
  private final Provider<PrinterStations> printerStationsProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealTicketAutoIdentifiers_Factory(Provider<Transaction> transactionProvider,
      Provider<TicketIdentifierService> serviceProvider,
      Provider<OrderTicketAutoNumberingSetting> autoNumberingSettingProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.transactionProvider = transactionProvider;
    this.serviceProvider = serviceProvider;
    this.autoNumberingSettingProvider = autoNumberingSettingProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealTicketAutoIdentifiers get() {
    return newInstance(transactionProvider.get(), serviceProvider.get(), autoNumberingSettingProvider.get(), printerStationsProvider.get(), threadEnforcerProvider.get());
  }

  public static RealTicketAutoIdentifiers_Factory create(Provider<Transaction> transactionProvider,
      Provider<TicketIdentifierService> serviceProvider,
      Provider<OrderTicketAutoNumberingSetting> autoNumberingSettingProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealTicketAutoIdentifiers_Factory(transactionProvider, serviceProvider, autoNumberingSettingProvider, printerStationsProvider, threadEnforcerProvider);
  }

  public static RealTicketAutoIdentifiers newInstance(Transaction transaction,
      TicketIdentifierService service,
      OrderTicketAutoNumberingSetting autoNumberingSetting,
      PrinterStations printerStations,
      ThreadEnforcer threadEnforcer) {
    return new RealTicketAutoIdentifiers(transaction, service, autoNumberingSetting, printerStations, threadEnforcer);
  }
}
