/*
 * Derives invoice money totals: the cart total minus its tip, the sum of recorded payments, and
 * the remaining balance as the first minus the second.
 */
package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.money.minus
import com.squareup.money.plus
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.common.Money

fun Invoice.getTotalWithoutTip(): Money =
  MoneyMath.subtractNullSafe(
      cart.amounts.total_money,
      cart.amounts.tip_money
  )

fun Invoice.Builder.getTotalWithoutTip(): Money =
  MoneyMath.subtractNullSafe(
      cart.amounts.total_money,
      cart.amounts.tip_money
  )

fun InvoiceDisplayDetails.totalRemaining(): Money = invoice.getTotalWithoutTip() - totalPaid()

fun InvoiceDisplayDetails.totalPaid(): Money {
  val currencyCode = invoice.cart.amounts.total_money.currency_code
  return when {
    // The empty case returns zero in the cart total's currency, because reduce throws on an empty
    // list.
    payments.isEmpty() -> MoneyBuilder.of(0, currencyCode)
    else -> payments.toList().map { it.total_amount }.reduce { acc, money ->
      acc + money
    }
  }
}
