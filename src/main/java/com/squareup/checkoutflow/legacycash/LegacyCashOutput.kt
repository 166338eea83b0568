package com.squareup.checkoutflow.legacycash

import com.squareup.protos.common.Money

/**
 * What the cash screen reports to the legacy tender flow.
 */
sealed class LegacyCashOutput {
  object Canceled : LegacyCashOutput()

  /** [tenderedAmount] of cash was handed over. */
  data class CashTendered(val tenderedAmount: Money) : LegacyCashOutput()
}
