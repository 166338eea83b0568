package com.squareup.tenderpayment

import com.squareup.payment.CompletedPayment

/**
 * Shows the change due (or the balance left on a split bill) in a HUD once the payment moves on.
 */
interface ChangeHudToaster {
  /** Keeps the change of [payment] to show. */
  fun prepare(payment: CompletedPayment)

  /** Keeps [text], the balance left on the bill, to show. */
  fun prepareRemainingBalanceToast(text: CharSequence)

  /** Shows what was kept, if anything. */
  fun toastIfAvailable()

  /** Drops what was kept. */
  fun clear()
}
