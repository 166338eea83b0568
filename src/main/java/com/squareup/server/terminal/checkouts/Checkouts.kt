/*
 * Extensions that read TerminalCheckout proto fields as typed values: the status, cancel reason,
 * payment type and expiry.
 */
package com.squareup.server.terminal.checkouts

import com.squareup.protos.connect.v2.ActionCancelReason
import com.squareup.protos.connect.v2.CheckoutOptions.PaymentType
import com.squareup.protos.connect.v2.TerminalCheckout
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Reading throws IllegalArgumentException if status holds a name not in CheckoutState, and setting
 * null clears status.
 */
var TerminalCheckout.Builder.state: CheckoutState?
  get() = status?.let(CheckoutState::valueOf)
  set(value) {
    status = value?.name
  }

val TerminalCheckout.state get() = status?.let(CheckoutState::valueOf)

/**
 * If device options or the flag is missing, the itemized cart is shown.
 */
val TerminalCheckout.showItemizedCart get() = device_options?.show_itemized_cart ?: true

fun TerminalCheckout.expiresAt(startInstant: Instant): Instant {
  // deadline_duration is an ISO-8601 duration, so PT5M adds 300000 ms to startInstant, and
  // malformed text makes Duration.parse throw.
  return startInstant.plusMillis(Duration.parse(deadline_duration).toMillis())
}

fun TerminalCheckout.toCancelReason() = cancel_reason?.let {
  when (it) {
    // The placeholder value maps to null, the same as an absent cancel_reason.
    ActionCancelReason.ACTION_CANCEL_REASON_DO_NOT_USE -> null
    ActionCancelReason.TIMED_OUT -> CancelReason.TIMED_OUT
    ActionCancelReason.SELLER_CANCELED -> CancelReason.SELLER_CANCELED
    ActionCancelReason.BUYER_CANCELED -> CancelReason.BUYER_CANCELED
  }
}

fun TerminalCheckout.isEmoneyCheckout() = when (payment_type) {
  PaymentType.PAYMENT_TYPE_DO_NOT_USE,
  PaymentType.CARD_PRESENT,
  PaymentType.MANUAL_CARD_ENTRY,
  null -> false
  PaymentType.FELICA_ALL,
  PaymentType.FELICA_TRANSPORTATION_GROUP,
  PaymentType.FELICA_QUICPAY,
  PaymentType.FELICA_ID -> true
}
