/*
 * Runs buyer checkout as a state machine over the buyer cart, the payment prompt, tip entry, a
 * card-removed-during-tipping error screen, and a wait for cancel permission. Each render
 * delegates to the child workflow for the current state. The child's outputs become actions that
 * either move to another state or send Canceled, SelectingLanguage or TipEntered to the parent.
 * Two keyed workers run on every render, one logging entry analytics and one hiding the status
 * bar. Snapshots store the state as a Parcelable, and a pending cancel-permission state snapshots
 * the state it came from.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutEventStreamEvent.EnterBuyerCheckout
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutEventStreamEvent.ExitBuyerCart
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutEventStreamEvent.ExitPaymentPrompt
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutOutput.Canceled
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutOutput.SelectingLanguage
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutOutput.TipEntered
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering.ReaderState.ReaderEnabledForPaymentEvents
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering.ReaderState.ReaderEnabledForTipScreen
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering.ReaderState.ReaderInteractionDisabled
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutState.CardRemovedDuringTipping
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutState.InBuyerCart
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutState.InPaymentPrompt
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutState.InTipping
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutState.WaitingForCancelPermission
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionCancelled
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionGranted
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen
import com.squareup.checkoutflow.core.tip.TipOutput
import com.squareup.checkoutflow.core.tip.TipProps
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.glyph.GlyphTypeface
import com.squareup.payment.OfflineModeMonitor
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.cardreader.ReadCardOutput
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.statusbar.workers.HideStatusBarWorker
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.asWorker1
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.unwrapAs
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound through Anvil as the activity-scoped BuyerCheckoutWorkflow, with every collaborator
 * injected through the constructor.
 */
@ContributesBinding(ActivityScope::class, BuyerCheckoutWorkflow::class)
class RealBuyerCheckoutWorkflow @Inject constructor(
  private val offlineModeMonitor: OfflineModeMonitor,
  private val analytics: Analytics,
  private val hideStatusBarWorker: HideStatusBarWorker,
  private val permissionWorkflow: OrderPermissionWorkflow,
  private val buyerCartWorkflow: BuyerCartWorkflow,
  private val paymentPromptWorkflow: PaymentPromptWorkflow,
  private val tipWorkflow: TipWorkflow,
  private val readCardWorkflow: ReadCardWorkflow
) : StatefulWorkflow<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput, BuyerCheckoutRendering>(),
  BuyerCheckoutWorkflow {

  override fun initialState(
    props: BuyerCheckoutProps,
    snapshot: Snapshot?
  ): BuyerCheckoutState {
    // A null snapshot or one with zero bytes yields null here, so the props-based initialState
    // decides the starting state.
    val restoredState = snapshot?.let {
      // The snapshot holds a marshalled Parcel; an empty snapshot restores nothing.
      val parcelable = it.bytes.takeIf { bytes -> bytes.size > 0 }?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Unmarshalling leaves the parcel position at the end of the data, so it must be rewound
        // before reading or readParcelable would find nothing.
        parcel.setDataPosition(0)
        // Throws a NullPointerException if the parcel holds no Parcelable. The parcel is recycled
        // only after a successful read.
        val result = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        result
      }
      // The unchecked cast throws ClassCastException if the parcelled object is not a
      // BuyerCheckoutState.
      parcelable as BuyerCheckoutState?
    }
    return restoredState ?: initialState(props)
  }

  override fun snapshotState(state: BuyerCheckoutState): Snapshot {
    return when (state) {
      // The when is exhaustive over BuyerCheckoutState, so a new state needs a branch here. Every
      // state listed must be Parcelable or the cast throws.
      InBuyerCart, is InPaymentPrompt, InTipping, CardRemovedDuringTipping -> {
        (state as Parcelable).toSnapshot()
      }
      is WaitingForCancelPermission -> {
        (state.fromState as Parcelable).toSnapshot()
      }
    }
  }

  /**
   * For example, with skipCart true, tips enabled, tip required before auth and props.tip null,
   * checkout starts in InTipping. If props.tip is already set, it starts in InPaymentPrompt
   * carrying that tip.
   */
  internal fun initialState(props: BuyerCheckoutProps): BuyerCheckoutState =
    if (props.skipCart) {
      if (shouldPromptForTip(props)) {
        InTipping
      } else {
        InPaymentPrompt(offlineModeMonitor.isInOfflineMode, props.tip)
      }
    } else {
      InBuyerCart
    }

  /**
   * A new anonymous worker is built on every render, but the runtime keeps the one already running
   * under the same key. The event is therefore logged once when checkout starts, using the props
   * from that first render.
   */
  private fun enterBuyerCheckoutLoggerWorker(props: BuyerCheckoutProps) =
    object : LifecycleWorker() {
      override fun onStarted() {
        super.onStarted()
        analytics.logEvent(
            EnterBuyerCheckout.of(
                props.isBuyerCheckoutDefaultEnabled,
                props.isSkipCartScreenEnabled,
                props.displayItems,
            )
        )
      }
    }

  override fun render(
    props: BuyerCheckoutProps,
    state: BuyerCheckoutState,
    context: RenderContext
  ): BuyerCheckoutRendering {
    context.runningWorker(enterBuyerCheckoutLoggerWorker(props), ENTER_BUYER_CHECKOUT_LOGGER_KEY)
    context.runningWorker(
        hideStatusBarWorker.asWorker1(),
        HIDE_STATUS_BAR_KEY
    )
    return when (state) {
      is InBuyerCart -> {
        val screen = context.renderChild(buyerCartWorkflow,
            BuyerCartProps(
                displayItems = props.displayItems,
                buyerLocale = props.buyerLocale,
                amountDue = props.amountDue,
                tip = props.tip)
        ) { output ->
          when (output) {
            // Tapping confirm goes through tipping first when shouldPromptForTip holds. Otherwise
            // it goes straight to the payment prompt with the current offline flag and the tip
            // from props.
            BuyerCartOutput.ConfirmAndPayClicked -> if (shouldPromptForTip(props)) {
              enterTippingState()
            } else {
              enterPaymentPrompt(
                  inOfflineMode = offlineModeMonitor.isInOfflineMode,
                  tip = props.tip)
            }

            BuyerCartOutput.CancelPaymentClicked -> enterStateWaitingForCancelPermission()

            BuyerCartOutput.BuyerLanguageClicked -> outputSelectingLanguage()
          }
        }

        // NFC stays off while the cart is shown and is switched on only in the payment prompt.
        BuyerCheckoutRendering(
            readerState = ReaderEnabledForPaymentEvents(nfcEnabled = false),
            screen = screen,
            posLayering = screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
        )
      }

      is InPaymentPrompt -> {
        val screen = context.renderChild(paymentPromptWorkflow,
            PaymentPromptProps(
                inOfflineMode = state.inOfflineMode,
                buyerLocale = props.buyerLocale,
                amountDue = props.amountDue,
                tip = state.tip),) { output ->
          when (output) {
            PaymentPromptOutput.CancelPaymentClicked -> enterStateWaitingForCancelPermission()

            PaymentPromptOutput.BuyerLanguageClicked -> outputSelectingLanguage()
          }
        }

        // Contactless reading is enabled only when the prompt was entered online. The offline flag
        // is captured in state on entry and not re-read here.
        BuyerCheckoutRendering(
            readerState = ReaderEnabledForPaymentEvents(nfcEnabled = !state.inOfflineMode),
            screen = screen,
            posLayering = screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
        )
      }

      is InTipping -> {
        // The card reader child is rendered only for its outputs, and its rendering is discarded.
        // Removing the card moves to CardRemovedDuringTipping, and every other reader output is
        // ignored.
        context.renderChild(readCardWorkflow) { output ->
          when (output) {
            is ReadCardOutput.CardRemoved -> enterCardRemovedDuringTipping()

            else -> noAction()
          }
        }

        // This cast throws unless tips are enabled. Entry into InTipping from props passes through
        // shouldPromptForTip, and the card-reinserted path returns here only from a tipping state.
        val tipConfiguration = props.tipConfiguration as TipEnabled
        val screen = context.renderChild(
            tipWorkflow,
            createTipProps(
                props.amountDue,
                tipConfiguration,
                props.buyerLocale,
                props.merchantCountryCode)
        ) { output: TipOutput ->
          when (output) {
            is TipOutput.TipEntered -> action {
              // The parent is told the tip amount and percentage, and the payment prompt then uses
              // the tip from this output rather than props.tip.
              setOutput(TipEntered(output.amount, output.percentage))
              this.state = InPaymentPrompt(
                  inOfflineMode = offlineModeMonitor.isInOfflineMode,
                  tip = output.amount)
            }

            is TipOutput.SelectingLanguage -> action {
              setOutput(SelectingLanguage)
            }

            is TipOutput.ExitTip -> enterStateWaitingForCancelPermission()
          }
        }

        // The tip child returns a layered rendering, so the bare screen is unwrapped from it while
        // the layering is built from the original.
        BuyerCheckoutRendering(
            readerState = ReaderEnabledForTipScreen,
            screen = screen.unwrapAs(),
            posLayering = screen.toPosLayer(PosLayering.CARD)
        )
      }

      is CardRemovedDuringTipping -> {
        // While the error screen is up, reinserting the card returns to tipping.
        context.renderChild(readCardWorkflow) { output ->
          when (output) {
            is ReadCardOutput.CardInserted -> enterTippingState()

            else -> noAction()
          }
        }

        val screen =
            StatusScreen(
                StatusScreen.StatusScreenState.Error(
                    StatusScreen.StatusScreenState.Error.ErrorStateAction.HasErrorStateAction(
                        ResourceString(R.string.ok),
                        { context.actionSink.send(restartBuyerCheckout()) }
                    ),
                    GlyphTypeface.Glyph.CIRCLE_WARNING
                ),
                TextModel.empty,
                TextModel.empty,
                ResourceCharSequence(R.string.sqrsdk2_insert_card_title),
                ResourceCharSequence(R.string.sqrsdk2_insert_card_subtitle)
            )

        BuyerCheckoutRendering(
            readerState = ReaderEnabledForTipScreen,
            screen = screen,
            posLayering = screen.asLegacyScreen().toPosLayer(PosLayering.CARD)
        )
      }

      is WaitingForCancelPermission -> {
        // No screen is shown in this state; the permission child supplies only the layering, and
        // the reader ignores card interaction until the request resolves.
        BuyerCheckoutRendering(
            readerState = ReaderInteractionDisabled,
            screen = null,
            posLayering = context.renderChild(permissionWorkflow) { result ->
              val fromState = state.fromState as BuyerCheckoutState
              when (result) {
                // If permission is granted, the workflow emits Canceled and leaves the state
                // unchanged. If it is refused, the state goes back to the one saved when cancel
                // was pressed.
                PermissionGranted -> logAndCancel(fromState)
                PermissionCancelled -> action {
                  this.state = fromState
                }
              }
            },
        )
      }
    }
  }

  private fun restartBuyerCheckout(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> =
      action {
        state = initialState(props)
      }

  /**
   * Only states implementing CancelableState can ask for cancel permission. Calling this from any
   * other state throws IllegalStateException when the action is applied.
   */
  private fun enterStateWaitingForCancelPermission(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      val currentState = state
      if (currentState is CancelableState) {
        state = BuyerCheckoutState.WaitingForCancelPermission(currentState)
      } else {
        error("Calling enterStateWaitingForCancelPermission from unexpected state ${state}")
      }
    }
  }

  private fun enterTippingState(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      state = InTipping
    }
  }

  private fun enterCardRemovedDuringTipping(): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      state = CardRemovedDuringTipping
    }
  }

  private fun enterPaymentPrompt(
    inOfflineMode: Boolean,
    tip: Money?
  ): WorkflowAction<BuyerCheckoutProps, BuyerCheckoutState, BuyerCheckoutOutput> {
    return action {
      state = InPaymentPrompt(inOfflineMode, tip)
    }
  }

  /**
   * Exit analytics are logged only when canceling from the payment prompt or the cart. Canceling
   * from tipping emits Canceled without an exit event.
   */
  private fun logAndCancel(fromState: BuyerCheckoutState) = action {
    if (fromState is InPaymentPrompt) {
      analytics.logEvent(ExitPaymentPrompt)
    } else if (fromState == InBuyerCart) {
      analytics.logEvent(ExitBuyerCart)
    }
    setOutput(Canceled)
  }

  /**
   * All three conditions must hold. For example, if a tip is already present in props, tipping is
   * skipped even when tips are enabled and required before auth.
   */
  private fun shouldPromptForTip(props: BuyerCheckoutProps) =
    props.tipConfiguration is TipEnabled &&
        props.merchantRequiredToCollectTipBeforeAuth &&
        props.tip == null

  private fun outputSelectingLanguage() = action {
    setOutput(SelectingLanguage)
  }

  /**
   * Copies the enabled tip settings into TipProps positionally, together with the amount due,
   * buyer locale and merchant country.
   */
  private fun createTipProps(
    amountDue: Money,
    tipConfiguration: TipEnabled,
    buyerLocale: Locale,
    countryCode: CountryCode
  ) = TipProps(
      amountDue,
      tipConfiguration.autoGratuity,
      tipConfiguration.cardLinkedDiscountedAmount,
      tipConfiguration.isUsingCustomAmounts,
      buyerLocale,
      tipConfiguration.tipOptions,
      tipConfiguration.customTipMaxMoney,
      countryCode
  )

  /**
   * These keys let the runtime tell the two workers apart and keep each one running across
   * renders.
   */
  companion object {
    const val ENTER_BUYER_CHECKOUT_LOGGER_KEY = "ENTER_BUYER_CHECKOUT_LOGGER"
    const val HIDE_STATUS_BAR_KEY = "HIDE_STATUS_BAR"
  }
}
