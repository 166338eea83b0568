/*
 * Runs a contactless refund on the card readers and reports the outcome as a single ReaderResult.
 * On each subscription the Single checks that the contactless reader can be used, registers an
 * error handler, an authorization delegate and a payment-completion hook with NfcProcessor for the
 * given scope, then starts the refund on every contactless reader. All those callbacks report
 * through one shared event handler that wraps the emitter. An authorization from a reader becomes
 * the result. Reader errors, failed starts and every payment-completion outcome become error
 * results, and timed-out or newly added readers trigger a restart.
 */
package com.squareup.refund

import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.protos.common.Money
import com.squareup.refund.CardPresentRefundMessageResources.Companion.fatalError
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofActionRequired
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofNfcCollision
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapAgain
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapNow
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapOneMoreTime
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofUnlockDevice
import com.squareup.refund.ReaderResult.Companion.authorizationOf
import com.squareup.refund.ReaderResult.Companion.errorOf
import com.squareup.ui.NfcProcessor
import com.squareup.ui.NfcProcessor.NfcErrorHandler
import com.squareup.ui.NfcProcessor.NfcListenerOverrider
import com.squareup.ui.NfcProcessor.NfcStatusDisplay
import com.squareup.wavpool.swipe.SwipeEvents
import io.reactivex.Single
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Holds the collaborators for one Mortar scope, and the NFC registrations below are tied to that
 * scope.
 */
class RealCardPresentRefund private constructor(
  private val nfcProcessor: NfcProcessor,
  private val cardReaderListeners: CardReaderListeners,
  private val scope: MortarScope
) : CardPresentRefund {
  /**
   * Nothing runs until the Single is subscribed, and each subscription repeats the whole check,
   * registration and start sequence.
   */
  override fun requestContactlessRefund(refundMoney: Money): Single<ReaderResult> =
    Single.create { emitter ->
      val cardPresentRefundEventHandler = ReaderCancelingResultSingleEmitter(nfcProcessor, emitter)

      try {
        // Report an error if NFC can't be used.
        if (!nfcProcessor.canUseContactlessReader()) {
          cardPresentRefundEventHandler.onReaderResult(errorOf(fatalError()))
          // Returning here skips all registrations, so an unusable reader leaves no listeners
          // behind.
          return@create
        }

        // The handlers are registered before the readers are started, so callbacks raised by the
        // start call already have somewhere to report.
        nfcProcessor.registerErrorListenerForScope(
            scope,
            nfcErrorHandler(cardPresentRefundEventHandler)
        )
        nfcProcessor.registerNfcAuthDelegate(
            scope,
            nfcAuthDelegate(cardPresentRefundEventHandler)
        )
        nfcProcessor.registerNfcListener(
            scope,
            nfcListenerOverrider(cardReaderListeners, cardPresentRefundEventHandler)
        )

        // The Money amount is passed through unchanged, and a false return from the start call is
        // treated as a fatal error.
        if (!startRefundRequestOnReaders(
                cardPresentRefundEventHandler,
                nfcProcessor,
                refundMoney.amount
            )) {
          cardPresentRefundEventHandler.onReaderResult(errorOf(fatalError()))
        }
      } catch (error: Throwable) {
        // Anything thrown during the checks, registrations or start goes to onReaderError instead
        // of escaping the create block.
        cardPresentRefundEventHandler.onReaderError(error)
      }
    }

  /**
   * Injected factory that builds one refund object per MortarScope, sharing the injected
   * NfcProcessor and CardReaderListeners.
   */
  class Factory @Inject constructor(
    private val nfcProcessor: NfcProcessor,
    private val cardReaderListeners: CardReaderListeners
  ) : CardPresentRefundFactory {

    override fun cardPresentRefund(scope: MortarScope) =
      RealCardPresentRefund(
          nfcProcessor,
          cardReaderListeners,
          scope
      )
  }
}

private fun nfcAuthDelegate(
  paymentInputHandler: CardPresentRefundEventHandler
): NfcProcessor.NfcAuthDelegate =
  // Always respond with an authorization result.
  NfcProcessor.NfcAuthDelegate { data ->
    val readerType = data.cardReaderInfo.readerType
    // The reader type from the card reader info is sent along with the raw authorization data.
    val authorizationData = data.authorizationData
    paymentInputHandler.onReaderResult(authorizationOf(readerType, authorizationData))
  }

private fun startRefundRequestOnReaders(
  paymentInputHandler: CardPresentRefundEventHandler,
  nfcProcessor: NfcProcessor,
  amount: Long
): Boolean {
  // The monitor built here carries the same amount, so any restart it triggers asks for the
  // identical refund.
  return nfcProcessor.startRefundOnAllContactlessReadersWithAmount(
          amount,
          restartingMonitor(paymentInputHandler, nfcProcessor, amount)
  )
}

private fun restartRefundRequestOnReaders(
  nfcProcessor: NfcProcessor,
  amount: Long,
  nfcStatusDisplay: NfcStatusDisplay
): Boolean {
  // The caller passes its existing status display, so the same monitor stays attached after every
  // restart.
  return nfcProcessor.startRefundOnAllContactlessReadersWithAmount(amount, nfcStatusDisplay)
}

/**
 * Restarts the refund request when a reader times out or is added.
 */
private fun restartingMonitor(
  paymentInputHandler: CardPresentRefundEventHandler,
  nfcProcessor: NfcProcessor,
  amount: Long
): NfcStatusDisplay =
  object : NfcStatusDisplay {
    // Passing this keeps the same monitor in place, so a timeout after a restart triggers yet
    // another restart; only a false return ends the flow with a fatal error.
    override fun contactlessReaderTimedOut(cardReaderId: CardReaderId) {
      if (!restartRefundRequestOnReaders(nfcProcessor, amount, this)) {
        paymentInputHandler.onReaderResult(errorOf(fatalError()))
      }
    }

    // A reader added mid-flow gets the refund by restarting it on all contactless readers, with
    // the same failure rule as a timeout.
    override fun contactlessReaderAdded(cardReaderId: CardReaderId) {
      if (!restartRefundRequestOnReaders(nfcProcessor, amount, this)) {
        paymentInputHandler.onReaderResult(errorOf(fatalError()))
      }
    }

    // Readiness and removal are ignored, so a removed reader neither ends nor restarts the refund.
    override fun contactlessReaderReadyForPayment(cardReaderId: CardReaderId) {
      // No-op
    }

    override fun contactlessReaderRemoved(cardReaderId: CardReaderId) {
      // No-op
    }
  }

/**
 * Maps each NFC error callback to an error result. Interface unavailable, try another card,
 * declined and both limit-exceeded cases are fatal, while the rest carry a specific prompt such as
 * tap again, unlock device or collision.
 */
private fun nfcErrorHandler(
  paymentInputHandler: CardPresentRefundEventHandler
): NfcErrorHandler =
  object : NfcErrorHandler {
    override fun handleInterfaceUnavailable() {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun handleTryAnotherCard() {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun handleActionRequired() {
      paymentInputHandler.onReaderResult(errorOf(ofActionRequired()))
    }

    override fun handleUnlockDevice() {
      paymentInputHandler.onReaderResult(errorOf(ofUnlockDevice()))
    }

    override fun handleCardDeclined() {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun handleCardTapAgain() {
      paymentInputHandler.onReaderResult(errorOf(ofTapAgain()))
    }

    override fun handleCardTapOneMoreTime() {
      paymentInputHandler.onReaderResult(errorOf(ofTapOneMoreTime()))
    }

    override fun handleCollisionDetected() {
      paymentInputHandler.onReaderResult(errorOf(ofNfcCollision()))
    }

    override fun handleLimitExceededTryAnotherCard() {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun handleLimitExceededInsertCard() {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun handleOnRequestTapCard() {
      paymentInputHandler.onReaderResult(errorOf(ofTapNow()))
    }
  }

/**
 * Lets NfcProcessor decide when the completion listener below is installed on, and removed from,
 * the shared CardReaderListeners.
 */
private fun nfcListenerOverrider(
  cardReaderListeners: CardReaderListeners,
  paymentInputHandler: CardPresentRefundEventHandler
): NfcListenerOverrider =
  object : NfcListenerOverrider {
    override fun setPaymentCompletionListener() {
      cardReaderListeners.setPaymentCompletionListener(
        paymentCompletionListener(paymentInputHandler)
      )
    }

    override fun unsetPaymentCompletionListener() {
      cardReaderListeners.unsetPaymentCompletionListener()
    }
  }

/**
 * All five payment outcomes, including approval, are reported as a fatal error, so a successful
 * refund can only come through the authorization delegate.
 */
private fun paymentCompletionListener(
  paymentInputHandler: CardPresentRefundEventHandler
): PaymentCompletionListener =
  object : PaymentCompletionListener {
    override fun onPaymentApproved(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      approvedOffline: Boolean,
      paymentTimings: PaymentTimings
    ) {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun onPaymentReversed(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun onPaymentDeclined(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun onPaymentTerminated(
      cardReaderInfo: CardReaderInfo,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }

    override fun onPaymentTerminatedDueToSwipe(
      cardReaderInfo: CardReaderInfo,
      swipe: SwipeEvents.SuccessfulSwipe
    ) {
      paymentInputHandler.onReaderResult(errorOf(fatalError()))
    }
  }
