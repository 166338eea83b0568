package com.squareup.customreport.data.util

import com.squareup.customreport.data.ChartedSale
import com.squareup.customreport.data.NoSalesChartReport
import com.squareup.customreport.data.SalesChartReport
import com.squareup.customreport.data.SalesReportType
import com.squareup.customreport.data.WithSalesChartReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import org.threeten.bp.ZoneId

/**
 * The reports grouped by [groupByType], at whatever depth they sit: a report of another grouping
 * is searched through its sub-reports.
 */
fun CustomReportResponse.getReportsByGroupType(groupByType: GroupByType): List<CustomReport> =
  custom_report.flatMap { it.reportsByGroupType(groupByType) }

private fun CustomReport.reportsByGroupType(groupByType: GroupByType): List<CustomReport> =
  if (group_by_type == groupByType) {
    listOf(this)
  } else {
    sub_report.orEmpty().flatMap { it.reportsByGroupType(groupByType) }
  }

/**
 * The sales per period of [chartedSalesReportType], oldest first, with those of
 * [comparisonResponse] when given; [NoSalesChartReport] when this response has none.
 */
fun CustomReportResponse.toSalesChartReport(
  zoneId: ZoneId,
  chartedSalesReportType: SalesReportType.Charted,
  comparisonResponse: CustomReportResponse?
): SalesChartReport {
  val chartedSales = chartedSales(zoneId, chartedSalesReportType)
  if (chartedSales.isEmpty()) return NoSalesChartReport
  return WithSalesChartReport(
      chartedSalesReportType,
      chartedSales,
      comparisonResponse?.chartedSales(zoneId, chartedSalesReportType)
  )
}

private fun CustomReportResponse.chartedSales(
  zoneId: ZoneId,
  type: SalesReportType.Charted
): List<ChartedSale> =
  getReportsByGroupType(type.groupByType)
      .map { it.toChartedSale(zoneId) }
      .sortedBy { it.dateTime }
