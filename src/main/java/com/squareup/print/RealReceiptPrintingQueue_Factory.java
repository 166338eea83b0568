/*
 * Supplies RealReceiptPrintingQueue to the dependency graph. Each get() pulls an Analytics and a
 * PrintSpooler from their providers and builds a new queue from them through newInstance, so calls
 * never share an instance.
 */
package com.squareup.print;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealReceiptPrintingQueue.
 */
public final class RealReceiptPrintingQueue_Factory implements Factory<RealReceiptPrintingQueue> {
  /**
   * The providers are read only inside get(), so neither dependency is asked for until a queue is
   * wanted.
   */
  private final Provider<Analytics> arg0Provider;
  private final Provider<PrintSpooler> arg1Provider;

  public RealReceiptPrintingQueue_Factory(Provider<Analytics> arg0Provider,
      Provider<PrintSpooler> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public RealReceiptPrintingQueue get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RealReceiptPrintingQueue_Factory create(Provider<Analytics> arg0Provider,
      Provider<PrintSpooler> arg1Provider) {
    return new RealReceiptPrintingQueue_Factory(arg0Provider, arg1Provider);
  }

  public static RealReceiptPrintingQueue newInstance(Analytics arg0,
      PrintSpooler arg1) {
    return new RealReceiptPrintingQueue(arg0, arg1);
  }
}
