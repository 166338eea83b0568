/*
 * Tracks whether a card sits in the reader and turns reader events into workflow outputs. Each
 * render runs two workers, one over swipe events and one over payment readiness, and the key names
 * each worker so the runtime can match it across renders. Swipes become CardSwiped or
 * FailedAttemptToSwipe without changing state. Readiness updates drive the single cardInserted
 * flag and emit CardInserted or CardRemoved only when that flag flips. State is never snapshotted,
 * so a restored workflow starts as not inserted.
 */
package com.squareup.sdk.reader2.cardreader

import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.SwipeEvent
import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.reader2.cardreader.ReadCardOutput.CardInserted
import com.squareup.sdk.reader2.cardreader.ReadCardOutput.CardRemoved
import com.squareup.sdk.reader2.cardreader.ReadCardOutput.CardSwiped
import com.squareup.sdk.reader2.cardreader.ReadCardOutput.FailedAttemptToSwipe
import com.squareup.sdk.reader2.cardreader.ReadCardOutput.MultipleInsertedCards
import com.squareup.sdk.reader2.cardreader.ReadCardRendering.CardInsertedRendering
import com.squareup.sdk.reader2.cardreader.ReadCardRendering.CardNotInsertedRendering
import com.squareup.sdk.reader2.shared.BasedOnEnvironment
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(LoggedInScope::class, boundType = ReadCardWorkflow::class)
class RealReadCardWorkflow @Inject constructor(
    @BasedOnEnvironment private val cardreaderPayments: CardreaderPayments,
) : StatefulWorkflow<Unit, ReadCardState, ReadCardOutput, ReadCardRendering>(), ReadCardWorkflow {
    /**
     * The snapshot is ignored; the next readiness emission corrects the flag if a card is already
     * in.
     */
    override fun initialState(
        props: Unit,
        snapshot: Snapshot?
    ) = ReadCardState(cardInserted = false)

    override fun render(
        props: Unit,
        state: ReadCardState,
        context: RenderContext
    ): ReadCardRendering {
        listenForSwipeEvents(context)
        listenForDipEvents(context)

        return if (state.cardInserted) CardInsertedRendering
        else CardNotInsertedRendering
    }

    override fun snapshotState(state: ReadCardState) = null

    private fun listenForSwipeEvents(context: RenderContext) {
        // BUFFER queues every swipe when the collector falls behind instead of dropping it, before
        // the Rx stream is turned into a Flow.
        context.runningWorker(
            cardreaderPayments.swipes.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
            SWIPES_WORKER,
        ) { swipeEvent: SwipeEvent ->
            swipeCard(swipeEvent)
        }
    }

    private fun listenForDipEvents(context: RenderContext) {
        context.runningWorker(
            cardreaderPayments.readerReadiness.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
            DIPS_WORKER,
        ) { newReadiness: PaymentReadiness ->
            cardReaderStateChanged(newReadiness)
        }
    }

    private fun swipeCard(swipeEvent: SwipeEvent) = action {
        when (swipeEvent) {
            is SwipeEvent.SuccessfulSwipe -> {
                setOutput(
                    CardSwiped(
                        swipeEvent.cardDescription.toCard(),
                        swipeEvent.cardData.toByteArray()
                    )
                )
            }
            SwipeEvent.FailedSwipe -> {
                setOutput(FailedAttemptToSwipe)
            }
        }
    }

    private fun cardReaderStateChanged(newReadiness: PaymentReadiness) = action {
        val oldState = state
        when {
            // Checked first, so it wins even when cardInserted also changed, and state is left as
            // is. Example: old false, readiness with multiple dipped cards and cardInserted true
            // gives only MultipleInsertedCards; a later readiness with cardInserted true alone
            // then gives CardInserted.
            newReadiness.emvDipReady is Readiness.NotReady.MultipleDippedCards -> {
                setOutput(MultipleInsertedCards)
            }
            // Comparing against the old flag drops repeated readiness with the same cardInserted
            // value, so each insertion or removal is reported once.
            newReadiness.cardInserted && !oldState.cardInserted -> {
                state = ReadCardState(cardInserted = true)
                setOutput(CardInserted)
            }
            !newReadiness.cardInserted && oldState.cardInserted -> {
                state = ReadCardState(cardInserted = false)
                setOutput(CardRemoved)
            }
        }
    }

    /**
     * The keys must differ, as both workers run in the same render.
     */
    companion object {
        const val SWIPES_WORKER = "swipes"
        const val DIPS_WORKER = "dips"
    }
}
