/*
 * Dagger Factory for the @ForBills ReceiptWorkflow binding. It holds one Provider for each of the
 * twelve parameters of BillReceiptModule.provideReceiptWorkflow. On get() it resolves all twelve
 * and forwards them to that module method through its own static provideReceiptWorkflow. create()
 * builds the factory from providers, and the static provideReceiptWorkflow serves callers that
 * already hold concrete instances. Nothing is cached, so every get() yields a new workflow and
 * queries each provider again.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow;
import com.squareup.merchantimages.MerchantImageWorkflow;
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory<ReceiptWorkflow> is itself a javax.inject.Provider, so this object can be passed
 * wherever a Provider<ReceiptWorkflow> is expected.
 */
public final class BillReceiptModule_ProvideReceiptWorkflowFactory
    implements Factory<ReceiptWorkflow> {
  /**
   * A provider declared with ? extends may supply any subtype, so a binding for a concrete
   * MerchantImageWorkflow implementation fits here; the value is still passed on as the declared
   * base type, as it is for the other wildcard fields.
   */
  private final Provider<? extends MerchantImageWorkflow> merchantImageWorkflowProvider;

  private final Provider<? extends Analytics> analyticsProvider;

  private final Provider<SmsMarketingWorkflow> smsMarketingWorkflowProvider;

  private final Provider<YieldToFlowWorker> yieldToFlowWorkerProvider;

  private final Provider<BuyerActionBarTextCreator> textCreatorProvider;

  private final Provider<BillDigitalReceiptSender> digitalReceiptSenderProvider;

  private final Provider<BillPaperReceiptSender> paperReceiptSenderProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<BillReceiptDecliner> receiptDeclinerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<? extends ReadCardWorkflow> readCardWorkflowProvider;

  /**
   * Only stores the twelve providers and calls none of them, so no dependency is created until
   * get(); the parameter order matches the order in which get() passes values on.
   */
  public BillReceiptModule_ProvideReceiptWorkflowFactory(
      Provider<? extends MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<SmsMarketingWorkflow> smsMarketingWorkflowProvider,
      Provider<YieldToFlowWorker> yieldToFlowWorkerProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<BillDigitalReceiptSender> digitalReceiptSenderProvider,
      Provider<BillPaperReceiptSender> paperReceiptSenderProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BillReceiptDecliner> receiptDeclinerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends ReadCardWorkflow> readCardWorkflowProvider) {
    this.merchantImageWorkflowProvider = merchantImageWorkflowProvider;
    this.analyticsProvider = analyticsProvider;
    this.smsMarketingWorkflowProvider = smsMarketingWorkflowProvider;
    this.yieldToFlowWorkerProvider = yieldToFlowWorkerProvider;
    this.textCreatorProvider = textCreatorProvider;
    this.digitalReceiptSenderProvider = digitalReceiptSenderProvider;
    this.paperReceiptSenderProvider = paperReceiptSenderProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.receiptDeclinerProvider = receiptDeclinerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.readCardWorkflowProvider = readCardWorkflowProvider;
  }

  /**
   * Java evaluates the arguments left to right, so each provider's get() runs in field order; if
   * one throws, the later providers are not called and no workflow is built. Example: calling
   * get() twice gives two separate RealReceiptWorkflow objects, each holding whatever the
   * providers returned at that moment.
   */
  @Override
  public ReceiptWorkflow get() {
    return provideReceiptWorkflow(
        merchantImageWorkflowProvider.get(),
        analyticsProvider.get(),
        smsMarketingWorkflowProvider.get(),
        yieldToFlowWorkerProvider.get(),
        textCreatorProvider.get(),
        digitalReceiptSenderProvider.get(),
        paperReceiptSenderProvider.get(),
        phoneNumberHelperProvider.get(),
        receiptDeclinerProvider.get(),
        tutorialCoreProvider.get(),
        checkoutInformationEventLoggerProvider.get(),
        readCardWorkflowProvider.get());
  }

  /**
   * Static counterpart of the constructor; it performs no checks and calls no provider.
   */
  public static BillReceiptModule_ProvideReceiptWorkflowFactory create(
      Provider<? extends MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<SmsMarketingWorkflow> smsMarketingWorkflowProvider,
      Provider<YieldToFlowWorker> yieldToFlowWorkerProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<BillDigitalReceiptSender> digitalReceiptSenderProvider,
      Provider<BillPaperReceiptSender> paperReceiptSenderProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BillReceiptDecliner> receiptDeclinerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends ReadCardWorkflow> readCardWorkflowProvider) {
    return new BillReceiptModule_ProvideReceiptWorkflowFactory(
        merchantImageWorkflowProvider,
        analyticsProvider,
        smsMarketingWorkflowProvider,
        yieldToFlowWorkerProvider,
        textCreatorProvider,
        digitalReceiptSenderProvider,
        paperReceiptSenderProvider,
        phoneNumberHelperProvider,
        receiptDeclinerProvider,
        tutorialCoreProvider,
        checkoutInformationEventLoggerProvider,
        readCardWorkflowProvider);
  }

  /**
   * Delegates to the module method and passes its result through
   * Preconditions.checkNotNullFromProvides, which throws a NullPointerException on null; the
   * arguments themselves are not checked and reach RealReceiptWorkflow as given.
   */
  public static ReceiptWorkflow provideReceiptWorkflow(
      MerchantImageWorkflow merchantImageWorkflow,
      Analytics analytics,
      SmsMarketingWorkflow smsMarketingWorkflow,
      YieldToFlowWorker yieldToFlowWorker,
      BuyerActionBarTextCreator buyerActionBarTextCreator,
      BillDigitalReceiptSender digitalReceiptSender,
      BillPaperReceiptSender paperReceiptSender,
      PhoneNumberHelper phoneNumberHelper,
      BillReceiptDecliner receiptDecliner,
      TutorialCore tutorialCore,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      ReadCardWorkflow readCardWorkflow) {
    // The module method as shown returns a newly constructed object, so this check does not fail
    // today.
    return Preconditions.checkNotNullFromProvides(BillReceiptModule.provideReceiptWorkflow(
        merchantImageWorkflow,
        analytics,
        smsMarketingWorkflow,
        yieldToFlowWorker,
        buyerActionBarTextCreator,
        digitalReceiptSender,
        paperReceiptSender,
        phoneNumberHelper,
        receiptDecliner,
        tutorialCore,
        checkoutInformationEventLogger,
        readCardWorkflow));
  }
}
