/*
 * Connects the card reader layer to payment callers for the logged-in scope. initialize() seeds
 * readiness with NOT_CONNECTED, starts the payment workflow as an Rx host and pushes each
 * rendering into a behavior relay, which callers read through readerReadiness. destroy() disposes
 * that subscription and cancels the host, so the two must be called in pairs. Swipes come straight
 * from the swipe bus and are mapped into SwipeEvent values. Payment interactions are handed to the
 * workflow, and powerup hints go to connected smart readers.
 */
package com.squareup.cdx.payment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.wavpool.swipe.SwipeBus
import com.squareup.wavpool.swipe.SwipeEvents
import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import com.squareup.workflow.pos.rx2.runAsRx
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.flowOf
import shadow.com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealCardreaderPayments @Inject constructor(
  private val cardreaders: Cardreaders,
  private val paymentWorkflow: PaymentWorkflow,
  @Main private val context: CoroutineContext,
  swipeBus: SwipeBus
) : CardreaderPayments {
  /**
   * Replays the latest readiness to each new subscriber; it holds no value until initialize()
   * seeds it.
   */
  private val readerReadinessRelay: BehaviorRelay<PaymentReadiness> = BehaviorRelay.create()
  private val subs = CompositeDisposable()

  /** The running payment workflow, between initialize() and destroy(). */
  private var paymentWorkflowHost: RxWorkflow1Host<*, *>? = null

  /**
   * hide() exposes only the Observable side, so callers can read readiness but cannot push values
   * into the relay.
   */
  override val readerReadiness: Observable<PaymentReadiness> = readerReadinessRelay.hide()

  // The "danger" bus is used directly so that swipes are received even while the app is
  // in the background.
  override val swipes: Observable<SwipeEvent> = Observable.merge(
    swipeBus.DANGERdoNotUseDirectly().successfulSwipes(),
    swipeBus.DANGERdoNotUseDirectly().failedSwipes()
  ).map { swipe ->
    when (swipe) {
      is SwipeEvents.SuccessfulSwipe -> SwipeEvent.SuccessfulSwipe(
        CardSwipeData(swipe.card, swipe.hasTrack1Data, swipe.hasTrack2Data),
        CardDescription(swipe.card.brand, swipe.card.pan.unsafeUnmasked(4), swipe.card.name)
      )

      is SwipeEvents.FailedSwipe -> SwipeEvent.FailedSwipe

      else -> error("Unexpected swipe type.")
    }
  }

  override fun initialize() {
    // Seeding before the workflow starts means subscribers see NOT_CONNECTED instead of nothing
    // until the first rendering arrives.
    readerReadinessRelay.accept(PaymentReadiness.NOT_CONNECTED)
    // flowOf(Unit) supplies a single props value, and the workflow runs on the main coroutine
    // context.
    val host = flowOf(Unit).runAsRx(paymentWorkflow, dispatcher = context)
    paymentWorkflowHost = host
    subs.add(
      host
        .renderingsAndSnapshots
        .subscribe {
          readerReadinessRelay.accept(it.rendering)
        }
    )
  }

  override fun destroy() {
    // clear() disposes the subscriptions but leaves the container usable, so initialize() can
    // subscribe again; the workflow itself is stopped, so a later initialize() runs only its own.
    subs.clear()
    paymentWorkflowHost?.cancel()
    paymentWorkflowHost = null
  }

  override fun startPaymentInteraction(
    paymentInteraction: PaymentInteractionRequest
  ): PaymentInteraction {
    return paymentWorkflow.startPaymentInteraction(paymentInteraction)
  }

  override fun sendReaderPowerupHint(timeoutSeconds: Int) {
    // blockingFirst() blocks the calling thread until cardreadersState emits and then uses only
    // that snapshot, so readers that connect later get no hint and readers that are not connected
    // smart readers are skipped.
    cardreaders
      .cardreadersState.blockingFirst()
      .allCardreaders
      .filterIsInstance<Cardreader.Connected.ConnectedSmart>()
      .forEach {
        it.sendMessage(
          ReaderMessage.ReaderInput.PaymentFeatureMessage.SendReaderPowerupHint(timeoutSeconds)
        )
      }
  }
}
