package com.squareup.customreport.data

import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

/** Every section of a sales report, made at [reportDate]. */
@Parcelize
data class WithSalesReport(
  val reportDate: ZonedDateTime,
  val salesSummaryReport: WithSalesSummaryReport,
  val salesChartReport: SalesChartReport,
  val discountsReport: SalesDiscountsReport,
  val topCategoriesReport: SalesTopCategoriesReport,
  val topItemsReport: SalesTopItemsReport,
  val paymentMethodsReport: SalesPaymentMethodsReport,
  val categoryRollupsReport: SalesCategoryRollupsReport
) : SalesReport()
