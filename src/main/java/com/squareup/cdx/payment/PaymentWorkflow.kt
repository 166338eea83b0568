/*
 * Tracks whether a card payment is running and renders the combined payment readiness of all card
 * readers. The state is either idle or in payment. Requests enter through startPaymentInteraction,
 * which pushes them into a shared subject. While idle, the next request creates one child workflow
 * per known reader and moves to the in-payment state. While in payment, new requests are rejected
 * and child outputs are forwarded to the interaction. Readers are dropped as they finish, or as
 * soon as a card shows up on one of them, and the state returns to idle once none remain.
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.StateLoggerFactory
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.subjects.BehaviorSubject
import shadow.timber.log.Timber
import javax.inject.Inject

class PaymentWorkflow @Inject constructor(
  internal val childWorkflowFactory: CardreaderPaymentWorkflowFactory,
  private val cardreaders: Cardreaders,
  private val v2PaymentState: V2InPaymentState,
  loggerFactory: StateLoggerFactory,
) : StatefulWorkflow<Unit, PaymentState, Unit, PaymentReadiness>() {
  /**
   * BehaviorSubject keeps the latest request and hands it to each new subscriber, and both states
   * read requests from it.
   */
  private val requests: BehaviorSubject<RealPaymentInteraction> = BehaviorSubject.create()

  private val logger = loggerFactory.create("PaymentWorkflow")

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): PaymentState {
    // The state always starts idle with the readers' current state; any snapshot passed in is not
    // read.
    return PaymentState.Idle(cardreaders.state())
  }

  /**
   * Returning null means no state is saved, so a restart always begins idle.
   */
  override fun snapshotState(state: PaymentState): Snapshot? {
    return null
  }

  // Rejects every incoming request with the given reason.
  private fun RenderContext.rejectRequestsWorker(reason: Readiness.NotReady) {
    runningWorker(requests.asWorker()) { request ->
      action {
        request.publishEvent(PaymentInteractionEvent.FatalError.ErrorStartingPayment(reason))
      }
    }
  }

  override fun render(
    renderProps: Unit,
    renderState: PaymentState,
    context: RenderContext
  ): PaymentReadiness {
    logger.onRendered(renderState)
    return when (renderState) {
      is PaymentState.Idle -> {
        // The key names the side effect so it runs once while the workflow stays idle rather than
        // on every render.
        context.runningWorker(
          Worker.createSideEffect {
            v2PaymentState.postV2InPaymentState(V2InPaymentState.V2PaymentState.Idle)
          },
          "payment-status-idle"
        )
        // Each reader-state emission replaces the idle state, so the readiness below is recomputed
        // from fresh readers.
        context.runningWorker(cardreaders.cardreadersState.asWorker()) {
          action {
            state = PaymentState.Idle(it)
          }
        }
        context.runningWorker(requests.asWorker()) { request ->
          val readers = renderState.readers
          // One child is created for each reader known at this render, all sharing the same
          // request; three readers give three children.
          val readerWorkflows = readers.allCardreaders.map { childWorkflowFactory.create(it.identifier, request) }
          action {
            state = PaymentState.InPayment(
              readers = readers,
              interaction = request,
              readerWorkflows = readerWorkflows
            )
          }
        }
        // When two or more readers report a dipped card, the combined readiness goes through
        // notConnectedOr with MultipleDippedCards.
        combineReadiness(renderState.readers.allCardreaders).let {
          val combinedPaymentReadiness = it.combinedPaymentReadinessState
          if (renderState.readers.dippedReaders().size > 1) combinedPaymentReadiness.notConnectedOr(
            Readiness.NotReady.MultipleDippedCards
          ) else combinedPaymentReadiness
        }
      }
      is PaymentState.InPayment -> {
        context.runningWorker(
          Worker.createSideEffect {
            v2PaymentState.postV2InPaymentState(V2InPaymentState.V2PaymentState.InPayment)
          },
          "payment-status-in-payment"
        )
        // Assuming single request, reject all requests in this state
        context.rejectRequestsWorker(Readiness.NotReady.InPayment)
        context.runningWorker(cardreaders.cardreadersState.asWorker()) {
          action {
            // Only the reader list is replaced, keeping the interaction and the remaining child
            // workflows.
            state = (state as PaymentState.InPayment).copy(readers = it)
          }
        }
        // Each child is keyed by its identifier's hash code, so every reader keeps its own child
        // across renders.
        renderState.readerWorkflows.forEach { childWorkflow ->
          context.renderChild(
            childWorkflow,
            Unit,
            childWorkflow.identifier.hashCode()
              .toString()
          ) {
            Timber.tag("PaymentWorkflow")
              .d("child output: $it")
            val event = it.event
            // If an event indicates that the card is present on this reader, stop listening to
            // all other readers.
            val stopListeningToOtherReaders =
              when (event) {
                is PaymentInteractionEvent.CardPresenceChanged -> event.present
                is PaymentInteractionEvent.Request.EmvAuthRequest -> true
                else -> false
              }
            // A fatal error or a result ends the interaction on the current reader.
            val stopListeningToCurrentReader =
              when (event) {
                is PaymentInteractionEvent.FatalError -> true
                is PaymentInteractionEvent.Result -> true
                else -> false
              }

            // With children A, B and C: if A reports a card present, only A is kept; if B instead
            // reports a Result, A and C are kept.
            val readersWithCardPresence = if (stopListeningToOtherReaders) listOf(
              childWorkflow
            ) else {
              if (stopListeningToCurrentReader) (renderState.readerWorkflows - childWorkflow) else renderState.readerWorkflows
            }

            // A reader that stops while other readers are still listening doesn't report its
            // final event to the interaction.
            val ignoreError = stopListeningToCurrentReader && renderState.readerWorkflows.size != 1
            // Once only one child is left, its final event is published, so the interaction still
            // receives the outcome.
            if (!ignoreError) renderState.interaction.publishEvent(event)
            // An empty list means no reader is still listening, so the payment ends and the state
            // returns to idle with the latest readers.
            if (readersWithCardPresence.isEmpty()) {
              Timber.tag("PaymentWorkflow")
                .d("payment completed")
              action {
                state = PaymentState.Idle((state as PaymentState.InPayment).readers)
              }
            } else {
              action {
                state = (state as PaymentState.InPayment).copy(readerWorkflows = readersWithCardPresence)
              }
            }
          }
        }
        // During a payment, readiness is the combined state passed through notConnectedOr with
        // InPayment.
        combineReadiness(
          renderState.readers.allCardreaders
        ).combinedPaymentReadinessState.notConnectedOr(
          Readiness.NotReady.InPayment
        )
      }
    }
  }

  /**
   * The interaction is returned at once, and its events are published later by whichever state
   * handles the request.
   */
  fun startPaymentInteraction(paymentInteraction: PaymentInteractionRequest): PaymentInteraction {
    Timber.tag("PaymentWorkflow")
      .d("startPaymentInteraction: $paymentInteraction")
    val interaction = RealPaymentInteraction(paymentInteraction)
    requests.onNext(interaction)
    return interaction
  }
}
