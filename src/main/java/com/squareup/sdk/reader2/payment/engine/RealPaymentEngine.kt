/*
 * Runs one card-reader payment as a workflow state machine, from starting a reader interaction,
 * through waiting for card input, EMV processing and authorization with the server, to capture or
 * EMV data upload, approval, and fatal or retryable errors. Each render pass logs an analytics
 * event, registers the workers for the current state, and returns a rendering whose callbacks send
 * actions into the workflow's action sink. Workers connect the reader events, swipes, readiness,
 * app backgrounding and server calls to actions such as approve, showFatalError and
 * showRetryableReaderError, which move the state forward. The reader interaction is shared by
 * every InPayment state. A lifecycle worker sends it Cancel once the workflow stops running that
 * worker.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.analytics.Analytics
import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_CREDIT
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEBIT
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEFAULT
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_SAVINGS
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.CardAction
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionAction
import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.cdx.payment.PaymentInteractionRequest.EmvPaymentInteraction
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.component
import com.squareup.logcat.LogPriority.DEBUG
import com.squareup.logcat.logcat
import com.squareup.payment.CardConverter
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CompletePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.AccountSelectionInProgress.AccountType
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.FatalError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.EmvPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.ManualEntryPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.SwipePayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.CapturingWithServer.CapturingWithCardPresent
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.RetryableNetworkError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.CardLeftInReader
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.CardRemovedDuringRead
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.FailedSwipe
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.InsertionRequestedFromContactless
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.InsertionRequired
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.LimitExceededInsertCardContactless
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.LimitExceededTryAgainContactless
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.PresentAnotherCardContactless
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.PresentContactlessCardAgain
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.PresentOnlyOneContactlessCard
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.ReinsertionRequested
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.RequestContactlessFromInsert
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.RequestSwipeScheme
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.RequestSwipeTechnical
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.SeePhoneForInstructions
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.UnlockPhoneToPay
import com.squareup.sdk.reader2.services.payment.CompletePaymentParameters
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.FallbackType
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.sdk.reader2.services.payment.SetEmvDataParameters
import com.squareup.sdk.reader2.services.payment.SetEmvDataResult
import com.squareup.sdk.reader2.shared.BasedOnEnvironment
import com.squareup.sdk.reader2.shared.android.AppDelegate
import com.squareup.thread.Main
import com.squareup.util.exhaustive
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * A single instance per app scope is bound as the PaymentEngine. Its props choose between creating
 * a new payment and completing an existing one, its state is the current payment phase, and its
 * outputs report how the payment ended.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, boundType = PaymentEngine::class)
internal class RealPaymentEngine @Inject constructor(
  @BasedOnEnvironment internal val readerMessenger: CardreaderPayments,
  private val serverMessenger: PaymentServiceMessenger,
  private val backgroundObserver: ApplicationStateObserver,
  @Main private val mainScheduler: Scheduler,
  private val analytics: Analytics
) : StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>(),
  PaymentEngine {
  companion object {
    /**
     * How long to wait in the [PaymentEngineState.InPayment.WaitingForReaderInput] state before
     * timing out.
     */
    const val WAITING_FOR_READER_INPUT_TIMEOUT_MS: Long = 30 * 1000

    /**
     * How long a retryable network error is shown before timing out.
     */
    const val NON_FATAL_ERROR_TIMEOUT_MS: Long = 30 * 1000

    /**
     * How long a fatal error is shown before timing out.
     */
    const val FATAL_ERROR_TIMEOUT_MS: Long = 30 * 1000

    /**
     * How long to wait before leaving the approved state.
     */
    const val SUCCESS_SCREEN_TIMEOUT_MS: Long = 2 * 1000

    /**
     * Delay duration used for card present payments that were requested with autocomplete.
     */
    const val DANGLING_CAPTURE_DELAY_DURATION: Long = 600 * 1000

    /**
     * Keys tell apart workers of the same type in one render pass. If a worker with the same type
     * and key is registered in consecutive passes, it is kept running rather than restarted, and
     * handleStarting and handleRestarting share this key.
     */
    const val PAYMENT_INTERACTION_WORKER_KEY = "start-payment"
    const val CREATE_PAYMENT_WORKER_KEY = "create-payment"
    const val WAIT_FOR_READER_TO_CONNECT_WORKER_KEY = "wait-for-reader-to-connect-worker-key"

    /**
     * Every readiness channel is NotConnected. This is the default for blockingFirst, so a
     * readiness stream that completes without emitting counts as a reader that is not ready.
     */
    val NOT_READY = PaymentReadiness(
      Readiness.NotReady.NotConnected,
      Readiness.NotReady.NotConnected,
      Readiness.NotReady.NotConnected,
      Readiness.NotReady.NotConnected
    )
  }

  /**
   * One worker instance is reused on every render pass in the Approved state, so a single 2 s
   * delay runs on the main scheduler, however many passes happen, and emits once.
   */
  private val delayWorker =
    Single.just(Unit)
      .delay(SUCCESS_SCREEN_TIMEOUT_MS, TimeUnit.MILLISECONDS, mainScheduler)
      .asWorker()

  /**
   * Picks the first state from the props. A plain create starts the reader interaction. A swipe or
   * manual-card continuation goes straight to authorization with no reader interaction. A complete
   * request goes straight to capture without the card.
   */
  override fun initialState(
    props: PaymentEngineProperties,
    snapshot: Snapshot?
  ): PaymentEngineState {
    return when (props) {
      is CreatePaymentProperties -> {
        // Either missing firstPartyParameters or an explicit NoContinuation leads to the normal
        // Starting flow.
        when (val continuation = props.firstPartyParameters?.paymentContinuation) {
          null, PaymentContinuation.NoContinuation -> PaymentEngineState.Starting(props)
          is PaymentContinuation.SwipeContinuation -> {
            // A continued swipe carries its card and encrypted bytes. It is authorized with
            // FallbackType.NONE, because the continuation holds no fallback information.
            PaymentEngineState.InPayment.AuthorizingWithServer(
              null, // There is no payment interaction yet when continuing a payment.
              payload = SwipePayload(
                fallbackType = FallbackType.NONE,
                card = continuation.card,
                cardBytes = continuation.cardBytes
              )
            )
          }
          is PaymentContinuation.ManualCardContinuation -> {
            PaymentEngineState.InPayment.AuthorizingWithServer(
              null, // There is no payment interaction yet when continuing a payment.
              payload = ManualEntryPayload(
                card = continuation.card,
                cardBytes = continuation.cardBytes
              )
            )
          }
        }
      }
      is CompletePaymentProperties -> {
        // Capturing an existing payment needs only its id. No card or EMV data is sent, so
        // handleCapturingWithServer passes null for the reader data.
        PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent(props.paymentId)
      }
    }
  }

  /**
   * State is never saved. initialState ignores the snapshot and rebuilds everything from props
   * alone.
   */
  override fun snapshotState(state: PaymentEngineState): Snapshot? = null

  /**
   * The workflow runtime stops any worker that one render pass registered and the next does not.
   * This is why every InPayment pass re-registers the teardown, background and reader listeners,
   * and why leaving a state tears down its timers and requests.
   */
  override fun render(
    props: PaymentEngineProperties,
    state: PaymentEngineState,
    context: RenderContext
  ): PaymentEngineRendering {

    // This fires on every render pass, not once per state change, so one state can be logged more
    // than once.
    analytics.logEvent(PaymentEngineActionEvent.RenderEvent(state))

    when (state) {
      is PaymentEngineState.Starting -> handleStarting(context, state.props)
      is PaymentEngineState.InPayment -> {
        // While the state keeps the same payment interaction, this worker survives. Leaving
        // InPayment, for example for Approved or FatalError, stops it, and stopping sends Cancel
        // to the reader interaction.
        setupPaymentTeardownWorker(context, state)
        setupApplicationBackgroundedStateListener(context)
        // Only create flows have a reader interaction to listen to. CompletePaymentProperties runs
        // capture alone.
        if (props is CreatePaymentProperties) {
          setupReaderMessageListener(context, state, props)
        }
        when (state) {
          is PaymentEngineState.InPayment.WaitingForReaderInput -> {
            // These casts depend on the rule that reader-driven states are only reached under
            // CreatePaymentProperties. Any other props would throw ClassCastException here.
            handleWaitingForReader(context, state, props as CreatePaymentProperties)
          }
          is PaymentEngineState.InPayment.AuthorizingWithServer -> {
            handleAuthorizationWithServer(context, state.payload, props as CreatePaymentProperties)
          }
          is PaymentEngineState.InPayment.EmvProcessing -> {
            handleEmvProcessing(context, state)
          }
          is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithCardPresent -> {
            handleCapturingWithServer(context, state)
          }
          is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent -> {
            handleCapturingWithServer(context, state)
          }
          is PaymentEngineState.InPayment.SendingEmvTagsToServer -> {
            handleSendingEmvTagsToServer(context, state)
          }
          is PaymentEngineState.InPayment.RestartCardreader -> {
            handleRestarting(context, state, props as CreatePaymentProperties)
          }
          is PaymentEngineState.InPayment.AwaitingManualCardEntry -> {
            listenForSwipeEvents(context, state, props as CreatePaymentProperties)
          }
          is PaymentEngineState.InPayment.AwaitingApplicationSelection -> {
            // These states wait for the user. The rendering callbacks send applicationSelected,
            // accountSelected or pinSelected, so no worker is needed.
            noopHandledByRendering()
          }
          is PaymentEngineState.InPayment.AwaitingAccountSelection -> {
            noopHandledByRendering()
          }
          is PaymentEngineState.InPayment.RetryableNetworkError -> {
            handleNonFatalError(context, state)
          }
          is PaymentEngineState.InPayment.AwaitingPinEntry -> {
            noopHandledByRendering()
          }
        }
      }
      is PaymentEngineState.Approved -> handleApproved(context, state)
      is PaymentEngineState.FatalError -> handleFatalError(context, state)
    }.exhaustive
    return toRendering(state, context, props)
  }

  /**
   * The error event is logged again on every render pass while this state lasts.
   */
  private fun handleFatalError(
    context: RenderContext,
    state: PaymentEngineState.FatalError
  ) {
    analytics.logEvent(PaymentEngineActionEvent.ErrorEvent(state.reason))

    // Because the key comes from the state's hash, the same FatalError keeps its timer across
    // renders, while a FatalError with another reason, and so another hash, restarts the 30 s.
    context.runningWorker(Worker.timer(FATAL_ERROR_TIMEOUT_MS, state.hashCode().toString())) {
      cancelPayment(CanceledReason.UserCanceledAfterFatalError)
    }
  }

  private fun handleNonFatalError(
    context: RenderContext,
    state: PaymentEngineState
  ) {
    // The key uses the state's hash, so switching between NetworkError and ServerError gives a
    // fresh 30 s timer.
    context.runningWorker(Worker.timer(NON_FATAL_ERROR_TIMEOUT_MS, state.hashCode().toString())) {
      cancelPayment(CanceledReason.UserCanceledAfterRetryableNetworkError)
    }
  }

  private fun handleApproved(
    context: RenderContext,
    state: PaymentEngineState.Approved
  ) {
    context.runningWorker(delayWorker) {
      // The signature flag stored in the Approved state is passed on, so the output tells the
      // caller whether the reader asked for a signature.
      finishSuccessfulPayment(state.payment, state.readerRequestsSignature)
    }
  }

  private fun handleSendingEmvTagsToServer(
    context: RenderContext,
    state: PaymentEngineState.InPayment.SendingEmvTagsToServer
  ) {
    // This is reached after the card approves a payment that was not autocompleted. The reader's
    // EMV data is uploaded for the payment's id, and the payment is left for the delayed capture
    // set at authorization.
    setEmvData(
        context, SetEmvDataParameters(
        state.payment.id,
        state.emvDataFromReader
      )
    ) { setEmvResult ->
      logcat(DEBUG) { "Set EMV data result: $setEmvResult" }
      // A success approves with the payment the server returned. Auth failures are fatal as
      // SessionExpired, internal errors keep only the first error, and network or server errors
      // can be retried.
      when (setEmvResult) {
        is SetEmvDataResult.Success -> approve(setEmvResult.payment)
        is SetEmvDataResult.Failure.AuthorizationError -> showFatalError(PaymentEngineState.FatalError.Reason.SessionExpired)
        is SetEmvDataResult.Failure.SdkInternalError -> showFatalError(
          PaymentEngineState.FatalError.Reason.InvalidRequestParameters(
            setEmvResult.errors.first()
          )
        )
        is SetEmvDataResult.Failure.NetworkError -> showRetryableNetworkError(RetryableNetworkError.Reason.NetworkError)
        is SetEmvDataResult.Failure.ServerError -> showRetryableNetworkError(RetryableNetworkError.Reason.ServerError)
      }
    }
  }

  private fun handleCapturingWithServer(
    context: RenderContext,
    state: PaymentEngineState.InPayment.CapturingWithServer
  ) {
    // Card-present capture sends the payment's id with the reader's EMV data as a list. Capture
    // without the card sends only the id and null data.
    completePayment(
        context, when (state) {
        is CapturingWithCardPresent ->
          CompletePaymentParameters(
            state.payment.id,
            state.emvDataFromReader.asList()
          )
        is CapturingWithoutCardPresent ->
          CompletePaymentParameters(
            state.paymentId,
            null
          )
      }
    ) { completeResult ->
      logcat(DEBUG) { "Capture result: $completeResult" }
      // The mapping matches the one for setEmvData, so the same failure leads to the same error
      // state whichever server call failed.
      when (completeResult) {
        is CompletePaymentResult.SuccessfulPayment -> approve(completeResult.payment)
        is CompletePaymentResult.PaymentFailure.AuthorizationFailure -> showFatalError(
          PaymentEngineState.FatalError.Reason.SessionExpired
        )
        is CompletePaymentResult.PaymentFailure.SdkInternalError -> showFatalError(
          PaymentEngineState.FatalError.Reason.InvalidRequestParameters(
            completeResult.errors.first()
          )
        )
        is CompletePaymentResult.PaymentFailure.NetworkError -> showRetryableNetworkError(RetryableNetworkError.Reason.NetworkError)
        is CompletePaymentResult.PaymentFailure.ServerError -> showRetryableNetworkError(RetryableNetworkError.Reason.ServerError)
      }
    }
  }

  private fun handleAuthorizationWithServer(
    context: RenderContext,
    payload: PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload,
    props: CreatePaymentProperties
  ) {
    // For example, autocomplete true with any delay gives autocomplete false and delay 600,000.
    // Autocomplete false with delay 5,000 gives false and 5,000. Swipe and manual payloads send
    // the parameters unchanged. The original autocomplete flag is checked again when the card
    // approves.
    var apiParams = when (payload) {
      is EmvPayload -> {
        // Card present payments are never autocompleted here; a requested autocomplete becomes a
        // delayed capture instead.
        val paymentDelayDuration: Long? = when (props.apiParameters.autocomplete) {
          true -> DANGLING_CAPTURE_DELAY_DURATION
          false -> props.apiParameters.delayDuration
        }
        props.apiParameters.buildUpon().autocomplete(false).delayDuration(
          paymentDelayDuration
        ).build()
      }
      else -> {
        props.apiParameters
      }
    }
    // This runs under CREATE_PAYMENT_WORKER_KEY, so the request stays one worker across re-renders
    // in this state and is not sent again.
    createPayment(
        context = context,
        params = CreatePaymentParameters(
        apiParams,
        props.attribution,
        getCardPresentOptions(payload, readerMessenger.readerReadiness),
        props.idempotencyKey,
        // Build the input card details
        CreatePaymentParameters.SourceDataParameters(
          payload.cardBytes,
          payload.inputMethod,
          payload.pinCode,
          (payload as? SwipePayload)?.ebtAccountType
        )
      )
    ) { createPaymentResult ->
      logcat(DEBUG) { "Auth result: $createPaymentResult" }
      when (createPaymentResult) {
        is CreatePaymentResult.SuccessfulPayment -> {
          handleSuccessfulPaymentAuth(createPaymentResult)
        }
        is PaymentFailure -> {
          handleAuthError(createPaymentResult)
        }
      }
    }
  }

  /**
   * Because of the short-circuit, an EMV payload never reads readiness. A swipe or manual payload
   * counts as EMV-capable when the latest dip readiness is Ready or NotReady.InPayment. For
   * example, a swipe on a reader whose dip channel is Ready gives true with the swipe's
   * fallbackType.
   */
  private fun getCardPresentOptions(
    payload: PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload,
    readerReadiness: Observable<PaymentReadiness>
  ) = CreatePaymentParameters.CardPresentOptions(
    // Whether this payment is/was proceeding through an EMV-capable path (dip or tap)
    payload is EmvPayload ||
      (readerReadiness.blockingLatest().first().emvDipReady.let {
        // InPayment counts too, since the dip channel reports it while this payment itself is
        // using the reader.
        it is Readiness.Ready || it is Readiness.NotReady.InPayment
      }),
    // For swipes, the fallback path that the swipe came from
    if (payload is SwipePayload) payload.fallbackType else FallbackType.NONE
  )

  /**
   * The worker key is the reason's class name. A side effect runs again only when the reason's
   * class changes or the state leaves EmvProcessing and comes back, so two reasons of the same
   * class in a row share one run.
   */
  private fun handleEmvProcessing(
    context: RenderContext,
    state: PaymentEngineState.InPayment.EmvProcessing
  ) {
    val reason = state.reason
    context.runningWorker(
      Worker.createSideEffect {
        // Forwards the current EMV step to the reader.
        logcat(DEBUG) { "EMV processing: $reason" }
        // A continued payment has no reader interaction, so there is nothing to forward and the
        // side effect ends.
        val paymentInteraction = state.paymentInteraction ?: return@createSideEffect
        when (reason) {
          // The reader is already reading the inserted card, so no action is sent.
          EmvProcessing.Reason.CardInserted -> Unit
          is EmvProcessing.Reason.AuthorizationReceived -> {
            // The server's auth response bytes are handed to the reader, which replies with events
            // such as PaymentApprovedByCard.
            paymentInteraction.sendAction(PaymentInteractionAction.AuthorizeWithResponseData(reason.authDataFromServer.asList()))
          }
          is EmvProcessing.Reason.ApplicationSelected -> {
            paymentInteraction.sendAction(PaymentInteractionAction.ChooseApplication(reason.application))
          }
          is EmvProcessing.Reason.AccountSelected -> {
            paymentInteraction.sendAction(PaymentInteractionAction.ChooseAccount(reason.accountType))
          }
        }
      },
      key = "emvProcessing${state.reason.javaClass.simpleName}"
    )
  }

  /**
   * Each reader event becomes an action. The state and props captured in this render pass decide
   * how an event is read, which is why the same event can lead to different states.
   */
  private fun setupReaderMessageListener(
    context: RenderContext,
    state: PaymentEngineState.InPayment,
    props: CreatePaymentProperties
  ) = listenForReaderMessages(context, state.paymentInteraction) { message ->
    logcat(DEBUG) { "EMV message from reader: $message" }
    when (message) {
      is PaymentInteractionEvent.FatalError.ErrorStartingPayment -> {
        // Most not-ready reasons go back to waiting with the Started reason, which renders as the
        // start screen. A stale dipped card renders as a request to reinsert.
        when (message.reason) {
          Readiness.NotReady.NotConnected,
          Readiness.NotReady.Tampered,
          is Readiness.NotReady.FirmwareUpdateNotReady,
          Readiness.NotReady.InPayment,
          is Readiness.NotReady.SecureSessionNotReady -> waitForReaderToBeConnected(WaitingForReaderInput.Reason.Started)
          Readiness.NotReady.StaleDippedCard -> waitForReaderToBeConnected(CardLeftInReader)
          Readiness.NotReady.MultipleDippedCards -> TODO()
        }
      }
      is PaymentInteractionEvent.FatalError.ReaderBecameUnavailable -> {
        if (state is PaymentEngineState.InPayment.WaitingForReaderInput) {
          // blockingFirst takes the first readiness emission, or NOT_READY when the stream
          // completes empty.
          val readiness: PaymentReadiness = readerMessenger.readerReadiness.blockingFirst(NOT_READY)
          // Any one channel being Ready is enough. For example, swipe Ready with dip, tap and
          // tmnTap NotConnected keeps waiting instead of failing.
          val isReaderReady = readiness.emvDipReady is Readiness.Ready ||
            readiness.emvTapReady is Readiness.Ready ||
            readiness.swipeReady is Readiness.Ready ||
            readiness.tmnTapReady is Readiness.Ready
          if (!isReaderReady) {
            showFatalError(PaymentEngineState.FatalError.Reason.CardReaderRemoved)
          } else {
            // Reader is "ready" so keep waiting for input with the existing reason.
            waitForReaderToBeConnected(state.reason)
          }
        } else {
          // Outside the waiting state a reader loss is always fatal, because the payment cannot go
          // on without the reader.
          showFatalError(PaymentEngineState.FatalError.Reason.CardReaderRemoved)
        }
      }
      is PaymentInteractionEvent.Request.EmvAuthRequest -> {
        // The reader asks for online authorization, and authorizeCard moves the state to server
        // authorization with the card data from this message.
        authorizeCard(message)
      }
      is PaymentInteractionEvent.CardPresenceChanged -> {
        // Only insertion starts EMV processing. Removal is left alone here and shows up through
        // CardAction events instead.
        if (message.present) {
          beginEmvProcessing()
        } else {
          noAction()
        }
      }
      is PaymentInteractionEvent.Request.CardActionRequired -> {
        // Most card actions become a WaitingForReaderInput reason, which is rendered as a
        // retryable error by the reason-based toRendering.
        when (message.cardAction) {
          CardAction.ContactlessPresentOnlyOne -> showRetryableReaderError(PresentOnlyOneContactlessCard)
          CardAction.InsertFromContactless -> showRetryableReaderError(
            InsertionRequestedFromContactless
          )
          CardAction.ContactlessUnlockPhoneToPay -> showRetryableReaderError(UnlockPhoneToPay)
          CardAction.ContactlessSeePhone -> showRetryableReaderError(SeePhoneForInstructions)
          // This contactless retry leaves the state unchanged, so the current screen stays up
          // while the customer taps again.
          CardAction.ContactlessErrorTryAgain -> noAction()
          CardAction.ContactlessErrorTryAnotherCard -> showRetryableReaderError(PresentAnotherCardContactless)

          CardAction.ContactlessCardLimitExceededTryAnotherCard -> showRetryableReaderError(
            LimitExceededTryAgainContactless
          )

          CardAction.ContactlessLimitExceededInsertCard -> showRetryableReaderError(
            LimitExceededInsertCardContactless
          )
          CardAction.RequestTap -> showRetryableReaderError(RequestContactlessFromInsert)

          // What InsertCard means depends on the state. While waiting it counts only when paired
          // with UseChipReader. During EMV work or EMV authorization it means the card was pulled
          // only if the card still had to stay in the reader. In any other state it always means
          // the card was removed.
          CardAction.InsertCard -> {
            when (state) {
              is PaymentEngineState.InPayment.WaitingForReaderInput -> {
                if (message.standardMessage == StandardPaymentMessage.UseChipReader) {
                  showRetryableReaderError(InsertionRequired)
                } else {
                  noAction()
                }
              }
              is PaymentEngineState.InPayment.EmvProcessing -> {
                if (state.cardPresenceRequired) {
                  showRetryableReaderError(CardRemovedDuringRead)
                } else {
                  noAction()
                }
              }
              is PaymentEngineState.InPayment.AuthorizingWithServer -> {
                // Only an EMV payment that still needs the card treats this as a removed card.
                if (state.payload is EmvPayload && state.payload.cardPresenceRequired) {
                  showRetryableReaderError(CardRemovedDuringRead)
                } else {
                  noAction()
                }
              }
              else -> {
                showRetryableReaderError(CardRemovedDuringRead)
              }
            }
          }
          // Reinsert is shown unless the waiting state already reports a removed card. This keeps
          // the more specific removal message on screen.
          CardAction.ReinsertCard -> {
            when (state) {
              is PaymentEngineState.InPayment.WaitingForReaderInput -> {
                if (state.reason == CardRemovedDuringRead) {
                  // The card was already reported as removed, so there is nothing more to show.
                  noAction()
                } else {
                  showRetryableReaderError(ReinsertionRequested)
                }
              }
              else -> {
                showRetryableReaderError(ReinsertionRequested)
              }
            }
          }
          CardAction.RequestSwipeTechnical -> showRetryableReaderError(RequestSwipeTechnical)
          CardAction.RequestSwipeScheme -> showRetryableReaderError(RequestSwipeScheme)
          // A plain swipe retry carries no fallback, so the next swipe is sent with
          // FallbackType.NONE.
          CardAction.SwipeAgain -> showRetryableReaderError(FailedSwipe(FallbackType.NONE))
          CardAction.IssuerRequestedPresentCardAgain -> TODO()
          CardAction.None -> TODO()
        }
      }
      // While waiting, a reader cancel keeps the current reason. In any later state it is shown as
      // a fatal reader cancel with GenericDecline.
      PaymentInteractionEvent.Result.PaymentCanceled -> {
        if (state is PaymentEngineState.InPayment.WaitingForReaderInput) {
          waitForReaderToBeConnected(state.reason)
        } else {
          showFatalError(PaymentEngineState.FatalError.Reason.CanceledByReader(PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.GenericDecline))
        }
      }
      is PaymentInteractionEvent.Result.PaymentTerminated -> {
        when (message.terminatedReason) {
          // NFC timeouts end the payment, except during manual entry. There
          // performManualEntryProcessing is called with true, whereas the manual-entry handler
          // passes false.
          PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.NfcTimeout -> {
            // During manual card entry an NFC timeout continues the manual entry flow.
            if (state is PaymentEngineState.InPayment.AwaitingManualCardEntry) {
              performManualEntryProcessing(true)
            } else {
              cancelPayment(CanceledReason.NfcTimeout)
            }
          }
          else -> {
            showFatalError(PaymentEngineState.FatalError.Reason.CanceledByReader(message.terminatedReason))
          }
        }
      }
      is PaymentInteractionEvent.Request.PinRequest -> {
        TODO()
      }
      is PaymentInteractionEvent.Request.ApplicationSelectionRequired -> {
        // The reader's application list is stored and rendered as labels. The user's index choice
        // comes back through the rendering callback.
        askToSelectApplication(message.applications)
      }
      is PaymentInteractionEvent.Request.AccountSelectionRequired -> {
        // The account types offered by the reader become the AccountSelectionInProgress rendering
        // through toAccountType.
        askToSelectAccount(message.accountTypes)
      }
      is PaymentInteractionEvent.Request.SendTmnDataToTmn -> {
        TODO()
      }
      is PaymentInteractionEvent.Request.SwipePassthrough -> {
        TODO()
      }
      is PaymentInteractionEvent.Request.TmnDisplayRequest -> {
        TODO()
      }
      is PaymentInteractionEvent.Request.AudioRequest -> {
        TODO()
      }
      is PaymentInteractionEvent.Request.DisplayRequest -> {
        TODO()
      }
      is PaymentInteractionEvent.Result.TmnPaymentComplete -> {
        TODO()
      }
      is PaymentInteractionEvent.Result.PaymentApprovedByCard -> {
        // Approval is valid only after the server auth response was sent to the reader. In any
        // other state, check throws IllegalStateException.
        check(state is PaymentEngineState.InPayment.EmvProcessing && state.reason is EmvProcessing.Reason.AuthorizationReceived) { "Should not receive auth approved message from the reader outside of the auth received state." }
        val payment =
          (state.reason as EmvProcessing.Reason.AuthorizationReceived).payment
        // This reads the original props, not the rewritten EMV request. For example, autocomplete
        // true was sent as false with a delay, so approval captures at once. Autocomplete false
        // only uploads EMV tags.
        when (props.apiParameters.autocomplete) {
          true -> {
            // The autocomplete flow goes straight to capturing.
            capturePayment(message, payment)
          }
          false -> {
            sendEmvTags(message, payment)
          }
        }
      }
    }
  }

  /**
   * All three run on each pass in the waiting state. The reader-connect worker is added only while
   * no interaction exists yet.
   */
  private fun handleWaitingForReader(
    context: RenderContext,
    state: PaymentEngineState.InPayment.WaitingForReaderInput,
    props: CreatePaymentProperties
  ) {
    setupTimeoutForNoInteraction(context, props, state)
    listenForSwipeEvents(context, state, props)
    if (state.paymentInteraction == null) {
      waitForReaderToConnectAndStartPayment(context, props)
    }
  }

  /**
   * The worker emits a PaymentInteraction. The handler passes it to the action-building
   * startPayment overload, which moves the state on.
   */
  private fun handleStarting(context: RenderContext, props: CreatePaymentProperties) {
    startPayment(context, props) { paymentInteraction ->
      startPayment(props, paymentInteraction)
    }
  }

  /**
   * Cancel goes to the old interaction directly from render, so it is sent on each pass in this
   * state. The new interaction starts under the same worker key as handleStarting.
   */
  private fun handleRestarting(
    context: RenderContext,
    state: PaymentEngineState.InPayment.RestartCardreader,
    props: CreatePaymentProperties
  ) {
    state.paymentInteraction?.sendAction(PaymentInteractionAction.Cancel)
    startPayment(
        context, props
    ) { paymentInteraction ->
      startPayment(props, paymentInteraction)
    }
  }

  /**
   * With no interaction, as in continued payments, there is nothing to cancel at teardown, so no
   * worker is added.
   */
  private fun setupPaymentTeardownWorker(
    context: RenderContext,
    state: PaymentEngineState.InPayment
  ) {
    state.paymentInteraction?.also {
      context.runningWorker(PaymentCancelWorker(it))
    }
  }

  private fun setupApplicationBackgroundedStateListener(context: RenderContext) {
    // Only the PAUSED backgrounded state cancels the payment; every other emission is ignored.
    context.runningWorker(backgroundObserver.backgroundedState.toFlowable(BackpressureStrategy.BUFFER).asWorker()) { backgroundedState ->
      if (backgroundedState == ApplicationStateObserver.State.PAUSED) {
        cancelPayment(CanceledReason.ApplicationDidEnterBackground)
      } else {
        noAction()
      }
    }
  }

  /**
   * These handlers are rebuilt on every render pass. Each one sends its action to the workflow's
   * action sink when the UI calls it.
   */
  private fun RenderContext.manualEntryFlowHandler(): () -> Unit = {
    actionSink.send(performManualEntryProcessing(false))
  }

  private fun RenderContext.cancelHandler(canceledReason: CanceledReason): () -> Unit = {
    actionSink.send(cancelPayment(canceledReason))
  }

  private fun RenderContext.retryHandler(): () -> Unit = {
    actionSink.send(retryPaymentAfterNonFatalError())
  }

  /**
   * Turns each state into what the UI shows, with callbacks attached. Approved may delegate to its
   * previous state, and the reason-specific overloads below handle waiting, fatal and EMV reasons.
   */
  private fun toRendering(
    state: PaymentEngineState,
    context: RenderContext,
    props: PaymentEngineProperties
  ): PaymentEngineRendering = when (state) {
    is PaymentEngineState.Starting -> {
      // Starting state receives the same value for .cancel() and .enterCardManually()
      // as initial WAITING_FOR_READER_INPUT
      PaymentEngineRendering.Starting(
          context.cancelHandler(CanceledReason.DeveloperCanceled),
          context.manualEntryFlowHandler()
      )
    }
    is PaymentEngineState.InPayment.WaitingForReaderInput -> {
      toRendering(state.reason, context)
    }
    is PaymentEngineState.InPayment.EmvProcessing -> {
      toRendering(state.reason)
    }
    is PaymentEngineState.InPayment.AuthorizingWithServer -> {
      // The last flag tells the UI whether the card must stay in the reader. It is true only for
      // EMV payloads that still need the card present.
      state.run {
        val processingReason = ProcessingReason.Authorizing(
          payload.card,
          payload.inputMethod,
          payload is EmvPayload && payload.cardPresenceRequired
        )
        PaymentEngineRendering.Processing(processingReason)
      }
    }
    is CapturingWithCardPresent -> PaymentEngineRendering.Processing(
      ProcessingReason.ProcessingCard(state.payment.cardDetails.card)
    )
    is CapturingWithoutCardPresent -> {
      // No card details are available here, so show the generic processing rendering
      PaymentEngineRendering.Processing(ProcessingReason.ProcessingPayment)
    }
    is PaymentEngineState.InPayment.SendingEmvTagsToServer -> {
      PaymentEngineRendering.Processing(
          ProcessingReason.ProcessingCard(
          state.payment.cardDetails.card
        )
      )
    }
    is PaymentEngineState.FatalError -> {
      toRendering(state.reason, context)
    }
    is PaymentEngineState.Approved -> {
      // With skipApprovedRendering the success screen is skipped. For example, approval from
      // SendingEmvTagsToServer keeps rendering its processing screen until delayWorker finishes
      // the payment.
      if ((props is CreatePaymentProperties) && props.firstPartyParameters?.skipApprovedRendering == true) {
        toRendering(state.previousState, context, props)
      } else {
        PaymentEngineRendering.Success(state.payment.cardDetails.card)
      }
    }
    is PaymentEngineState.InPayment.RestartCardreader -> {
      toRendering(state.reason, context)
    }
    is PaymentEngineState.InPayment.AwaitingManualCardEntry -> {
      createManualEntryRendering(context)
    }
    is PaymentEngineState.InPayment.AwaitingApplicationSelection -> {
      // Labels keep the order of state.applications, so the index given back by the UI refers to
      // the same position.
      PaymentEngineRendering.ApplicationSelectionInProgress(
          state.applications.map { application -> application.label },
          context.cancelHandler(CanceledReason.ApplicationSelectionCanceled),
          { index -> context.actionSink.send(applicationSelected(index)) }
      )
    }
    is PaymentEngineState.InPayment.AwaitingAccountSelection -> {
      // Account types are converted one by one, in order, so the returned index matches the
      // position in state.accounts.
      PaymentEngineRendering.AccountSelectionInProgress(
          state.accounts.map { accountType -> accountType.toAccountType() },
          context.cancelHandler(CanceledReason.AccountSelectionCanceled),
          { index -> context.actionSink.send(accountSelected(index)) }
      )
    }
    is PaymentEngineState.InPayment.RetryableNetworkError -> {
      // Each network reason maps to the rendering reason of the same name. Cancel and retry are
      // both offered, and the retry runs retryPaymentAfterNonFatalError.
      PaymentEngineRendering.RetryableError(
          when (state.reason) {
          RetryableNetworkError.Reason.NetworkError -> PaymentEngineRendering.RetryableError.RetryableErrorReason.NetworkError
          RetryableNetworkError.Reason.ServerError -> PaymentEngineRendering.RetryableError.RetryableErrorReason.ServerError
        },
          context.cancelHandler(CanceledReason.UserCanceledAfterRetryableNetworkError),
          context.retryHandler()
      )
    }
    is PaymentEngineState.InPayment.AwaitingPinEntry -> {
      // The entered PIN goes back through pinSelected. The state's pinCodes are passed along for
      // the PIN entry UI.
      PaymentEngineRendering.PinEntryInProgress(
          context.cancelHandler(CanceledReason.PinEntryCanceled),
          { pin -> context.actionSink.send(pinSelected(pin)) },
          state.pinCodes
      )
    }
  }

  /**
   * The callback gets either a card or null. With a card, the encrypted keyed card data is
   * authorized. With null, timedOut decides between canceling with ManualCardEntryTimeout and
   * continuing the payment.
   */
  private fun createManualEntryRendering(
    context: RenderContext
  ) = PaymentEngineRendering.ManualEntryInProgress(
      context.cancelHandler(CanceledReason.DeveloperCanceled)
  ) { card, timedOut ->
    if (card != null) {
      // cardConverter is resolved when this line runs, so the logged-in scope must be available at
      // the time the user submits a card.
      val cardBytes = cardConverter.getCardData(card).encrypted_keyed_card
        .encrypted_keyed_card_data.toByteArray()
      // The CardDescription holds the brand, the result of card.pan.unsafeUnmasked(4), and the
      // name, using an empty string when the name is null.
      context.actionSink.send(
          authorizeManualCard(
              CardDescription(
              card.brand, card.pan.unsafeUnmasked(4), card.name
                .orEmpty()
            ), cardBytes
          )
        )
    } else {
      context.actionSink.send(
          if (timedOut) {
            cancelPayment(CanceledReason.ManualCardEntryTimeout)
          } else {
            continuePayment()
          }
        )
    }
  }

  /**
   * This is looked up again from the app delegate on every access rather than injected, so it
   * always uses the current logged-in component.
   */
  private val cardConverter: CardConverter
    get() = AppDelegate.Locator.getAppDelegate().loggedInScope
      .component(PaymentEngineLoggedInComponent::class.java).cardConverter()

  /**
   * Started gives the start screen, which is canceled as DeveloperCanceled. Every other reason
   * gives a retryable error canceled as UserCanceled. For example, CardLeftInReader renders
   * CardLeftInReaderRequestReinsertion.
   */
  private fun toRendering(
    reason: WaitingForReaderInput.Reason,
    context: RenderContext
  ): PaymentEngineRendering {
    val canceledReason = when (reason) {
      WaitingForReaderInput.Reason.Started -> CanceledReason.DeveloperCanceled
      else -> CanceledReason.UserCanceled
    }
    return when (reason) {
      WaitingForReaderInput.Reason.Started -> {
        PaymentEngineRendering.Starting(
            context.cancelHandler(canceledReason),
            context.manualEntryFlowHandler()
        )
      }
      else -> {
        val retryableErrorReason = when (reason) {
          // This branch cannot run, because Started is handled above. It is there so the when
          // covers every reason.
          WaitingForReaderInput.Reason.Started -> error("Started should already be handled!")
          is FailedSwipe -> RetryableError.RetryableErrorReason.FailedSwipe
          InsertionRequired -> RetryableError.RetryableErrorReason.InsertionRequired
          RequestSwipeTechnical -> RetryableError.RetryableErrorReason.RequestFallbackSwipeTechnical
          RequestSwipeScheme -> RetryableError.RetryableErrorReason.RequestFallbackSwipeScheme
          ReinsertionRequested -> RetryableError.RetryableErrorReason.RequestReinsertion
          PresentOnlyOneContactlessCard ->
            RetryableError.RetryableErrorReason.ContactlessOnlyOneCard
          InsertionRequestedFromContactless ->
            RetryableError.RetryableErrorReason.ContactlessRequestInsertion
          UnlockPhoneToPay ->
            RetryableError.RetryableErrorReason.ContactlessUnlockPhone
          SeePhoneForInstructions ->
            RetryableError.RetryableErrorReason.ContactlessSeePhoneForInstructions
          PresentContactlessCardAgain ->
            RetryableError.RetryableErrorReason.ContactlessPresentCardAgain
          PresentAnotherCardContactless ->
            RetryableError.RetryableErrorReason.ContactlessPresentAnotherCard

          LimitExceededTryAgainContactless ->
            RetryableError.RetryableErrorReason.ContactlessLimitExceededTryAgain
          RequestContactlessFromInsert ->
            RetryableError.RetryableErrorReason.RequestTapFromInsert

          LimitExceededInsertCardContactless ->
            RetryableError.RetryableErrorReason.ContactlessLimitExceededInsert
          CardLeftInReader ->
            RetryableError.RetryableErrorReason.CardLeftInReaderRequestReinsertion
          CardRemovedDuringRead ->
            RetryableError.RetryableErrorReason.CardRemovedBeforeAuth
        }
        PaymentEngineRendering.RetryableError(
            retryableErrorReason, context.cancelHandler(canceledReason)
        )
      }
    }
  }

  /**
   * Only InvalidRequestParameters puts its error text into the cancel reason. Every other fatal
   * reason cancels as UserCanceledAfterFatalError.
   */
  private fun toRendering(
    reason: FatalError.Reason,
    context: RenderContext
  ): PaymentEngineRendering.FatalError {
    val canceledReason: CanceledReason =
      when (reason) {
        is FatalError.Reason.InvalidRequestParameters -> CanceledReason.UserCanceledAfterInvalidParamsError(reason.error.toString())
        else -> CanceledReason.UserCanceledAfterFatalError
      }
    val renderReason = when (reason) {
      is FatalError.Reason.AuthorizationDeclineByServer -> {
        PaymentEngineRendering.FatalError.FatalErrorReason.DeclinedByServer(reason.error.code)
      }
      is FatalError.Reason.SessionExpired -> {
        // An expired session is shown as a server decline with a fixed message, because no server
        // error code is available.
        PaymentEngineRendering.FatalError.FatalErrorReason.DeclinedByServer("auth token expired")
      }
      is FatalError.Reason.CanceledByReader -> {
        PaymentEngineRendering.FatalError.FatalErrorReason.CanceledByReader(reason.terminatedReason)
      }
      FatalError.Reason.CardReaderRemoved -> {
        PaymentEngineRendering.FatalError.FatalErrorReason.ReaderRemoved
      }
      is FatalError.Reason.InvalidRequestParameters -> {
        PaymentEngineRendering.FatalError.FatalErrorReason.DeclinedByServer(reason.error.code)
      }
      is FatalError.Reason.PaymentAccountAuthorizationError -> {
        // A missing error detail becomes an empty string, so the rendering always receives a
        // non-null message.
        PaymentEngineRendering.FatalError.FatalErrorReason.PaymentAccountNotAuthorizedFailure(reason.error.detail.orEmpty())
      }
    }
    return PaymentEngineRendering.FatalError(
        renderReason,
        context.cancelHandler(canceledReason)
    )
  }

  /**
   * Every EMV step except a received authorization shows ReadingCard. After the server authorizes,
   * the card details from the payment are shown.
   */
  private fun toRendering(
    reason: EmvProcessing.Reason
  ): PaymentEngineRendering.Processing {
    return when (reason) {
      EmvProcessing.Reason.CardInserted -> {
        PaymentEngineRendering.Processing(ProcessingReason.ReadingCard)
      }
      is EmvProcessing.Reason.AuthorizationReceived -> {
        PaymentEngineRendering.Processing(
            ProcessingReason.ProcessingCard(
            reason.payment.cardDetails.card
          )
        )
      }
      is EmvProcessing.Reason.ApplicationSelected -> {
        PaymentEngineRendering.Processing(ProcessingReason.ReadingCard)
      }
      is EmvProcessing.Reason.AccountSelected -> {
        PaymentEngineRendering.Processing(ProcessingReason.ReadingCard)
      }
    }
  }

  /**
   * Sorts create-payment failures. Declines, auth and account-permission failures and internal
   * errors are fatal, and only the first error of each list is kept. Network and server errors can
   * be retried, InsertionRequired asks for the card to be inserted, and PinCodeRequired moves to
   * PIN entry.
   */
  private fun handleAuthError(createPaymentResult: PaymentFailure): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    return when (createPaymentResult) {
      is PaymentFailure.AuthenticationError -> showFatalError(
        PaymentEngineState.FatalError.Reason.SessionExpired
      )
      is PaymentFailure.PaymentAccountAuthorizationFailure -> showFatalError(
        PaymentEngineState.FatalError.Reason.PaymentAccountAuthorizationError(
          createPaymentResult.errors.first()
        )
      )
      is PaymentFailure.InsertionRequired -> {
        showRetryableReaderError(InsertionRequired)
      }
      is PaymentFailure.Declined -> {
        showFatalError(
            PaymentEngineState.FatalError.Reason.AuthorizationDeclineByServer(
            createPaymentResult.errors.first()
          )
        )
      }
      is PaymentFailure.SdkInternalError -> showFatalError(
        PaymentEngineState.FatalError.Reason.InvalidRequestParameters(
          createPaymentResult.errors.first()
        )
      )
      is PaymentFailure.NetworkError -> {
        showRetryableNetworkError(RetryableNetworkError.Reason.NetworkError)
      }
      is PaymentFailure.ServerError -> {
        showRetryableNetworkError(RetryableNetworkError.Reason.ServerError)
      }
      is PaymentFailure.PinCodeRequired -> {
        askToEnterPin()
      }
    }
  }

  /**
   * The flow emits exactly one value, the interaction returned by startPaymentInteraction, for a
   * Payment transaction stamped with the current time in milliseconds and totalAmount of the
   * parameters.
   */
  private fun startPayment(
    context: RenderContext,
    props: CreatePaymentProperties,
    handler: (PaymentInteraction) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    context.runningWorker(
        worker = flow {
          emit(
              readerMessenger.startPaymentInteraction(
              EmvPaymentInteraction(
                EmvPaymentInteraction.TransactionType.Payment,
                System.currentTimeMillis(),
                totalAmount(props.apiParameters)
              )
            )
            )
        }.asWorker(),
        key = PAYMENT_INTERACTION_WORKER_KEY
    ) {
      handler.invoke(it)
    }
  }

  /**
   * With no interaction no worker is registered, so continued payments get no reader events.
   * Events are buffered, so a burst of events is not dropped.
   */
  private fun listenForReaderMessages(
    context: RenderContext,
    paymentInteraction: PaymentInteraction?,
    handler: (PaymentInteractionEvent) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    paymentInteraction?.events?.toFlowable(BackpressureStrategy.BUFFER)
      ?.asWorker()?.also {
        context.runningWorker(it, handler = handler)
      }
  }

  /**
   * Swipes are read in the waiting and manual entry states. The fallback type tells the server
   * which fallback led to the swipe.
   */
  private fun listenForSwipeEvents(
    context: RenderContext,
    state: PaymentEngineState.InPayment,
    props: CreatePaymentProperties
  ) {
    // With ignoreSwipes set, no swipe worker is registered, so swipes in these states have no
    // effect on the payment.
    if (props.firstPartyParameters?.ignoreSwipes == true) {
      return
    }

    // For example, waiting with RequestSwipeScheme sends SCHEME, and FailedSwipe reuses its own
    // fallback. Any other state or reason sends NONE.
    val fallbackType = if (state is PaymentEngineState.InPayment.WaitingForReaderInput) {
      when (state.reason) {
        is FailedSwipe -> state.reason.fallbackType
        is RequestSwipeTechnical -> FallbackType.TECHNICAL
        is RequestSwipeScheme -> FallbackType.SCHEME
        else -> FallbackType.NONE
      }
    } else {
      FallbackType.NONE
    }

    context.runningWorker(
      worker = readerMessenger.swipes.toFlowable(BackpressureStrategy.BUFFER).asWorker(),
      key = ""
    ) { swipeEvent ->
      SwipeEventHandler(context, fallbackType).invoke(swipeEvent)
    }
  }

  /**
   * The server call runs as a worker. Its result is turned into the next action by the handler
   * given by the caller.
   */
  private fun createPayment(
    context: RenderContext,
    params: CreatePaymentParameters,
    handler: (CreatePaymentResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    context.runningWorker(
      worker = serverMessenger.create(params).asWorker(),
      key = CREATE_PAYMENT_WORKER_KEY,
      handler = handler
    )
  }

  /**
   * This call is tied to the SendingEmvTagsToServer state and stops if the state changes before
   * the result arrives.
   */
  private fun setEmvData(
    context: RenderContext,
    params: SetEmvDataParameters,
    handler: (SetEmvDataResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    context.runningWorker(
      worker = serverMessenger.setEmvData(params).asWorker(),
      key = "",
      handler = handler
    )
  }

  /**
   * This call is tied to the capturing states and stops if the state changes before the result
   * arrives.
   */
  private fun completePayment(
    context: RenderContext,
    params: CompletePaymentParameters,
    handler: (CompletePaymentResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    context.runningWorker(
      worker = serverMessenger.complete(params).asWorker(),
      key = "",
      handler = handler
    )
  }

  /**
   * NoInteractionTimeoutAction runs when the timer fires. The timer is kept only while this
   * waiting state stays the same, since its key is the state's hash.
   */
  private fun setupTimeoutForNoInteraction(
    context: RenderContext,
    props: CreatePaymentProperties,
    state: PaymentEngineState.InPayment.WaitingForReaderInput
  ) {
    // A non-null terminalCheckoutId turns off the no-input timeout entirely.
    if (props.attribution.terminalCheckoutId != null) {
      return // Terminal checkouts don't time out while waiting for reader input.
    }
    context.runningWorker(
        worker = Worker.timer(WAITING_FOR_READER_INPUT_TIMEOUT_MS, state.hashCode().toString())
    ) {
      // After 30 s with no reader input, the payment is canceled.
      NoInteractionTimeoutAction(Unit)
    }
  }

  /**
   * Only dip or tap readiness counts here. Swipe or tmnTap readiness alone does not start a
   * payment. Every matching emission is passed to PaymentReadinessStartHandler.
   */
  private fun waitForReaderToConnectAndStartPayment(
    context: RenderContext,
    props: CreatePaymentProperties
  ) {
    context.runningWorker(
      worker = readerMessenger.readerReadiness.filter { readiness: PaymentReadiness ->
        readiness.emvDipReady is Readiness.Ready || readiness.emvTapReady is Readiness.Ready
      }
        .toFlowable(BackpressureStrategy.BUFFER).asWorker(),
      key = WAIT_FOR_READER_TO_CONNECT_WORKER_KEY
    ) {
      logcat(DEBUG) { "Reader connected, restarting payment" }
      PaymentReadinessStartHandler(context, this, props).invoke(it)
    }
  }

  /**
   * Tip is added when present. For example, an amount of 1,000 with a tip of 200 gives 1,200, and
   * 1,000 with no tip gives 1,000.
   */
  internal fun totalAmount(params: PaymentParameters) =
    params.amountMoney.amount + (params.tipMoney?.amount ?: 0L)

  /**
   * Maps each reader account type to the rendering's type of the same name. The when lists all
   * four values, so every account type has a match.
   */
  private fun PaymentAccountType.toAccountType(): AccountType {
    return when (this) {
      PAYMENT_ACCOUNT_TYPE_DEFAULT -> AccountType.DEFAULT
      PAYMENT_ACCOUNT_TYPE_SAVINGS -> AccountType.SAVINGS
      PAYMENT_ACCOUNT_TYPE_DEBIT -> AccountType.DEBIT
      PAYMENT_ACCOUNT_TYPE_CREDIT -> AccountType.CREDIT
    }
  }

  private fun noopHandledByRendering() {
    // do nothing, state handled by rendering (and no worker or action sequence is necessary)
  }

  /**
   * Sends Cancel to its reader interaction when the workflow stops running it. Two workers count
   * as the same only for the same interaction, so switching to a new interaction stops the old
   * worker and cancels the old interaction.
   */
  class PaymentCancelWorker(
    val paymentInteraction: PaymentInteraction
  ) : LifecycleWorker() {
    override fun onStopped() {
      // Cancel the reader interaction when the workflow stops running this worker.
      logcat { "Teardown Payment Engine workflow" }
      paymentInteraction.sendAction(PaymentInteractionAction.Cancel)
    }

    /**
     * Matching on the interaction keeps one worker alive across render passes for the same
     * interaction, so Cancel is sent only once that interaction is left behind.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
      otherWorker is PaymentCancelWorker && otherWorker.paymentInteraction == paymentInteraction
  }
}
