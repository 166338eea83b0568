/*
 * Builds RealReceiptViewFactory for injection; this is the object BillReceiptModule binds into the
 * @ForBuyer PosViewBuilder set. It keeps providers for the receipt selection runner factory, the
 * receipt input runner factory and SmsMarketingViewFactory. get() resolves all three and passes
 * them to newInstance, which calls the constructor directly.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputLayoutRunner;
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionLayoutRunner;
import com.squareup.customers.smsmarketing.SmsMarketingViewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReceiptViewFactory_Factory implements Factory<RealReceiptViewFactory> {
  private final Provider<ReceiptSelectionLayoutRunner.Factory> receiptSelectionFactoryProvider;

  private final Provider<ReceiptInputLayoutRunner.Factory> receiptInputFactoryProvider;

  private final Provider<SmsMarketingViewFactory> smsMarketingViewFactoryProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public RealReceiptViewFactory_Factory(
      Provider<ReceiptSelectionLayoutRunner.Factory> receiptSelectionFactoryProvider,
      Provider<ReceiptInputLayoutRunner.Factory> receiptInputFactoryProvider,
      Provider<SmsMarketingViewFactory> smsMarketingViewFactoryProvider) {
    this.receiptSelectionFactoryProvider = receiptSelectionFactoryProvider;
    this.receiptInputFactoryProvider = receiptInputFactoryProvider;
    this.smsMarketingViewFactoryProvider = smsMarketingViewFactoryProvider;
  }

  /**
   * Each call creates a new RealReceiptViewFactory and queries every provider again in order:
   * selection, then input, then SMS marketing.
   */
  @Override
  public RealReceiptViewFactory get() {
    return newInstance(
        receiptSelectionFactoryProvider.get(),
        receiptInputFactoryProvider.get(),
        smsMarketingViewFactoryProvider.get());
  }

  public static RealReceiptViewFactory_Factory create(
      Provider<ReceiptSelectionLayoutRunner.Factory> receiptSelectionFactoryProvider,
      Provider<ReceiptInputLayoutRunner.Factory> receiptInputFactoryProvider,
      Provider<SmsMarketingViewFactory> smsMarketingViewFactoryProvider) {
    return new RealReceiptViewFactory_Factory(
        receiptSelectionFactoryProvider,
        receiptInputFactoryProvider,
        smsMarketingViewFactoryProvider);
  }

  public static RealReceiptViewFactory newInstance(
      ReceiptSelectionLayoutRunner.Factory receiptSelectionFactory,
      ReceiptInputLayoutRunner.Factory receiptInputFactory,
      SmsMarketingViewFactory smsMarketingViewFactory) {
    return new RealReceiptViewFactory(
        receiptSelectionFactory,
        receiptInputFactory,
        smsMarketingViewFactory);
  }
}
