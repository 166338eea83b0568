package com.squareup.customreport.data

import kotlinx.parcelize.Parcelize

/** The totals of the range, and of the range it is compared with, if any. */
@Parcelize
data class WithSalesSummaryReport(
  val salesSummary: SalesSummary,
  val comparisonSalesSummary: SalesSummary?
) : SalesSummaryReport()
