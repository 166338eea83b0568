package com.squareup.ui.buyer.workflow

import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped

/**
 * What the buyer flow's workflow hands back to the buyer scope runner, which moves the flow on.
 */
sealed class BuyerWorkflowResult {
  /** The buyer asked to pick their language. */
  object SelectingLanguage : BuyerWorkflowResult()

  sealed class StoreAndForwardQuickEnableResult : BuyerWorkflowResult() {
    /** Offline payments were switched on; the payment goes on offline. */
    object Enable : StoreAndForwardQuickEnableResult()

    object CancelPayment : StoreAndForwardQuickEnableResult()
  }

  sealed class BuyerWorkflowTipResult : BuyerWorkflowResult() {
    /** The tip is set on the payment. */
    object TipEntered : BuyerWorkflowTipResult()

    object ExitTip : BuyerWorkflowTipResult()
  }

  sealed class EmoneyPaymentProcessingResult : BuyerWorkflowResult() {
    object EmoneySuccess : EmoneyPaymentProcessingResult()

    object EmoneyAbort : EmoneyPaymentProcessingResult()
  }

  sealed class BuyerWorkflowSignatureResult : BuyerWorkflowResult() {
    object SubmitSignature : BuyerWorkflowSignatureResult()

    object ExitSignature : BuyerWorkflowSignatureResult()

    data class ShowRefundPolicy(
      val title: String,
      val refundPolicy: String
    ) : BuyerWorkflowSignatureResult()
  }

  sealed class BuyerWorkflowReceiptResult : BuyerWorkflowResult() {
    /** The receipt screen was left, for the receipt of the payment with [uniqueKey]. */
    sealed class ReceiptExited : BuyerWorkflowReceiptResult() {
      abstract val uniqueKey: String

      data class ExitedManually(override val uniqueKey: String) : ReceiptExited()

      data class ExitedAutomatically(override val uniqueKey: String) : ReceiptExited()
    }

    data class ReceiptSelectionMade(
      val uniqueKey: String,
      val receiptSelection: ReceiptResult.ReceiptSelection,
      val smsMarketingSelection: SmsMarketingResult,
      val displayName: String?
    ) : BuyerWorkflowReceiptResult()

    object UpdateCustomerClicked : BuyerWorkflowReceiptResult()

    object AddCardClicked : BuyerWorkflowReceiptResult()
  }

  object SeparatedPrintoutsFinished : BuyerWorkflowResult()

  sealed class CashAppPaymentProcessingResult : BuyerWorkflowResult() {
    object Success : CashAppPaymentProcessingResult()

    object Failed : CashAppPaymentProcessingResult()
  }

  sealed class CheckoutCompleteResult : BuyerWorkflowResult() {
    sealed class Exited : CheckoutCompleteResult() {
      object ExitedManually : Exited()

      object ExitedAutomatically : Exited()
    }

    object UpdateCustomerClicked : CheckoutCompleteResult()

    object AddCardClicked : CheckoutCompleteResult()
  }

  sealed class LoyaltyEnrollmentResult : BuyerWorkflowResult() {
    object NewSale : LoyaltyEnrollmentResult()

    /** The enrollment had nothing to offer; the flow goes where [nextStateIfAutomaticallySkipped] says. */
    data class AutomaticallySkipped(
      val nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
    ) : LoyaltyEnrollmentResult()
  }

  sealed class LoyaltyCardLinkedRedemptionResult : BuyerWorkflowResult() {
    object Done : LoyaltyCardLinkedRedemptionResult()
  }
}
