package com.squareup.invoices

import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Returns null when the list is null or no state shares this request's token. Only the first match
 * is returned.
 */
fun PaymentRequest.findPaymentRequestState(
  paymentRequestStates: List<InvoiceDisplayDetails.PaymentRequestState>?
) =
  paymentRequestStates?.find { it.token == this.token }

/** Calculates the [Money] amount for a [PaymentRequest], given a total invoice amount. */
fun PaymentRequest.calculateAmount(totalMoney: Money): Money = when (amount_type) {
  AmountType.FIXED_DEPOSIT, AmountType.FIXED_INSTALLMENT -> fixed_amount
  AmountType.PERCENTAGE_DEPOSIT, AmountType.PERCENTAGE_INSTALLMENT -> calculatePercentageAmount(
      totalMoney
  )
  // A remainder's amount depends on the other requests, not on a share of the total.
  AmountType.REMAINDER -> throw IllegalArgumentException(
      "Can't calculate the amount for a REMAINDER; use calculateRemainderAmount instead."
  )
  else -> throw IllegalArgumentException("Unknown Amount Type: $amount_type")
}

private fun PaymentRequest.calculatePercentageAmount(invoiceAmount: Money): Money {
  // Scale by the percentage, then divide by 100 to get the share of the invoice amount.
  val percentageAmount = BigDecimal(percentage_amount!!)
  // The percentage is a whole number, so this product is exact. Any rounding happens in the
  // division below.
  val multiplied = MoneyMath.multiply(invoiceAmount, percentageAmount, RoundingMode.UNNECESSARY)
  // Example: 25 percent of 1001 cents gives 25025 / 100 = 250.25, which becomes 250. A tie such as
  // 500.5 also rounds down, to 500.
  return MoneyMath.divide(multiplied, BigDecimal.valueOf(100), RoundingMode.HALF_DOWN)
}
