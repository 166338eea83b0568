/*
 * Runs one payment interaction on one smart card reader as a workflow with three states:
 * WaitingToStart, Started and Cancelling. Each render watches the readers state and looks up the
 * reader by identifier. In WaitingToStart it sends the start message once a ready reader shows up.
 * In Started it turns reader payment and secure-session outputs into PaymentInteractionEvent
 * outputs and forwards the caller's actions to the reader. In Cancelling it waits for the reader
 * to acknowledge the cancel. While the rendered state holds a reader, a lifecycle worker sends
 * CancelPayment to that reader when the worker stops, and losing the reader at any stage is
 * reported as ReaderBecameUnavailable.
 */
package com.squareup.cdx.payment

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CancelPayment
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.ProcessARPC
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectAccountType
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectApplication
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.PinPadReset
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAccountSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnApplicationSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioVisualRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardActionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardholderNameReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnContactlessEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnDisplayRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult.SuccessIccApprove
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult.SuccessIccApproveWithSignature
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult.SuccessMagstripe
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult.SuccessMagstripeSchemeFallback
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult.SuccessMagstripeTechnicalFallback
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult.Terminated
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult.TimedOut
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnReadNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnSwipePassthrough
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnDataToTmn
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnTransactionComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnWriteNotify
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnVasResponse
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnWriteNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.PaymentFeatureResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult
import com.squareup.cardreader.lcr.CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED
import com.squareup.cardreader.lcr.CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS
import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreader.lcr.CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.Readiness.NotReady
import com.squareup.cardreaders.Readiness.NotReady.NotConnected
import com.squareup.cardreaders.StateLogger
import com.squareup.cdx.payment.CardreaderPaymentState.Cancelling
import com.squareup.cdx.payment.CardreaderPaymentState.Started
import com.squareup.cdx.payment.CardreaderPaymentState.WaitingToStart
import com.squareup.cdx.payment.PaymentInteractionAction.AuthorizeWithResponseData
import com.squareup.cdx.payment.PaymentInteractionAction.Cancel
import com.squareup.cdx.payment.PaymentInteractionAction.ChooseAccount
import com.squareup.cdx.payment.PaymentInteractionAction.ChooseApplication
import com.squareup.cdx.payment.PaymentInteractionAction.OnPinPadReset
import com.squareup.cdx.payment.PaymentInteractionAction.SendTmnBytesToReader
import com.squareup.cdx.payment.PaymentInteractionEvent.CardPresenceChanged
import com.squareup.cdx.payment.PaymentInteractionEvent.FatalError
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.AccountSelectionRequired
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.ApplicationSelectionRequired
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.CardActionRequired
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.EmvAuthRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.PinRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.SwipePassthrough
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentApprovedByCard
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentCanceled
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.NfcTimeout
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy.BUFFER
import io.reactivex.Observable
import kotlinx.coroutines.reactive.asFlow
import shadow.timber.log.Timber

/**
 * Finds the connected smart reader with the given [identifier], or null if there is none.
 */
fun Cardreaders.CardreadersState.findReader(
  identifier: CardreaderIdentifier
): Cardreader.Connected.ConnectedSmart? =
  allCardreaders.filterIsInstance<Cardreader.Connected.ConnectedSmart>()
      .firstOrNull { it.identifier == identifier }

/**
 * The dip readiness if the reader is ready for dips, otherwise its tap readiness.
 */
internal fun Cardreader.emvReadiness(): Readiness =
  if (this !is Cardreader.Connected.ConnectedSmart) {
    // Anything that is not a ConnectedSmart reader counts as NotConnected, whatever else its state
    // says.
    Readiness.NotReady.NotConnected
  } else if (paymentReadiness.emvDipReady is Readiness.Ready) {
    // Dip readiness wins when it is Ready. Otherwise tap readiness is returned even if it is also
    // NotReady, so a reader that is ready only for taps still counts as ready to start.
    paymentReadiness.emvDipReady
  } else {
    paymentReadiness.emvTapReady
  }

/**
 * Turns the caller's request into the reader message that starts the interaction. An EMV request
 * carries its amount, a purchase or refund transaction type and its own timestamp. A name-off-dip
 * request uses the current clock instead. A TMN request throws IllegalStateException through
 * error().
 */
internal fun PaymentInteractionRequest.toPaymentInteraction(): ReaderMessage.ReaderInput.PaymentFeatureMessage =
  when (this) {
    is PaymentInteractionRequest.EmvPaymentInteraction ->
      ReaderMessage.ReaderInput.PaymentFeatureMessage.StartEmvPaymentInteraction(
          amountAuthorized,
          when (transactionType) {
            PaymentInteractionRequest.EmvPaymentInteraction.TransactionType.Payment ->
              CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE
            PaymentInteractionRequest.EmvPaymentInteraction.TransactionType.Refund ->
              CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_REFUND
          },
          currentTimeMillis
      )
    is PaymentInteractionRequest.NameOffDipInteraction ->
      ReaderMessage.ReaderInput.PaymentFeatureMessage.GetCardInfo(System.currentTimeMillis())
    is PaymentInteractionRequest.TmnPaymentInteraction -> error("Can't handle $this yet!")
  }

/**
 * Maps the reader's standard message on termination to a reason. None, Declined and
 * ProcessingError become GenericDecline, and CallYourBank, NotAccepted and TryAgain get their own
 * reasons. Any other message is logged at debug level and also falls back to GenericDecline, so
 * this never throws.
 */
internal fun StandardPaymentMessage.toTerminatedReason(): TerminatedReason =
  when (this) {
    StandardPaymentMessage.None,
    StandardPaymentMessage.Declined,
    StandardPaymentMessage.ProcessingError -> TerminatedReason.GenericDecline
    StandardPaymentMessage.CallYourBank -> TerminatedReason.CallBank
    StandardPaymentMessage.NotAccepted -> TerminatedReason.NotAccepted
    StandardPaymentMessage.TryAgain -> TerminatedReason.TryAgain
    else -> {
      Timber.tag("CardreaderPaymentWorkflow")
          .d("Unmapped termination standard message: %s", this)
      TerminatedReason.GenericDecline
    }
  }

/**
 * Takes no props and renders Unit. Each output wraps exactly one PaymentInteractionEvent. The
 * identifier picks the reader within the readers registry. The actions stream is read only while
 * the state is Started.
 */
class CardreaderPaymentWorkflow(
  val identifier: CardreaderIdentifier,
  private val request: PaymentInteractionRequest,
  private val actions: Observable<PaymentInteractionAction>,
  private val cardreaders: Cardreaders,
  private val logger: StateLogger
) : StatefulWorkflow<Unit, CardreaderPaymentState, CardreaderPaymentOutput, Unit>() {
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CardreaderPaymentState {
    // The reader is looked up synchronously in the current readers state and may be null. The
    // snapshot is ignored and snapshotState saves nothing, so a restored workflow always starts
    // again in WaitingToStart.
    return WaitingToStart(cardreaders.state().findReader(identifier))
  }

  // Hands the reader matching our identifier (or null if it's gone) to the handler on every readers update.
  private fun RenderContext.readerWorker(
    handler: (ConnectedSmart?) -> WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput>
  ) {
    // The readers-state observable is bridged to a flow with a BUFFER backpressure strategy, so
    // updates queue up instead of being dropped. Each update is searched again for our identifier,
    // so a reader that disconnected or stopped being ConnectedSmart reaches the handler as null.
    runningWorker(cardreaders.cardreadersState.toFlowable(BUFFER).asFlow().asWorker()) { readers ->
      val reader = readers.findReader(identifier)
      handler(reader)
    }
  }

  /**
   * Returns an action that only sets the output and leaves the state as it is.
   */
  internal fun publishEvent(
    event: PaymentInteractionEvent
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> =
    action {
      setOutput(CardreaderPaymentOutput(event))
    }

  override fun render(
    renderProps: Unit,
    renderState: CardreaderPaymentState,
    context: RenderContext
  ) {
    // The logger sees every rendered state, including repeat renders of the same state.
    logger.onRendered(renderState)

    // If the rendered state has no reader, such as a WaitingToStart created before the reader was
    // found, no cancel-on-stop worker runs.
    renderState.reader?.let { actualReader ->
      // Cancels the payment on the reader once this worker stops running.
      context.runningWorker(object : LifecycleWorker() {
        override fun onStopped() {
          // LifecycleWorker.onStopped also fires when the parent stops rendering this workflow, so
          // a payment still open on the reader gets a CancelPayment when the workflow goes away.
          actualReader.sendMessage(CancelPayment)
        }
      }) {
        noAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput>()
      }
    }

    // The branches are exclusive. Each state runs its own readers-state worker, and only Started
    // listens to the caller's actions.
    if (renderState is WaitingToStart) {
      context.readerWorker { reader ->
        if (reader == null) {
          // Losing the reader only emits an output and keeps the current state. The same happens
          // in the Started and Cancelling branches, so ending the interaction is left to whoever
          // renders this workflow.
          publishEvent(FatalError.ReaderBecameUnavailable(NotConnected))
        } else {
          action {
            // A not-ready reader ends the attempt with ErrorStartingPayment and leaves the state
            // in WaitingToStart. Readiness comes from the reader in the update that triggers this
            // action, not from the rendered state.
            val readiness = reader.emvReadiness()
            if (readiness is NotReady) {
              Timber.tag("CardreaderPaymentWorkflow").d("no reader")
              setOutput(CardreaderPaymentOutput(FatalError.ErrorStartingPayment(readiness)))
            } else {
              // A TMN request throws here, inside the action, when the first ready reader update
              // arrives, not when the workflow is built.
              val paymentInteraction = request.toPaymentInteraction()
              Timber.tag("CardreaderPaymentWorkflow").d("starting payment")
              // The start message goes out before the state changes to Started. Started no longer
              // renders this worker, and its own workers take over reader updates, reader outputs
              // and caller actions.
              reader.sendMessage(paymentInteraction)
              state = Started(reader)
            }
          }
        }
      }
    } else if (renderState is Started) {
      context.readerWorker { reader ->
        if (reader == null) {
          publishEvent(FatalError.ReaderBecameUnavailable(NotConnected))
        } else {
          action {
            // Keeps the Started state but swaps in the newest reader object for the same
            // identifier, so later renders send to and read from that object.
            state = (state as Started).copy(reader)
          }
        }
      }

      // Only PaymentFeatureOutput messages get through the type filter. Each one is handled by
      // handlePaymentMessage with the reader captured at this render.
      context.runningWorker(
        renderState.reader.messages
          .ofType(PaymentFeatureOutput::class.java)
          .toFlowable(BUFFER)
          .asFlow()
          .asWorker()
      ) { readerOutput ->
        handlePaymentMessage(readerOutput, renderState.reader)
      }

      // Secure-session outputs, such as PIN requests and results of PIN-related messages, go to
      // handleSecureSessionMessage.
      context.runningWorker(
        renderState.reader.messages
          .ofType(SecureSessionFeatureOutput::class.java)
          .toFlowable(BUFFER)
          .asFlow()
          .asWorker()
      ) { readerOutput ->
        handleSecureSessionMessage(readerOutput, renderState.reader)
      }

      // Most actions send one reader message and return noAction, so the state does not change.
      // Cancel moves to Cancelling through cancelPayment, and SendTmnBytesToReader throws. Actions
      // emitted while in WaitingToStart or Cancelling are not read by any worker.
      context.runningWorker(
        actions
          .toFlowable(BUFFER)
          .asFlow()
          .asWorker()
      ) { action ->
        Timber.tag("CardreaderPaymentWorkflow").d("action: $action")
        when (action) {
          is ChooseApplication ->
            {
              renderState.reader.sendMessage(SelectApplication(action.application))
              noAction()
            }
          is ChooseAccount ->
            {
              renderState.reader.sendMessage(SelectAccountType(action.account))
              noAction()
            }
          is Cancel -> cancelPayment(renderState.reader)
          is AuthorizeWithResponseData ->
            {
              renderState.reader.sendMessage(ProcessARPC(action.data))
              noAction()
            }
          is SendTmnBytesToReader -> error("TMN not supported!")
          is PaymentInteractionAction.OnPinBypass ->
            {
              renderState.reader.sendMessage(SecureSessionFeatureMessage.OnPinBypass)
              noAction()
            }
          is PaymentInteractionAction.OnPinDigitEntered ->
            {
              renderState.reader.sendMessage(SecureSessionFeatureMessage.OnPinDigitEntered(action.digit))
              noAction()
            }
          is OnPinPadReset ->
            {
              renderState.reader.sendMessage(PinPadReset)
              noAction()
            }
          is PaymentInteractionAction.SubmitPinBlock ->
            {
              renderState.reader.sendMessage(SecureSessionFeatureMessage.SubmitPinBlock)
              noAction()
            }
        }
      }
    } else if (renderState is Cancelling) {
      // While cancelling, reader loss is still reported and the reader object is still refreshed,
      // as in Started.
      context.readerWorker { reader ->
        if (reader == null) {
          publishEvent(FatalError.ReaderBecameUnavailable(NotConnected))
        } else {
          action {
            state = (state as Cancelling).copy(reader)
          }
        }
      }

      // The cancel counts as confirmed when a PaymentFeatureResult for CancelPayment arrives with
      // SUCCESS or CALL_UNEXPECTED. Both are compared by identity. Any other output is ignored, so
      // a different result leaves the state in Cancelling and emits nothing.
      context.runningWorker(
        renderState.reader.messages
          .ofType(PaymentFeatureOutput::class.java)
          .toFlowable(BUFFER)
          .asFlow()
          .asWorker()
      ) { readerOutput ->
        if (readerOutput is PaymentFeatureResult &&
          readerOutput.message == CancelPayment &&
          (readerOutput.result === CR_PAYMENT_RESULT_SUCCESS ||
            readerOutput.result === CR_PAYMENT_RESULT_CALL_UNEXPECTED)
        ) {
          publishEvent(PaymentCanceled)
        } else {
          noAction()
        }
      }
    }
  }

  /**
   * Sends CancelPayment as soon as this function is called, before the returned action runs, and
   * then moves to Cancelling with the same reader. Three paths call it: the caller's Cancel
   * action, a failed payment feature result, and a failed PIN-related secure-session result.
   */
  internal fun cancelPayment(cardreader: ConnectedSmart): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> {
    Timber.tag("CardreaderPaymentWorkflow").d("cancel payment")
    cardreader.sendMessage(CancelPayment)
    return action { state = Cancelling(cardreader) }
  }

  /**
   * Turns one reader payment output into an action. A PaymentFeatureResult that is not SUCCESS
   * cancels the payment, and a SUCCESS result does nothing. Requests and card presence changes
   * become matching events. Display, audio, cardholder-name, VAS and NDEF outputs are dropped, and
   * TMN outputs throw.
   */
  private fun handlePaymentMessage(
    readerOutput: PaymentFeatureOutput,
    reader: ConnectedSmart
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> {
    return when (readerOutput) {
      is PaymentFeatureResult -> when (readerOutput.result) {
        CR_PAYMENT_RESULT_SUCCESS -> noAction()
        else -> {
          cancelPayment(reader)
        }
      }
      is OnCardPresenceChanged ->
        publishEvent(CardPresenceChanged(readerOutput.present))
      is OnCardActionRequired ->
        publishEvent(
          CardActionRequired(readerOutput.cardAction, readerOutput.stdMsg)
        )
      is OnAccountSelectionRequired ->
        publishEvent(
          AccountSelectionRequired(
            readerOutput.accountTypes, readerOutput.languagePrefs, readerOutput.applicationId
          )
        )
      is OnApplicationSelectionRequired -> publishEvent(
        ApplicationSelectionRequired(
          readerOutput.applications
        )
      )
      is OnPaymentComplete -> {
        // ICC approvals become PaymentApprovedByCard, with the last flag true only for
        // SuccessIccApproveWithSignature. Magstripe successes give null. Terminated,
        // FailureIccDecline and FailureIccReverse turn the standard message into a reason, and
        // TimedOut maps to NfcTimeout. None of these outcomes changes the state.
        val paymentResult = when (readerOutput.paymentResult) {
          SuccessIccApprove -> PaymentApprovedByCard(
            readerOutput.data, readerOutput.approvedOffline, false
          )
          SuccessIccApproveWithSignature -> PaymentApprovedByCard(
            readerOutput.data, readerOutput.approvedOffline, true
          )
          SuccessMagstripe, SuccessMagstripeTechnicalFallback, SuccessMagstripeSchemeFallback -> null
          Terminated, OnPaymentComplete.PaymentResult.FailureIccDecline, OnPaymentComplete.PaymentResult.FailureIccReverse -> PaymentTerminated(
            readerOutput.stdMsg.toTerminatedReason()
          )
          TimedOut -> PaymentTerminated(NfcTimeout)
        }
        // A null result, meaning a magstripe success, emits no event.
        paymentResult?.let { publishEvent(it) } ?: noAction()
      }
      is OnEmvAuthRequest ->
        publishEvent(
          EmvAuthRequest(
            readerOutput.data, readerOutput.cardPresenceRequired, readerOutput.cardDescription, false
          )
        )
      is OnContactlessEmvAuthRequest ->
        publishEvent(
          EmvAuthRequest(
            readerOutput.data, readerOutput.cardPresenceRequired, readerOutput.cardDescription, true
          )
        )
      is OnTmnAuthRequest -> error("TMN not supported!")
      is OnSwipePassthrough ->
        publishEvent(SwipePassthrough(readerOutput.data, readerOutput.cardDescription))
      is OnCardholderNameReceived -> noAction()
      is OnAudioVisualRequest -> noAction()
      is OnTmnDataToTmn -> error("TMN not supported!")
      is OnTmnTransactionComplete -> error("TMN not supported!")
      is OnDisplayRequest -> noAction()
      is OnAudioRequest -> noAction()
      is OnTmnWriteNotify -> error("TMN not supported!")
      is OnVasResponse -> noAction()
      is OnReadNdefComplete -> noAction()
      is OnWriteNdefComplete -> noAction()
    }
  }

  /**
   * Picks out the secure-session inputs that this workflow sends during PIN entry. The object
   * messages are compared with ==, and OnPinDigitEntered is matched by type because it carries a
   * digit.
   */
  private fun SecureSessionFeatureMessage.isPinMessage(): Boolean =
    this == SecureSessionFeatureMessage.OnPinBypass ||
      this is SecureSessionFeatureMessage.OnPinDigitEntered ||
      this == PinPadReset ||
      this == SecureSessionFeatureMessage.SubmitPinBlock

  private fun handleSecureSessionMessage(
    readerOutput: SecureSessionFeatureOutput,
    reader: ConnectedSmart
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> {
    // A result that is not SUCCESS for one of those PIN messages cancels the whole payment.
    // Results for any other secure-session message are ignored even when they fail.
    if (readerOutput is SecureSessionResult &&
      readerOutput.message.isPinMessage() &&
      readerOutput.result !== CR_SECURESESSION_FEATURE_RESULT_SUCCESS
    ) {
      return cancelPayment(reader)
    }

    // OnPinRequested becomes a PinRequest with the card description, whether the PIN can be
    // skipped and whether this is the final attempt. All other secure-session outputs do nothing.
    return if (readerOutput is OnPinRequested) {
      publishEvent(
        PinRequest(
          readerOutput.cardDescription, readerOutput.canSkip, readerOutput.finalPinAttempt
        )
      )
    } else noAction()
  }

  /**
   * No state is saved, so nothing about an interaction in progress survives a restore.
   */
  override fun snapshotState(state: CardreaderPaymentState): Snapshot? = null
}
