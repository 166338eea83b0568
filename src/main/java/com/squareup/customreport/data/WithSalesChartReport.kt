package com.squareup.customreport.data

import kotlinx.parcelize.Parcelize

/**
 * Sales per [chartType] period, oldest first, and those of the compared range when there is one.
 */
@Parcelize
data class WithSalesChartReport(
  val chartType: SalesReportType.Charted,
  val chartedSales: List<ChartedSale>,
  val comparisonChartedSales: List<ChartedSale>?
) : SalesChartReport()
