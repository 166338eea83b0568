/*
 * Builds RealBuyerCheckoutTenderOptionFactory for Dagger from four providers held in fields. The
 * constructor and create() only store them. Each get() reads the application, buyer checkout
 * workflow and merchant country code providers at once, but passes the tender payment result
 * handler on wrapped in a Lazy, so that provider is read only when the option factory first asks
 * for the handler. newInstance builds the same object from values already at hand.
 */
package com.squareup.checkoutflow.customercheckout;

import android.app.Application;
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow;
import com.squareup.tenderpayment.TenderPaymentResultHandler;
import com.squareup.user.MerchantCountryCodeProvider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealBuyerCheckoutTenderOptionFactory.
 */
public final class RealBuyerCheckoutTenderOptionFactory_Factory implements Factory<RealBuyerCheckoutTenderOptionFactory> {
  private final Provider<Application> applicationProvider;
  private final Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider;
  private final Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider;
  /**
   * The wildcard lets a provider of any MerchantCountryCodeProvider subtype be passed in, and
   * get() still hands its value on as the interface type.
   */
  private final Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProviderProvider;

  public RealBuyerCheckoutTenderOptionFactory_Factory(Provider<Application> applicationProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.buyerCheckoutWorkflowProvider = buyerCheckoutWorkflowProvider;
    this.tenderPaymentResultHandlerProvider = tenderPaymentResultHandlerProvider;
    this.merchantCountryCodeProviderProvider = merchantCountryCodeProviderProvider;
  }

  @Override
  public RealBuyerCheckoutTenderOptionFactory get() {
    // DoubleCheck.lazy keeps the handler after the first get() on the Lazy, so one option factory
    // sees a single handler however often it asks. Each call here makes a new Lazy.
    return newInstance(applicationProvider.get(), buyerCheckoutWorkflowProvider.get(), DoubleCheck.lazy(tenderPaymentResultHandlerProvider), merchantCountryCodeProviderProvider.get());
  }

  public static RealBuyerCheckoutTenderOptionFactory_Factory create(Provider<Application> applicationProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProviderProvider) {
    return new RealBuyerCheckoutTenderOptionFactory_Factory(applicationProvider, buyerCheckoutWorkflowProvider, tenderPaymentResultHandlerProvider, merchantCountryCodeProviderProvider);
  }

  public static RealBuyerCheckoutTenderOptionFactory newInstance(Application application,
      BillBuyerCheckoutWorkflow buyerCheckoutWorkflow,
      Lazy<TenderPaymentResultHandler> tenderPaymentResultHandler,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new RealBuyerCheckoutTenderOptionFactory(application, buyerCheckoutWorkflow, tenderPaymentResultHandler, merchantCountryCodeProvider);
  }
}
