/*
 * Drives the check-balance workflow from start to finish with stub reader parts, and checks that
 * the balance the reader reports reaches the screen. A stub starter workflow records every
 * TmnInput it is rendered with. A stub observables helper replays two display requests, and every
 * other reader stream stays silent. The workflow is rendered in its own coroutine scope, and the
 * test polls the latest rendering until the screen state becomes BalanceComplete. It then checks
 * the parsed balance and the first recorded starter input, and cancels the render job.
 */
package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_CHECK_BAL
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.BalanceComplete
import com.squareup.dipper.events.TmnEvent
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.tmn.Action
import com.squareup.tmn.TmnInput
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnOutput
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.tmn.TmnTransactionType
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class RealEmoneyCheckBalanceWorkflowTest {
  /**
   * A waiting message followed by a completion message is enough to get from reader start to a
   * shown balance, with no tap or server step.
   */
  @Test fun readerBalanceIsShownOnceTheCardIsRead() = runBlocking {
    // Collects the props of each render of the stub starter. Renders can repeat, so only the first
    // entry is checked below.
    val starterProps = mutableListOf<TmnInput>()
    // Stands in for the reader starter. It renders nothing and emits no output, so the workflow
    // can only move forward through the display stream.
    val starter = object : StatelessWorkflow<TmnInput, TmnOutput, Unit>(), TmnStarterWorkflow {
      override fun render(props: TmnInput, context: RenderContext<Nothing, TmnOutput>) {
        starterProps += props
      }
    }
    // A ReplaySubject keeps both events and hands them to a subscriber that arrives later, so the
    // workflow still sees them even though they are pushed before rendering starts.
    val displayRequests = ReplaySubject.create<OnTmnDisplayRequestEvent>()
    // The waiting message comes first, so the workflow passes its waiting state before the
    // completion arrives.
    displayRequests.onNext(OnTmnDisplayRequestEvent(TMN_MSG_WAITING, "", ""))
    // The third field carries the balance as text with a thousands separator. The assertion below
    // expects "1,234" to become 1234 yen.
    displayRequests.onNext(OnTmnDisplayRequestEvent(TMN_MSG_COMPLETE_NORMAL_CHECK_BAL, "", "1,234"))
    val helper = object : TmnObservablesHelper {
      override val displayRequestObservable = displayRequests
      // never() streams emit nothing and never complete, so no tap, data, completion, write or
      // audio event reaches the workflow.
      override val tmnAuthRequest = Observable.never<TmnEvent.OnTmnAuthRequest>()
      override fun getOnTmnDataToTmnObservable() = Observable.never<TmnEvent.OnTmnDataToTmnEvent>()
      override fun getOnTmnCompletionObservable() = Observable.never<TmnEvent.OnTmnCompletionEvent>()
      override fun getOnTmnWriteNotifyObservable() = Observable.never<TmnEvent.OnTmnWriteNotify>()
      override fun getAudioRequestObservable() = Observable.never<TmnEvent.OnTmnAudioRequestEvent>()
    }

    // This Job has no parent, so it is not a child of runBlocking's job. Cancelling it at the end
    // stops the runtime's coroutines without cancelling the test.
    val job = Job()
    // The runtime renders from the props flow. The output handler is empty because this test
    // checks only renderings.
    val renderings = renderWorkflowIn(
        RealEmoneyCheckBalanceWorkflow(starter, helper).asWorkflow1(),
        CoroutineScope(coroutineContext + job),
        MutableStateFlow(EmoneyCheckBalanceProps(EmoneyBrand.Id, CurrencyCode.JPY))
    ) {}
    // Reads the state of the current rendering. The cast fails at once if the workflow renders any
    // other screen type.
    fun state() = (renderings.value.rendering.data as EmoneyPaymentProcessingScreen).state
    // yield lets the runtime's coroutines, which share the runBlocking thread, run between checks.
    // The timeout turns a stuck workflow into a failure after 5 seconds instead of a hang.
    withTimeout(5_000) { while (state() !is BalanceComplete) yield() }

    assertEquals(Money(1234L, CurrencyCode.JPY), (state() as BalanceComplete).balance)
    // The reader must have been started with the check-balance transaction type and, on the next
    // line, the StartPayment action.
    assertEquals(TmnTransactionType.CheckBalance, starterProps.first().tmnTransactionType)
    assertEquals(Action.StartPayment, starterProps.first().action)
    job.cancel()
  }
}
