package com.squareup.checkoutflow.core.cash

import com.squareup.protos.common.Money

/**
 * What the pay cash screen reports.
 */
sealed class PayCashOutput {
  /** The seller backed out. */
  object Canceled : PayCashOutput()

  /** [tenderedAmount] of cash was handed over. */
  data class CashTendered(val tenderedAmount: Money) : PayCashOutput()

  /** The amount in the cash field changed to [amountEntered]. */
  data class AmountEntered(val amountEntered: Money?) : PayCashOutput()
}
