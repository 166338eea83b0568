/*
 * Exercises the e-money payment workflow through reader start, tap, settle and server
 * authorization, using stubs for the reader, server, starter and miryo parts. Reader events and
 * server answers come from PublishSubjects that the test pushes into. Each push first waits until
 * the subject has an observer, because a PublishSubject drops values sent while no one listens.
 * The processor, starter and dangling-miryo stubs record their calls in lists and a counter for
 * the tests to assert on. runPayment renders the workflow in a cancellable scope and exposes its
 * latest layers through renderings. awaitState, tap and tapAndSettle poll those layers until the
 * body screen reaches an expected state.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import org.robolectric.RuntimeEnvironment
import com.squareup.analytics.Analytics
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_SETTLE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoOutput
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoProps
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoWorkflow
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.container.PosLayering
import com.squareup.dipper.events.TmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.common.CurrencyCode.JPY
import com.squareup.protos.common.Money
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.tmn.Action
import com.squareup.tmn.EmoneyAnalyticsLogger
import com.squareup.tmn.TmnInput
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnOutput
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.util.Res
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An e-money payment from the tap to its end: the server's failures, their retry and cancel. */
@RunWith(RobolectricTestRunner::class)
class RealEmoneyPaymentProcessingWorkflowTest {
  /**
   * Each action the starter is rendered with, in order. Tests read the first entry for the start
   * and the last entry for a cancel.
   */
  private val starterActions = mutableListOf<Action>()
  private val displays = PublishSubject.create<OnTmnDisplayRequestEvent>()
  private val taps = PublishSubject.create<TmnEvent.OnTmnAuthRequest>()
  /**
   * Server answers to tender requests. The processor stub exposes this subject as its
   * serverResponses, so a test's push arrives as the server's reply.
   */
  private val responses = PublishSubject.create<SuccessOrFailure<AddTendersResponse>>()
  /**
   * Log of the processor's calls. Add calls carry the amount, so tests can assert the exact order
   * of tender operations.
   */
  private val processorCalls = mutableListOf<String>()
  /**
   * Counts clearLastMiryo calls. The retry test expects exactly one by the time the payment has
   * succeeded.
   */
  private var miryoCleared = 0
  /**
   * Outputs the workflow emits, appended by the handler given to the runtime in runPayment.
   */
  private val outputs = mutableListOf<EmoneyPaymentProcessingResult>()

  private val starter = object : StatelessWorkflow<TmnInput, TmnOutput, Unit>(), TmnStarterWorkflow {
    override fun render(props: TmnInput, context: RenderContext<Nothing, TmnOutput>) {
      starterActions += props.action
    }
  }
  /**
   * Fails on any render, so a test that wrongly reaches the miryo child errors out instead of
   * passing.
   */
  private val miryo = object : StatelessWorkflow<EmoneyMiryoProps, EmoneyMiryoOutput,
      Map<PosLayering, Screen<*, *>>>(), EmoneyMiryoWorkflow {
    override fun render(props: EmoneyMiryoProps, context: RenderContext<Nothing, EmoneyMiryoOutput>) =
      error("no miryo here")
  }
  /**
   * Only displays and taps can emit. The other reader streams are never(), so they stay silent and
   * never complete.
   */
  private val helper = object : TmnObservablesHelper {
    override val displayRequestObservable = displays
    override val tmnAuthRequest = taps
    override fun getOnTmnDataToTmnObservable() = Observable.never<TmnEvent.OnTmnDataToTmnEvent>()
    override fun getOnTmnCompletionObservable() = Observable.never<TmnEvent.OnTmnCompletionEvent>()
    override fun getOnTmnWriteNotifyObservable() = Observable.never<TmnEvent.OnTmnWriteNotify>()
    override fun getAudioRequestObservable() = Observable.never<TmnEvent.OnTmnAudioRequestEvent>()
  }
  private val processor = object : EmoneyAddTenderProcessor {
    override val serverResponses: Observable<SuccessOrFailure<AddTendersResponse>> = responses
    // Records only the minor-unit amount, so a payment of 1000 yen logs "add 1000".
    override fun addTender(cardData: ByteArray, amount: Money, brand: EmoneyBrand) {
      processorCalls += "add ${amount.amount}"
    }
    override fun authorizeTender() { processorCalls += "authorize" }
    override fun dropTender() { processorCalls += "drop" }
    override fun resetTender(amount: Money) { processorCalls += "reset" }
    override fun dropAndResetTender(amount: Money) { processorCalls += "dropAndReset" }
  }
  private val dangling = object : DanglingMiryo {
    // Reports no dangling miryo and no stored ids, so the workflow starts with no earlier miryo to
    // resolve.
    override fun getConnectionId(): String? = null
    override fun getTransactionId(): String? = null
    override fun hasDanglingMiryo() = false
    override fun writeLastMiryo(connectionId: String, transactionId: String) = Unit
    override fun clearLastMiryo() { miryoCleared++ }
  }
  /**
   * A dynamic proxy for Analytics that answers every call with null. It is enough to build the
   * logger, and the events it logs are not checked.
   */
  private val analytics = Proxy.newProxyInstance(
      Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, _, _ -> null } as Analytics
  /**
   * Real resources from Robolectric's application, so the failure message factory can load its
   * strings.
   */
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)

  /**
   * A network error after the settle leaves a retryable screen that still shows the 1000 yen
   * balance. Retrying returns to authorizing with no new add, so the log holds a single add and
   * the miryo record is cleared once.
   */
  @Test fun aFailedAuthorizationAfterTheCardWasChargedIsRetriedWithoutANewTap() = runPayment {
    tapAndSettle()
    responses.sendWhenWatched(ShowFailure(ReceivedResponse.Error.NetworkError))
    val error = awaitState<ScreenState.RetryableError>()
    assertEquals(Money(1000L, JPY), error.balance)

    // Retry leads straight back to Authorizing; no reader restart or tap is awaited in between.
    error.onRetry(Unit)
    awaitState<ScreenState.Processing.Authorizing>()
    responses.sendWhenWatched(HandleSuccess(AddTendersResponse.Builder().build()))
    awaitState<ScreenState.Complete>().onContinue(Unit)
    // Outputs reach the handler asynchronously, so the test polls until one arrives.
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }

    assertEquals(listOf(EmoneyPaymentProcessingResult.EmoneySuccess), outputs)
    assertEquals(listOf("add 1000"), processorCalls)
    assertEquals(1, miryoCleared)
  }

  /**
   * A 400 client error is fatal. Cancelling from that screen sends CancelPayment to the reader,
   * then a dialog asks to discard, and discarding ends the workflow with EmoneyAbort.
   */
  @Test fun aRejectedAuthorizationCancelsTheReaderAndEndsInAbort() = runPayment {
    tapAndSettle()
    responses.sendWhenWatched(ShowFailure(ReceivedResponse.Error.ClientError(null, 400)))
    awaitState<ScreenState.FatalError>().onCancel(Unit)
    assertEquals(Action.CancelPayment, starterActions.last())

    // The cancel dialog sits on the DIALOG layer, not in the body. The test polls the whole layer
    // map until that key appears, then casts its data.
    val dialog = withTimeout(5_000) {
      var layers = renderings()
      while (layers[PosLayering.DIALOG] == null) { yield(); layers = renderings() }
      layers[PosLayering.DIALOG]!!.data as EmoneyPaymentProcessingCancelScreen
    }
    dialog.onDiscard(Unit)
    withTimeout(5_000) { while (outputs.isEmpty()) yield() }
    assertEquals(listOf(EmoneyPaymentProcessingResult.EmoneyAbort), outputs)
  }

  /**
   * Insufficient balance reported while the tender is processing leads to ReceivingError, and the
   * single add is followed by a drop and reset.
   */
  @Test fun aReaderErrorWhileProcessingDropsTheTenderForARetry() = runPayment {
    tap()
    displays.sendWhenWatched(OnTmnDisplayRequestEvent(TMN_MSG_INSUFFICIENT_BALANCE, "", "500"))
    awaitState<ScreenState.Processing.ReceivingError>()
    assertEquals(listOf("add 1000", "dropAndReset"), processorCalls)
  }

  /**
   * Even after the server has accepted the add, a later reader error gives the same state and the
   * same drop and reset as the case before it.
   */
  @Test fun aReaderErrorAfterTheServerAcceptedIsNoPayment() = runPayment {
    tap()
    responses.sendWhenWatched(HandleSuccess(AddTendersResponse.Builder().build()))
    // Waits until responses has no observers left, so the reader error is sent only after the
    // workflow has stopped listening for the server's answer.
    withTimeout(5_000) { while (responses.hasObservers()) yield() }
    displays.sendWhenWatched(OnTmnDisplayRequestEvent(TMN_MSG_INSUFFICIENT_BALANCE, "", "500"))
    awaitState<ScreenState.Processing.ReceivingError>()
    assertEquals(listOf("add 1000", "dropAndReset"), processorCalls)
  }

  /**
   * Assigned by runPayment before each test body runs. Because it is lateinit, reading it before
   * then throws.
   */
  private lateinit var renderings: () -> Map<PosLayering, Screen<*, *>>

  /**
   * Builds the workflow and renders it for 1000 yen of Id e-money, with a handler that appends
   * outputs. It then runs the test body on the runBlocking thread. The finally block cancels the
   * render job even when an assertion throws.
   */
  private fun runPayment(block: suspend () -> Unit) = runBlocking {
    val workflow = RealEmoneyPaymentProcessingWorkflow(
        starter, miryo, helper, FailureMessageFactory(res), EmoneyAnalyticsLogger(analytics),
        ReaderIssueScreenRequestSink(), dangling
    )
    // This Job has no parent, so cancelling it stops only the workflow runtime and leaves the
    // test's own coroutine running.
    val job = Job()
    val flow = renderWorkflowIn(
        workflow.asWorkflow1(), CoroutineScope(coroutineContext + job),
        MutableStateFlow(EmoneyPaymentProcessingInput(processor, Money(1000L, JPY), EmoneyBrand.Id))
    ) { outputs += it }
    // Reads the flow's current value on each call, so helpers see the newest rendering rather than
    // one captured here.
    renderings = { flow.value.rendering }
    try { block() } finally { job.cancel() }
  }

  /**
   * The reader must start with StartPayment. A waiting message then opens ReadyForTap, and a
   * two-byte card read moves the screen to Processing.Generic.
   */
  private suspend fun tap() {
    awaitState<ScreenState.StartingReader>()
    assertEquals(Action.StartPayment, starterActions.first())
    displays.sendWhenWatched(OnTmnDisplayRequestEvent(TMN_MSG_WAITING, "", ""))
    awaitState<ScreenState.ReadyForTap>()
    taps.sendWhenWatched(TmnEvent.OnTmnAuthRequest(byteArrayOf(1, 2)))
    awaitState<ScreenState.Processing.Generic>()
  }

  /**
   * A settle message with "1,000" as its text moves the workflow from processing to Authorizing.
   * The retry test later sees this as a 1000 yen balance.
   */
  private suspend fun tapAndSettle() {
    tap()
    displays.sendWhenWatched(OnTmnDisplayRequestEvent(TMN_MSG_COMPLETE_NORMAL_SETTLE, "", "1,000"))
    awaitState<ScreenState.Processing.Authorizing>()
  }

  /**
   * Inline and reified, so the is-check against T works at run time. It re-reads the BODY layer
   * after each yield and fails after 5 seconds.
   */
  private suspend inline fun <reified T : ScreenState> awaitState(): T = withTimeout(5_000) {
    var state = (renderings()[PosLayering.BODY]!!.data as EmoneyPaymentProcessingScreen).state
    while (state !is T) {
      yield()
      state = (renderings()[PosLayering.BODY]!!.data as EmoneyPaymentProcessingScreen).state
    }
    assertTrue(state is T)
    state
  }

  /**
   * A PublishSubject passes a value only to its current subscribers. This waits until one exists
   * before sending, so the value is not lost.
   */
  private suspend fun <T : Any> Subject<T>.sendWhenWatched(value: T) {
    withTimeout(5_000) { while (!hasObservers()) yield() }
    onNext(value)
  }
}
