package com.squareup.checkoutflow

/**
 * Something that happened inside the checkout flow.
 */
sealed class CheckoutflowEvent {
  /** A tender of [paymentType] started processing. */
  data class ProcessingTender(val paymentType: PaymentProcessingType) : CheckoutflowEvent()

  /** The seller went on with checkout from the blocked-by-buyer-display dialog. */
  object RETURN_TO_CHECKOUTFLOW : CheckoutflowEvent()

  /** The seller left checkout from the blocked-by-buyer-display dialog. */
  object RETURN_TO_DASHBOARD : CheckoutflowEvent()

  enum class PaymentProcessingType {
    CardPresent
  }
}
