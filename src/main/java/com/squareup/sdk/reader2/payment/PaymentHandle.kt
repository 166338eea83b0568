package com.squareup.sdk.reader2.payment

/**
 * Handle to a payment that is underway.
 */
interface PaymentHandle {

  /**
   * Attempts to cancel the payment in progress.
   *
   * @return the result of the cancel attempt.
   */
  fun cancel(): CancelResult

  /**
   * Attempts to switch the payment in progress to manual card entry.
   *
   * @return the result of the enter manually attempt.
   */
  fun enterManually(): EnterManuallyResult

  /**
   * The idempotency key of the current payment.
   */
  val idempotencyKey: String

  /**
   * Possible results of attempting to cancel a payment.
   */
  enum class CancelResult {
    /**
     * This means that the SDK wasn't currently processing a payment, and
     * nothing happened.
     */
    NO_PAYMENT_IN_PROGRESS,
    /**
     * This means that the SDK will attempt to cancel the payment.
     */
    CANCELED,
    /**
     * This means that the SDK can't cancel the payment at this time.
     */
    NOT_CANCELABLE,
  }

  /**
   * Returned by enterManually(). Only MANUAL_ENTRY_STARTED means the switch happened. The other
   * two values mean no payment was active, or the current payment could not move to manual card
   * entry.
   */
  enum class EnterManuallyResult {
    /** This means there was not currently a payment active */
    NO_PAYMENT_IN_PROGRESS,
    /** This means the user has been switched to manual entry */
    MANUAL_ENTRY_STARTED,
    /** This means the card couldn't be entered manually */
    CANT_SWITCH_TO_MANUAL
  }
}
