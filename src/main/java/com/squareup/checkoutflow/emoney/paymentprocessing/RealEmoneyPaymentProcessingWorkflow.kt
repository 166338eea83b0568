/*
 * Drives an e-money card payment as a state machine. It starts with the reader not ready and moves
 * to waiting for a tap on the reader's first display message. It then follows reader display
 * messages, reader auth data and the server's auth response until it reaches completion, an error
 * or a cancel. Each render first runs the workers and the TMN child that fit the current state in
 * runWorkersAndChildren, then builds the body screen from the same state, adding a cancel dialog
 * when showingCancelDialog is set. Most transitions go through performEnterState, which logs,
 * records an analytics event and returns the action that sets the new state. In InMiryo the miryo
 * child takes over the screen, with the TMN child in Miryo mode; the outputs set in this class are
 * EmoneySuccessResult or EmoneyWorkflowAbort.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMMON_ERROR
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_DIFFERENT_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_EXCEEDED_LIMIT_AMOUNT
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_EXPIRED_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INVALID_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_LOCKED_MOBILE_SERVICE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_POLLING_TIMEOUT
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_READ_ERROR
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_SEVERAL_SUICA_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WRITE_ERROR
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WRONG_CARD_ERROR
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.checkoutflow.emoney.money
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoOutput.Cancel
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoOutput.MoneyMoved
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoOutput.NoMoneyMoved
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoOutput.Restart
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoOutput.StartMiryoOnReader
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoProps
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoWorkflow
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReaderNotConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.CancelRequested
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.InMiryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentComplete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.AuthOnlyRetryablePaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.FatalPaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.RetryablePaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle.EmoneyIdleType.ReaderDisconnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle.EmoneyIdleType.ReaderNotReady
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle.EmoneyIdleType.WaitingForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.NoAuthOrReaderResponse
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.ReceivedRetryableErrorMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.SuccessfulAuthResponseOnly
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.SuccessfulReaderResponseOnly
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.WaitingForRetap
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dipper.events.TmnEvent
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.common.Money
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.tmn.Action
import com.squareup.tmn.EmoneyAnalyticsLogger
import com.squareup.tmn.TmnInput
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnOutput
import com.squareup.tmn.TmnOutput.CardReaderConnectionChanged
import com.squareup.tmn.TmnOutput.MiryoOutput
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.tmn.TmnTransactionType
import com.squareup.workflow.LifecycleWorker
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Companion.noAction
import com.squareup.workflow.action
import com.squareup.workflow.runningWorker
import com.squareup.workflow.rx2.asWorker
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import shadow.timber.log.Timber
import javax.inject.Inject

/**
 * Rendered output maps each PosLayering to a screen. Most states fill only BODY, and a cancel
 * dialog adds a dialog layer through PosLayering.dialogStack. danglingMiryo is cleared on a
 * successful server response, when a miryo reports no money moved, and on a miryo cancel.
 */
class RealEmoneyPaymentProcessingWorkflow @Inject constructor(
  private val tmnWorkflow: TmnStarterWorkflow,
  private val miryoWorkflow: EmoneyMiryoWorkflow,
  tmnObservablesHelper: TmnObservablesHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val analytics: EmoneyAnalyticsLogger,
  private val readerRequestSink: ReaderIssueScreenRequestSink,
  internal val danglingMiryo: DanglingMiryo,
) : StatefulWorkflow<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult,
    Map<PosLayering, Screen<*, *>>>(),
  EmoneyPaymentProcessingWorkflow {

  // Ignores reader issue screen requests while this workflow is running.
  private val emptyReaderRequestHandler: (ReaderIssueScreenRequest) -> Unit = {}
  /**
   * Runs for as long as it is rendered, which render does in every state. On start it installs a
   * do-nothing handler so reader issue screen requests are dropped. On stop it removes that same
   * lambda instance and flushes the analytics events queued by performEnterState.
   */
  private val lifecycleWorker: LifecycleWorker =
    object : LifecycleWorker() {
      override fun onStarted() {
        readerRequestSink.setReaderIssueScreenRequestHandler(emptyReaderRequestHandler)
      }

      override fun onStopped() {
        readerRequestSink.unsetReaderIssueScreenRequestHandler(emptyReaderRequestHandler)
        analytics.sendEvents()
      }
    }
  /**
   * Kept as a single field, like authRequestWorker, so every state that runs it hands the runtime
   * the same worker instance across renders.
   */
  private val displayRequestWorker: Worker<TmnEvent.OnTmnDisplayRequestEvent> =
    tmnObservablesHelper.displayRequestObservable.asWorker()
  private val authRequestWorker: Worker<TmnEvent.OnTmnAuthRequest> =
    tmnObservablesHelper.tmnAuthRequest.asWorker()

  /**
   * Wraps input.processor.serverResponses as a worker; a new worker is built on each access.
   */
  private val EmoneyPaymentProcessingInput.authResponses: Worker<SuccessOrFailure<AddTendersResponse>>
    get() = processor.serverResponses.asWorker()

  /**
   * The snapshot is ignored, so every start, a restore included, begins at ReaderNotReady, which
   * tells the TMN child to StartPayment.
   */
  override fun initialState(
    input: EmoneyPaymentProcessingInput,
    snapshot: Snapshot?
  ): EmoneyPaymentProcessingState {
    return PaymentIdle(ReaderNotReady)
  }

  /**
   * Nothing is saved, so together with initialState no payment progress survives a restore.
   */
  override fun snapshotState(state: EmoneyPaymentProcessingState): Snapshot {
    return Snapshot.EMPTY
  }

  override fun render(
    input: EmoneyPaymentProcessingInput,
    state: EmoneyPaymentProcessingState,
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>
  ): Map<PosLayering, Screen<*, *>> {
    // Rendered on every pass so the reader issue handler stays installed for the whole lifetime of
    // this workflow.
    context.runningWorker(lifecycleWorker)
    // Declares the workers and the TMN child for this state; the code below only builds screens,
    // except InMiryo, which also renders the miryo child.
    runWorkersAndChildren(input, state, context)
    return when (state) {
      is PaymentIdle -> {

        // Each idle type's cancel button re-enters the same idle type with showingCancelDialog
        // set, so the next render stacks the cancel dialog over the same body.
        val screenData = when (state.idleType) {
          is ReaderNotReady -> StartingReader {
            context.actionSink.send(
              performEnterState(PaymentIdle(ReaderNotReady, showingCancelDialog = true), "User clicked Cancel")
            )
          }

          is ReaderDisconnected -> ReaderNotConnected(
            context.onEvent {
              performEnterState(PaymentIdle(ReaderDisconnected, showingCancelDialog = true), "User clicked Cancel")
            }
          )

          is WaitingForTap -> ReadyForTap(
            context.onEvent {
              performEnterState(PaymentIdle(WaitingForTap, showingCancelDialog = true), "User clicked Cancel")
            },
            false
          )
        }
        val screen = createScreenBody(screenData, input)

        // From WaitingForTap, confirming the cancel goes to CancelRequested. There the TMN child
        // gets CancelPaymentRequest, and the abort is sent only once that child emits something
        // other than a connection change. From ReaderNotReady or ReaderDisconnected the abort is
        // sent at once.
        if (state.showingCancelDialog) {
          val cancelAction = if (state.idleType is WaitingForTap) {
            performEnterState(CancelRequested, "User clicked Cancel")
          } else {
            setOutputAbort()
          }
          // Closing the dialog returns to the same idle type with the flag cleared.
          val keepState = PaymentIdle(state.idleType)
          // The dialog key is the idle type's simple class name, for example WaitingForTap.
          createDialogStack(context, screen, keepState, state.idleType::class.java.simpleName, cancelAction)
        } else {
          screen.toPosLayer(PosLayering.BODY)
        }
      }
      is WaitingForRetap -> createSimpleScreen(
        ScreenState.Retap(state.errorMessage),
        input
      )
      is CancelRequested -> createSimpleScreen(
        ScreenState.Processing.Cancelling,
        input
      )
      is ProcessingPayment.NoAuthOrReaderResponse -> {
        // A null display request, like any message other than TMN_MSG_ONLINE_PROCESSING, shows the
        // generic processing screen.
        val displayRequest = state.tmnDisplayRequest?.displayRequest
        createSimpleScreen(
          when (displayRequest) {
            TMN_MSG_ONLINE_PROCESSING -> ScreenState.Processing.Online
            else -> ScreenState.Processing.Generic
          },
          input
        )
      }
      is ProcessingPayment.SuccessfulAuthResponseOnly -> {
        val displayRequest = state.tmnDisplayRequest?.displayRequest
        createSimpleScreen(
          when (displayRequest) {
            TMN_MSG_ONLINE_PROCESSING -> ScreenState.Processing.Online
            else -> ScreenState.Processing.Generic
          },
          input
        )
      }
      is ProcessingPayment.SuccessfulReaderResponseOnly -> createSimpleScreen(
        ScreenState.Processing.Authorizing,
        input
      )
      is ProcessingPayment.ReceivedRetryableErrorMessage -> createSimpleScreen(
        ScreenState.Processing.ReceivingError,
        input
      )
      is PaymentComplete -> createSimpleScreen(
        ScreenState.Complete(
          state.balance,
          state.fromMiryo,
          { context.actionSink.send(setOutputSuccess()) }
        ),
        input
      )
      is PaymentError -> {
        // Each error type's Cancel re-enters the same error with showingCancelDialog set, and the
        // fatal type offers only that. The Retry actions differ. A plain retryable error restarts
        // from ReaderNotReady, so the flow goes back through waiting for a tap. An auth-only error
        // returns to SuccessfulReaderResponseOnly with the same balance and waits for the next
        // server response, with no auth-data worker running.
        val screenData = when (state.errorType) {
          is RetryablePaymentError -> ScreenState.RetryableError(
            state.balance,
            state.errorMessage,
            context.onEvent {
              performEnterState(
                PaymentIdle(ReaderNotReady),
                "User clicked Retry"
              )
            },
            context.onEvent {
              performEnterState(
                PaymentError(
                  RetryablePaymentError,
                  state.errorMessage,
                  state.balance,
                  showingCancelDialog = true
                ),
                "User clicked Cancel"
              )
            }
          )
          is AuthOnlyRetryablePaymentError -> ScreenState.RetryableError(
            state.balance,
            state.errorMessage,
            context.onEvent {
              // fromMiryo becomes false here even when the failed attempt came from a miryo.
              performEnterState(
                ProcessingPayment.SuccessfulReaderResponseOnly(state.balance, fromMiryo = false),
                "User clicked Retry"
              )
            },
            context.onEvent {
              performEnterState(
                PaymentError(AuthOnlyRetryablePaymentError, state.errorMessage, state.balance, showingCancelDialog = true),
                "User clicked Cancel"
              )
            }
          )
          is FatalPaymentError -> ScreenState.FatalError(
            state.balance,
            state.errorMessage,
            context.onEvent {
              performEnterState(
                PaymentError(FatalPaymentError, state.errorMessage, state.balance, showingCancelDialog = true),
                "User clicked Cancel"
              )
            }
          )
        }
        val screen = createScreenBody(screenData, input)
        // No dismissAction is passed, so confirming the cancel aborts, while closing the dialog
        // keeps the same error without the flag.
        if (state.showingCancelDialog) {
          val keepState = PaymentError(state.errorType, state.errorMessage, state.balance)
          createDialogStack(context, screen, keepState, state.errorType::class.java.simpleName)
        } else {
          screen.toPosLayer(PosLayering.BODY)
        }
      }
      is InMiryo -> {
        // The miryo child supplies the screen for this state; its outputs choose the next state,
        // while the TMN child and workers for InMiryo are started in runWorkersAndChildren.
        context.renderChild(
          child = miryoWorkflow,
          props = EmoneyMiryoProps(
            input.money,
            input.brand,
            state.balance,
            state.shouldShowUnresolved,
            state.hasValidReaderConnected
          )
        ) {
          // MoneyMoved takes the event's balance in the payment currency, falling back to the
          // stored balance when money() yields null, and clears shouldShowUnresolved. NoMoneyMoved
          // ends in a fatal error showing the event's balance, which may be null.
          when (it) {
            is MoneyMoved -> performEnterState(
              InMiryo(
                money(it.tmnEvent.balance, input.money.currency_code) ?: state.balance,
                state.hasValidReaderConnected,
                false,
                Action.NoOp
              ),
              "Miryo money was moved"
            )
            is NoMoneyMoved -> {
              danglingMiryo.clearLastMiryo()
              val balance = money(it.tmnEvent.balance, input.money.currency_code)
              performEnterState(
                PaymentError(
                  FatalPaymentError,
                  EmoneyErrorMessage.CurrentBalanceMessage(balance, true),
                  balance
                ),
                "Miryo No money was moved"
              )
            }
            is StartMiryoOnReader -> performEnterState(
              InMiryo(
                state.balance,
                state.hasValidReaderConnected,
                false,
                Action.StartPayment // start new miryo
              ),
              "Miryo Start Payment"
            )
            is Cancel -> {
              // Both Cancel and NoMoneyMoved clear the stored miryo before leaving, so the record
              // does not outlive this miryo.
              danglingMiryo.clearLastMiryo()
              setOutputAbort()
            }
            is Restart -> performEnterState(
              InMiryo(
                state.balance,
                state.hasValidReaderConnected,
                false,
                Action.NoOp // just restart TMN
              ),
              "Miryo Restart"
            )
          }
        }
      }
    }
  }

  /**
   * Inside the action nextState still holds the current state when the action is applied. For
   * example, PaymentComplete(balance) emits EmoneySuccessResult(balance), while a null balance or
   * a state without one falls back to EmoneyWorkflowAbort.
   */
  internal fun setOutputSuccess() = action {
    getBalanceFromState(nextState)?.let {
      setOutput(EmoneySuccessResult(it))
    } ?: setOutput(EmoneyWorkflowAbort)
  }

  private fun setOutputAbort() = action {
    setOutput(EmoneyWorkflowAbort)
  }

  /**
   * Body-only layer with no dialog.
   */
  private fun createSimpleScreen(data: ScreenState, input: EmoneyPaymentProcessingInput) =
    createScreenBody(data, input).toPosLayer(PosLayering.BODY)

  /**
   * Every screen built here is labelled as a Payment of input.money for input.brand.
   */
  private fun createScreenBody(data: ScreenState, input: EmoneyPaymentProcessingInput) =
    EmoneyPaymentProcessingScreen(
      data,
      EmoneyPaymentProcessingScreen.TransactionType.Payment(input.money),
      input.brand
    ).asLegacyScreen()

  /**
   * The dialog's first callback sends dismissAction, which by default emits the abort output. The
   * second sets keepState directly, without performEnterState, so closing the dialog is neither
   * logged nor recorded.
   */
  private fun createDialogStack(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    body: Screen<*, *>,
    keepState: EmoneyPaymentProcessingState,
    key: String,
    dismissAction: WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = setOutputAbort()
  ): Map<PosLayering, Screen<*, *>> {
    val cancelDialog = EmoneyPaymentProcessingCancelScreen(
      { context.actionSink.send(dismissAction) },
      { context.actionSink.send(action { nextState = keepState }) }
    ).asLegacyScreen(key)

    return PosLayering.dialogStack(body, dialog = cancelDialog)
  }

  /**
   * Chooses, per state, which of the display-request, reader auth-data and server-response workers
   * run and which Action the TMN child receives. A worker left out of a render is stopped, so each
   * state reacts only to the events listed for it.
   */
  private fun runWorkersAndChildren(
    input: EmoneyPaymentProcessingInput,
    state: EmoneyPaymentProcessingState,
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>
  ) {
    when (state) {
      is PaymentIdle -> when (state.idleType) {
        is ReaderNotReady -> {
          // Any display request here moves to WaitingForTap whatever the message, keeping the
          // dialog flag so an open cancel dialog stays up. Among the Payment-type TMN renders,
          // StartPayment is sent only from this state.
          handleDisplayRequestForBeforeTap(context, input, state.showingCancelDialog)
          renderTmnWorkflow(context, input, state, Action.StartPayment)
        }

        is ReaderDisconnected -> {
          // Only the TMN child runs; its connection output in renderTmnWorkflow moves back to
          // ReaderNotReady once a reader is available again.
          renderTmnWorkflow(context, input, state, Action.NoOp)
        }

        is WaitingForTap -> {
          // A tap reported now submits the tender and moves to NoAuthOrReaderResponse with no
          // display request yet.
          handleAuthDataFromReader(context, input)
          handleDisplayRequestForBeforeTap(context, input, state.showingCancelDialog)
          renderTmnWorkflow(context, input, state, Action.NoOp)
        }
      }

      is CancelRequested -> {
        // Auth data and display requests still count while the cancel is pending. A tap moves on
        // to NoAuthOrReaderResponse, and a display request returns to WaitingForTap without the
        // dialog; after either, the TMN child gets NoOp instead of CancelPaymentRequest.
        handleAuthDataFromReader(context, input)
        handleDisplayRequestForBeforeTap(context, input, showingCancelDialog = false)
        renderTmnWorkflow(
          context,
          input,
          state,
          Action.CancelPaymentRequest,
          onCompletedResult = setOutputAbort()
        )
      }

      is WaitingForRetap -> {
        // A stored auth response means the server has answered, so only display requests remain to
        // be handled with it. Without one, the first server response is copied into this state and
        // the next render takes the first branch.
        val authResponse = state.authResponse
        if (authResponse != null) {
          handleDisplayRequestWithAuthResponse(context, input, authResponse)
        } else {
          handleDisplayRequestForProcessing(context, input)
          handleAuthResponse(context, input) { state.copy(authResponse = it) }
        }

        renderTmnWorkflow(context, input, state, Action.NoOp)
      }

      is NoAuthOrReaderResponse -> {
        handleDisplayRequestForProcessing(context, input)
        // The display request held so far is carried into the new state.
        handleAuthResponse(context, input) {
          ProcessingPayment.SuccessfulAuthResponseOnly(
            authResponse = it,
            tmnDisplayRequest = state.tmnDisplayRequest
          )
        }

        renderTmnWorkflow(context, input, state, Action.NoOp)
      }

      is SuccessfulReaderResponseOnly -> {
        // Each display request here only refreshes the balance and keeps fromMiryo. For example, a
        // request whose balance converts to null leaves the old balance in place.
        context.runningWorker(
          displayRequestWorker
        ) {
          performEnterState(
            ProcessingPayment.SuccessfulReaderResponseOnly(
              balance = money(it.balance, input.money.currency_code) ?: state.balance,
              fromMiryo = state.fromMiryo
            ),
            "New balance returned"
          )
        }

        // The server response decides the outcome from this state: completion or one of two error
        // types.
        handleAuthResponseWithReaderResponse(context, state, input)

        renderTmnWorkflow(context, input, state, Action.NoOp)
      }

      is SuccessfulAuthResponseOnly -> {
        handleDisplayRequestWithAuthResponse(context, input, state.authResponse)

        renderTmnWorkflow(context, input, state, Action.NoOp)
      }

      is ReceivedRetryableErrorMessage -> {
        // Waits in this state until the TMN child emits something other than a connection change,
        // then shows a retryable error carrying the stored message and balance.
        renderTmnWorkflow(
          context,
          input,
          state,
          Action.NoOp,
          onCompletedResult = action {
            val errorState = PaymentError(
              RetryablePaymentError,
              state.errorMessage,
              state.balance
            )
            // Called inside the action only for its log and analytics event; the action it returns
            // is not applied, so the next line sets the state.
            performEnterState(errorState, "TMN Workflow Finished")
            nextState = errorState
          }
        )
      }

      is PaymentComplete -> {
        renderTmnWorkflow(
          context,
          input,
          state,
          Action.NoOp
        )
      }

      is PaymentError -> {
        // Only the fatal error sends CancelPayment to the TMN child; the two retryable types keep
        // it on NoOp.
        when (state.errorType) {
          is RetryablePaymentError -> {
            renderTmnWorkflow(
              context,
              input,
              state,
              Action.NoOp
            )
          }
          is AuthOnlyRetryablePaymentError -> {
            renderTmnWorkflow(
              context,
              input,
              state,
              Action.NoOp
            )
          }
          is FatalPaymentError -> {
            renderTmnWorkflow(
              context,
              input,
              state,
              Action.CancelPayment,
            )
          }
        }
      }
      is InMiryo -> {
        // A reader tap during the miryo submits the tender with the same addTender call as a
        // normal tap. It then moves straight to SuccessfulReaderResponseOnly with the miryo
        // balance and fromMiryo set to true.
        context.runningWorker(
          authRequestWorker
        ) {
          analytics.addEvent(EmoneyAuthDataEvent)

          input.processor.addTender(it.cardData, input.money, input.brand)
          performEnterState(
            ProcessingPayment.SuccessfulReaderResponseOnly(
              balance = state.balance,
              fromMiryo = true
            ),
            "Miryo Received auth data from reader"
          )
        }
        // Display requests are still consumed but change nothing, so they cannot move the state
        // out of InMiryo.
        context.runningWorker(
          displayRequestWorker,
          handler = { noAction() }
        )
        // The TMN child runs in Miryo mode with the Action held in state, for example StartPayment
        // after StartMiryoOnReader and NoOp after Restart.
        context.renderChild(
          child = tmnWorkflow,
          props = TmnInput(
            TmnTransactionType.Miryo,
            EmoneyBrandUtil.getTmnBrandId(input.brand),
            input.money.amount,
            state.tmnWorkflowInputAction
          )
        ) {
          // Disconnects and network or TMN errors mark the miryo unresolved. A connection change
          // marks it unresolved only when no reader is available, so a reconnect clears the flag.
          // Any other output is ignored.
          when (it) {
            is MiryoOutput.ActiveCardReaderDisconnectedInMiryo -> performEnterState(
              InMiryo(
                state.balance,
                hasValidReaderConnected = it.hasAvailableCardReader,
                shouldShowUnresolved = true,
                tmnWorkflowInputAction = Action.NoOp
              ),
              "Miryo Reader Disconnected"
            )
            is MiryoOutput.NetworkErrorInMiryo -> performEnterState(
              InMiryo(
                state.balance,
                hasValidReaderConnected = state.hasValidReaderConnected,
                shouldShowUnresolved = true,
                tmnWorkflowInputAction = Action.NoOp
              ),
              "Miryo Network Error"
            )
            is MiryoOutput.TmnErrorInMiryo -> performEnterState(
              InMiryo(
                state.balance,
                hasValidReaderConnected = state.hasValidReaderConnected,
                shouldShowUnresolved = true,
                tmnWorkflowInputAction = Action.NoOp
              ),
              "Miryo Network Error"
            )
            is CardReaderConnectionChanged -> performEnterState(
              InMiryo(
                state.balance,
                hasValidReaderConnected = it.hasAvailableCardReader,
                shouldShowUnresolved = !it.hasAvailableCardReader,
                tmnWorkflowInputAction = Action.NoOp
              ),
              "Miryo Reader Connected"
            )
            else -> noAction()
          }
        }
      }
    }
  }

  /**
   * Used by WaitingForTap and CancelRequested. It records the auth data event, submits the card
   * data with the payment amount and brand, and moves to NoAuthOrReaderResponse.
   */
  private fun handleAuthDataFromReader(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput
  ) {
    context.runningWorker(
      authRequestWorker
    ) {
      analytics.addEvent(EmoneyAuthDataEvent)

      input.processor.addTender(it.cardData, input.money, input.brand)
      performEnterState(NoAuthOrReaderResponse(null), "Received auth data from reader")
    }
  }

  /**
   * Every display request, whatever its message, moves to PaymentIdle(WaitingForTap) with the
   * given dialog flag; the message appears only in the logged reason.
   */
  private fun handleDisplayRequestForBeforeTap(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput,
    showingCancelDialog: Boolean
  ) {
    context.runningWorker(
      displayRequestWorker,
      handler = {
        performEnterState(PaymentIdle(WaitingForTap, showingCancelDialog), it.displayRequest)
      }
    )
  }

  private fun handleDisplayRequestForProcessing(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput
  ) {
    // Each reader message picks the next state: settled, still processing, retap or an error.
    context.runningWorker(
      displayRequestWorker,
      handler = ProcessingDisplayRequestAction(input, this)
    )
  }

  /**
   * Runs the display-request worker through AuthDisplayRequestAction, which is given the server
   * response already received, the input and this workflow.
   */
  private fun handleDisplayRequestWithAuthResponse(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput,
    authResponse: SuccessOrFailure<AddTendersResponse>
  ) {
    context.runningWorker(
      displayRequestWorker,
      handler = AuthDisplayRequestAction(authResponse, input, this)
    )
  }

  /**
   * Turns each server response into the state built by stateFactory; the logged reason is Auth
   * Success or Auth Failure.
   */
  private fun handleAuthResponse(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput,
    stateFactory: (SuccessOrFailure<AddTendersResponse>) -> EmoneyPaymentProcessingState
  ) {
    context.runningWorker(
      input.authResponses,
      handler = { performEnterState(stateFactory(it), it) }
    )
  }

  /**
   * Success clears the stored miryo and completes with the balance and fromMiryo kept. A failure
   * becomes an auth-only retryable error when marked retryable, and a fatal one otherwise; both
   * carry the server's message and the same balance.
   */
  private fun handleAuthResponseWithReaderResponse(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    state: SuccessfulReaderResponseOnly,
    input: EmoneyPaymentProcessingInput
  ) {
    context.runningWorker(
      input.authResponses,
    ) {
      val newState = when (it) {
        is SuccessOrFailure.HandleSuccess -> {
          danglingMiryo.clearLastMiryo()
          PaymentComplete(state.balance, state.fromMiryo)
        }
        is SuccessOrFailure.ShowFailure -> {
          if (it.retryable) {
            PaymentError(
              EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.AuthOnlyRetryablePaymentError,
              EmoneyErrorMessage.ServerMessage(getAuthFailureMessage(it)),
              state.balance
            )
          } else {
            PaymentError(
              EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.FatalPaymentError,
              EmoneyErrorMessage.ServerMessage(getAuthFailureMessage(it)),
              state.balance
            )
          }
        }
      }

      performEnterState(newState, it)
    }
  }

  /**
   * Twelve reader messages count as retryable errors; any other message, TMN_MSG_ONLINE_PROCESSING
   * included, returns false.
   */
  internal fun isTMNDisplayMessageRetryableError(tmnMessage: CrsTmnMessage): Boolean {
    return when (tmnMessage) {
      TMN_MSG_INSUFFICIENT_BALANCE,
      TMN_MSG_SEVERAL_SUICA_CARD,
      TMN_MSG_READ_ERROR,
      TMN_MSG_WRITE_ERROR,
      TMN_MSG_INVALID_CARD,
      TMN_MSG_DIFFERENT_CARD,
      TMN_MSG_COMMON_ERROR,
      TMN_MSG_EXCEEDED_LIMIT_AMOUNT,
      TMN_MSG_EXPIRED_CARD,
      TMN_MSG_LOCKED_MOBILE_SERVICE,
      TMN_MSG_WRONG_CARD_ERROR,
      TMN_MSG_POLLING_TIMEOUT -> true
      else -> false
    }
  }

  /**
   * Logging and the analytics event happen when this is called, not when the returned action is
   * applied. The message reads, for example, EMoney Workflow State Transition: PaymentComplete
   * Reason: Auth Success.
   */
  internal fun performEnterState(
    newState: EmoneyPaymentProcessingState,
    transitionReason: String
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
    val message = String.format(
      "EMoney Workflow State Transition: %s Reason: %s",
      newState.javaClass.simpleName,
      transitionReason
    )
    Timber.tag("RealEmoneyPaymentProcessingWorkflow")
      .i(message)
    analytics.addEvent(EmoneyStateTransitionEvent(message))

    return action {
      nextState = newState
    }
  }

  /**
   * Only these five states yield a balance; every other state gives null, which setOutputSuccess
   * turns into an abort.
   */
  internal fun getBalanceFromState(state: EmoneyPaymentProcessingState): Money? = when (state) {
    is SuccessfulReaderResponseOnly -> state.balance
    is ReceivedRetryableErrorMessage -> state.balance
    is PaymentComplete -> state.balance
    is PaymentError -> state.balance
    is InMiryo -> state.balance
    else -> null
  }

  /**
   * The reason is Auth Success for HandleSuccess and Auth Failure for anything else.
   */
  internal fun performEnterState(
    newState: EmoneyPaymentProcessingState,
    authResult: SuccessOrFailure<AddTendersResponse>
  ) = performEnterState(
    newState,
    if (authResult is SuccessOrFailure.HandleSuccess) "Auth Success" else "Auth Failure"
  )

  /**
   * The reader message is put into the reason with %s, after the text Received TMN message.
   */
  internal fun performEnterState(
    newState: EmoneyPaymentProcessingState,
    displayRequest: CrsTmnMessage
  ) = performEnterState(
    newState,
    String.format("Received TMN message: %s", displayRequest)
  )

  /**
   * Builds the failure text with R.string.error_default as the fallback and the response's status
   * as the message parts, and returns only the body.
   */
  internal fun getAuthFailureMessage(
    failure: SuccessOrFailure.ShowFailure<AddTendersResponse>
  ): String {
    return failureMessageFactory.get(
      failure,
      R.string.error_default,
      { FailureMessage.Parts(it.status) }
    ).body
  }

  /**
   * Every state except InMiryo renders this same tmnWorkflow child with Payment type, so only the
   * Action in its props changes between them. A lost reader moves any state using this helper to
   * ReaderDisconnected. A regained reader restarts from ReaderNotReady only when the state was
   * ReaderDisconnected, and is ignored otherwise. Every other child output runs onCompletedResult,
   * which defaults to no action.
   */
  private fun renderTmnWorkflow(
    context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
    input: EmoneyPaymentProcessingInput,
    state: EmoneyPaymentProcessingState,
    action: Action,
    onCompletedResult: WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = noAction()
  ) {
    context.renderChild(
      child = tmnWorkflow,
      props = TmnInput(
        TmnTransactionType.Payment,
        EmoneyBrandUtil.getTmnBrandId(input.brand),
        input.money.amount,
        action
      ),
      handler = { childResult ->
        when (childResult) {
          is CardReaderConnectionChanged -> when {
            !childResult.hasAvailableCardReader -> performEnterState(
              PaymentIdle(ReaderDisconnected),
              "Reader disconnected"
            )
            state is PaymentIdle && state.idleType is ReaderDisconnected -> performEnterState(
              PaymentIdle(ReaderNotReady),
              "Reader connected"
            )
            else -> noAction()
          }
          else -> onCompletedResult
        }
      }
    )
  }
}
