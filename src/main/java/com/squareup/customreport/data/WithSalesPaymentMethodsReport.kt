package com.squareup.customreport.data

import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/** Collected money per payment method, most first, with the totals the methods share. */
@Parcelize
data class WithSalesPaymentMethodsReport(
  val paymentMethods: List<SalesPaymentMethod>,
  val feeTotal: Money?,
  val collectedTotal: Money,
  val netSalesTotal: Money?
) : SalesPaymentMethodsReport()
