/*
 * Wires the receipt step of bill checkout into Dagger. It supplies a ReceiptWorkflow qualified
 * with @ForBills by passing twelve collaborators straight into a new RealReceiptWorkflow. It also
 * adds RealReceiptViewFactory to the @ForBuyer set of PosViewBuilder, so the buyer flow can build
 * receipt views. ReceiptViewModule, which it includes, joins the graph wherever this module is
 * installed.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.datamodels.ForBills;
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow;
import com.squareup.merchantimages.MerchantImageWorkflow;
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.ForBuyer;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.workflow.pos.PosViewBuilder;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

/** A module that allows installing the receipt screen into the buyer checkout flow. */
@Module(includes = {
    ReceiptViewModule.class
})
public abstract class BillReceiptModule {
  // No scope annotation is present, so Dagger calls this each time a @ForBills ReceiptWorkflow is
  // injected, and each call builds a new object; code that asks for an unqualified ReceiptWorkflow
  // does not reach this binding.
  @Provides @ForBills public static ReceiptWorkflow provideReceiptWorkflow(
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
    // Every dependency is handed over unchanged and in the order received; the result must not be
    // null, because the paired factory checks it with checkNotNullFromProvides.
    return new RealReceiptWorkflow(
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
        readCardWorkflow);
  }

  // @IntoSet makes RealReceiptViewFactory one element of the @ForBuyer Set<PosViewBuilder>, and
  // @Binds lets Dagger reuse that class's own injectable construction
  // (RealReceiptViewFactory_Factory), which is why the method is abstract and has no body.
  @ForBuyer @Binds @IntoSet
  abstract PosViewBuilder bindReceiptIntoBuyer(RealReceiptViewFactory factory);
}
