/*
 * Chooses which tender flow a payment starts in and passes each flow's result up as a
 * TenderPaymentOutput. initialState restores a parcelled state from a snapshot when there is one.
 * Otherwise it picks tender selection, buyer checkout alone, or manual card entry alone, based on
 * the props and on account, feature and connectivity checks. render keeps a lifecycle worker
 * running and renders the child workflow for the current state, putting the buyer checkout and
 * manual card entry screens on the CARD layer. The three output handlers defined here never change
 * state; they only emit outputs.
 */
package com.squareup.tenderpayment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow
import com.squareup.buyercheckout.BuyerCheckoutSettings
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryOutput
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryProps
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.toPosLayer
import com.squareup.container.toSnapshot
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.TenderInEdit
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import com.squareup.settings.server.Features.Feature.SPE_FWUP_WITHOUT_MATCHING_TMS
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep
import com.squareup.workflow.LifecycleWorker
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject

class TenderPaymentWorkflow @Inject constructor(
  private val settings: AccountStatusSettings,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val connectivityMonitor: ConnectivityMonitor,
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val features: Features,
  private val buyerCheckoutWorkflow: BillBuyerCheckoutWorkflow,
  passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val manualCardEntry: ManualCardEntryWorkflow,
  private val sposTenderPaymentWorkflow: SposTenderPaymentWorkflow,
  private val readerTenderPaymentWorkflow: ReaderTenderPaymentWorkflow,
  private val completer: TenderCompleter,
  private val tenderInEdit: TenderInEdit,
  private val swipeValidator: SwipeValidator
) : StatefulWorkflow<
  TenderPaymentProps, TenderPaymentWorkflowState, TenderPaymentOutput,
  Map<PosLayering, Screen<*, *>>>(),
  TenderPaymentV2Workflow {
  /**
   * Built once per workflow instance, so every render passes the same worker object under the same
   * key.
   */
  private val lifecycleWorker = TenderPaymentLifecycleWorker(passcodeEmployeeManagement)

  /**
   * A non-empty snapshot always wins over the props. The tender selection check comes first, so a
   * BUYER_CHECKOUT start step still starts in InSposTenderPayment when selection can be shown. The
   * spos child then gets DefaultToBuyerCheckout.
   */
  override fun initialState(
    props: TenderPaymentProps,
    snapshot: Snapshot?
  ): TenderPaymentWorkflowState =
    snapshot?.bytes()?.takeIf { it.size > 0 }
      ?.let { bytes ->
        // Restores the state parcelled by snapshotState.
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Rewinds the parcel after unmarshall; without this, the read would start at the end of
        // the data and find nothing.
        parcel.setDataPosition(0)
        // Throws if the parcel holds a null parcelable.
        val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        // Throws ClassCastException if the snapshot held some other Parcelable type.
        parcelable as TenderPaymentWorkflowState
      }
      ?: when {
        props
          .tenderConfig.canShowTenderSelectionScreen -> {
          TenderPaymentWorkflowState.InSposTenderPayment
        }
        shouldEnterBuyerCheckout(props) -> {
          TenderPaymentWorkflowState.InOnlyBuyerCheckout(buyerCheckoutSettings(props))
        }
        // Starts with no toast to show.
        shouldEnterManualCardEntry(props) -> {
          TenderPaymentWorkflowState.InOnlyManualCardEntry(
              ReaderToastData(ToastDataType.NONE)
          )
        }
        else -> TenderPaymentWorkflowState.InSposTenderPayment
      }

  override fun render(
    props: TenderPaymentProps,
    state: TenderPaymentWorkflowState,
    context: RenderContext<TenderPaymentWorkflowState, TenderPaymentOutput>
  ): Map<PosLayering, Screen<*, *>> {
    // The key keeps the worker running across renders, so onStarted fires once. onStopped fires
    // once the workflow stops rendering.
    context.runningWorker(lifecycleWorker, LIFECYCLE_WORKER)

    return when (state) {
      is TenderPaymentWorkflowState.InSposTenderPayment -> {
        // Returns the child's layer map directly, so this branch never reaches the emptyMap
        // fallback.
        return context.renderChild(
            child = sposTenderPaymentWorkflow,
            props = props.defaultSposTenderPaymentStartArgs(),
            handler = ::handleSposTenderPaymentWorkflowResult
        )
      }

      is TenderPaymentWorkflowState.InOnlyBuyerCheckout -> {
        // A null child rendering becomes null here, and the method then returns an empty map.
        context.renderChild(
            child = buyerCheckoutWorkflow,
            props = state.input,
            handler = ::handleBuyerCheckoutWorkflowResult
        )?.toPosLayer(CARD)
      }

      is TenderPaymentWorkflowState.InOnlyManualCardEntry -> {
        // The reader child is rendered mainly to read its readerState capabilities. Its outputs go
        // to handlePaymentInput together with the current props and state.
        val readerPayment = context.renderChild(
          child = readerTenderPaymentWorkflow, props = Unit,
          handler = { handlePaymentInput(swipeValidator, tenderInEdit, completer, it, props, state) }
        )

        // cnpEnabled is always true. Each reader flag is true only when its capability is in the
        // connected set: dip for smartReaderConnected and tap for nfcConnected.
        context.renderChild(
            child = manualCardEntry.asWorkflow0(),
            props = ManualCardEntryProps(
                amountDue = props.amountRemaining,
                countryCode = settings.merchantLocationSettings.countryCode,
                cnpEnabled = true,
                smartReaderConnected = readerPayment.readerState.connectedReaderCapabilities
                    .contains(CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS),
                nfcConnected = readerPayment.readerState.connectedReaderCapabilities
                    .contains(CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS)
            ),
            handler = ::handleManualCardEntryOutput
        ).asLegacyScreen().toPosLayer(CARD)
      }
    } ?: emptyMap()
  }

  /**
   * Produces the parcelled bytes that initialState unmarshalls and casts back to
   * TenderPaymentWorkflowState.
   */
  override fun snapshotState(state: TenderPaymentWorkflowState) = state.toSnapshot()

  /**
   * Every condition must hold. Example: cards accepted, step PAYMENT_PROMPT, feature on, no split
   * tender, connected, amount within range, reader check passing and no fulfillment details gives
   * true. Being disconnected while in offline mode still passes.
   */
  private fun shouldEnterBuyerCheckout(props: TenderPaymentProps): Boolean {
    val startAtStep = props.tenderConfig.startAtStep
    return settings.onboardingSettings
      .acceptsCards() && (startAtStep == StartAtStep.BUYER_CHECKOUT ||
        startAtStep == StartAtStep.PAYMENT_PROMPT) && features.isEnabled(
        BUYER_CHECKOUT
    ) && !props.hasSplitTenderBillPayment && !offlineButNotInOfflineMode() && props
        .paymentIsWithinRange && maybeCheckPaymentReadySmartReaderIsAvailable() && !props
        .hasFulfillmentCreationDetails
  }

  private fun shouldEnterManualCardEntry(props: TenderPaymentProps): Boolean {
    return props.tenderConfig.startAtStep == StartAtStep.MANUAL_CARD_ENTRY
  }

  /**
   * When the feature is off, returns true without asking about the reader.
   */
  private fun maybeCheckPaymentReadySmartReaderIsAvailable(): Boolean {
    return if (shouldCheckPaymentReadySmartReaderIsAvailable()) {
      cardReaderHubUtils.isPaymentReadySmartReaderConnected()
    } else true
  }

  private fun shouldCheckPaymentReadySmartReaderIsAvailable(): Boolean {
    return features.isEnabled(SPE_FWUP_WITHOUT_MATCHING_TMS)
  }

  /**
   * True only when there is no connection and offline mode is not on.
   */
  private fun offlineButNotInOfflineMode(): Boolean {
    return !connectivityMonitor.isConnected && !offlineModeMonitor.isInOfflineMode
  }

  /**
   * Uses the same precedence as initialState after its selection check: buyer checkout, then
   * manual card entry, then tender selection.
   */
  private fun TenderPaymentProps.defaultSposTenderPaymentStartArgs() = when {
    shouldEnterBuyerCheckout(this) -> {
      SposTenderPaymentProps.DefaultToBuyerCheckout(buyerCheckoutSettings(this), this)
    }
    shouldEnterManualCardEntry(this) -> {
      SposTenderPaymentProps.DefaultToManualCardEntry(this)
    }
    else -> {
      SposTenderPaymentProps.DefaultToTenderSelection(this)
    }
  }

  /**
   * The flag is true only for PAYMENT_PROMPT; a BUYER_CHECKOUT start step gives false.
   */
  private fun buyerCheckoutSettings(props: TenderPaymentProps): BuyerCheckoutSettings {
    return BuyerCheckoutSettings(
        props
          .tenderConfig.startAtStep == StartAtStep.PAYMENT_PROMPT
    )
  }

  /**
   * Forwards the spos child's output unchanged.
   */
  private fun handleSposTenderPaymentWorkflowResult(output: TenderPaymentOutput) =
    action { setOutput(output) }

  private fun handleBuyerCheckoutWorkflowResult(output: TenderPaymentOutput): WorkflowAction<TenderPaymentWorkflowState, TenderPaymentOutput> {
    return action {
      // A buyer checkout cancel becomes a canceled payment; every other output passes through as
      // it is.
      when (output) {
        is TenderPaymentOutput.BuyerCheckoutCanceled -> setOutput(
            TenderPaymentOutput.CanceledPayment
        )
        else -> setOutput(output)
      }
    }
  }

  private fun handleManualCardEntryOutput(output: ManualCardEntryOutput): WorkflowAction<TenderPaymentWorkflowState, TenderPaymentOutput> {
    return action {
      // Exit cancels the payment. PayWithCard hands its card on as OrdersPayCard.
      when (output) {
        is ManualCardEntryOutput.ExitSelected -> {
          setOutput(TenderPaymentOutput.CanceledPayment)
        }
        is ManualCardEntryOutput.PayWithCard -> {
          setOutput(TenderPaymentOutput.OrdersPayCard(output.card))
        }
      }
    }
  }

  /**
   * Holds the passcode timer's disable for as long as the worker runs. It passes a Completable
   * that completes only when onStopped emits.
   */
  class TenderPaymentLifecycleWorker(
    val passcodeEmployeeManagement: PasscodeEmployeeManagement
  ) : LifecycleWorker() {
    /**
     * A SingleSubject emits at most once; a later onSuccess on it has no effect.
     */
    private val workflowCompleted = SingleSubject.create<Unit>()

    override fun onStarted() {
      passcodeEmployeeManagement.disableTimer(workflowCompleted.ignoreElement())
    }

    override fun onStopped() {
      workflowCompleted.onSuccess(Unit)
    }

  }

  companion object {
    /**
     * Key that tells render's runningWorker call which worker this is.
     */
    const val LIFECYCLE_WORKER = "lifecycle worker"
  }

}
