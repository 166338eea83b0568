package com.squareup.ui.buyer

import com.squareup.CountryCode
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyAddTenderProcessor
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionProps
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.protos.common.Money
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult
import com.squareup.ui.model.resources.TextModel

/**
 * Which of the buyer flow's workflow screens to run, with what they need.
 */
sealed class BuyerScopeInput {
  /** The receipt choices for the payment with [uniqueKey]. */
  data class RunningBillReceipt(
    val uniqueKey: String,
    val receipt: PaymentReceipt,
    val merchantCountryCode: CountryCode,
    val displayName: String?,
    val supportsSms: Boolean,
    val businessName: String,
    val isPaymentComplete: Boolean,
    val canClickAnywhereToContinue: Boolean,
    val showCustomerButton: Boolean
  ) : BuyerScopeInput()

  object RunningBillSignature : BuyerScopeInput()

  object RunningTip : BuyerScopeInput()

  data class RunningEmoneyPaymentProcessing(
    val processor: EmoneyAddTenderProcessor,
    val money: Money,
    val brand: EmoneyBrand
  ) : BuyerScopeInput()

  data class RunningCashAppPaymentProcessing(
    val preparedCashAppPayment: PreparedCashAppPayment
  ) : BuyerScopeInput()

  /** Offers to switch offline payments on while the server can't be reached. */
  object RunningStoreAndForwardQuickEnable : BuyerScopeInput()

  data class RunningSeparatedPrintouts(val args: SeparatedPrintoutsInput) : BuyerScopeInput()

  data class RunningBillCheckoutComplete(
    val merchantCountryCode: CountryCode,
    val receipt: PaymentReceipt,
    val payment: Payment?,
    val displayName: TextModel<CharSequence>?,
    val receiptSelectionMade: ReceiptResult.ReceiptSelectionMade,
    val autoCompleteTimeout: Long?,
    val isPaymentComplete: Boolean,
    val showCustomerButton: Boolean,
    val canClickAnywhereToContinue: Boolean
  ) : BuyerScopeInput()

  data class RunningLoyaltyEnrollment(
    val loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
    val nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
  ) : BuyerScopeInput() {
    /** Where the flow goes when enrollment has nothing to offer. */
    sealed class NextStateIfAutomaticallySkipped {
      /** Leaves the buyer flow, as after the receipt screen was skipped. */
      object NavigateFromBuyerFlow : NextStateIfAutomaticallySkipped()

      /** Shows checkout complete for the receipt choice made. */
      data class ShowCheckoutCompleteScreen(
        val receiptSelectionMade: BuyerWorkflowReceiptResult.ReceiptSelectionMade
      ) : NextStateIfAutomaticallySkipped()
    }
  }

  data class RunningLoyaltyCardLinkedRedemption(
    val props: CardLinkedRedemptionProps
  ) : BuyerScopeInput()
}
