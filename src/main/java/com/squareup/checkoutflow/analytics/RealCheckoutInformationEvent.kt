package com.squareup.checkoutflow.analytics

import com.squareup.log.fastcheckout.CheckoutInformationEvent

/**
 * What one checkout took: its start and end times, taps and screens shown, and which fast-checkout
 * settings were on. Built by [Builder] as the checkout goes on.
 */
class RealCheckoutInformationEvent private constructor(
  tenderType: TenderType?,
  builder: Builder
) : CheckoutInformationEvent(tenderType) {
  @Suppress("unused") private val checkout_start_time_ms: Long = builder.checkoutStartTime
  @Suppress("unused") private val checkout_end_time_ms: Long = builder.checkoutEndTime
  @Suppress("unused") private val checkout_duration_ms: Long = builder.checkoutEndTime - builder.checkoutStartTime
  @Suppress("unused") private val tap_count: Int = builder.tapCount
  @Suppress("unused") private val screen_count: Int = builder.screenCount
  @Suppress("unused") private val email_on_file: Boolean = builder.emailOnFile
  @Suppress("unused") private val skip_receipt_screen: Boolean = builder.skipReceiptScreen
  @Suppress("unused") private val skip_signature: Boolean = builder.skipSignature
  @Suppress("unused") private val payment_token: String? = builder.paymentToken

  class Builder(
    val checkoutStartTime: Long,
    val skipReceiptScreen: Boolean,
    val skipSignature: Boolean
  ) {
    var tapCount = 0
      private set
    var screenCount = 0
      private set
    var emailOnFile = false
    /** 0 until a screen is shown or the checkout finishes. */
    var checkoutEndTime = 0L
    var paymentToken: String? = null

    fun incrementTap() {
      tapCount++
    }

    fun incrementScreenCount() {
      screenCount++
    }

    /** Valid once the end time has been set, at or after the start. */
    fun isValid(): Boolean = checkoutEndTime >= checkoutStartTime

    fun build(tenderType: TenderType?): RealCheckoutInformationEvent =
      RealCheckoutInformationEvent(tenderType, this)
  }
}

/** A buyer typed in an email address for the receipt of a payment. */
class EmailProvidedByUserEvent(
  transactionAmount: Long,
  billOrOrderId: String?
) : com.squareup.eventstream.v1.EventStreamEvent(
  es1EventName = "Checkout",
  es1EventValue = "Email Provided By User"
) {
  @Suppress("unused") private val transaction_amount: Long = transactionAmount
  @Suppress("unused") private val bill_or_order_id: String? = billOrOrderId
}
