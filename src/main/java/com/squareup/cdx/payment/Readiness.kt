package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.Readiness.NotReady
import com.squareup.cardreaders.Readiness.NotReady.NotConnected
import com.squareup.cardreaders.Readiness.NotReady.StaleDippedCard

/**
 * Applies the single-field rule below to dip, EMV tap and TMN tap only; swipeReady is kept
 * unchanged.
 */
fun PaymentReadiness.notConnectedOr(replaceWith: Readiness) =
    copy(
        emvDipReady = emvDipReady.notConnectedOr(replaceWith),
        emvTapReady = emvTapReady.notConnectedOr(replaceWith),
        tmnTapReady = tmnTapReady.notConnectedOr(replaceWith)
    )

/**
 * A NotConnected value is kept as is, and any other value becomes replaceWith.
 */
private fun Readiness.notConnectedOr(replaceWith: Readiness): Readiness =
    if (this != Readiness.NotReady.NotConnected) replaceWith else this

fun combineReadiness(readers: Collection<Cardreader>): ReaderPaymentReadinessState {
    // Readers that are not Connected count as NOT_CONNECTED, so they still take part in the fold.
    val readinessCollection = readers.map { reader ->
        if (reader is Cardreader.Connected) {
            reader.paymentReadiness
        } else {
            PaymentReadiness.NOT_CONNECTED
        }
    }
    val combined = readinessCollection.combineReadinessStates()
    return ReaderPaymentReadinessState(combined, readers)
}

private fun Collection<PaymentReadiness>.combineReadinessStates(): PaymentReadiness {
    val combinedEmvDip: Readiness = foldReadiness { it.emvDipReady }
    val combinedEmvTap: Readiness = foldReadiness { it.emvTapReady }
    val combinedSwipeReady: Readiness = foldReadiness { it.swipeReady }
    val combinedTmnTap: Readiness = foldReadiness { it.tmnTapReady }
    // True if at least one reader has a card inserted, and false for an empty collection.
    val combinedCardInserted = any { it.cardInserted }
    return PaymentReadiness(
        combinedEmvDip,
        combinedEmvTap,
        combinedSwipeReady,
        combinedTmnTap,
        combinedCardInserted
    )
}

/**
 * Combines the readiness state from multiple readers.
 *
 * If ANY reader is in [Readiness.NotReady.StaleDippedCard] state, then the result is that state.
 * If ANY reader is in [Readiness.Ready] state, then the result is that state.
 * Otherwise we use the state of the last reader or NotReady.NotConnected if there were no readers.
 */
private fun Collection<PaymentReadiness>.foldReadiness(
    operation: (PaymentReadiness) -> Readiness
): Readiness = map(operation).fold<Readiness, Readiness>(NotConnected) { existing, next ->
    when {
        // StaleDippedCard wins over everything, even a Ready reader seen earlier. For example,
        // [Ready, StaleDippedCard] gives StaleDippedCard.
        existing is NotReady.StaleDippedCard || next is NotReady.StaleDippedCard -> {
            StaleDippedCard
        }

        // Once a Ready value is reached, later non-stale values cannot replace it. For example,
        // [Ready, NotConnected] stays Ready.
        existing is Readiness.Ready -> existing
        else -> next
    }
}
