/*
 * Builds BuyerCartFormatter objects for the dependency graph from six providers held in final
 * fields. The graph gets the factory through create. Each get call then asks every provider for a
 * value, in constructor order, and passes the six values to newInstance, which calls the
 * constructor directly. Nothing is cached here, so whether two get calls share a formatter or its
 * dependencies depends only on what the providers return.
 */
package com.squareup.ui.cart;

import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerCartFormatter_Factory implements Factory<BuyerCartFormatter> {
  /**
   * The bounded wildcard lets the graph pass a provider of any subtype of Features, and the same
   * holds for the offline monitor and country code provider fields below; the value still reaches
   * the constructor as the declared type.
   */
  private final Provider<? extends Features> featuresProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public BuyerCartFormatter_Factory(Provider<? extends Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.featuresProvider = featuresProvider;
    this.transactionProvider = transactionProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public BuyerCartFormatter get() {
    // The providers are queried left to right on every call. The arguments are forwarded by
    // position, so their order must stay aligned with newInstance and with BuyerCartFormatter's
    // constructor; two values of the same type swapped here would still compile.
    return newInstance(featuresProvider.get(), transactionProvider.get(), perUnitFormatterProvider.get(), percentageFormatterProvider.get(), offlineModeMonitorProvider.get(), merchantCountryCodeProvider.get());
  }

  public static BuyerCartFormatter_Factory create(Provider<? extends Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new BuyerCartFormatter_Factory(featuresProvider, transactionProvider, perUnitFormatterProvider, percentageFormatterProvider, offlineModeMonitorProvider, merchantCountryCodeProvider);
  }

  /**
   * A static path that skips the providers, for callers that already hold the six instances; it
   * takes them in the same order that get uses.
   */
  public static BuyerCartFormatter newInstance(Features features, Transaction transaction,
      PerUnitFormatter perUnitFormatter, Formatter<Percentage> percentageFormatter,
      OfflineModeMonitor offlineModeMonitor,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new BuyerCartFormatter(features, transaction, perUnitFormatter, percentageFormatter, offlineModeMonitor, merchantCountryCodeProvider);
  }
}
