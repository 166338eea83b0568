/*
 * Maps the invoice states the server sends onto the screens' own states, each with a title, a
 * colour and two flags. Lookup is by constant name, so these names must match the server's
 * DisplayState names exactly; a renamed or missing constant falls back to UNKNOWN.
 */
package com.squareup.invoices

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.sdk.reader.api.R

/** An invoice's state as the invoice screens show it: its colour and what it means for payment. */
enum class InvoiceDisplayState(
  @StringRes val title: Int,
  @ColorRes val displayColor: Int,
  val isUnpaid: Boolean,
  val isSentOrShared: Boolean
) {
  /**
   * isUnpaid holds for UNPAID, OVERDUE, PARTIALLY_PAID, SCHEDULED, UNDELIVERED and FAILED;
   * isSentOrShared holds for UNPAID, OVERDUE, PARTIALLY_PAID, PAID, CANCELED and both refund
   * states.
   */
  UNKNOWN(R.string.invoice_state_unknown, R.color.marin_medium_gray, false, false),
  DRAFT(R.string.invoice_state_draft, R.color.marin_medium_gray, false, false),
  UNPAID(R.string.invoice_state_unpaid, R.color.marin_blue, true, true),
  OVERDUE(R.string.invoice_state_overdue, R.color.marin_red, true, true),
  PARTIALLY_PAID(R.string.invoice_state_partially_paid, R.color.marin_blue, true, true),
  PAID(R.string.invoice_state_paid, R.color.marin_dark_gray, false, true),
  CANCELED(R.string.invoice_state_canceled, R.color.marin_medium_gray, false, true),
  REFUNDED(R.string.invoice_state_refunded, R.color.marin_medium_gray, false, true),
  PARTIALLY_REFUNDED(R.string.invoice_state_partially_refunded, R.color.marin_medium_gray, false, true),
  SCHEDULED(R.string.invoice_state_scheduled, R.color.marin_orange, true, false),
  UNDELIVERED(R.string.invoice_state_undelivered, R.color.marin_red, true, false),
  FAILED(R.string.invoice_state_failed, R.color.marin_red, true, false),
  RECURRING(R.string.invoice_state_recurring, R.color.marin_blue, false, false);

  /**
   * values() returns a new array on each lookup, and it is scanned in declaration order.
   */
  companion object {
    /** The state of [state] as the server sends it; UNKNOWN for none. */
    @JvmStatic fun forInvoiceDisplayState(state: DisplayState?): InvoiceDisplayState =
      state?.let { s -> values().firstOrNull { it.name == s.name } } ?: UNKNOWN
  }
}
