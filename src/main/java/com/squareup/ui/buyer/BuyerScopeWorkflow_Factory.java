/*
 * Builds BuyerScopeWorkflow objects for Dagger from ten Providers, one per dependency, held in
 * fields set once by the constructor. Each get() call resolves every provider and passes the
 * values to newInstance, except the separated printouts provider, which is wrapped in
 * DoubleCheck.lazy so that workflow is fetched only on first use and then reused by that Lazy.
 * create is the static way to build the factory from providers, and newInstance builds the
 * workflow directly from values already in hand. The argument order must match across the
 * constructor, create, newInstance and BuyerScopeWorkflow's constructor.
 */
package com.squareup.ui.buyer;

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingWorkflow;
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthWorkflow;
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentWorkflow;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow;
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.receipt.BillReceiptWorkflow;
import com.squareup.ui.buyer.signature.BillSignatureWorkflow;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableWorkflow;
import com.squareup.ui.buyer.tip.BillTipWorkflow;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerScopeWorkflow_Factory implements Factory<BuyerScopeWorkflow> {
  private final Provider<StoreAndForwardQuickEnableWorkflow> storeAndForwardQuickEnableWorkflowProvider;

  private final Provider<BillReceiptWorkflow> billReceiptWorkflowProvider;

  private final Provider<BillTipWorkflow> billTipWorkflowProvider;

  private final Provider<BillSignatureWorkflow> billSignatureWorkflowProvider;

  private final Provider<EmoneyPaymentProcessingWorkflow> emoneyWorkflowProvider;

  private final Provider<CashAppPaymentAuthWorkflow> cashAppWorkflowProvider;

  /**
   * Never called directly in get(). It is handed to DoubleCheck.lazy, so this workflow is created
   * only if the built BuyerScopeWorkflow asks for it.
   */
  private final Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider;

  private final Provider<BillCheckoutCompleteWorkflow> billCheckoutCompleteWorkflowProvider;

  private final Provider<LoyaltyEnrollmentWorkflow> loyaltyEnrollmentWorkflowProvider;

  private final Provider<CardLinkedRedemptionWorkflow> cardLinkedRedemptionWorkflowProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public BuyerScopeWorkflow_Factory(
      Provider<StoreAndForwardQuickEnableWorkflow> storeAndForwardQuickEnableWorkflowProvider,
      Provider<BillReceiptWorkflow> billReceiptWorkflowProvider,
      Provider<BillTipWorkflow> billTipWorkflowProvider,
      Provider<BillSignatureWorkflow> billSignatureWorkflowProvider,
      Provider<EmoneyPaymentProcessingWorkflow> emoneyWorkflowProvider,
      Provider<CashAppPaymentAuthWorkflow> cashAppWorkflowProvider,
      Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider,
      Provider<BillCheckoutCompleteWorkflow> billCheckoutCompleteWorkflowProvider,
      Provider<LoyaltyEnrollmentWorkflow> loyaltyEnrollmentWorkflowProvider,
      Provider<CardLinkedRedemptionWorkflow> cardLinkedRedemptionWorkflowProvider) {
    this.storeAndForwardQuickEnableWorkflowProvider = storeAndForwardQuickEnableWorkflowProvider;
    this.billReceiptWorkflowProvider = billReceiptWorkflowProvider;
    this.billTipWorkflowProvider = billTipWorkflowProvider;
    this.billSignatureWorkflowProvider = billSignatureWorkflowProvider;
    this.emoneyWorkflowProvider = emoneyWorkflowProvider;
    this.cashAppWorkflowProvider = cashAppWorkflowProvider;
    this.separatedPrintoutsWorkflowProvider = separatedPrintoutsWorkflowProvider;
    this.billCheckoutCompleteWorkflowProvider = billCheckoutCompleteWorkflowProvider;
    this.loyaltyEnrollmentWorkflowProvider = loyaltyEnrollmentWorkflowProvider;
    this.cardLinkedRedemptionWorkflowProvider = cardLinkedRedemptionWorkflowProvider;
  }

  @Override
  public BuyerScopeWorkflow get() {
    // Each call builds a new BuyerScopeWorkflow. Whether the nine eagerly resolved dependencies
    // are shared between calls depends on how their providers are scoped, not on this factory. The
    // DoubleCheck wrapper is also new per call, so a separated printouts workflow is fetched at
    // most once for each built instance.
    return newInstance(
        storeAndForwardQuickEnableWorkflowProvider.get(),
        billReceiptWorkflowProvider.get(),
        billTipWorkflowProvider.get(),
        billSignatureWorkflowProvider.get(),
        emoneyWorkflowProvider.get(),
        cashAppWorkflowProvider.get(),
        DoubleCheck.lazy(separatedPrintoutsWorkflowProvider),
        billCheckoutCompleteWorkflowProvider.get(),
        loyaltyEnrollmentWorkflowProvider.get(),
        cardLinkedRedemptionWorkflowProvider.get());
  }

  /**
   * Same as calling the constructor. Parameters are positional and share many similar types, so
   * callers must pass the providers in this exact order.
   */
  public static BuyerScopeWorkflow_Factory create(
      Provider<StoreAndForwardQuickEnableWorkflow> storeAndForwardQuickEnableWorkflowProvider,
      Provider<BillReceiptWorkflow> billReceiptWorkflowProvider,
      Provider<BillTipWorkflow> billTipWorkflowProvider,
      Provider<BillSignatureWorkflow> billSignatureWorkflowProvider,
      Provider<EmoneyPaymentProcessingWorkflow> emoneyWorkflowProvider,
      Provider<CashAppPaymentAuthWorkflow> cashAppWorkflowProvider,
      Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider,
      Provider<BillCheckoutCompleteWorkflow> billCheckoutCompleteWorkflowProvider,
      Provider<LoyaltyEnrollmentWorkflow> loyaltyEnrollmentWorkflowProvider,
      Provider<CardLinkedRedemptionWorkflow> cardLinkedRedemptionWorkflowProvider) {
    return new BuyerScopeWorkflow_Factory(
        storeAndForwardQuickEnableWorkflowProvider,
        billReceiptWorkflowProvider,
        billTipWorkflowProvider,
        billSignatureWorkflowProvider,
        emoneyWorkflowProvider,
        cashAppWorkflowProvider,
        separatedPrintoutsWorkflowProvider,
        billCheckoutCompleteWorkflowProvider,
        loyaltyEnrollmentWorkflowProvider,
        cardLinkedRedemptionWorkflowProvider);
  }

  /**
   * Takes resolved dependencies rather than providers, apart from the Lazy for separated
   * printouts. This lets get() and any caller that already has the values share one construction
   * path.
   */
  public static BuyerScopeWorkflow newInstance(
      StoreAndForwardQuickEnableWorkflow storeAndForwardQuickEnableWorkflow,
      BillReceiptWorkflow billReceiptWorkflow,
      BillTipWorkflow billTipWorkflow,
      BillSignatureWorkflow billSignatureWorkflow,
      EmoneyPaymentProcessingWorkflow emoneyWorkflow,
      CashAppPaymentAuthWorkflow cashAppWorkflow,
      Lazy<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflow,
      BillCheckoutCompleteWorkflow billCheckoutCompleteWorkflow,
      LoyaltyEnrollmentWorkflow loyaltyEnrollmentWorkflow,
      CardLinkedRedemptionWorkflow cardLinkedRedemptionWorkflow) {
    return new BuyerScopeWorkflow(
        storeAndForwardQuickEnableWorkflow,
        billReceiptWorkflow,
        billTipWorkflow,
        billSignatureWorkflow,
        emoneyWorkflow,
        cashAppWorkflow,
        separatedPrintoutsWorkflow,
        billCheckoutCompleteWorkflow,
        loyaltyEnrollmentWorkflow,
        cardLinkedRedemptionWorkflow);
  }
}
