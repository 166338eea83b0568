/*
 * Builds EmoneyViewFactory for Dagger out of four view parts: the brand selection layout runner
 * factory, the payment processing view factory, and the factories for the payment processing
 * cancel dialog and the Miryo cancel dialog. Each part comes from its own provider, which the
 * constructor or create() stores. Each get() reads all four providers in a fixed order, and
 * newInstance passes the results to the EmoneyViewFactory constructor. newInstance can also be
 * called with ready parts, which skips the providers.
 */
package com.squareup.checkoutflow.emoney;

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionLayoutRunner;
import com.squareup.checkoutflow.emoney.miryo.MiryoCancelDialogFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCancelDialogFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingViewFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new EmoneyViewFactory.
 */
public final class EmoneyViewFactory_Factory implements Factory<EmoneyViewFactory> {
  private final Provider<EmoneyBrandSelectionLayoutRunner.Factory> emoneyBrandSelectionFactoryProvider;
  private final Provider<EmoneyPaymentProcessingViewFactory> emoneyPaymentProcessingViewFactoryProvider;
  /**
   * Holds a provider of the payment processing cancel dialog's nested Factory type. get() passes
   * the value it returns as the third constructor argument.
   */
  private final Provider<EmoneyPaymentProcessingCancelDialogFactory.Factory> emoneyPaymentProcessingDialogFactoryProvider;
  private final Provider<MiryoCancelDialogFactory.Factory> miryoCancelDialogFactoryProvider;

  public EmoneyViewFactory_Factory(Provider<EmoneyBrandSelectionLayoutRunner.Factory> emoneyBrandSelectionFactoryProvider,
      Provider<EmoneyPaymentProcessingViewFactory> emoneyPaymentProcessingViewFactoryProvider,
      Provider<EmoneyPaymentProcessingCancelDialogFactory.Factory> emoneyPaymentProcessingDialogFactoryProvider,
      Provider<MiryoCancelDialogFactory.Factory> miryoCancelDialogFactoryProvider) {
    this.emoneyBrandSelectionFactoryProvider = emoneyBrandSelectionFactoryProvider;
    this.emoneyPaymentProcessingViewFactoryProvider = emoneyPaymentProcessingViewFactoryProvider;
    this.emoneyPaymentProcessingDialogFactoryProvider = emoneyPaymentProcessingDialogFactoryProvider;
    this.miryoCancelDialogFactoryProvider = miryoCancelDialogFactoryProvider;
  }

  @Override
  public EmoneyViewFactory get() {
    // All four providers are read on every call, in argument order, so a provider that builds a
    // new object gives each EmoneyViewFactory its own copy.
    return newInstance(emoneyBrandSelectionFactoryProvider.get(), emoneyPaymentProcessingViewFactoryProvider.get(), emoneyPaymentProcessingDialogFactoryProvider.get(), miryoCancelDialogFactoryProvider.get());
  }

  public static EmoneyViewFactory_Factory create(Provider<EmoneyBrandSelectionLayoutRunner.Factory> emoneyBrandSelectionFactoryProvider,
      Provider<EmoneyPaymentProcessingViewFactory> emoneyPaymentProcessingViewFactoryProvider,
      Provider<EmoneyPaymentProcessingCancelDialogFactory.Factory> emoneyPaymentProcessingDialogFactoryProvider,
      Provider<MiryoCancelDialogFactory.Factory> miryoCancelDialogFactoryProvider) {
    return new EmoneyViewFactory_Factory(emoneyBrandSelectionFactoryProvider, emoneyPaymentProcessingViewFactoryProvider, emoneyPaymentProcessingDialogFactoryProvider, miryoCancelDialogFactoryProvider);
  }

  public static EmoneyViewFactory newInstance(EmoneyBrandSelectionLayoutRunner.Factory emoneyBrandSelectionFactory,
      EmoneyPaymentProcessingViewFactory emoneyPaymentProcessingViewFactory,
      EmoneyPaymentProcessingCancelDialogFactory.Factory emoneyPaymentProcessingDialogFactory,
      MiryoCancelDialogFactory.Factory miryoCancelDialogFactory) {
    // Arguments go in the constructor's order. Because the four types differ, swapping two of them
    // would not compile.
    return new EmoneyViewFactory(emoneyBrandSelectionFactory, emoneyPaymentProcessingViewFactory, emoneyPaymentProcessingDialogFactory, miryoCancelDialogFactory);
  }
}
