/*
 * Runs one TMN payment as a state machine that relays encrypted packets between a card reader and
 * Felica proxy endpoints. A StartPayment input moves Idle to StartingPayment, whose worker starts
 * the reader and makes a transaction ID. From there, reader data and server round trips alternate:
 * SendingProxyMessageToServer sends each packet up, and WaitingForTmnDataFromLcr waits for the
 * reader's next packet after the reply is written back. Reader, disconnect and server failures
 * after the first packet pass through SendingTransactionStatusToServer, which reports a failure
 * status and then returns to Idle with a TransactionFinished output. Display requests stored on
 * active states pick the timeout tier for the next proxy call, while audio, teardown and analytics
 * workers run alongside.
 */
package com.squareup.tmn

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.felica.FelicaLongTimeoutService
import com.squareup.cardreader.felica.FelicaMediumTimeoutService
import com.squareup.cardreader.felica.FelicaShortTimeoutService
import com.squareup.cardreader.felica.ProxyMessageStandardResponse
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.dipper.events.TmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnAudioRequestEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.protos.client.felica.ProxyMessageRequest
import com.squareup.protos.client.felica.ProxyMessageResponse
import com.squareup.protos.client.felica.SetTransactionStatusRequest
import com.squareup.protos.client.felica.Status
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_FELICA_CERTIFICATION_ENVIRONMENT
import com.squareup.thread.Main
import com.squareup.tmn.Action.CancelPayment
import com.squareup.tmn.Action.NoOp
import com.squareup.tmn.Action.StartPayment
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.ActiveLcrState
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.ActiveLcrState.SendingProxyMessageToServer
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.ActiveLcrState.WaitingForTmnDataFromLcr
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.Idle
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.SendingTransactionStatusToServer
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.StartingPayment
import com.squareup.tmn.TmnTransactionOutput.TransactionFinished
import com.squareup.tmn.What.WORKFLOW_ON_SERVER_FAILED
import com.squareup.tmn.What.WORKFLOW_ON_SERVER_SUCCESS
import com.squareup.tmn.What.WORKFLOW_SEND_TO_SERVER
import com.squareup.tmn.What.WORKFLOW_STARTING_PAYMENT_ON_READER
import com.squareup.tmn.audio.TmnAudioPlayer
import com.squareup.tmn.logging.TmnEvents.TmnCommunicationEvent
import com.squareup.tmn.logging.TmnEvents.TmnEventValue
import com.squareup.tmn.logging.TmnEvents.TmnEventValue.NETWORK_FAILURE
import com.squareup.tmn.logging.TmnEvents.TmnEventValue.NETWORK_SUCCESS
import com.squareup.tmn.logging.TmnEvents.TmnStateTransitionEvent
import com.squareup.workflow.LifecycleWorker
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Companion.enterState
import com.squareup.workflow.WorkflowAction.Companion.noAction
import com.squareup.workflow.asWorker
import com.squareup.workflow.rx2.PublisherWorker
import com.squareup.workflow.rx2.asWorker
import com.squareup.workflow.runningWorker
import io.reactivex.BackpressureStrategy.BUFFER
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import okio.ByteString
import org.reactivestreams.Publisher
import shadow.timber.log.Timber

/**
 * Workflow that communicates with a card reader and the Felica backend services
 * to process a TMN transaction.
 */
class RealTmnTransactionWorkflow @Inject constructor(
  private val felicaShortTimeoutService: FelicaShortTimeoutService,
  private val felicaMediumTimeoutService: FelicaMediumTimeoutService,
  private val felicaLongTimeoutService: FelicaLongTimeoutService,
  internal val cardReaderHelper: CardReaderHelper,
  private val tmnAudioPlayer: TmnAudioPlayer,
  private val tmnObservablesHelper: TmnObservablesHelper,
  internal val analytics: EmoneyAnalyticsLogger,
  val miryoWorkerDelayer: MiryoWorkerDelayer,
  private val timings: TmnTimings,
  @Main private val mainScheduler: Scheduler,
  features: Features
) : StatefulWorkflow<TmnTransactionInput, TmnTransactionState, TmnTransactionOutput, Unit>(),
  TmnTransactionWorkflow {

  /**
   * Holds true when the certification environment feature is on and null otherwise, because takeIf
   * turns false into null; this nullable flag is passed as is to every Felica service call.
   */
  private val enableFelicaCertEnv =
    features.isEnabled(ENABLE_FELICA_CERTIFICATION_ENVIRONMENT).takeIf { it }

  /**
   * Snapshots are always empty, so the state comes only from the input action: StartPayment builds
   * PaymentInfo from the input fields, NoOp starts Idle, and any other action, such as
   * CancelPayment, throws.
   */
  override fun initialState(
    input: TmnTransactionInput,
    snapshot: Snapshot?
  ): TmnTransactionState = when (input.action) {
    is StartPayment -> StartingPayment(
      PaymentInfo(input.tmnTransactionType, input.brandId, input.amountAuthorized)
    )
    is NoOp -> Idle
    else -> throw IllegalStateException("Unsupported initial input action ${input.action}")
  }

  override fun render(
    input: TmnTransactionInput,
    state: TmnTransactionState,
    context: RenderContext<TmnTransactionState, TmnTransactionOutput>
  ) {

    // Run on every render with the same instance so it stays alive for the workflow's whole life;
    // its onStopped cleanup fires only once the workflow stops rendering it.
    context.runningWorker(
      worker = teardownWorker
    )

    // Every active reader state listens for display requests and replaces its stored
    // displayRequest through copyDisplayRequest, so the latest message is at hand when the next
    // proxy call picks a timeout service.
    if (state is ActiveLcrState) {
      context.runningWorker(
        tmnObservablesHelper.displayRequestObservable.toFlowable(BUFFER).asFlow()
          .asWorker<OnTmnDisplayRequestEvent>(),
        handler = { enterState(state.copyDisplayRequest(it)) }
      )
    }

    when (state) {
      is Idle -> {
        // Entering Idle, whether after failure, success or cancellation, clears the delayer and
        // resets the reader in a keyed side effect, so it runs once while Idle is held rather than
        // on every Idle render.
        context.runningWorker(worker = Worker.createSideEffect {
          miryoWorkerDelayer.reset()
          cardReaderHelper.resetCardReader()
        }, key = "Idle State: Reset Cardreader")
        runAndLogAudioWorker(context, input.brandId)
      }
      is StartingPayment -> {
        runAndLogAudioWorker(context, input.brandId)

        // The starter worker emits one PaymentStarterOutput; a null reader means the reader could
        // not be started, and the workflow returns to Idle with a CardReaderError that carries no
        // miryo data.
        context.runningWorker(getPaymentStarterWorker(
          state.paymentInfo.brandId, state.paymentInfo.transactionType,
          state.paymentInfo.amountAuthorized, input.miryoData
        )) { output ->
          if (output.cardReader != null) {
            enterStateAndLog(
              ActiveLcrState.WaitingForInitialTmnDataFromLcr(
                state.paymentInfo, output.transactionId, output.cardReader
              ),
              TmnEventValue.CARDREADER_START_SUCCESS
            )
          } else {
            enterStateAndLog(
              Idle,
              TmnEventValue.CARDREADER_START_FAILED,
              TransactionFinished.Failed.CardReaderError(null)
            )
          }
        }
      }

      is ActiveLcrState.WaitingForInitialTmnDataFromLcr -> {
        runAndLogAudioWorker(context, input.brandId, state.transactionId)

        // Before any packet has reached the server there is no status to report, so a disconnect
        // here goes straight to Idle instead of through SendingTransactionStatusToServer.
        context.runningWorker(
            worker = ActiveCardReaderDisconnectedWorker(state.cardReader),
            handler = {
            enterStateAndLog(
              Idle,
              TmnEventValue.CARDREADER_DISCONNECTED,
              TransactionFinished.Failed.CardReaderError(null)
            )
          })

        // Only reader data is expected before the first server round trip; a completion or
        // write-notify event arriving here makes the handler throw with a message built by
        // getIllegalStateMessage.
        context.runningWorker(getTmnWorker(), handler = {
          if (it is OnTmnDataToTmnEvent) {
            analytics.addEvent(
              TmnCommunicationEvent(
                TmnEventValue.RECEIVED_READER_DATA.value,
                transactionId = it.transactionId
              )
            )
            // No connection ID exists yet, so the new state keeps the default null connId and
            // miryoData and carries over the reader and the latest display request.
            enterStateAndLog(
              SendingProxyMessageToServer(
                it.tmnData, it.transactionId,
                state.cardReader, displayRequest = state.displayRequest
              ),
              TmnEventValue.RECEIVED_TMN_DATA
            )
          } else {
            throw IllegalStateException(getIllegalStateMessage(state, it))
          }
        })
      }

      is ActiveLcrState.WaitingForTmnDataFromLcr -> {
        runAndLogAudioWorker(
          context,
          input.brandId,
          state.transactionId,
          state.connId
        )

        // Once the server has seen traffic, a disconnect is reported through a failure status;
        // getStatus picks FAILURE_MIRYO when state.miryoData is non-null and FAILURE otherwise.
        context.runningWorker(
            worker = ActiveCardReaderDisconnectedWorker(state.cardReader),
            handler = {
            sendFailureTransactionStatusToServer(state.transactionId, state.connId,
                TransactionFinished.Failed.CardReaderError(state.miryoData))
          })

        context.runningWorker(getTmnWorker(), handler = {
          if (it is OnTmnDataToTmnEvent) {
            analytics.addEvent(
              TmnCommunicationEvent(
                TmnEventValue.RECEIVED_READER_DATA.value,
                transactionId = it.transactionId,
                connectionId = state.connId
              )
            )
            // Unlike the initial branch, this carries connId and miryoData forward so the next
            // request continues the same server connection.
            enterStateAndLog(
              SendingProxyMessageToServer(
                it.tmnData, it.transactionId, state.cardReader,
                state.miryoData, state.connId, state.displayRequest
              ),
              TmnEventValue.RECEIVED_TMN_DATA
            )
          } else {
            // Completion and write-notify events are handed to TmnEventHandler together with the
            // current state and this workflow.
            TmnEventHandler(state, this).invoke(it)
          }
        })
      }

      is ActiveLcrState.SendingProxyMessageToServer -> {
        runAndLogAudioWorker(
          context,
          input.brandId,
          state.transactionId,
          state.connId
        )

        context.runningWorker(
          worker = ActiveCardReaderDisconnectedWorker(state.cardReader),
          handler = { sendFailureTransactionStatusToServer(state.transactionId,
              state.connId, TransactionFinished.Failed.CardReaderError(state.miryoData)
          )
        })

        // A success writes the response back to the reader and loops to WaitingForTmnDataFromLcr;
        // a failure stops audio and reports a failure status built from the rejection details.
        context.runningWorker(sendProxyMessageToServer(
          state.connId,
          state.packetData,
          state.transactionId,
          state.displayRequest
        )) { resp ->
          when (resp) {
            is HandleSuccess -> {
              timings.event(WORKFLOW_ON_SERVER_SUCCESS)
              analytics.addEvent(
                TmnCommunicationEvent(
                  TmnEventValue.SENT_PACKET_DATA.value,
                  state.transactionId,
                  true,
                  state.connId
                )
              )
              handleSuccessSendProxyMessageToServer(resp.response, state)
            }
            is ShowFailure -> {
              // Stops any playing audio before the workflow moves on to the failure report.
              tmnAudioPlayer.stopAudio()
              timings.event(WORKFLOW_ON_SERVER_FAILED)
              analytics.addEvent(
                TmnCommunicationEvent(
                  TmnEventValue.SENT_PACKET_DATA.value,
                  state.transactionId,
                  false,
                  state.connId
                )
              )
              sendFailureTransactionStatusToServer(
                state.transactionId,
                state.connId,
                getProxyMessageResponseFailure(state.miryoData, resp.received)
              )
            }
          }
        }
      }

      is SendingTransactionStatusToServer -> {
        runAndLogAudioWorker(
          context,
          input.brandId,
          state.transactionId,
          state.connId
        )

        // The worker yields a Boolean instead of the raw response; only on true does the stored
        // failure output reach the parent unchanged, otherwise it is replaced by a NetworkError.
        context.runningWorker(
          sendTransactionStatusToServer(
            state.connId, state.status, state.transactionId,
            state.transactionFinishedOutput.miryoData?.miryoTransactionId
          )
        ) { success ->
          if (success) {
            enterStateAndLog(
              Idle,
              TmnEventValue.NETWORK_SUCCESS,
              state.transactionFinishedOutput
            )
          } else {
            handleNetworkErrorTransactionStatusToServer(state)
          }
        }
      }
    }
  }

  /**
   * Equal props keep the current state, so a parent re-render with the same action does not
   * restart a payment. StartPayment is accepted only from Idle and the check throws
   * IllegalStateException otherwise; CancelPayment drops straight to Idle without emitting any
   * output.
   */
  override fun onPropsChanged(
    old: TmnTransactionInput,
    new: TmnTransactionInput,
    state: TmnTransactionState
  ): TmnTransactionState {
    return if (old == new) {
      state
    } else {
      when (new.action) {
        is NoOp -> state
        is StartPayment -> {
          check(state == Idle) {
            "Illegal state: $state - Unable to start a payment in any state other than Idle."
          }
          // Resets the reader before the new StartingPayment state is built, on top of the reset
          // already done by the Idle side effect.
          cardReaderHelper.resetCardReader()
          StartingPayment(
            PaymentInfo(
              new.tmnTransactionType,
              new.brandId,
              new.amountAuthorized
            )
          )
        }
        is CancelPayment -> {
          Idle
        }
        else -> throw IllegalStateException("Unsupported action onPropsChanged ${new.action}")
      }
    }
  }

  /**
   * State is never persisted, which is why initialState can ignore its snapshot argument.
   */
  override fun snapshotState(state: TmnTransactionState): Snapshot = Snapshot.EMPTY

  /**
   * Keeps miryo data only when the pending output is a Failed with non-null miryoData. Example:
   * CardReaderError(null) leads to NetworkError(null, "Error setting transaction status"), while a
   * failure carrying miryo data keeps that data and uses the after-write-notify message.
   */
  private fun handleNetworkErrorTransactionStatusToServer(
    state: SendingTransactionStatusToServer
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    return if ((state.transactionFinishedOutput is TransactionFinished.Failed
          && state.transactionFinishedOutput.miryoData != null)) {
      enterState(
        Idle, TransactionFinished.Failed.NetworkError(
          state.transactionFinishedOutput.miryoData,
          "Error setting transaction status to failure after write notify"
        )
      )
    } else {
      enterState(
        Idle, TransactionFinished.Failed.NetworkError(null, "Error setting transaction status")
      )
    }
  }

  private fun sendTransactionStatusToServer(
    connId: String?,
    status: Status,
    transactionId: String,
    miryoTransactionId: String?
  ): Worker<Boolean> {

    // Deferred so the request is built and logged each time the worker subscribes, not when the
    // worker object is made; there is no retry here, and any ShowFailure maps to false.
    return Single.defer {
      val request = SetTransactionStatusRequest.Builder()
        .connection_id(connId)
        .status(status)
        .transaction_id(transactionId)
        .miryo_transaction_id(miryoTransactionId).build()
      Timber.tag("RealTmnTransactionWorkflow").d(
        "TMN Sending transaction status to server transId: $transactionId" +
            " connId: $connId status: $status miryoTransactionId: $miryoTransactionId"
      )

      // Always uses the medium-timeout service, unlike proxy calls, whose tier depends on the
      // display request.
      felicaMediumTimeoutService.setTransactionStatus(request, transactionId, enableFelicaCertEnv)
        .successOrFailure()
        .map {
          when (it) {
            is HandleSuccess -> {
              Timber.tag("RealTmnTransactionWorkflow").d("TMN: setTransactionStatus success")
              true
            }
            is ShowFailure -> {
              Timber.tag("RealTmnTransactionWorkflow").d("TMN: setTransactionStatus failure")
              false
            }
          }
        }
    }
      .asWorker()
  }

  /**
   * Picks the timeout tier from the latest display request: the listed waiting, result and error
   * messages use the short service, polling timeout and miryo results use the medium one, and
   * online processing or no display request at all use the long one. The when is an expression
   * over an enum, so every CrsTmnMessage value and null must appear; a new enum value stops
   * compilation until it is placed in a tier.
   */
  private fun felicaServiceProxyMessage(
    request: ProxyMessageRequest,
    transactionId: String,
    displayRequest: CrsTmnMessage?
  ): ProxyMessageStandardResponse {
    return when (displayRequest) {
      CrsTmnMessage.TMN_MSG_WAITING,
      CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION,
      CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_SETTLE,
      CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE,
      CrsTmnMessage.TMN_MSG_SEVERAL_SUICA_CARD,
      CrsTmnMessage.TMN_MSG_RETAP_WAITING,
      CrsTmnMessage.TMN_MSG_UNKNOWN_ERROR,
      CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_CHECK_BAL,
      CrsTmnMessage.TMN_MSG_READ_ERROR,
      CrsTmnMessage.TMN_MSG_WRITE_ERROR,
      CrsTmnMessage.TMN_MSG_INVALID_CARD,
      CrsTmnMessage.TMN_MSG_CANCEL,
      CrsTmnMessage.TMN_MSG_DIFFERENT_CARD,
      CrsTmnMessage.TMN_MSG_COMMON_ERROR,
      CrsTmnMessage.TMN_MSG_EXCEEDED_LIMIT_AMOUNT,
      CrsTmnMessage.TMN_MSG_EXPIRED_CARD,
      CrsTmnMessage.TMN_MSG_LOCKED_MOBILE_SERVICE,
      CrsTmnMessage.TMN_MSG_WRONG_CARD_ERROR -> {
        felicaShortTimeoutService.proxyMessage(
          request, transactionId, enableFelicaCertEnv
        )
      }
      CrsTmnMessage.TMN_MSG_POLLING_TIMEOUT,
      CrsTmnMessage.TMN_MSG_MIRYO_RESULT_SUCCESS,
      CrsTmnMessage.TMN_MSG_MIRYO_RESULT_FAILURE,
      CrsTmnMessage.TMN_MSG_MIRYO_RESULT_UNKNOWN -> {
        felicaMediumTimeoutService.proxyMessage(
          request, transactionId, enableFelicaCertEnv
        )
      }
      CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING,
      null -> {
        felicaLongTimeoutService.proxyMessage(
          request, transactionId, enableFelicaCertEnv
        )
      }
    }
  }

  private fun sendProxyMessageToServer(
    connId: String?,
    tmnData: ByteArray,
    transactionId: String,
    displayRequestEvent: OnTmnDisplayRequestEvent?
  ): Worker<SuccessOrFailure<ProxyMessageResponse>> {
    // Deferred so the request, timing event and miryo delay happen at subscription; the retry
    // below resubscribes only to the inner chain, so the delay call runs once per worker, not once
    // per attempt.
    return Single.defer {

      val tmnDataByteString = ByteString.of(*tmnData)
      val request = ProxyMessageRequest.Builder()
        .connection_id(connId)
        .transaction_id(transactionId)
        .packet_data(tmnDataByteString)
        .build()

      timings.event(WORKFLOW_SEND_TO_SERVER)
      // Starts at -1 so the increment in doOnSubscribe makes the first attempt report 0 to
      // analytics and the single retry report 1; the debug log prints the value from before that
      // increment.
      var retryCount = -1L

      miryoWorkerDelayer.maybeDelayAfterFirstRoundTripAfterMiryo()
      felicaServiceProxyMessage(
        request, transactionId, displayRequestEvent?.displayRequest
      )
        .successOrFailure()
        .doOnSubscribe {
          // Runs once per network attempt, retries included.
          Timber.tag("RealTmnTransactionWorkflow").d(
            "TMN: sendProxyMessageToServer retryCount: %s starting transId: " +
                "%s connId: %s displayRequest: %s\nencrypted bytes: %s",
            retryCount,
            transactionId, connId, displayRequestEvent?.displayRequest, tmnDataByteString.hex()
          )
          retryCount++
          analytics.addEvent(
            TmnCommunicationEvent(
              TmnEventValue.SENDING_PACKET_DATA.value,
              transactionId = transactionId,
              connectionId = connId,
              retryCount = retryCount
            )
          )
        }
        // One delayed retry for failed requests.
        .retryExponentialBackoff(
          numRetries = 1,
          delay = 1,
          timeUnit = SECONDS,
          scheduler = mainScheduler
        )
    }
      .asWorker()
  }

  /**
   * Only a Rejected response has a body to inspect: the error field wins over a missing packet,
   * and any other rejection gets a generic label. Every other failure becomes "Network failure".
   */
  private fun getProxyMessageResponseFailure(
    miryoData: MiryoData?,
    receiver: ReceivedResponse<ProxyMessageResponse>
  ): TransactionFinished.Failed = if (receiver is Rejected) {
    when {
      receiver.response.error != null -> {
        val failureMsg = "${receiver.response.error}"
        Timber.tag("RealTmnTransactionWorkflow")
          .d("TMN: sendProxyMessageToServer failure non-null error - $failureMsg")
        TransactionFinished.Failed.NetworkError(miryoData, failureMsg)
      }
      receiver.response.packet_data == null -> {
        Timber.tag("RealTmnTransactionWorkflow")
          .d("TMN: sendProxyMessageToServer failure null packet data")
        TransactionFinished.Failed.NetworkError(miryoData, "Null packet data response")
      }
      else -> {
        Timber.tag("RealTmnTransactionWorkflow").d("TMN: sendProxyMessageToServer failure unknown")
        TransactionFinished.Failed.NetworkError(miryoData, "Rejected server call")
      }
    }
  } else {
    Timber.tag("RealTmnTransactionWorkflow")
      .d("TMN: sendProxyMessageToServer failure unknown - Network failure")
    TransactionFinished.Failed.NetworkError(miryoData, "Network failure")
  }

  /**
   * Writes the server packet to the reader; if the reader refuses it, a failure status is sent
   * instead of waiting. On success the server's connection_id becomes the connId for the rest of
   * the exchange and goes out with every later request.
   */
  private fun handleSuccessSendProxyMessageToServer(
    proxyMessageResponse: ProxyMessageResponse,
    state: SendingProxyMessageToServer
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    // Forward the server response to the card reader.
    val tmnPacketDateBytes = proxyMessageResponse.packet_data.toByteArray()
    Timber.tag("RealTmnTransactionWorkflow").d(
      "TMN: Sending server response to LCR" +
          "\n encrypted bytes: ${ByteString.of(*tmnPacketDateBytes).hex()}"
    )
    analytics.addEvent(
      TmnCommunicationEvent(
        TmnEventValue.SENDING_READER_DATA.value,
        transactionId = state.transactionId,
        connectionId = state.connId,
      )
    )
    return if (!cardReaderHelper.sendTmnDataToCardReader(tmnPacketDateBytes)) {
      sendFailureTransactionStatusToServer(
        state.transactionId, state.connId,
        TransactionFinished.Failed.CardReaderError(state.miryoData)
      )
    } else {
      enterStateAndLog(
        WaitingForTmnDataFromLcr(
          proxyMessageResponse.connection_id,
          state.transactionId,
          state.cardReader,
          state.displayRequest,
          state.miryoData
        ),
        NETWORK_SUCCESS
      )
    }
  }

  /**
   * Merges the three reader event streams into one worker so each waiting state handles data,
   * completion and write-notify events in a single handler; BUFFER keeps events that arrive faster
   * than they are handled.
   */
  private fun getTmnWorker(): Worker<TmnEvent> {
    val tmnEventObservable = Observable.mergeArray(
      tmnObservablesHelper.getOnTmnDataToTmnObservable(),
      tmnObservablesHelper.getOnTmnCompletionObservable(),
      tmnObservablesHelper.getOnTmnWriteNotifyObservable()
    )
    return tmnEventObservable.toFlowable(BUFFER)
      .asFlow()
      .asWorker<TmnEvent>()
  }

  /**
   * Result of starting the reader; transactionId is made even when cardReader is null, which the
   * StartingPayment handler treats as a start failure.
   */
  data class PaymentStarterOutput(
    val cardReader: CardReader?,
    val transactionId: String
  )

  data class PaymentInfo(
    val transactionType: TmnTransactionType,
    val brandId: CrsTmnBrandId,
    val amountAuthorized: Long
  )

  /**
   * As a data class holding a ByteArray, its generated equals and hashCode compare miryoBytes by
   * reference, not by content.
   */
  data class AfterWriteNotifyData(
    val beforeBalance: Int,
    val amount: Int,
    val miryoBytes: ByteArray
  )

  /**
   * Idle is a single object, which lets onPropsChanged compare the state against it with ==.
   */
  sealed class TmnTransactionState {
    object Idle : TmnTransactionState()

    data class StartingPayment(
      val paymentInfo: PaymentInfo
    ) : TmnTransactionState()

    /**
     * States in which the card reader is taking part in the transaction and may send display
     * requests.
     */
    sealed class ActiveLcrState(
      open val displayRequest: OnTmnDisplayRequestEvent?
    ) : TmnTransactionState() {

      /**
       * Lets the display-request worker in render update whichever active state is current without
       * matching each subclass.
       */
      abstract fun copyDisplayRequest(displayRequest: OnTmnDisplayRequestEvent?): ActiveLcrState

      data class WaitingForInitialTmnDataFromLcr(
        val paymentInfo: PaymentInfo,
        val transactionId: String,
        val cardReader: CardReader,
        override val displayRequest: OnTmnDisplayRequestEvent? = null
      ) : ActiveLcrState(displayRequest) {
        override fun copyDisplayRequest(
          displayRequest: OnTmnDisplayRequestEvent?
        ): WaitingForInitialTmnDataFromLcr = copy(displayRequest = displayRequest)
      }

      /**
       * Entered after a server reply is written to the reader; connId comes from that reply, and
       * miryoData is carried over from the sending state before it.
       */
      data class WaitingForTmnDataFromLcr(
        val connId: String,
        val transactionId: String,
        val cardReader: CardReader,
        override val displayRequest: OnTmnDisplayRequestEvent?,
        val miryoData: MiryoData? = null
      ) : ActiveLcrState(displayRequest) {
        override fun copyDisplayRequest(
          displayRequest: OnTmnDisplayRequestEvent?
        ): WaitingForTmnDataFromLcr = copy(displayRequest = displayRequest)
      }

      /**
       * packetData is a ByteArray, so the generated equals compares it by reference; two states
       * holding equal bytes in different arrays are not equal.
       */
      data class SendingProxyMessageToServer(
        val packetData: ByteArray,
        val transactionId: String,
        val cardReader: CardReader,
        val miryoData: MiryoData? = null,
        val connId: String? = null,
        override val displayRequest: OnTmnDisplayRequestEvent?
      ) : ActiveLcrState(displayRequest) {
        override fun copyDisplayRequest(
          displayRequest: OnTmnDisplayRequestEvent?
        ): SendingProxyMessageToServer = copy(displayRequest = displayRequest)
      }
    }

    /**
     * Reporting state: status is what the server is told, and transactionFinishedOutput is emitted
     * on the way to Idle, unchanged on success or replaced by a NetworkError on failure.
     */
    data class SendingTransactionStatusToServer(
      val status: Status,
      val transactionFinishedOutput: TransactionFinished,
      val transactionId: String,
      val connId: String? = null
    ) : TmnTransactionState()
  }

  private fun getPaymentStarterWorker(
    brandId: CrsTmnBrandId,
    transactionType: TmnTransactionType,
    amountAuthorized: Long,
    miryoData: MiryoData?
  ): Worker<PaymentStarterOutput> {
    // Deferred so a fresh transaction ID is made, timings restarted and the reader started only
    // when the worker subscribes; it emits exactly one output and completes.
    val paymentStarterObservable = Observable.defer {
      val transactionId = generateTransactionId()
      timings.start()
      timings.event(WORKFLOW_STARTING_PAYMENT_ON_READER)
      analytics.addEvent(
        TmnCommunicationEvent(
          TmnEventValue.STARTING_PAYMENT_ON_READER.value,
          transactionId = transactionId
        )
      )
      val cardReader = cardReaderHelper.startCardReader(
        brandId,
        transactionType,
        transactionId,
        amountAuthorized,
        miryoData
      )
      // The BLE connection interval and MTU size are recorded only when the reader, its info and
      // its rate are all non-null.
      cardReader?.cardReaderInfo?.bleRate?.let {
        timings.params(it.connectionIntervalMillis, it.mtuSize)
      }
      return@defer Observable.just(PaymentStarterOutput(cardReader, transactionId))
    }

    return paymentStarterObservable.toFlowable(BUFFER)
      .asFlow()
      .asWorker<PaymentStarterOutput>()
  }

  /**
   * Failures from the disconnect, server and reader-write paths all go through here, so the status
   * sent depends only on whether miryo data exists; the transition is logged with NETWORK_FAILURE
   * even for card reader errors.
   */
  private fun sendFailureTransactionStatusToServer(
    transactionId: String,
    connId: String?,
    tmnResult: TransactionFinished.Failed
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    Timber.tag("RealTmnTransactionWorkflow").d("TMN: Something went wrong. Entering terminal state.")
    return enterStateAndLog(
      SendingTransactionStatusToServer(
        getStatus(tmnResult.miryoData != null),
        tmnResult,
        transactionId,
        connId
      ),
      NETWORK_FAILURE
    )
  }

  internal fun getIllegalStateMessage(
    currentState: TmnTransactionState,
    currentEvent: TmnEvent
  ) = "Received unsupported event: $currentEvent in state: $currentState"

  /**
   * Logs the target state's class name and reason to both Timber and analytics before returning
   * the action, so transitions made with plain enterState, as in
   * handleNetworkErrorTransactionStatusToServer, are not recorded.
   */
  internal fun enterStateAndLog(
    newState: TmnTransactionState,
    tmnEventValue: TmnEventValue,
    emittingOutput: TmnTransactionOutput? = null
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    val transitionMessage =
      "TMN Transaction Workflow State Transition: ${newState::class.java.simpleName} " +
          "Reason: ${tmnEventValue.name}"
    Timber.tag("RealTmnTransactionWorkflow").i(transitionMessage)
    analytics.addEvent(TmnStateTransitionEvent(transitionMessage))

    return enterState(newState, emittingOutput)
  }

  /**
   * Idle and StartingPayment have no transaction yet, so they rely on the empty default
   * transactionId and the null connection ID.
   */
  private fun runAndLogAudioWorker(
    context: RenderContext<TmnTransactionState, TmnTransactionOutput>,
    brandId: CrsTmnBrandId,
    transactionId: String = "",
    connectionId: String? = null
  ) {
    context.runningWorker(audioWorker(brandId)) {
      Timber.tag("RealTmnTransactionWorkflow").d("TMN: playing audio ${it.audioRequest}")
      // Each played audio message marks timings complete for the transaction, and the handler
      // returns noAction, so audio never changes state.
      timings.complete(transactionId)
      analytics.addEvent(
        TmnCommunicationEvent(
          TmnEventValue.PLAYED_AUDIO_MESSAGE.value,
          transactionId = transactionId,
          connectionId = connectionId,
          aidMessage = it.audioRequest.name
        )
      )
      noAction()
    }
  }

  /**
   * The player's lifecycle follows the subscription: it is initialized for the brand on subscribe,
   * plays every request, and shuts down on dispose, so it is initialized again whenever the worker
   * restarts.
   */
  private fun audioWorker(brandId: CrsTmnBrandId): Worker<OnTmnAudioRequestEvent> =
    tmnObservablesHelper.getAudioRequestObservable().doOnSubscribe {
      tmnAudioPlayer.initialize(brandId)
    }.doOnNext {
      tmnAudioPlayer.playTmnAudioMessage(it.audioRequest)
    }.doOnDispose {
      tmnAudioPlayer.shutDown()
    }.toFlowable(BUFFER).asFlow().asWorker<OnTmnAudioRequestEvent>()

  /**
   * Runs cleanup only when the workflow stops: it resets the delayer and reader and sends the
   * buffered analytics events.
   */
  private val teardownWorker = object : LifecycleWorker() {
    override fun onStopped() {
      Timber.tag("RealTmnTransactionWorkflow").d("Teardown tmn transaction workflow")
      miryoWorkerDelayer.reset()
      cardReaderHelper.resetCardReader()
      analytics.sendEvents()
    }
  }

  /**
   * Example: a failure carrying miryo data yields FAILURE_MIRYO; one with null miryo data yields
   * FAILURE.
   */
  internal fun getStatus(isAfterWriteNotify: Boolean): Status {
    return if (isAfterWriteNotify) {
      Status.FAILURE_MIRYO
    } else Status.FAILURE
  }

  /**
   * Worker that handles observing disconnection events on [currentCardReader].
   */
  private inner class ActiveCardReaderDisconnectedWorker(
    private val currentCardReader: CardReader
  ) : PublisherWorker<TmnEvent>() {
    /**
     * Compares readers by identity, so one subscription is kept while the same reader instance
     * stays through the active states, and a new one starts when the instance changes.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
      return otherWorker is ActiveCardReaderDisconnectedWorker
          && currentCardReader === otherWorker.currentCardReader
    }

    /**
     * Stops audio on each disconnect event before the render handler picks the transition.
     */
    override fun runPublisher(): Publisher<out TmnEvent> {
      return cardReaderHelper.activeCardReaderDisconnectedEvents(currentCardReader)
        .doOnNext {
          tmnAudioPlayer.stopAudio()
        }.toFlowable(BUFFER)
    }
  }
}
