/*
 * Drives a warning screen while the payment input handler stays live. On entering its scope it
 * subscribes to the handler's PaymentEvent stream and starts input by passing 0 to
 * initializeWithNfcFieldAutoRestart; on exit it destroys the handler. Dips, taps, reader issues
 * and swipes each go to their own navigation. A CardFailed event republishes the first screen data
 * with a failure message id through a relay that screenData exposes.
 */
package com.squareup.ui.main.errors

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.tender.TenderStarter
import io.reactivex.Observable
import shadow.com.squareup.mortar.MortarScopes
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * A warning shown while the payment still takes a card: a card dipped or tapped goes on with the
 * payment, a reader's issue shows its own screen, a swipe goes back to the payment, and a card
 * that fails tells the seller why in the message.
 */
open class PaymentTakingWarningScreenRunner(
  private val buttonFlowStarter: ButtonFlowStarter,
  private val initialViewData: WarningScreenData,
  private val paymentInputHandler: PaymentInputHandler,
  private val tenderStarter: TenderStarter,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter
) : WarningScreenRunner, Scoped {
  /**
   * BehaviorRelay replays the latest value to new subscribers, so a view that attaches after a
   * failure still sees that failure's message. Each failure copies initialViewData, so only the
   * newest failure message is shown.
   */
  private val data = BehaviorRelay.createDefault(initialViewData)

  override fun onEnterScope(scope: MortarScope) {
    // disposeOnExit ties the event subscription to this scope, so it ends when the scope ends.
    MortarScopes.disposeOnExit(scope, paymentInputHandler.events.subscribe(::onPaymentEvent))
    paymentInputHandler.initializeWithNfcFieldAutoRestart(0)
  }

  override fun onExitScope() = paymentInputHandler.destroy()

  override fun screenData(): Observable<WarningScreenData> = data

  override fun onButtonClicked(button: WarningScreenData.Button) {
    // A cancel is passed to the input handler before the button's flow starts, so the payment is
    // cancelled before navigation happens. Every other button goes straight to its flow.
    if (button.flow == ButtonFlowStarter.ButtonFlow.CANCEL_PAYMENT) paymentInputHandler.cancelPayment()
    buttonFlowStarter.startFlow(button.flow, initialViewData.url)
  }

  override fun onBackPressed() = buttonFlowStarter.startFlow(ButtonFlowStarter.ButtonFlow.DISMISS, null)

  protected open fun onPaymentEvent(event: PaymentEvent) {
    when (event) {
      is TakeDipPayment -> paymentInputHandler.navigateForEmvPayment(event.cardReaderInfo)
      is TakeTapPayment -> smartPaymentFlowStarter.navigateForSmartPaymentResult(event.smartPaymentResult)
      is ReportReaderIssue -> paymentInputHandler.navigateForReaderIssueScreen(event.issue)
      is TakeSwipePayment -> tenderStarter.ensurePipTenderFlowIsShowing()
      is CardFailed -> data.accept(initialViewData.copy(failureMessageId = failureMessageId(event.failureReason)))
    }
  }

  /**
   * The when is exhaustive over the sealed PaymentError, so a new error type won't compile until
   * it gets a message here.
   */
  private fun failureMessageId(error: PaymentError): Int = when (error) {
    PaymentOutOfRange -> R.string.payment_card_out_of_range
    PaymentOutOfRangeGiftCard -> R.string.payment_card_out_of_range_gift_card
    SwipeStraight -> R.string.swipe_failed_swipe_straight
    TryAgain -> R.string.please_try_again
  }
}
