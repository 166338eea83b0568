/*
 * The workflow moves among three states. InBuyerCheckout renders the buyer checkout child and,
 * following the child's reader state, runs either a payment-input worker or the tip reader worker.
 * InLanguageSelection renders the language picker and returns to checkout.
 * WaitingForCancelPermission asks for CANCEL_BUYER_FLOW and then runs the action its state
 * carries, or goes back. Reader events become TenderPaymentOutput values or HUD toasts.
 * Transaction and TenderInEdit are shared state: a tip entered before the card is read is placed
 * on a smart card tender in edit, and the swipe handler later reads it back and clears the tender.
 */
package com.squareup.buyercheckout

import com.squareup.buyer.language.BuyerLanguageSelectionOutput
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.buyer.language.GlobalStateBuyerLanguageSelectionWorkflow
import com.squareup.buyercheckout.BillBuyerCheckoutState.InBuyerCheckout
import com.squareup.buyercheckout.BillBuyerCheckoutState.InLanguageSelection
import com.squareup.buyercheckout.BillBuyerCheckoutState.WaitingForCancelPermission
import com.squareup.checkoutflow.SposCheckoutSettingsConfigurations
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutOutput
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutProps
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering.ReaderState.ReaderEnabledForPaymentEvents
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering.ReaderState.ReaderEnabledForTipScreen
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering.ReaderState.ReaderInteractionDisabled
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutWorkflow
import com.squareup.hudtoaster.HudToaster
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.PaymentInputHandlerOutput
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.tenderpayment.awaitPaymentEvent
import com.squareup.ui.buyer.tip.TipReaderHandlerWorker
import com.squareup.ui.cardreader.HudToasts
import com.squareup.ui.cart.BuyerCartFormatter
import com.squareup.ui.main.errors.CardFailed
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.PaymentOutOfRange
import com.squareup.ui.main.errors.PaymentOutOfRangeGiftCard
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.SwipeStraight
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeSwipePayment
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.ui.main.errors.TryAgain
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.asWorker0
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.rx2.asWorker
import com.squareup.container.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * Buyer checkout of a bill: the buyer's cart, tip and payment prompt ([BuyerCheckoutWorkflow])
 * with the bill's transaction, while the readers take the card that pays it; the buyer may switch
 * language on the way.
 */
class RealBillBuyerCheckoutWorkflow @Inject constructor(
  private val paymentInputHandler: Provider<PaymentInputHandler>,
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderCompleter: TenderCompleter,
  private val customerCheckoutSettings: CustomerCheckoutSettings,
  private val buyerCartFormatter: BuyerCartFormatter,
  private val permissionWorkflow: PermissionWorkflow,
  private val paymentHudToaster: PaymentHudToaster,
  private val settings: AccountStatusSettings,
  private val hudToaster: HudToaster,
  private val features: Features,
  private val tipReaderWorker: TipReaderHandlerWorker,
  private val tenderFactory: TenderFactory,
  private val swipeValidator: SwipeValidator,
  private val buyerLanguageSelectionWorkflow: GlobalStateBuyerLanguageSelectionWorkflow,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val buyerCheckoutWorkflow: BuyerCheckoutWorkflow,
  private val checkoutSettingConfigurations: SposCheckoutSettingsConfigurations,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val res: Res
) : StatefulWorkflow<BuyerCheckoutSettings, BillBuyerCheckoutState, TenderPaymentOutput, Screen<*, *>>(),
    BillBuyerCheckoutWorkflow {

  /**
   * A restored snapshot wins; otherwise checkout starts in the override's current buyer locale, so
   * a language picked earlier applies from the first screen.
   */
  override fun initialState(
    props: BuyerCheckoutSettings,
    snapshot: Snapshot?
  ): BillBuyerCheckoutState =
    snapshot?.let { BillBuyerCheckoutState.fromSnapshot(it) }
        ?: InBuyerCheckout(buyerLocaleOverride.buyerLocale)

  /**
   * The snapshot is written from the state alone, so it must stay in the format that fromSnapshot
   * in initialState reads back.
   */
  override fun snapshotState(state: BillBuyerCheckoutState): Snapshot = state.toSnapshot()

  override fun render(
    props: BuyerCheckoutSettings,
    state: BillBuyerCheckoutState,
    context: RenderContext<BillBuyerCheckoutState, TenderPaymentOutput>
  ): Screen<*, *> = when (state) {
    is InBuyerCheckout -> {
      // The props are rebuilt from the transaction, tender in edit and settings on every render,
      // so a new tip or amount due reaches the child on the next render without being held in this
      // state.
      val rendering = context.renderChild(
          buyerCheckoutWorkflow.asWorkflow0(), buyerCheckoutProps(props, state), BUYER_CHECKOUT_KEY
      ) { onBuyerCheckoutOutput(state, it) }
      // The worker key includes nfcEnabled, so when the flag flips, the runtime stops the old
      // payment-input worker and starts one with the new setting; under a fixed key the first
      // setting would stay.
      when (val readerState = rendering.readerState) {
        is ReaderEnabledForPaymentEvents -> context.runningWorker(
            paymentInputHandler.get().awaitPaymentEvent(readerState.nfcEnabled).asWorker(),
            "$PAYMENT_INPUT_KEY-${readerState.nfcEnabled}"
        ) { onPaymentInput(it) }
        // The tip screen's reader handler takes the dips and taps while the buyer tips.
        ReaderEnabledForTipScreen ->
          context.runningWorker(tipReaderWorker.asWorker0(), TIP_READER_KEY) { WorkflowAction.noAction() }
        // No worker runs here, so any reader worker started on an earlier render is stopped and
        // reader events are not taken.
        ReaderInteractionDisabled -> Unit
      }
      // The child renders no screen only while the seller is asked to allow a cancel.
      rendering.screen?.asLegacyScreen() ?: rendering.posLayering.values.first()
    }

    is InLanguageSelection -> context.renderChild(buyerLanguageSelectionWorkflow.asWorkflow0(), Unit) { output: BuyerLanguageSelectionOutput ->
      action {
        // Picking a language also stores it in the override so the other buyer screens follow it,
        // while canceling keeps the locale the current state already carries.
        val locale = when (output) {
          is BuyerLanguageSelectionOutput.LanguageSelected -> output.locale.also(buyerLocaleOverride::updateLocale)
          is BuyerLanguageSelectionOutput.Canceled -> nextState.buyerLocale
        }
        // Either way the buyer goes back to checkout, which receives this locale through its
        // props.
        nextState = InBuyerCheckout(locale)
      }
    }

    is WaitingForCancelPermission -> context.renderChild(
        permissionWorkflow, PermissionRequestInput.ExplicitAccess(Permission.CANCEL_BUYER_FLOW)
    ) { output ->
      when (output) {
        is PermissionRequestOutput.Success -> state.ifGrantedAction
        // On success the workflow runs the action the state carries, and on cancel it restores the
        // state kept in fromState.
        PermissionRequestOutput.Cancelled -> action { nextState = state.fromState }
      }
    }.asLegacyScreen()
  }

  /**
   * skipCart is on if either the caller or the seller's setting asks for it (props false and
   * setting true gives true), while isSkipCartScreenEnabled passes the setting alone; a tip in
   * edit takes precedence over the transaction's tip.
   */
  private fun buyerCheckoutProps(
    props: BuyerCheckoutSettings,
    state: InBuyerCheckout
  ) = BuyerCheckoutProps(
      displayItems = buyerCartFormatter.createDisplayItems(),
      buyerLocale = state.buyerLocale,
      amountDue = amountDue(),
      tip = enteredTip() ?: transaction.tip,
      skipCart = props.skipCart || customerCheckoutSettings.isSkipCartScreenEnabled,
      isBuyerCheckoutDefaultEnabled = customerCheckoutSettings.isDefaultCustomerCheckoutEnabled,
      isSkipCartScreenEnabled = customerCheckoutSettings.isSkipCartScreenEnabled,
      tipConfiguration = checkoutSettingConfigurations.tipConfiguration(),
      merchantRequiredToCollectTipBeforeAuth = settings.tipSettings.isPreAuthTippingRequired,
      merchantCountryCode = merchantCountryCodeProvider.countryCode
  )

  /** What this card pays: the split's share, or what is left of the bill, or the whole amount due. */
  private fun amountDue(): Money = if (transaction.hasSplitTenderBillPayment()) {
    // With a split, the share set for this tender is used, and the bill payment's remaining amount
    // serves only when no share is set.
    transaction.tenderAmountDue ?: transaction.requireBillPayment().remainingAmountDue
  } else {
    transaction.amountDue
  }

  /**
   * Returns null when no tender is being edited, and callers read this as "no tip entered yet".
   */
  private fun enteredTip(): Money? =
    if (tenderInEdit.isEditingTender) tenderInEdit.asAcceptsTips().tip else null

  /**
   * Each child output maps to one action, and Canceled emits its output without changing state.
   */
  private fun onBuyerCheckoutOutput(
    state: InBuyerCheckout,
    output: BuyerCheckoutOutput
  ): WorkflowAction<BillBuyerCheckoutState, TenderPaymentOutput> = when (output) {
    // The buyer checkout asked the seller before it let the buyer cancel.
    BuyerCheckoutOutput.Canceled -> action { setOutput(TenderPaymentOutput.BuyerCheckoutCanceled) }
    // The current locale travels into the picker state, so canceling the picker can restore it.
    BuyerCheckoutOutput.SelectingLanguage -> action { nextState = InLanguageSelection(state.buyerLocale) }
    // A tip taken before the card is read rides on the card tender, made ready for it here.
    is BuyerCheckoutOutput.TipEntered -> action {
      // Only the first tip creates the tender, with its amount fixed at what is due then; later
      // tip changes update that same tender.
      if (!tenderInEdit.isEditingTender) {
        tenderInEdit.editTender(tenderFactory.createSmartCard().apply { setAmount(amountDue()) })
      }
      // The amount and the percentage are both stored exactly as the child reported them.
      tenderInEdit.asAcceptsTips().setTip(output.amount, output.percentage)
    }
  }

  private fun onPaymentInput(
    input: PaymentInputHandlerOutput
  ): WorkflowAction<BillBuyerCheckoutState, TenderPaymentOutput> = action {
    // Only PaymentEventReceived carries an event, so every other handler output is dropped with no
    // state change.
    if (input !is PaymentInputHandlerOutput.PaymentEventReceived) return@action
    when (val event = input.paymentEvent) {
      is TakeSwipePayment -> when {
        // A swipe with too little data only shows a toast, so the buyer stays on the prompt and
        // can swipe again.
        !swipeValidator.swipeHasEnoughData(event.swipe) ->
          hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT)
        // A split's card, or a card with a tip already on its tender, is paid here, with that tip.
        tenderInEdit.isEditingTender -> {
          // enteredTip reads the tender in edit, so the tip is taken before the tender is cleared
          // on the next line.
          val tip = enteredTip()
          tenderInEdit.clearBaseTender()
          // Without a tip the two-argument payCardTender is used, so no zero tip is added.
          val result = if (tip == null) {
            tenderCompleter.payCardTender(event.swipe.card, amountDue())
          } else {
            tenderCompleter.payCardTender(event.swipe.card, amountDue(), tip)
          }
          // START_BUYER_FLOW maps to Paid, and any other result maps to PaidNeedToAuthorize.
          setOutput(if (result == START_BUYER_FLOW) TenderPaymentOutput.Paid else TenderPaymentOutput.PaidNeedToAuthorize)
        }
        // With a split bill but no tender in edit, the swipe is ignored and no output is set.
        transaction.hasSplitTenderBillPayment() -> Unit
        else -> setOutput(TenderPaymentOutput.SuccessfulSwipe(event.swipe))
      }
      is TakeDipPayment -> setOutput(
          if (transaction.hasSplitTenderBillPayment()) {
            // For a split, the reader info is stored on the smart card tender in edit and the
            // output carries none; for a single tender, the info travels in the output instead.
            tenderInEdit.requireSmartCardTender().setCardReaderInfo(event.cardReaderInfo)
            TenderPaymentOutput.ProcessSplitTenderEmvDip
          } else {
            TenderPaymentOutput.ProcessSingleTenderEmvDip(event.cardReaderInfo)
          }
      )
      is TakeTapPayment -> setOutput(TenderPaymentOutput.ProcessContactless(event.smartPaymentResult))
      is ReportReaderIssue -> setOutput(TenderPaymentOutput.ExitWithReaderIssue(event.issue))
      is CardFailed -> when (event.failureReason) {
        // Card failures only show a toast and set no output, so the buyer stays in checkout and
        // can present a card again.
        PaymentOutOfRange -> paymentHudToaster.toastPaymentOutOfRange(transaction)
        // This toast is given the account's gift card transaction minimum.
        PaymentOutOfRangeGiftCard ->
          paymentHudToaster.toastOutOfRangeGiftCard(settings.giftCardSettings.giftCardTransactionMinimum)
        // This shows the same toast as a swipe rejected for too little data.
        SwipeStraight -> hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT)
        TryAgain -> hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_TRY_AGAIN)
      }
    }
  }

  /**
   * The keys identify the child and the workers, so the runtime keeps them across renders; the
   * payment-input key also gets the NFC flag appended.
   */
  private companion object {
    const val BUYER_CHECKOUT_KEY = "buyer checkout"
    const val PAYMENT_INPUT_KEY = "payment input"
    const val TIP_READER_KEY = "tip reader"
  }
}
