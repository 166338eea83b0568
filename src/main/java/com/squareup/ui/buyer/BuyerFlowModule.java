/*
 * Wires the buyer-facing checkout screens into the Dagger graph. Each plain @Binds method answers
 * requests for an interface with the named implementation's own binding. The @ForBuyer @IntoSet
 * methods add view builders to one qualified set. The included receipt and pin pad modules are
 * merged into any component that installs this one.
 */
package com.squareup.ui.buyer;

import com.squareup.checkoutflow.core.complete.CheckoutCompleteViewFactory;
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflowViewFactory;
import com.squareup.checkoutflow.core.signature.SignatureViewFactory;
import com.squareup.checkoutflow.core.tip.TipViewFactory;
import com.squareup.checkoutflow.receipt.BillReceiptModule;
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionViewFactory;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentViewFactory;
import com.squareup.payment.ReceiptForLastPayment;
import com.squareup.payment.Transaction;
import com.squareup.pinpad.dialog.PinPadWorkflowModule;
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.checkoutcomplete.RealBillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.buyer.emv.RealEmvPaymentStarter;
import com.squareup.ui.buyer.receipt.BillReceiptWorkflow;
import com.squareup.ui.buyer.receipt.RealBillReceiptWorkflow;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.buyer.receiptlegacy.RealBuyerFlowReceiptManager;
import com.squareup.ui.buyer.signature.BillSignatureWorkflow;
import com.squareup.ui.buyer.signature.RealBillSignatureWorkflow;
import com.squareup.ui.buyer.tip.BillTipWorkflow;
import com.squareup.ui.buyer.tip.RealBillTipWorkflow;
import com.squareup.ui.buyer.tip.RealTipReaderHandler;
import com.squareup.ui.buyer.tip.TipReaderHandler;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.buyer.workflow.RealBuyerFlowWorkflowRunner;
import com.squareup.workflow.pos.PosViewBuilder;

import dagger.Binds;
import dagger.multibindings.IntoSet;

/**
 * The module that scopes all things to the buyer experience.
 */
@dagger.Module(includes = {
    BillReceiptModule.class, // Bill Receipt workflow
    PinPadWorkflowModule.class
}) public abstract class BuyerFlowModule {

  // Dagger creates no extra object for a @Binds method, so construction and scope come from
  // RealBillTipWorkflow's own binding; the same delegation holds for each plain @Binds below, and
  // a second binding for the same interface would fail graph validation.
  @Binds abstract BillTipWorkflow provideBillTipWorkflow(RealBillTipWorkflow workflow);

  @Binds abstract TipReaderHandler provideTipReaderHandler(RealTipReaderHandler handler);

  @Binds abstract FormattedTotalProvider provideFormattedTotalProvider(BuyerAmountTextProvider provider);

  @Binds abstract BillSignatureWorkflow provideBillSignatureWorkflow(RealBillSignatureWorkflow workflow);

  @Binds abstract BillCheckoutCompleteWorkflow provideBillCheckoutCompleteWorkflow(RealBillCheckoutCompleteWorkflow workflow);

  @Binds abstract BuyerFlowWorkflowRunner provideBuyerFlowWorkflowRunner(RealBuyerFlowWorkflowRunner realBuyerFlowWorkflowRunner);

  @Binds abstract EmvPaymentStarter provideEmvPaymentStarter(RealEmvPaymentStarter realEmvPaymentStarter);

  @Binds abstract BillReceiptWorkflow provideBillReceiptWorkflow(RealBillReceiptWorkflow workflow);

  @Binds abstract BuyerFlowEventNotifier provideBuyerFlowEventNotifier(RealBuyerFlowEventNotifier notifier);

  @Binds abstract BuyerFlowReceiptManager provideBuyerFlowReceiptManager(RealBuyerFlowReceiptManager manager);

  // Adds the tip view builder as one element of the Set<PosViewBuilder> qualified by @ForBuyer;
  // consumers must inject the set with that qualifier, because an unqualified Set<PosViewBuilder>
  // is a separate key that none of these six contributions reach.
  @Binds @ForBuyer @IntoSet abstract PosViewBuilder bindTipIntoBuyer(TipViewFactory factory);

  @Binds @ForBuyer @IntoSet abstract PosViewBuilder bindSignIntoBuyer(SignatureViewFactory factory);

  @Binds @ForBuyer @IntoSet abstract PosViewBuilder bindCheckoutCompleteIntoBuyer(
      CheckoutCompleteViewFactory factory);

  // Removing or adding an entry here only changes the contents of the buyer set; nothing in this
  // module checks that a given screen has a builder.
  @Binds @ForBuyer @IntoSet abstract PosViewBuilder bindErrorIntoBuyer(
      OrderErrorScreenWorkflowViewFactory orderErrorScreenWorkflowViewFactory);

  @Binds @ForBuyer @IntoSet abstract PosViewBuilder bindCardLinkedRedemptionViewFactoryIntoBuyer(
      CardLinkedRedemptionViewFactory factory);

  @Binds @ForBuyer @IntoSet abstract PosViewBuilder bindLoyaltyEnrollmentIntoBuyer(
      LoyaltyEnrollmentViewFactory factory);

  // This compiles only because Transaction is assignable to ReceiptForLastPayment; requests for
  // the receipt interface receive whatever Transaction instance the graph supplies, so both keys
  // share one binding.
  @Binds abstract ReceiptForLastPayment bindReceiptForLastPayment(Transaction transaction);

  // BuyerFlowStarter is bound last but order carries no meaning in a module; Dagger resolves
  // bindings by key, not by declaration position.
  @Binds abstract BuyerFlowStarter provideBuyerFlowStarter(
      RealBuyerFlowStarter realBuyerFlowStarter);
}
