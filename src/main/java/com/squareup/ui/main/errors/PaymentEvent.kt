package com.squareup.ui.main.errors

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe

/**
 * A card was presented while a payment was being taken, as [PaymentInputHandler] reports it.
 */
sealed class PaymentEvent

/** A card was swiped within the amounts it may pay. */
data class TakeSwipePayment(val swipe: SuccessfulSwipe) : PaymentEvent()

/** A chip card was inserted into the reader of [cardReaderInfo]. */
data class TakeDipPayment(val cardReaderInfo: CardReaderInfo) : PaymentEvent()

/** A card was tapped; [smartPaymentResult] tells where the payment goes on. */
data class TakeTapPayment(val smartPaymentResult: SmartPaymentResult) : PaymentEvent()

/** A reader reported an issue the seller must see. */
data class ReportReaderIssue(val issue: ReaderIssueScreenRequest) : PaymentEvent()

/** The card could not be taken, for [failureReason]. */
data class CardFailed(val failureReason: PaymentError) : PaymentEvent()

/** Why a card could not be taken. */
sealed class PaymentError

/** The amount is outside what a card may pay. */
object PaymentOutOfRange : PaymentError()

/** The amount is outside what a card may pay, and the card may be a gift card. */
object PaymentOutOfRangeGiftCard : PaymentError()

/** The swipe was crooked; the card should be swiped straight. */
object SwipeStraight : PaymentError()

/** The swipe could not be read. */
object TryAgain : PaymentError()
