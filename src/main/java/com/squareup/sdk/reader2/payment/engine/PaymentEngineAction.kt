/*
 * Builds the Workflow actions that drive the payment engine's state machine, each one reading the
 * current PaymentEngineState and writing the next one, sometimes also emitting a
 * PaymentEngineOutput event or result. Most actions first check that the current state is one they
 * accept, and throw IllegalStateException if it is not, so callers must send them in a valid
 * order. A card payment typically moves from Starting to WaitingForReaderInput, through
 * EmvProcessing or AuthorizingWithServer, then SendingEmvTagsToServer or CapturingWithServer, to
 * Approved, and finishSuccessfulPayment then emits Finished. The PaymentInteraction is carried
 * from state to state so later steps can keep talking to the reader.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionAction
import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.cdx.payment.SwipeEvent
import com.squareup.logcat.LogPriority
import com.squareup.logcat.LogcatLogger
import com.squareup.sdk.reader2.cardreader.toCard
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.Approved
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.FatalError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.Starting
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Builds the text for the IllegalStateException thrown by the state checks. Here `this` is the
 * Updater, so the message names the action and the actual state's simple class name, or "null"
 * when the state is null.
 */
private fun WorkflowAction<*, *, *>.Updater.errorMessage(
  expectedState: String
): String {
  return "Expected state to be $expectedState for action: $this but state is: ${state?.javaClass?.simpleName}"
}

/**
 * @param params Contains payment parameters.
 * @param paymentInteraction The payment interaction the new state waits on for reader input.
 */
internal fun startPayment(
  params: PaymentEngineProperties,
  paymentInteraction: PaymentInteraction
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  // Only Starting, WaitingForReaderInput or RestartCardreader may start a payment, and every other
  // state throws. The last two keep their existing reason, so a restarted payment stays marked as
  // a retry, while Starting always gets Reason.Started.
  return action {
    val logger = LogcatLogger.logger
    // Checking isLoggable first means the params string is only built when debug logging is on.
    if (logger.isLoggable(LogPriority.DEBUG)) {
      logger.log(LogPriority.DEBUG, "PaymentEngineAction", "Starting payment with params: $params")
    }
    // The state is copied into a local val so the `when` branches below can smart-cast it and read
    // state.reason.
    val state = state
    this.state = when (state) {
      is Starting -> {
        InPayment.WaitingForReaderInput(
            paymentInteraction,
            InPayment.WaitingForReaderInput.Reason.Started
        )
      }
      is InPayment.WaitingForReaderInput -> {
        InPayment.WaitingForReaderInput(
            paymentInteraction,
            state.reason
        )
      }
      is InPayment.RestartCardreader -> {
        InPayment.WaitingForReaderInput(
            paymentInteraction,
            state.reason
        )
      }
      else -> {
        error("Tried to start a payment, but current state was ${state.javaClass.simpleName}")
      }
    }
  }
}

internal fun showRetryableReaderError(
  reason: InPayment.WaitingForReaderInput.Reason
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  // Both branches keep the current payment interaction, and both emit RetryableReaderError.
  return action {
    val state = state
    if (state !is InPayment) {
      error(errorMessage("InPayment"))
    }
    // A swipe scheme request needs the card reader restarted
    this.state = if (reason == InPayment.WaitingForReaderInput.Reason.RequestSwipeScheme) {
      InPayment.RestartCardreader(state.paymentInteraction, reason)
    } else {
      InPayment.WaitingForReaderInput(state.paymentInteraction, reason)
    }
    setOutput(PaymentEngineOutput.Event.RetryableReaderError)
  }
}

/**
 * Show network error and populate new
 * state with previous state so that we can retry
 */
internal fun showRetryableNetworkError(
  reason: InPayment.RetryableNetworkError.Reason
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state
    if (state !is InPayment) {
      error(errorMessage("InPayment"))
    }
    // The whole current InPayment state is stored as previousState, so
    // retryPaymentAfterNonFatalError can later restore it exactly, payload and interaction
    // included.
    this.state = InPayment.RetryableNetworkError(
        reason,
        state.paymentInteraction,
        state
    )
    setOutput(PaymentEngineOutput.Event.RetryableNetworkError)
  }
}

/**
 * Puts back the state saved by showRetryableNetworkError and emits no output. It throws unless the
 * current state is RetryableNetworkError.
 */
internal fun retryPaymentAfterNonFatalError(): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state
    if (state !is InPayment.RetryableNetworkError) {
      error(errorMessage("RetryableNetworkError"))
    }
    this.state = state.previousState
  }
}

/**
 * @param reason  [InPayment.WaitingForReaderInput.Reason.Started] means we are starting a new transaction,
 * the other reason presumes we are restarting a transaction.
 */
internal fun waitForReaderToBeConnected(
  reason: InPayment.WaitingForReaderInput.Reason
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  // This action accepts any current state. It clears the interaction to null, so startPayment has
  // to supply a new one before any action that requires a non-null interaction. Any reason other
  // than Started is reported to the caller as a retryable reader error.
  return action {
    if (reason != InPayment.WaitingForReaderInput.Reason.Started) {
      setOutput(PaymentEngineOutput.Event.RetryableReaderError)
    }
    state = InPayment.WaitingForReaderInput(
        null,
        reason
    )
  }
}

internal fun askToSelectApplication(
  applications: List<EmvApplication>
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment ?: error(errorMessage("InPayment"))
    // An empty list throws instead of entering a selection step that offers no choices.
    this.state = if (applications.isEmpty()) {
      error("Application options list is empty")
    } else {
      InPayment.AwaitingApplicationSelection(
          state.paymentInteraction!!,
          applications
      )
    }
  }
}

/**
 * The index refers to the list stored by askToSelectApplication, and an index outside it throws
 * IndexOutOfBoundsException. The `true` fills the same slot that handleSuccessfulPaymentAuth fills
 * from cardPresenceRequired.
 */
internal fun applicationSelected(
  index: Int
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state =
      state as? InPayment.AwaitingApplicationSelection ?: error(errorMessage("AwaitingApplicationSelection"))
    this.state = InPayment.EmvProcessing(
        state.paymentInteraction!!,
        true,
        InPayment.EmvProcessing.Reason.ApplicationSelected(
            state.applications[index]
        )
    )
  }
}

internal fun askToSelectAccount(
  accounts: List<PaymentAccountType>
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state
    // This `when` has no subject and tests the state type first, so the else branch can smart-cast
    // state to InPayment.
    this.state = when {
      state !is InPayment -> {
        error(errorMessage("InPayment"))
      }
      accounts.isEmpty() -> {
        error("Account options list is empty")
      }
      else -> {
        InPayment.AwaitingAccountSelection(
            state.paymentInteraction!!,
            accounts
        )
      }
    }
  }
}

/**
 * Builds an EBT_FOOD swipe authorization using the chosen code from the pinCodes list. The `as`
 * cast requires that the payload carried over by askToEnterPin is a SwipePayload, otherwise it
 * throws ClassCastException. After the cast, the compiler smart-casts the later payload reads.
 */
internal fun pinSelected(index: Int): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> = action {
  val awaitingPinEntryState = state as? InPayment.AwaitingPinEntry
      ?: error(errorMessage("AwaitingPinEntry"))
  state = InPayment.AuthorizingWithServer(
      awaitingPinEntryState.paymentInteraction!!,
      AuthorizingWithServerPayload.SwipePayload(
          (awaitingPinEntryState.payload as AuthorizingWithServerPayload.SwipePayload).fallbackType,
          CreatePaymentParameters.EbtAccountType.EBT_FOOD,
          awaitingPinEntryState.payload.card,
          awaitingPinEntryState.payload.cardBytes,
          awaitingPinEntryState.pinCodes[index]
      )
  )
}

/**
 * The index refers to the accounts stored by askToSelectAccount. The result re-enters
 * EmvProcessing with the chosen account, in the same way applicationSelected does.
 */
internal fun accountSelected(
  index: Int
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment.AwaitingAccountSelection ?: error(errorMessage("AwaitingAccountSelection"))
    this.state = InPayment.EmvProcessing(
        state.paymentInteraction!!,
        true,
        InPayment.EmvProcessing.Reason.AccountSelected(
            state.accounts[index]
        )
    )
  }
}

/**
 * Moves from AuthorizingWithServer to PIN entry and keeps its payload for pinSelected. The list it
 * offers has exactly three entries, so pinSelected accepts indexes 0 to 2.
 */
internal fun askToEnterPin(): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment.AuthorizingWithServer ?: error(errorMessage("AuthorizingWithServer"))
    this.state = InPayment.AwaitingPinEntry(
        state.payload,
        state.paymentInteraction!!,
        listOf("1111", "9999", "1234")
    )
  }
}

/**
 * A card insertion from any InPayment state enters EmvProcessing and emits Processing. It needs a
 * non-null interaction.
 */
internal fun beginEmvProcessing(): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment ?: error(errorMessage("InPayment"))
    this.state = InPayment.EmvProcessing(
        state.paymentInteraction!!,
        true,
        InPayment.EmvProcessing.Reason.CardInserted
    )
    setOutput(PaymentEngineOutput.Event.Processing)
  }
}

/**
 * The interaction is kept even if it is null. nfcHasTimedOut is stored so continuePayment can
 * choose between restarting the reader and simply waiting for it.
 */
internal fun performManualEntryProcessing(nfcHasTimedOut: Boolean): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment ?: error(errorMessage("InPayment"))
    this.state = InPayment.AwaitingManualCardEntry(state.paymentInteraction, nfcHasTimedOut)
  }
}

internal fun continuePayment(): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    action {
      val state = (state as? InPayment) ?: error(errorMessage("InPayment"))
      // after an NFC timeout the reader has to be restarted instead of only waited on
      when {
        // For example, AwaitingManualCardEntry with isNfcTimeout true goes to RestartCardreader
        // with a null interaction, and startPayment later keeps its Started reason. Every other
        // InPayment state returns to WaitingForReaderInput and keeps its interaction.
        state is InPayment.AwaitingManualCardEntry && state.isNfcTimeout -> {
          this.state = InPayment.RestartCardreader(
              null,
              InPayment.WaitingForReaderInput.Reason.Started
          )
        }
        else -> {
          this.state = InPayment.WaitingForReaderInput(
              state.paymentInteraction,
              InPayment.WaitingForReaderInput.Reason.Started
          )
        }
      }
    }

internal fun authorizeCard(
    message: PaymentInteractionEvent.Request.EmvAuthRequest
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment ?: error(errorMessage("InPayment"))
    // Processing is only emitted when coming straight from waiting for the reader. The path
    // through beginEmvProcessing emits it already.
    if (state is InPayment.WaitingForReaderInput) {
      setOutput(PaymentEngineOutput.Event.Processing)
    }
    // The EMV payload records contactless and card-presence flags. handleSuccessfulPaymentAuth
    // later reads cardPresenceRequired from it.
    this.state = InPayment.AuthorizingWithServer(
        state.paymentInteraction,
        AuthorizingWithServerPayload.EmvPayload(
            message.contactless,
            message.cardPresenceRequired,
            message.cardDescription.toCard(),
            message.data.toByteArray()
        )
    )
  }
}

/**
 * Any InPayment state can move to server authorization for a swipe. The fallbackType is kept
 * because pinSelected reuses it when it rebuilds the payload.
 */
internal fun authorizeSwipedCard(
  message: SwipeEvent.SuccessfulSwipe,
  fallbackType: CreatePaymentParameters.FallbackType
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment ?: error(errorMessage("InPayment"))
    this.state = InPayment.AuthorizingWithServer(
        state.paymentInteraction,
        AuthorizingWithServerPayload.SwipePayload(
            fallbackType = fallbackType,
            card = message.cardDescription.toCard(),
            cardBytes = message.cardData.toByteArray()
        )
    )
    setOutput(PaymentEngineOutput.Event.Processing)
  }
}

/**
 * Authorizes manually entered card data with the server.
 */
internal fun authorizeManualCard(
    cardDescription: CardDescription,
    cardBytes: ByteArray
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  // This action has no state check, so manual entry can begin authorization from any state.
  return action {
    state = InPayment.AuthorizingWithServer(
        null, // Manual entry has no payment interaction.
        AuthorizingWithServerPayload.ManualEntryPayload(
            cardDescription.toCard(),
            cardBytes
        )
    )
  }
}

internal fun handleSuccessfulPaymentAuth(
  result: CreatePaymentResult.SuccessfulPayment
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment.AuthorizingWithServer ?: error(errorMessage("AuthorizingWithServer"))
    val payload = state.payload
    // The payload decides the next step. Swipe and manual entry go straight to Approved. EMV goes
    // back to EmvProcessing with the authorization so the card can finish, which needs
    // result.emvData to be non-null.
    when (payload) {
      is AuthorizingWithServerPayload.SwipePayload -> {
        // The reader interaction is cancelled because a swipe finishes without the card. The ?.
        // skips this when there is no interaction.
        state.paymentInteraction?.sendAction(PaymentInteractionAction.Cancel)
        this.state = Approved(
            result.payment,
            state
        )
      }
      is AuthorizingWithServerPayload.EmvPayload -> {
        this.state = InPayment.EmvProcessing(
            state.paymentInteraction!!,
            payload.cardPresenceRequired,
            InPayment.EmvProcessing.Reason.AuthorizationReceived(
                result.payment,
                state.payload.inputMethod,
                result.emvData!!
            )
        )
      }
      is AuthorizingWithServerPayload.ManualEntryPayload -> {
        this.state = Approved(
            result.payment,
            state
        )
      }
    }
  }
}

/**
 * The card's approval data and signatureRequested are kept in CapturingWithCardPresent, and
 * approve reads them later.
 */
internal fun capturePayment(
  message: PaymentInteractionEvent.Result.PaymentApprovedByCard,
  payment: Payment
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state as? InPayment ?: error(errorMessage("InPayment"))
    this.state = InPayment.CapturingWithServer.CapturingWithCardPresent(
        state.paymentInteraction,
        payment,
        message.data.toByteArray(),
        message.signatureRequested
    )
  }
}

/**
 * Only Starting is accepted, because capture without a card needs no reader interaction, just the
 * payment id.
 */
internal fun capturePaymentWithoutCard(
  paymentId: String
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    if (state !is Starting) {
      error(errorMessage("InPayment"))
    }
    this.state = InPayment.CapturingWithServer.CapturingWithoutCardPresent(paymentId)
  }
}

/**
 * Keeps the card's final EMV data and signature request for sending to the server. It needs a
 * non-null interaction.
 */
internal fun sendEmvTags(
  message: PaymentInteractionEvent.Result.PaymentApprovedByCard,
  payment: Payment
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state =
      state as? InPayment ?: error(errorMessage("InPayment"))
    this.state = InPayment.SendingEmvTagsToServer(
        state.paymentInteraction!!,
        payment,
        message.data.toByteArray(),
        message.signatureRequested
    )
  }
}

/**
 * Accepts only the three states that can end in approval. For example, CapturingWithoutCardPresent
 * falls into the else branch, so no signature is requested.
 */
internal fun approve(payment: Payment): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val state = state
    if (state !is InPayment.SendingEmvTagsToServer &&
        state !is InPayment.CapturingWithServer &&
        state !is InPayment.AuthorizingWithServer
    ) {
      error(errorMessage("AuthorizingWithServer, CapturingWithServer or SendingEmvTagsToServer"))
    }
    // Only these states carry the reader's signature request; otherwise no signature is requested.
    val readerRequestsSignature = when (state) {
      is InPayment.SendingEmvTagsToServer ->
        state.readerRequestsSignature
      is InPayment.CapturingWithServer.CapturingWithCardPresent ->
        state.readerRequestsSignature
      else -> false
    }
    // The previous state is passed into Approved alongside the payment.
    this.state = Approved(payment, state, readerRequestsSignature)
  }
}

/**
 * Leaves the state unchanged and only emits the Finished result. The caller supplies the payment
 * and the signature flag, typically taken from Approved.
 */
internal fun finishSuccessfulPayment(
  payment: Payment,
  readerRequestsSignature: Boolean
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
      logger.log(LogPriority.DEBUG, "PaymentEngineAction", "Payment Approved")
    }
    setOutput(PaymentEngineOutput.Result.Finished(payment, readerRequestsSignature))
  }
}

internal fun showFatalError(
  reason: FatalError.Reason
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  // Any state may move to FatalError, and the reason is kept in it for display.
  return action {
    state = FatalError(reason)
    setOutput(PaymentEngineOutput.Event.FatalError)
  }
}

/**
 * Leaves the state unchanged and only emits a Canceled result carrying the reason.
 */
internal fun cancelPayment(
  reason: CanceledReason
): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  return action {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
      logger.log(LogPriority.DEBUG, "PaymentEngineAction", "Payment canceled with reason: $reason")
    }
    setOutput(Canceled(reason))
  }
}
