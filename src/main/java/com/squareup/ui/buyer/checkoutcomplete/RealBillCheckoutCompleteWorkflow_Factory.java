/*
 * Holds six providers and turns them into one RealBillCheckoutCompleteWorkflow per get() call. The
 * constructor and the static create() do the same thing: they store the providers as given and
 * fetch nothing. get() then calls each provider once, in the order of the workflow constructor's
 * parameters. It hands the six values to newInstance(), which is the only place that calls that
 * constructor.
 */
package com.squareup.ui.buyer.checkoutcomplete;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.core.complete.CheckoutCompleteWorkflow;
import com.squareup.checkoutflow.receipt.CheckoutCompleteGlyphData;
import com.squareup.ui.buyer.BillPaymentTypeInfo;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RealBillCheckoutCompleteWorkflow from what the providers
 * return at that time.
 */
public final class RealBillCheckoutCompleteWorkflow_Factory
    implements Factory<RealBillCheckoutCompleteWorkflow> {
  /**
   * There is one provider field per constructor parameter of the workflow, and each is read only
   * inside get(). So a provider's get() runs once per factory get(), and whether it yields a fresh
   * object or a shared one depends on how that type is bound.
   */
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;
  private final Provider<CheckoutCompleteWorkflow> checkoutCompleteWorkflowProvider;
  private final Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider;
  private final Provider<BuyerActionBarTextCreator> textCreatorProvider;
  private final Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider;
  private final Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider;

  public RealBillCheckoutCompleteWorkflow_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CheckoutCompleteWorkflow> checkoutCompleteWorkflowProvider,
      Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.checkoutCompleteWorkflowProvider = checkoutCompleteWorkflowProvider;
    this.showAddCardConfigurationProvider = showAddCardConfigurationProvider;
    this.textCreatorProvider = textCreatorProvider;
    this.billPaymentTypeInfoProvider = billPaymentTypeInfoProvider;
    this.checkoutCompleteGlyphDataProvider = checkoutCompleteGlyphDataProvider;
  }

  @Override
  public RealBillCheckoutCompleteWorkflow get() {
    // The argument order must match newInstance()'s parameters, which match the workflow
    // constructor. If a provider throws, no workflow is built and the exception leaves get().
    return newInstance(buyerLocaleOverrideProvider.get(), checkoutCompleteWorkflowProvider.get(),
        showAddCardConfigurationProvider.get(), textCreatorProvider.get(),
        billPaymentTypeInfoProvider.get(), checkoutCompleteGlyphDataProvider.get());
  }

  /**
   * Static twin of the constructor, so callers can build the factory without new; it adds no
   * caching or checks.
   */
  public static RealBillCheckoutCompleteWorkflow_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CheckoutCompleteWorkflow> checkoutCompleteWorkflowProvider,
      Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider) {
    return new RealBillCheckoutCompleteWorkflow_Factory(buyerLocaleOverrideProvider,
        checkoutCompleteWorkflowProvider, showAddCardConfigurationProvider, textCreatorProvider,
        billPaymentTypeInfoProvider, checkoutCompleteGlyphDataProvider);
  }

  /**
   * Builds the workflow straight from ready instances, for callers that already hold them and need
   * no providers.
   */
  public static RealBillCheckoutCompleteWorkflow newInstance(
      BuyerLocaleOverride buyerLocaleOverride, CheckoutCompleteWorkflow checkoutCompleteWorkflow,
      CustomersShowAddCardConfiguration showAddCardConfiguration,
      BuyerActionBarTextCreator textCreator, BillPaymentTypeInfo billPaymentTypeInfo,
      CheckoutCompleteGlyphData checkoutCompleteGlyphData) {
    return new RealBillCheckoutCompleteWorkflow(buyerLocaleOverride, checkoutCompleteWorkflow,
        showAddCardConfiguration, textCreator, billPaymentTypeInfo, checkoutCompleteGlyphData);
  }
}
