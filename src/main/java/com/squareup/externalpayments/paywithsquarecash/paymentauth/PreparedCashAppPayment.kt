package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.protos.common.Money
import com.squareup.util.Percentage

/**
 * Represents the information used to take a Cash App payment, including the tip.
 */
interface PreparedCashAppPayment {
  /**
   * This is the current total amount that will be used for the payment.
   */
  val amount: Money

  /**
   * The amount that represents the auto gratuity.
   */
  val autoGratuityAmount: Money

  /**
   * The cashtag for the payment.
   */
  val cashTag: String

  /**
   * Update the current PreparedCashAppPayment to set the specified tip.
   */
  fun setTip(
    tipAmount: Money,
    tipPercentage: Percentage
  )
}
