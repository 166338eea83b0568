/*
 * Turns output from the payment input handler into workflow actions for tender payment. A reader
 * event of type swipe, dip, tap, reader issue or card failure goes to one private builder. Each
 * builder either emits a TenderPaymentOutput to the parent or replaces state with a reader toast.
 * The state type T is reached only through HoldsReaderToastData.copyWithReaderToastData, so any
 * state implementing that interface can use these handlers. When props report a split-tender bill
 * payment, a swipe or dip is applied to the tender being edited instead of being passed up as raw
 * card data.
 */
package com.squareup.tenderpayment

import com.squareup.payment.TenderInEdit
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.PaymentInputHandlerOutput.NfcStatusChanged
import com.squareup.tenderpayment.PaymentInputHandlerOutput.PaymentEventReceived
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderPaymentOutput.DoNothing
import com.squareup.tenderpayment.TenderPaymentOutput.ExitWithReaderIssue
import com.squareup.tenderpayment.TenderPaymentOutput.Paid
import com.squareup.tenderpayment.TenderPaymentOutput.PaidNeedToAuthorize
import com.squareup.tenderpayment.TenderPaymentOutput.ProcessContactless
import com.squareup.tenderpayment.TenderPaymentOutput.ProcessSingleTenderEmvDip
import com.squareup.tenderpayment.TenderPaymentOutput.ProcessSplitTenderEmvDip
import com.squareup.tenderpayment.TenderPaymentOutput.SuccessfulSwipe
import com.squareup.tenderpayment.ToastDataType.PAYMENT_OUT_OF_RANGE
import com.squareup.tenderpayment.ToastDataType.PAYMENT_OUT_OF_RANGE_GIFT_CARD
import com.squareup.tenderpayment.ToastDataType.SWIPE_STRAIGHT
import com.squareup.tenderpayment.ToastDataType.TRY_AGAIN
import com.squareup.ui.main.errors.CardFailed
import com.squareup.ui.main.errors.PaymentOutOfRange
import com.squareup.ui.main.errors.PaymentOutOfRangeGiftCard
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.SwipeStraight
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeSwipePayment
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.ui.main.errors.TryAgain
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action

/**
 * Handle output from paymentInputHandler
 */
fun <T> handlePaymentInput(
  swipeValidator: SwipeValidator,
  tenderInEdit: TenderInEdit,
  completer: TenderCompleter,
  output: PaymentInputHandlerOutput,
  props: TenderPaymentProps,
  state: HoldsReaderToastData<T>
): WorkflowAction<T, TenderPaymentOutput> = when (output) {
  is PaymentEventReceived -> when (val paymentEvent = output.paymentEvent) {
    is TakeSwipePayment -> onPaymentReceivedTakeSwipePayment(
        swipeValidator,
        tenderInEdit,
        completer,
        paymentEvent,
        state,
        props
    )
    is TakeDipPayment -> onPaymentReceivedTakeDipPayment(
        tenderInEdit,
        paymentEvent,
        props.hasSplitTenderBillPayment
    )
    is TakeTapPayment -> onPaymentReceivedTakeTapPayment(paymentEvent)
    is ReportReaderIssue -> onPaymentReceivedReportReaderIssue(paymentEvent)
    is CardFailed -> onPaymentReceivedCardFailed(paymentEvent, state)
  }
  // No modifications are made in response to NfcStatusChanged.
  is NfcStatusChanged -> WorkflowAction.noAction()
}

/**
 * Handles a swipe. It ends with exactly one of these: a DoNothing output, a paid output, a
 * SuccessfulSwipe output, or a toast in state.
 */
private fun <T> onPaymentReceivedTakeSwipePayment(
  swipeValidator: SwipeValidator,
  tenderInEdit: TenderInEdit,
  tenderCompleter: TenderCompleter,
  paymentEvent: TakeSwipePayment,
  state: HoldsReaderToastData<T>,
  props: TenderPaymentProps
) = action<T, TenderPaymentOutput> {
  val swipe = paymentEvent.swipe
  // A swipe without enough data gives no output. The state gets a SWIPE_STRAIGHT toast instead, so
  // the workflow stays where it is and the seller can swipe again.
  if (swipeValidator.swipeHasEnoughData(swipe)) {
    // In a split-tender bill payment a swipe only counts while a tender is being edited. With no
    // tender in edit, the parent receives DoNothing and the card is ignored.
    if (props.hasSplitTenderBillPayment) {
      if (!tenderInEdit.isEditingTender) {
        setOutput(DoNothing)
      } else {
        // Clears the base tender in edit before payCardTender charges the card against
        // props.amountRemaining.
        tenderInEdit.clearBaseTender()
        // START_BUYER_FLOW maps to Paid. Every other completion result maps to
        // PaidNeedToAuthorize.
        when (tenderCompleter.payCardTender(swipe.card, props.amountRemaining)) {
          START_BUYER_FLOW -> setOutput(Paid)
          else -> setOutput(PaidNeedToAuthorize)
        }
      }
    } else {
      // With a single tender, the swipe is passed up unchanged for the parent to process.
      setOutput(
          SuccessfulSwipe(
              swipe
          )
      )
    }
  } else {
    nextState = state.copyWithReaderToastData(ReaderToastData(SWIPE_STRAIGHT))
  }
}

/**
 * Handles a dip. In a split tender, the reader info is stored on the smart card tender in edit,
 * and ProcessSplitTenderEmvDip carries no data. In a single tender, the reader info travels inside
 * ProcessSingleTenderEmvDip instead.
 */
private fun <T> onPaymentReceivedTakeDipPayment(
  tenderInEdit: TenderInEdit,
  paymentEvent: TakeDipPayment,
  hasSplitTenderBillPayment: Boolean
) = action<T, TenderPaymentOutput> {
  val cardReaderInfo = paymentEvent.cardReaderInfo
  val output = if (hasSplitTenderBillPayment) {
    tenderInEdit.requireSmartCardTender().setCardReaderInfo(cardReaderInfo)
    ProcessSplitTenderEmvDip
  } else {
    ProcessSingleTenderEmvDip(cardReaderInfo)
  }
  setOutput(output)
}

/**
 * Passes the contactless result up unchanged and leaves state as it is.
 */
private fun <T> onPaymentReceivedTakeTapPayment(
  paymentEvent: TakeTapPayment
) = action<T, TenderPaymentOutput> {
  setOutput(
      ProcessContactless(paymentEvent.smartPaymentResult)
  )
}

/**
 * Passes the reader issue up so the parent can exit the flow. State is not changed.
 */
private fun <T> onPaymentReceivedReportReaderIssue(
  paymentEvent: ReportReaderIssue
) = action<T, TenderPaymentOutput> {
  setOutput(
      ExitWithReaderIssue(paymentEvent.issue)
  )
}

/**
 * Maps each failure reason one-to-one to a toast type, for example TryAgain becomes a TRY_AGAIN
 * toast. The when is used as a value, so a new reason subtype must get its own branch before this
 * compiles.
 */
private fun <T> onPaymentReceivedCardFailed(
  paymentEvent: CardFailed,
  state: HoldsReaderToastData<T>
) = action<T, TenderPaymentOutput> {
  val reason = paymentEvent.failureReason
  val data = when (reason) {
    is PaymentOutOfRange -> ReaderToastData(PAYMENT_OUT_OF_RANGE)
    is PaymentOutOfRangeGiftCard -> ReaderToastData(
        PAYMENT_OUT_OF_RANGE_GIFT_CARD
    )
    is SwipeStraight -> ReaderToastData(SWIPE_STRAIGHT)
    is TryAgain -> ReaderToastData(TRY_AGAIN)
  }
  // A card failure only changes state and never sets an output, so the workflow stays on its
  // current step and shows the toast.
  nextState = state.copyWithReaderToastData(data)
}
