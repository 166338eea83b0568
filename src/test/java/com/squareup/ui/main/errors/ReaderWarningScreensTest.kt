/*
 * Drives two RootScreenHandler subclasses and a PaymentTakingWarningScreenRunner with hand-made
 * collaborators and records what they do. A real Flow whose dispatcher stores the top of each
 * destination in shown makes ReaderStatusMonitor's navigation visible, and goBackAfterWarning
 * counts how often a handler leaves the warning. FakeInputs supplies payment events from a relay
 * kept in its companion, so the test and the runner see the same stream.
 */
package com.squareup.ui.main.errors

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.ReaderStatusMonitor
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen
import dagger.Lazy
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope
import sun.misc.Unsafe

/** The main activity's reader warnings: what their buttons, the back key and the cards under them do. */
@RunWith(RobolectricTestRunner::class)
class ReaderWarningScreensTest {
  /**
   * Counts goBack calls across all paths of one test.
   */
  private var goBacks = 0
  private var shown: Any? = null
  /**
   * Starts from an empty history; the dispatcher stores the destination's top and completes at
   * once, so each traversal finishes before the call that started it returns.
   */
  private val flow = Flow(History.emptyBuilder().build()) { it }.apply {
    setDispatcher { traversal, callback ->
      shown = traversal.destination.top<Any>()
      callback.onTraversalCompleted()
    }
  }
  /**
   * Only the flow, given through a Lazy, and one noOp collaborator are usable; every other
   * argument fails if touched.
   */
  private val readerStatusMonitor = ReaderStatusMonitor(
      unused(), unused(), unused(), unused(), unused(), unused(), Lazy { flow }, noOp(), unused()
  )
  private val goBackAfterWarning = object : GoBackAfterWarning {
    override fun goBack() {
      goBacks++
    }
  }
  private val params = ReaderWarningParameters.Builder().localizedTitle("Insert the card").build()

  /**
   * Three separate paths each end in one goBack: the inserted card, the OK button and the back
   * key, hence 3.
   */
  @Test fun aDipRequiredWarningLeavesForTheCardPutIn() {
    val handler = RootScreenHandler.DipRequiredRootScreenHandler(
        RuntimeEnvironment.getApplication(), unused(), unused(), unused(), goBackAfterWarning, unused(),
        unused(), unused(), unused(), unused(), readerStatusMonitor, unused(), unused()
    )
    val shownParams = handler.from(params)
    assertEquals("Insert the card", shownParams.localizedTitle)
    assertEquals(R.string.ok, shownParams.defaultButton.textId)

    handler.processEmvCardInserted(unused<CardReaderInfo>())
    // The click listener does not need the view, so null is passed.
    shownParams.defaultButton.onClickListener.onClick(null)
    // true means the handler consumed back.
    assertTrue(handler.handleBackPressed())
    assertEquals(3, goBacks)
  }

  /**
   * Back leads to the reader settings card through the flow instead of leaving the warning.
   */
  @Test fun aBlockingUpdateKeepsTheSellerOnTheWayToTheReaderSettings() {
    val handler = RootScreenHandler.R12BlockingUpdateScreenHandler(
        RuntimeEnvironment.getApplication(), unused(), unused(), unused(), goBackAfterWarning, unused(),
        unused(), unused(), unused(), unused(), readerStatusMonitor, unused(), unused()
    )
    assertEquals(R.string.reader_settings, handler.from(params).defaultButton.textId)

    assertTrue(handler.handleBackPressed())
    assertEquals(CardReadersCardScreen, shown)
    assertEquals(0, goBacks)
  }

  @Test fun aWarningOverAPaymentTakesTheDippedCardAndSaysWhyASwipeFailed() {
    // allocateInstance skips every constructor, so FakeInputs' overrides must rely only on its
    // companion's relay and list.
    val inputs = unsafe.allocateInstance(FakeInputs::class.java) as FakeInputs
    val data = WarningScreenData(null, "Tap, dip or swipe", "", emptyList())
    val runner = PaymentTakingWarningScreenRunner(unused(), data, inputs, noOp(), unused())
    // Registering the runner in a scope must come before the events below; the PublishRelay
    // delivers only to subscribers already present, so earlier events would be lost.
    MortarScope.buildRootScope().build("warning").register(runner)

    // A straight-swipe failure is expected to show swipe_failed_swipe_straight in the runner's
    // latest screen data.
    FakeInputs.events.accept(CardFailed(SwipeStraight))
    assertEquals(R.string.swipe_failed_swipe_straight, runner.screenData().blockingFirst().failureMessageId)
    val reader = unused<CardReaderInfo>()
    // A dip event is expected to reach navigateForEmvPayment with the same reader.
    FakeInputs.events.accept(TakeDipPayment(reader))
    // dipped lives in the companion and is never cleared; only this test adds to it.
    assertEquals(listOf(reader), FakeInputs.dipped)
  }

  /** Payment inputs from the test's relay; made without its constructor, so its state is shared. */
  class FakeInputs : PaymentInputHandler(unused(), unused(), unused(), unused(), unused(), unused(), unused(),
      unused(), unused(), unused(), unused(), unused(), unused(), unused()) {
    override val events: Observable<PaymentEvent> get() = FakeInputs.events
    override fun initializeWithNfcFieldAutoRestart(initialDelayMillis: Long) = Unit
    override fun destroy() = Unit
    override fun navigateForEmvPayment(cardReaderInfo: CardReaderInfo) {
      dipped += cardReaderInfo
    }

    companion object {
      /**
       * A PublishRelay has no stored value and never terminates, so accept only reaches current
       * subscribers.
       */
      val events = PublishRelay.create<PaymentEvent>()
      val dipped = mutableListOf<CardReaderInfo>()
    }
  }

  private companion object {
    val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

    /**
     * The same stubs as ApiMainActivityTest's; the proxy uses T's own class loader.
     */
    inline fun <reified T : Any> unused(): T =
      if (T::class.java.isInterface) {
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("Unexpected ${m.name}") } as T
      } else {
        unsafe.allocateInstance(T::class.java) as T
      }

    inline fun <reified T> noOp(): T =
      Proxy.newProxyInstance(ReaderWarningScreensTest::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
      } as T
  }
}
